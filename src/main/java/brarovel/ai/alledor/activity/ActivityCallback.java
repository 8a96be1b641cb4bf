/*
 * Wraps one of three callbacks behind a single Kotlin Function1. The branch is picked by the kind
 * code given to the constructor, which also receives the object the branch acts on. Kind 0 takes a
 * Pair whose first element is a FaceInfo for ModelChooseActivity: it either resubmits a cached
 * string for the selected image or starts processing that image, and with no Pair it only hides
 * the loading state. Kind 1 shows a toast and closes a BaseActivity. Any other kind reads a
 * Boolean and, when it is true, finishes either the target activity or the activity hosting the
 * target fragment.
 */
package brarovel.ai.alledor.activity;

import a.bd.jniutils.FaceInfo;

import kotlin.Unit;

import strings.StringDecoder;

import app.ui.misc.ToastHelper;

import java.io.File;
import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function1;

import brarovel.ai.alledor.vm.BaseViewModel;
import brarovel.ai.alledor.vm.FaceSwapGenerateVM;

import app.explore2.BaseFragment;

import kotlin.Pair;

public final class ActivityCallback implements Function1 {
    /**
     * Branch selector for invoke: 0, 1, or any other value for the finish-on-true branch.
     */
    public final int kind;
    /**
     * Cast in invoke to the type the chosen branch expects, so kind and target must be passed as a
     * matching pair.
     */
    public final Object target;

    public ActivityCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object object) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                ModelChooseActivity activity = (ModelChooseActivity) target;
                Pair result = (Pair) object;
                // A null Pair means no result: the else branch only dismisses loading and changes
                // no activity state.
                if (result != null) {
                    activity.faceInfo = (FaceInfo) result.getFirst();
                    // cachedResults maps an image's absolute path to a string, and a non-empty
                    // entry lets this branch skip processImage.
                    LinkedHashMap cache = FaceSwapGenerateVM.cachedResults;
                    File file = (File) activity.getImageAdapter().files.get(activity.getImageAdapter().selectedPosition);
                    String path = "";
                    String absolutePath;
                    // A missing selected file or a missing path falls back to an empty path for
                    // the lookup.
                    if (file == null || (absolutePath = file.getAbsolutePath()) == null) {
                        absolutePath = "";
                    }
                    if (cache.containsKey(absolutePath)) {
                        File selectedFile = (File) activity.getImageAdapter().files.get(activity.getImageAdapter().selectedPosition);
                        // The selection is read again for the value lookup, and a null key is used
                        // if the file is gone. A missing or empty value falls through to
                        // processImage.
                        CharSequence sequence = (CharSequence) cache.get(selectedFile != null ? selectedFile.getAbsolutePath() : null);
                        if (sequence != null && sequence.length() != 0) {
                            BaseViewModel vm = (FaceSwapGenerateVM) activity.getVm();
                            int taskType = ((FaceSwapGenerateVM) activity.getVm()).taskType;
                            Boolean enabled = Boolean.TRUE;
                            File cachedFile = (File) activity.getImageAdapter().files.get(activity.getImageAdapter().selectedPosition);
                            String cached = (String) cache.get(cachedFile != null ? cachedFile.getAbsolutePath() : null);
                            // Example: the cache holds "/a.jpg" -> "x" and the selected file is
                            // /a.jpg. submitTask then gets the view model's taskType, TRUE and
                            // "x", and processImage is not called.
                            vm.submitTask(taskType, enabled, cached != null ? cached : path);
                            return Unit.INSTANCE;
                        }
                    }
                    // Set before processImage is called. The path stays empty if no file is
                    // selected.
                    activity.isDetecting = true;
                    FaceSwapGenerateVM vm = activity.getVm();
                    File selectedFile = (File) activity.getImageAdapter().files.get(activity.getImageAdapter().selectedPosition);
                    if (selectedFile != null) {
                        String selectedPath = selectedFile.getAbsolutePath();
                        if (selectedPath != null) {
                            path = selectedPath;
                        }
                    }
                    vm.processImage(path);
                } else {
                    activity.getVm().dismissLoading();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                BaseActivity settingsActivity = (BaseActivity) target;
                // The object argument is ignored in this branch: the toast comes first, then the
                // activity is finished.
                ToastHelper.showToast(StringDecoder.decode("", ""));
                settingsActivity.finish();
                return Unit.INSTANCE;
            }
            default: {
                // TextGenerateActivity passes itself; NewToolsFragment passes the fragment.
                if (target instanceof BaseActivity) {
                    // A true argument closes the screen, and false leaves it open.
                    if ((Boolean) object) {
                        ((BaseActivity) target).finish();
                    }
                    return Unit.INSTANCE;
                }
                // Any target that is not an activity is cast to BaseFragment, and its host
                // activity is finished instead of the fragment being popped.
                BaseFragment fragment = (BaseFragment) target;
                if ((Boolean) object) {
                    fragment.getHostActivity().finish();
                }
                return Unit.INSTANCE;
            }
        }
    }
}

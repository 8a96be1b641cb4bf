/*
 * Drives a face-swap result screen. It reads the face, target and result paths from the launching
 * intent into static fields, shows the result image and a pager of model pages, and lets the user
 * pick another face from a list of saved heads. Picking a face or a style starts a chain: loadFace
 * checks the network and starts the loading helper, onStartGenerate runs face detection, onChanged
 * receives the uploaded face and requests the swap, and the result event leads to loadBitmapByUrl,
 * whose coroutine polls for the image. The static fields are shared with the coroutine and
 * callback classes and outlive any one instance, so each launch overwrites only the fields its
 * extras supply.
 */
package brarovel.ai.alledor.activity;

import strings.StringDecoder;
import a.bd.jniutils.FaceInfo;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayoutMediator;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import callbacks.ActivityTask;
import callbacks.TabTitleStrategy;
import contracts.StartForResult;
import dispatch.PageDispatcher;
import dispatch.PageHost;
import event.VmEvent;
import fragment.EnhanceFragment;
import fragment.ExitConfirmFragment;
import fragment.GeneratePageModelFragment;
import fragment.TipDialog;
import imaging.ImageSources;
import kotlin.jvm.internal.Intrinsics;
import model.AppPrefs;
import model.EditConfig;
import model.EditParams;
import model.FaceDetectTask;
import model.ModelPage;
import model.StyleItem;
import app.navigation.FragmentNavigator;
import net.ApiResponse;
import net.ImageResult;
import pager.FragmentListAdapter;
import prefs.PrefMap;
import promo.PrimarySlot;
import promo.SecondarySlot;
import repository.ModelPageRepository;
import shared.Commons;
import slots.Slot;
import strings.TextJoin;
import tasks.PostTask;
import tracking.Tracker;
import brarovel.ai.alledor.aiartgenrator.R;
import brarovel.ai.alledor.databinding.ActivityFaceSwapGenerateBinding;
import brarovel.ai.alledor.vm.BaseViewModel;
import brarovel.ai.alledor.vm.FaceDetViewModel;
import brarovel.ai.alledor.vm.FaceSwapGenerateVM;
import brarovel.ai.alledor.widget.GenerateResultView;
import util.ActionGuard;
import util.ArrayText;
import app.ui.misc.BitmapUtils;
import app.ui.misc.EventBus;
import util.GenerateFlowHelper;
import util.ImagePreviewer;
import util.PageRegistry;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import kotlin.LazyKt;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class FaceSwapGenerateActivity
        extends BaseActivity<ActivityFaceSwapGenerateBinding, FaceSwapGenerateVM>
        implements View.OnClickListener, ModelPageRepository.OnPagesLoadedListener, PageHost,
        GenerateFlowHelper.Listener, PageRegistry.Listener {

    /**
     * faceImagePath is the face currently used for generation. targetImagePath and resultImagePath
     * come from intent extras. resultImagePath is what save, inpaint, expand, enhance and preview
     * act on.
     */
    public static String faceImagePath = "";
    public static String targetImagePath = "";
    public static String resultImagePath = "";
    /**
     * These hold the target URL and the model name last reported by a style change, or taken from
     * the intent. They are the keys that findSelectedResult looks up.
     */
    public static String savedTargetPath = "";
    public static String savedResultPath = "";
    /**
     * Holds the face chosen by loadFace that is not yet in use. onStartGenerate copies it into
     * faceImagePath, so the active face changes only once generation actually starts.
     */
    public static String pendingFaceUrl = "";
    /**
     * LoadBitmapByUrlCoroutine increments this before each poll and passes the new value to the
     * poller.
     */
    public static int loadCounter;
    /**
     * Holds the style item found by findSelectedResult. While it is null, a successful face upload
     * does not lead to a swap request.
     */
    public static StyleItem selectedResult;
    /**
     * Job of the newest poll coroutine. showErrorTip and the awaiter coroutines join on whatever
     * it holds.
     */
    public static Job loadJob;
    /**
     * Head list index matched to the current face at the last refresh, or -1 until a saved head
     * matches. The confirm button reloads only when the selection differs from it.
     */
    public static int lastSelectedIndex = -1;
    /**
     * Model page name from the intent. setupModelTabs opens the page with this name.
     */
    public static String initialModelName = "";
    public TabLayoutMediator tabLayoutMediator;
    public ActivityResultLauncher<Intent> galleryLauncher;
    public LiveDataObserverWrapper busObserver;
    public ActionGuard promptHelper;
    public FaceInfo faceInfo;
    public GenerateFlowHelper loadingHelper;
    /**
     * Request code for the save screen. A result code of 100 under this request clears
     * showExitConfirm.
     */
    public final int requestCode = 100;
    /**
     * Each intent extra is read lazily on first access, which happens in onCreate.
     */
    public final Lazy extraModelName = LazyKt.lazy(
            () -> getIntent().getStringExtra(StringDecoder.decode("", "")));
    public final Lazy extraFaceUrl = LazyKt.lazy(
            () -> getIntent().getStringExtra(StringDecoder.decode("", "")));
    public final Lazy extraTargetUrl = LazyKt.lazy(
            () -> getIntent().getStringExtra(StringDecoder.decode("", "")));
    public final Lazy extraResultUrl = LazyKt.lazy(
            () -> getIntent().getStringExtra(StringDecoder.decode("", "")));
    /**
     * Enhanced result URL; empty means no enhancement is applied. The enhance button checks it to
     * decide between offering a restore and opening the enhance screen.
     */
    public String mergeResultUrl = "";
    public final Lazy modelPagerAdapter = LazyKt.lazy(() -> {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Lifecycle lifecycle = getLifecycle();
        return new FragmentListAdapter(supportFragmentManager, lifecycle);
    });
    public final Lazy headAdapter = LazyKt.lazy(() -> {
        // Five empty slots, filled from the head directory later
        ArrayList list = new ArrayList<>(5);
        for (int i = 0; i < 5; i++) {
            list.add(null);
        }
        return new HeadAdapter(this, list);
    });
    /**
     * Touch handler on the original-model view that flips the result view between the original and
     * the merged bitmap.
     */
    public final Lazy touchListener = LazyKt.lazy(() -> new TouchCompareListener());
    public final String pageTitle = StringDecoder.decode("", "");
    public final float alphaValue = 0.8f;
    /**
     * Cleared after a successful save, so leaving the screen afterwards skips the exit
     * confirmation.
     */
    public boolean showExitConfirm = true;

    public final FragmentListAdapter getModelAdapter() {
        return (FragmentListAdapter) modelPagerAdapter.getValue();
    }

    public final HeadAdapter getHeadAdapter() {
        return (HeadAdapter) headAdapter.getValue();
    }

    /**
     * The loading helper calls this when generation takes too long. Only an ongoing generation is
     * cancelled and reported, so a timeout arriving after the work has finished does nothing.
     */
    @Override
    public final void onTimeout() {
        if (getVm().isGenerating()) {
            getVm().cancelGenerate();
            showErrorTip();
        }
    }

    @Override
    public final void onLoadingFinished() {}

    /**
     * Second step of the face flow, reached from loadFace through the helper's listener. It shows
     * the primary promo slot, prepares the view model, commits the pending face and runs detection
     * on it. The outcome arrives later as a view model event.
     */
    @Override
    public final void onStartGenerate() {
        PrimarySlot.instance.show(this);
        getVm().prepare(this);
        faceImagePath = pendingFaceUrl;
        ((FaceDetViewModel) getVm()).detectFace(
                new FaceDetectTask(ImageSources.fromPath(faceImagePath), faceImagePath, 0),
                false
        );
    }

    /**
     * Model pages may finish loading after onCreate. Tabs are built here only for a successful
     * load of type 6.
     */
    @Override
    public final void onPagesLoaded(int type, boolean success) {
        if (type == 6 && success) {
            setupModelTabs(ModelPageRepository.Companion.getInstance().pages);
        }
    }

    @Override
    public final String getPageName() {
        return StringDecoder.decode("", "");
    }

    @Override
    public final String getTAG() {
        return StringDecoder.decode("", "");
    }

    /**
     * Notifies any bus observer before finishing, the same as the no-confirm branch of
     * showExitDialog.
     */
    @Override
    public final void closePage() {
        EventBus bus = EventBus.Holder.INSTANCE;
        if (bus.get(StringDecoder.decode("", "")).hasObservers()) {
            bus.get(StringDecoder.decode("", "")).post(Boolean.TRUE);
        }
        finish();
    }

    /**
     * Each time the screen comes back to the front, it marks face swap as the current edit type
     * and registers this activity as the dispatcher's host.
     */
    @Override
    public final void onResume() {
        super.onResume();
        EditConfig.targetType = EditConfig.typeFaceSwap;
        PageDispatcher.getInstance().holder.host = this;

        // For non-pro users, the primary slot is loaded when it is not ready yet.
        if (!AppPrefs.isPro()) {
            Slot slot = PrimarySlot.instance;
            if (!slot.isLoaded()) slot.load(this);
        }
        // For a non-pro user the secondary slot depends on the usage counter. Counts below 2, and
        // exactly 3, never load it. The counts 2, 5 and 8 load it only when the usage flag is set.
        // Any other count, for example 4 or 6, loads it regardless of the flag.
        if (!AppPrefs.isPro()) {
            int cnt = AppPrefs.getInt((PrefMap.Key) AppPrefs.Keys.usageCounter.getValue(), 0);
            if (cnt >= 2 && cnt != 3) {
                boolean flagSet = AppPrefs.getBoolean((PrefMap.Key) AppPrefs.Keys.usageFlag.getValue(), false);
                if (flagSet || (cnt != 2 && cnt != 5 && cnt != 8)) {
                    SecondarySlot.instance.load(this);
                }
            }
        }
    }

    /**
     * Request 17 returns an enhanced image key. The enhance fragment is removed, and the key
     * becomes mergeResultUrl, prefixed with the fixed image base URL unless it already starts with
     * "http". For example, "abc.png" becomes the base followed by "abc.png", while a key beginning
     * with http is used as it is. A missing key becomes the bare base URL. The enhance controls
     * are then marked active and the result view shows the enhanced image.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 17 && resultCode == RESULT_OK) {
            FragmentNavigator.popFragment(this, EnhanceFragment.class);
            String key = data != null ? data.getStringExtra(StringDecoder.decode("", "")) : null;
            if (key == null) key = "";
            mergeResultUrl = !StringsKt.startsWith(key, "http", false)
                    ? "https://images.example/face-swap/".concat(key)
                    : key;
            ImageView ivEnhancer = getVb().ivEnhancer;
            TextView tvEnhance = getVb().tvEnhance;
            FaceSwapGenerateVM.updateEnhanceState(ivEnhancer, tvEnhance, true);
            getVb().ivResult.setMergeResult(mergeResultUrl);
        } else if (requestCode == this.requestCode && resultCode == 100) {
            showExitConfirm = false;
        }
    }

    /**
     * Back first closes an open head picker. If it is closed, back lets the fragment in container
     * hl handle itself; that is where the exit confirmation is added. Only when no such fragment
     * exists does it ask whether to exit.
     */
    @Override
    public final void onBackPressed() {
        View frameHead = getVb().frameHead;
        // A visibility of 0 is View.VISIBLE.
        if (frameHead.getVisibility() == 0) {
            hideHeadFrame();
            return;
        }
        if (getSupportFragmentManager().findFragmentById(R.id.hl) != null) super.onBackPressed();
        else showExitDialog();
    }

    /**
     * Routes three view model events. A style change re-runs generation with the current face, a
     * face upload sends the swap request, and code 266 carries the swap result image.
     */
    @Override
    public final void onChanged(VmEvent event) {
        super.onChanged(event);
        int styleEvent = getVm().styleChangedEvent;
        Object[] args = event.args;
        int code = event.code;
        if (code == styleEvent) {
            // args hold the target URL, then the model name. Both are kept so that later retries
            // use the same style.
            savedTargetPath = (String) args[0];
            savedResultPath = (String) args[1];
            ArrayList pages = ModelPageRepository.Companion.getInstance().pages;
            findSelectedResult(savedTargetPath, savedResultPath, pages);
            // Regenerates with the face already in use, without the loading prompt on the generate
            // button.
            loadFace(faceImagePath, false);
        } else if (code == getVm().faceUploadedEvent) {
            // args[0] tells whether the upload succeeded and args[1] is the uploaded URL. On
            // failure, loading is simply dismissed.
            if ((Boolean) args[0]) {
                String uploadedUrl = (String) args[1];
                Map uploadedUrls = FaceSwapGenerateVM.uploadedFaceUrls;
                // The upload URL is cached per local face path. The first URL stored for a path is
                // kept.
                if (!uploadedUrls.containsKey(faceImagePath)) {
                    uploadedUrls.put(faceImagePath, uploadedUrl);
                }
                StyleItem item = selectedResult;
                if (item != null) {
                    BaseViewModel vm = getVm();
                    String itemKey = item.key;
                    int itemType = item.type;
                    FaceInfo info = faceInfo;
                    int[] box;
                    // Missing face info or a missing box becomes an empty array, so the text
                    // conversion still runs.
                    if (info == null || (box = info.getBox()) == null) {
                        box = new int[0];
                    }
                    String boxText = ArrayText.toText(box);
                    FaceInfo scoreInfo = faceInfo;
                    float[] score;
                    // Only the first detection score is sent. With no face info or an empty score
                    // array, the score text is empty. TextJoin then combines the box text and the
                    // score text into one face descriptor.
                    boolean hasScore = scoreInfo != null && (score = scoreInfo.getScore()) != null
                            && score.length != 0;
                    String scoreText;
                    if (hasScore) {
                        Object firstScore = null;
                        FaceInfo firstInfo = faceInfo;
                        if (firstInfo != null) {
                            float[] scores = firstInfo.getScore();
                            if (scores != null) {
                                firstScore = scores[0];
                            }
                        }
                        scoreText = "" + firstScore;
                    } else {
                        scoreText = "";
                    }
                    String faceText = TextJoin.join(boxText, scoreText);
                    FaceInfo landmarkInfo = faceInfo;
                    int[] landmarks;
                    // Landmarks use the same empty-array fallback as the box.
                    if (landmarkInfo == null || (landmarks = landmarkInfo.getLandmarks()) == null) {
                        landmarks = new int[0];
                    }
                    vm.requestFaceSwap(this, uploadedUrl, itemKey, itemType, faceText, ArrayText.toText(landmarks));
                }
            } else {
                getVm().dismissLoading();
            }
        } else if (code == 266) {
            Object first = args[0];
            if (first instanceof ApiResponse) {
                Object data = ((ApiResponse) first).data;
                if (data instanceof ImageResult) {
                    ImageResult result = (ImageResult) data;
                    Collection images = result.images;
                    if (images != null && !images.isEmpty()) {
                        String url = null;
                        ArrayList<String> imageList = result.images;
                        if (imageList != null) {
                            url = imageList.get(0);
                        }
                        loadBitmapByUrl("https://images.example/face-swap/" + url);
                    }
                }
            }
        }
    }

    /**
     * Dispatches on the view id. Each matched branch returns, so one click triggers one action.
     */
    @Override
    public void onClick(View view) {
        Integer id = view != null ? view.getId() : null;
        // The top back button shares the exit logic with the system back key.
        if (id != null && id == R.id.j0) { showExitDialog(); return; }
        boolean hasNet = false;
        // Save requires some connected network; an error during the lookup counts as offline. When
        // online, the save screen is opened for a result with requestCode through the action
        // guard. When offline, a no-network notice is shown instead.
        if (id != null && id == R.id.y4) {
            try {
                Object service = getSystemService("connectivity");
                ConnectivityManager cm = (ConnectivityManager) (service instanceof ConnectivityManager ? service : null);
                if (cm != null) {
                    Network[] nets = cm.getAllNetworks();
                    for (Network network : nets) {
                        NetworkInfo info = cm.getNetworkInfo(network);
                        if (info != null && info.isConnected()) {
                            hasNet = true;
                            break;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (hasNet) {
                ActionGuard helper = promptHelper;
                if (helper == null) return;
                helper.run(new Function0() {
                    @Override
                    public final Object invoke() {
                        EditConfig.targetType = EditConfig.typeFaceSwap;
                        FaceSwapGenerateActivity.this.startActivityForResult(new Intent(FaceSwapGenerateActivity.this, SavedActivity.class)
                                .putExtra(StringDecoder.decode("", ""), !AppPrefs.isPro())
                                .putExtra(StringDecoder.decode("", ""), resultImagePath)
                                .putExtra(StringDecoder.decode("", ""), 17), FaceSwapGenerateActivity.this.requestCode);
                        return Unit.INSTANCE;
                    }
                });
                return;
            }
            BaseViewModel.showNoNetwork(this, FaceSwapGenerateActivity.class.getName());
            return;
        }
        // Inpaint records the previous edit type for the editor and clears the shared edit bitmap
        // lists. It then passes the result path, removing a fixed substring when present, along
        // with the title, the alpha value and one-entry edit parameters.
        if (id != null && id == R.id.mv) {
            int previousType = EditConfig.targetType;
            EditConfig.targetType = EditConfig.typeInpaint;
            EditConfig.lastBitmaps.clear();
            EditConfig.originBitmaps.clear();
            Intent intent = new Intent(this, EditImageActivity.class);
            intent.putExtra(StringDecoder.decode("", ""), StringsKt.contains(resultImagePath, StringDecoder.decode("", ""), false)
                    ? StringsKt.replace(resultImagePath, StringDecoder.decode("", ""), "", false)
                    : resultImagePath);
            intent.putExtra(StringDecoder.decode("", ""), previousType);
            intent.putExtra(StringDecoder.decode("", ""), pageTitle);
            intent.putExtra(StringDecoder.decode("", ""), alphaValue);
            intent.putExtra(StringDecoder.decode("", ""), createEditParams());
            startActivity(intent);
            return;
        }
        // When an enhanced result exists, the button offers to restore the plain result: this
        // clears mergeResultUrl and shows resultImagePath again. Otherwise it opens the enhance
        // fragment in container hn with the result path.
        if (id != null && id == R.id.mt) {
            if (!TextUtils.isEmpty(mergeResultUrl)) {
                FaceSwapGenerateVM.showRestoreDialog(this, new Function0() {
                    @Override
                    public final Object invoke() {
                        Tracker.track(FaceSwapGenerateActivity.this, 14, StringDecoder.decode("", ""));
                        mergeResultUrl = "";
                        ImageView ivEnhancer = getVb().ivEnhancer;
                        TextView tvEnhance = getVb().tvEnhance;
                        FaceSwapGenerateVM.updateEnhanceState(ivEnhancer, tvEnhance, false);
                        getVb().ivResult.setMergeResult(resultImagePath);
                        return Unit.INSTANCE;
                    }
                });
            } else {
                Bundle bundle = new Bundle();
                bundle.putString(StringDecoder.decode("", ""), StringsKt.contains(resultImagePath, StringDecoder.decode("", ""), false)
                        ? StringsKt.replace(resultImagePath, StringDecoder.decode("", ""), "", false)
                        : resultImagePath);
                FragmentNavigator.addFragmentWithDefaults(FragmentNavigator.INSTANCE, this, EnhanceFragment.class, bundle, R.id.hn, 0x30);
            }
            return;
        }
        // Expand works like inpaint, but it leaves the edit bitmap lists untouched and passes no
        // title or alpha.
        if (id != null && id == R.id.mu) {
            int previousType = EditConfig.targetType;
            EditConfig.targetType = EditConfig.typeExpand;
            Intent intent = new Intent(this, ExpandImageActivity.class);
            intent.putExtra(StringDecoder.decode("", ""), StringsKt.contains(resultImagePath, StringDecoder.decode("", ""), false)
                    ? StringsKt.replace(resultImagePath, StringDecoder.decode("", ""), "", false)
                    : resultImagePath);
            intent.putExtra(StringDecoder.decode("", ""), previousType);
            intent.putExtra(StringDecoder.decode("", ""), createEditParams());
            startActivity(intent);
            return;
        }
        // Changing the face opens the gallery through the launcher registered in onCreate; the
        // picked image is handled by that launcher's callback.
        if (id != null && id == R.id.iv) {
            ActionGuard helper = promptHelper;
            if (helper == null) return;
            helper.run(new Function0() {
                @Override
                public final Object invoke() {
                    EditConfig.targetType = EditConfig.typeFaceSwap;
                    FaceSwapGenerateActivity activity = FaceSwapGenerateActivity.this;
                    ActivityResultLauncher<Intent> launcher = activity.galleryLauncher;
                    if (launcher != null) {
                        Intent intent = new Intent(activity, GalleryActivity.class)
                                .putExtra(StringDecoder.decode("", ""), R.drawable.l4)
                                .putExtra(StringDecoder.decode("", ""),
                                        activity.getString(R.string.dg));
                        launcher.launch(intent);
                    }
                    return Unit.INSTANCE;
                }
            });
            return;
        }
        // Confirming the head picker reloads only when the selection moved. A selected slot that
        // holds null yields an empty path.
        if (id != null && id == R.id.x7) {
            hideHeadFrame();
            if (lastSelectedIndex != getHeadAdapter().selectedIndex) {
                File file = getHeadAdapter().files.get(getHeadAdapter().selectedIndex);
                String path = file != null ? file.getAbsolutePath() : null;
                if (path == null) path = "";
                loadFace(path, true);
                return;
            }
            return;
        }
        // Opens the head picker after refreshing it with -1, which lets the selection follow the
        // current face. Both panels become visible and clickable before their enter animations
        // start.
        if (id != null && id == R.id.en) {
            refreshHeadList(-1);
            View frameHead = getVb().frameHead;
            frameHead.setVisibility(View.VISIBLE);
            View layoutHead = getVb().layoutHead;
            layoutHead.setVisibility(View.VISIBLE);
            getVb().frameHead.setClickable(true);
            getVb().layoutHead.setClickable(true);
            View frameHead2 = getVb().frameHead;
            Animation anim = AnimationUtils.loadAnimation(this, R.anim.m);
            if (frameHead2 != null) frameHead2.startAnimation(anim);
            View layoutHead2 = getVb().layoutHead;
            Animation anim2 = AnimationUtils.loadAnimation(this, R.anim.ak);
            if (layoutHead2 != null) layoutHead2.startAnimation(anim2);
            return;
        }
        if (id != null && id == R.id.hj) {
            hideHeadFrame();
            return;
        }
        // Opens a full preview of the result image, anchored on the result view.
        if (id != null && id == R.id.kj) {
            GenerateResultView ivResult = getVb().ivResult;
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            ImagePreviewer.open(this, resultImagePath, ivResult, supportFragmentManager);
        }
    }

    /**
     * After a save, the screen closes directly, first posting true to any bus observers. Otherwise
     * the exit confirmation fragment is added to container hl, where onBackPressed later finds it.
     */
    public final void showExitDialog() {
        if (!showExitConfirm) {
            EventBus bus = EventBus.Holder.INSTANCE;
            if (bus.get(StringDecoder.decode("", "")).hasObservers()) {
                bus.get(StringDecoder.decode("", "")).post(Boolean.TRUE);
            }
            finish();
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean(StringDecoder.decode("", ""), true);
        FragmentNavigator.addFragmentWithDefaults(FragmentNavigator.INSTANCE, this, ExitConfirmFragment.class, bundle, R.id.hl, 0x30);
    }

    /**
     * First step of the face flow. Without a connected network it shows the retry tip and stops.
     * With showPrompt, the loading helper also drives the generate button and the loading view;
     * without it, only the progress data is tracked. The helper's listener is then told to start,
     * which leads to onStartGenerate.
     */
    public final void loadFace(String url, boolean showPrompt) {
        boolean netAvailable = false;
        try {
            Object service = getSystemService("connectivity");
            ConnectivityManager cm = (ConnectivityManager) (service instanceof ConnectivityManager ? service : null);
            if (cm != null) {
                Network[] nets = cm.getAllNetworks();
                for (Network network : nets) {
                    NetworkInfo info = cm.getNetworkInfo(network);
                    if (info != null && info.isConnected()) { netAvailable = true; break; }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!netAvailable) { showErrorTip(); return; }
        pendingFaceUrl = url;
        if (showPrompt) {
            GenerateFlowHelper helper = loadingHelper;
            if (helper != null) helper.start(getVm().getProgressData(),
                    getVb().tvGenerate, null,
                    getVb().magpicLoadingView, getVb().tvGenerate);
        } else {
            GenerateFlowHelper helper = loadingHelper;
            if (helper != null) helper.start(getVm().getProgressData(), null, null, null, null);
        }
        GenerateFlowHelper helper = loadingHelper;
        if (helper != null) {
            GenerateFlowHelper.Listener listener = helper.listener;
            if (listener != null) listener.onStartGenerate();
        }
    }

    /**
     * Launches a coroutine that joins whatever loadJob holds when it runs. It then launches the
     * new poll coroutine and stores it in loadJob, so that showErrorTip can wait on it.
     */
    public final void loadBitmapByUrl(String url) {
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadJobAwaiter(null));
        loadJob = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadBitmapByUrlCoroutine(url, this, null));
    }

    /**
     * Dismisses loading and, if a poll is still active, starts a coroutine that waits for it.
     * Confirming the tip retries loadFace with the current face and no prompt.
     */
    public final void showErrorTip() {
        getVm().dismissLoading();
        Job job = loadJob;
        boolean active = job != null && job.isActive();
        if (active) {
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowErrorTipCoroutine(null));
        }
        String msg = getString(R.string.jd);
        BaseViewModel.showTipDialog(this, 1, msg, true, new TipDialog.Callback() {
            @Override
            public final void onConfirm() {
                String item = faceImagePath;
                loadFace(item, false);
            }

            @Override
            public final void onCancel() {}
        });
    }

    /**
     * Clicks are disabled before hiding, so the hidden panels stop taking taps. The exit
     * animations then play.
     */
    public final void hideHeadFrame() {
        getVb().frameHead.setClickable(false);
        getVb().layoutHead.setClickable(false);
        View frameHead = getVb().frameHead;
        frameHead.setVisibility(View.GONE);
        View layoutHead = getVb().layoutHead;
        layoutHead.setVisibility(View.GONE);
        View frameHead2 = getVb().frameHead;
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.n);
        if (frameHead2 != null) frameHead2.startAnimation(anim);
        View layoutHead2 = getVb().layoutHead;
        Animation anim2 = AnimationUtils.loadAnimation(this, R.anim.aj);
        if (layoutHead2 != null) layoutHead2.startAnimation(anim2);
    }

    /**
     * Fills the head slots (five at creation) from the head directory, in the comparator's order.
     * Files beyond the slot count are left out; with 7 files, only the first 5 sorted ones are
     * shown. With fewer files, the remaining slots keep their previous content. Nothing changes
     * when the directory is missing.
     */
    public final void refreshHeadList(int selectIndex) {
        String headDir = EditConfig.getHeadDir(this);
        File target = new File(headDir);
        if (!target.exists() || !target.isDirectory()) return;
        File[] files = target.listFiles();
        List sorted = files != null
                ? CollectionsKt.toList(CollectionsKt.sortedWith(ArraysKt.asList(files), new FileLastModifiedComparator<>()))
                : CollectionsKt.emptyList();
        int idx = 0;
        for (Object item : (Iterable) sorted) {
            File file = (File) item;
            if (getHeadAdapter().files.size() > idx) {
                getHeadAdapter().files.set(idx, file);
            }
            idx++;
        }
        // The file matching the current face becomes the selection and is remembered as
        // lastSelectedIndex; its index is taken from the sorted list. A selectIndex other than -1
        // overrides this selection.
        File candidate = null;
        for (Object o : (Iterable) sorted) {
            if (Intrinsics.areEqual(((File) o).getAbsolutePath(), faceImagePath)) { candidate = (File) o; break; }
        }
        if (candidate != null) {
            getHeadAdapter().selectedIndex = sorted.indexOf(candidate);
            lastSelectedIndex = getHeadAdapter().selectedIndex;
        }
        if (selectIndex != -1) getHeadAdapter().selectedIndex = selectIndex;
        getHeadAdapter().notifyDataSetChanged();
        getVb().recyclerHead.smoothScrollToPosition(getHeadAdapter().selectedIndex);
    }

    /**
     * Searches only the first page whose name equals modelName, looking for an item whose url
     * equals targetUrl. The hit, or null, is stored in selectedResult and also returned. If two
     * pages share a name, the items of the second are never checked.
     */
    public final StyleItem findSelectedResult(String targetUrl, String modelName, List pages) {
        Iterator it = pages.iterator();
        while (true) {
            boolean hit = false;
            if (!it.hasNext()) { break; }
            Object element = it.next();
            hit = Intrinsics.areEqual(((ModelPage) element).name, modelName);
            if (hit) {
                Iterable<StyleItem> items = (Iterable<StyleItem>) ((ModelPage) element).items;
                for (StyleItem item : items) {
                    if (Intrinsics.areEqual(item.url, targetUrl)) {
                        selectedResult = item;
                        return selectedResult;
                    }
                }
                break;
            }
        }
        selectedResult = null;
        return selectedResult;
    }

    /**
     * Rebuilds the pager fragments, one per page in list order. The tab mediator is created and
     * attached only on the first call; later calls reuse it. The pager then moves to the page
     * named initialModelName.
     */
    public final void setupModelTabs(ArrayList pages) {
        getModelAdapter().fragments.clear();
        for (ModelPage page : (ArrayList<ModelPage>) pages) {
            getModelAdapter().addFragment(GeneratePageModelFragment.class,
                    androidx.activity.r_2.d("GeneratePageModelFragment", pages.indexOf(page)),
                    new ModelFragmentCreator(page, this, pages));
        }
        if (tabLayoutMediator == null) {
            tabLayoutMediator = new TabLayoutMediator(getVb().tabModel, getVb().vpModel, new TabTitleStrategy(this, pages));
            tabLayoutMediator.attach();
        }
        ViewPager2 vpModel = getVb().vpModel;
        int selected = -1;
        for (Object o : (Iterable) pages) {
            if (Intrinsics.areEqual(((ModelPage) o).name, initialModelName)) { selected = pages.indexOf(o); break; }
        }
        vpModel.setCurrentItem(selected);
    }

    /**
     * Builds edit parameters for a single face-swap entry: an empty path, code 17, the face-swap
     * type and one group holding resultImagePath. Every other list among the 18 constructor
     * arguments is empty.
     */
    public static EditParams createEditParams() {
        ArrayList<String> paths = new ArrayList<>();
        ArrayList<Integer> codes = new ArrayList<>();
        ArrayList<Integer> types = new ArrayList<>();
        ArrayList<String> names = new ArrayList<>();
        paths.add("");
        codes.add(Integer.valueOf(17));
        types.add(Integer.valueOf(EditConfig.typeFaceSwap));
        ArrayList<ArrayList<String>> groups = new ArrayList<>();
        ArrayList<String> group = new ArrayList<>();
        group.add(resultImagePath);
        groups.add(group);
        return new EditParams(
                paths,
                new ArrayList<String>(),
                codes,
                new ArrayList<Integer>(),
                types,
                new ArrayList<Integer>(),
                groups,
                new ArrayList<ArrayList<String>>(),
                names,
                new ArrayList<String>(),
                new ArrayList<String>(),
                new ArrayList<String>(),
                new ArrayList<HashMap<Integer, String>>(),
                new ArrayList<HashMap<Integer, String>>(),
                new ArrayList<Integer>(),
                new ArrayList<Integer>(),
                new ArrayList<Float>(),
                new ArrayList<Float>()
        );
    }

    /**
     * Hides the watermark close control for pro users and shows it for everyone else.
     */
    @Override
    public final void onProChanged(Boolean premium) {
        super.onProChanged(premium);
        View ivClose = getVb().ivWatermarkClose;
        ivClose.setVisibility(AppPrefs.isPro() ? View.GONE : View.VISIBLE);
    }

    /**
     * Undoes the registrations made in onCreate before the base teardown. The bus observer was
     * added with observeForever, so it stays registered until it is removed here. Clearing the
     * helper's listener stops later callbacks into this instance.
     */
    @Override
    public final void onDestroy() {
        ModelPageRepository.Companion.getInstance().removeListener(this);
        EventBus.Holder.INSTANCE.get(StringDecoder.decode("", "")).removeObservers(this);
        EventBus.Holder.INSTANCE.get(StringDecoder.decode("", "")).removeObserver(busObserver);
        PageRegistry.listeners.remove(this);
        GenerateFlowHelper helper = loadingHelper;
        if (helper != null) helper.listener = null;
        super.onDestroy();
    }

    /**
     * Creates the helpers and joins the page registry first, then wires the click and touch
     * listeners, the repository listener, the bus observer and the adapters. After that it reads
     * the intent extras and starts loading the model pages.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        promptHelper = new ActionGuard(this);
        loadingHelper = new GenerateFlowHelper(this, this);
        PageRegistry.listeners.add(this);
        View[] buttons = {
                getVb().layoutTop.ivBack,
                getVb().layoutTop.tvSave,
                getVb().llInpaint,
                getVb().llEnhance,
                getVb().llExpansion,
                getVb().ivAddHead,
                getVb().tvGenerate,
                getVb().clChangeFace,
                getVb().frameHead,
                getVb().ivResult
        };
        for (View btn : buttons) if (btn != null) btn.setOnClickListener(this);
        getVb().ivSwapOriginModel.setOnTouchListener((TouchCompareListener) touchListener.getValue());
        getVb().tvExpansion.post(new PostTask(this, 1));
        ModelPageRepository.Companion.getInstance().addListener(this);
        // When this boolean extra is set, the face swap counter preference is incremented by one.
        if (getIntent().getBooleanExtra(StringDecoder.decode("", ""), false)) {
            int count = AppPrefs.getInt(AppPrefs.Keys.faceSwapCounter(), 0);
            AppPrefs.putInt(AppPrefs.Keys.faceSwapCounter(), count + 1);
        }
        // Registered during onCreate because result launchers must be registered before the
        // activity starts. The change-face click uses it.
        galleryLauncher = registerForActivityResult(new StartForResult(), new androidx.fragment.app.d1_2(this));
        LiveData busData = EventBus.Holder.INSTANCE.get(StringDecoder.decode("", ""));
        BusEventHandler busHandler = new BusEventHandler(this);
        busObserver = new LiveDataObserverWrapper(busHandler);
        busData.observeForever(busObserver);
        getHeadAdapter().onItemClick = new HeadItemClickListener(this);
        getVb().ivResult.setWaterMarkClickListener(new WatermarkClickListener(this));
        getVb().vpModel.setAdapter(getModelAdapter());
        getVb().recyclerHead.setAdapter(getHeadAdapter());

        View tvSave = getVb().layoutTop.tvSave;
        tvSave.setVisibility(View.VISIBLE);
        getVb().layoutTop.tvSave.setBackgroundResource(R.drawable.dm);

        // Each extra overwrites its static field only when non-empty, so an intent without that
        // extra keeps the value left by an earlier screen. The model name also becomes
        // savedResultPath, and the target also becomes savedTargetPath.
        Lazy modelExtra = extraModelName;
        String modelVal = (String) modelExtra.getValue();
        if (modelVal != null && modelVal.length() != 0) {
            String value = (String) modelExtra.getValue();
            if (value == null) {
                value = "";
            }
            initialModelName = value;
            savedResultPath = value;
        }
        Lazy faceExtra = extraFaceUrl;
        String faceVal = (String) faceExtra.getValue();
        if (faceVal != null && faceVal.length() != 0) {
            String value = (String) faceExtra.getValue();
            faceImagePath = value == null ? "" : value;
        }
        Lazy targetExtra = extraTargetUrl;
        String targetVal = (String) targetExtra.getValue();
        if (targetVal != null && targetVal.length() != 0) {
            String value = (String) targetExtra.getValue();
            if (value == null) {
                value = "";
            }
            targetImagePath = value;
            savedTargetPath = value;
        }
        Lazy resultExtra = extraResultUrl;
        String resultVal = (String) resultExtra.getValue();
        if (resultVal != null && resultVal.length() != 0) {
            String value = (String) resultExtra.getValue();
            resultImagePath = value != null ? value : "";
        }

        View ivClose = getVb().ivWatermarkClose;
        ivClose.setVisibility(AppPrefs.isPro() ? View.GONE : View.VISIBLE);
        getVb().modelLayout.post(new ActivityTask(this, 4));

        Commons.glide(getApplicationContext())
                .load(faceImagePath)
                .applyViewOptions()
                .into(getVb().ivSwapFace);

        getVb().tabModel.addOnTabSelectedListener(new ModelTabSelectedListener(this));

        // An empty repository triggers a load, whose completion returns through onPagesLoaded.
        // Otherwise the tabs are built immediately.
        boolean empty = ModelPageRepository.Companion.getInstance().pages.isEmpty();
        ModelPageRepository repository = ModelPageRepository.Companion.getInstance();
        if (empty) repository.loadPages();
        else setupModelTabs(repository.pages);

        // The result is set from resultImagePath only when the view does not already hold a valid
        // merged bitmap.
        if (!BitmapUtils.isBitmapValid(getVb().ivResult.getMergeBitmap())) {
            getVb().ivResult.setMergeResult(resultImagePath);
        }
        LiveData resultData = getVm().resultData;
        GenerateResultCallback resultCallback = new GenerateResultCallback(this);
        resultData.observe(this, new LiveDataObserverWrapper(resultCallback));
    }

    /**
     * Press-and-hold comparison: ACTION_DOWN (0) shows the original bitmap and ACTION_UP (1) shows
     * the merged one. Other actions, or a missing bitmap, change nothing. Every path returns true,
     * so the view keeps receiving the gesture.
     */
    public final class TouchCompareListener implements View.OnTouchListener {
        @Override
        public final boolean onTouch(View view, MotionEvent event) {
            int action = event.getAction();
            FaceSwapGenerateActivity activity = FaceSwapGenerateActivity.this;
            Bitmap bitmap;
            if (action == 0) {
                bitmap = activity.getVb().ivResult.getOriginBitmap();
                if (bitmap == null) return true;
            } else {
                if (action != 1) return true;
                bitmap = activity.getVb().ivResult.getMergeBitmap();
                if (bitmap == null) return true;
            }
            activity.getVb().ivResult.showBitmap(bitmap);
            return true;
        }
    }
}

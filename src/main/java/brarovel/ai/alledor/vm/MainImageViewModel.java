/*
 * Drives the image-based generation screen, and its three methods share no instance state.
 * startImageGeneration packs the prompt and its settings into an Intent and opens LoadingActivity
 * for a result. mergeStyles rebuilds the style strip so that stored style ids come first.
 * updateGenerateView hides the generate animation when generation is not allowed. The methods rely
 * on global values in ActionGate and AppConfig, and mergeStyles writes into a list that the caller
 * passes in and owns.
 */
package brarovel.ai.alledor.vm;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.text.Editable;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import core.ActionGate;
import app.model.AppConfig;
import app.model.Record;
import app.model.SessionState;

import brarovel.ai.alledor.activity.ImageToImageActivity;
import brarovel.ai.alledor.activity.LoadingActivity;
import brarovel.ai.alledor.databinding.FragmentMainImageBinding;

import fragment.GenerateResult;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class MainImageViewModel extends BaseViewModel {

    public MainImageViewModel(Application app) {
        super(app);
        Intrinsics.checkNotNullParameter(app, "app");
    }

    public final void startImageGeneration(Activity activity, String prompt, String ratio, String styleId, String inspirationId, float imageRatio, int steps, boolean isTranslate, boolean loadAdFailed, String realPrompt) {
        Intrinsics.checkNotNullParameter(prompt, "prompt");
        Intrinsics.checkNotNullParameter(ratio, "ratio");
        // Non-subscribers in ImageToImageActivity get the mask shown before the loading screen
        // opens; any other activity type, or a subscribed user, skips this step.
        if ((activity instanceof ImageToImageActivity) && !ActionGate.instance.isSubscribed()) {
            ((ImageToImageActivity) activity).setMaskVisible(true);
        }
        // Resets the shared retry counter so that each new generation starts from zero retries.
        AppConfig.generateRetryCount = 0;
        Intent intent = new Intent(activity, LoadingActivity.class);
        // Type 17 marks this as the image-based request, while the text screen sends 18 to the
        // same LoadingActivity.
        intent.putExtra("generateType", 17);
        intent.putExtra("g_prompt", prompt);
        intent.putExtra("g_realPrompt", realPrompt);
        intent.putExtra("g_ratio", ratio);
        intent.putExtra("i_ratio", imageRatio);
        intent.putExtra("g_styleId", styleId);
        intent.putExtra("g_steps", steps);
        intent.putExtra("g_inspirationId", inspirationId);
        intent.putExtra("g_is_translate", isTranslate);
        intent.putExtra("LOAD_AD_FAILED", loadAdFailed);

        // Passes on the save status this activity was started with, or a fresh one when none was
        // given, so LoadingActivity always receives a non-null SaveImageStatus.
        SessionState status = (SessionState) activity.getIntent().getParcelableExtra("SaveImageStatus");
        if (status == null) {
            status = new SessionState();
        }
        intent.putExtra("SaveImageStatus", status);
        // The NO_EDIT_PROMPT flag is passed on unchanged and defaults to false when the launching
        // intent lacks it.
        intent.putExtra("NO_EDIT_PROMPT", activity.getIntent().getBooleanExtra("NO_EDIT_PROMPT", false));
        // Request code 538 identifies this request when the result comes back to the activity.
        activity.startActivityForResult(intent, 538);
    }


    /**
     * Clears styleList first, so its earlier contents are lost, then refills it from styles with
     * the styles whose styleId is in the stored id list placed ahead of the rest.
     */
    public final void mergeStyles(List<Record> styles,ArrayList<Record> styleList) {
        Intrinsics.checkNotNullParameter(styles, "it");
        Intrinsics.checkNotNullParameter(styleList, "styleList");
        styleList.clear();
        // Passing true selects the image-screen id list, while the text screen passes false.
        ArrayList<String> idsStyle = ActionGate.instance.getStyleIds(true);
        if (idsStyle.isEmpty()) {
            styleList.addAll(styles);
            // Pad short lists with empty placeholder items
            if (styleList.size() <= 7) {
                // Adds 17 placeholders whenever the list holds 7 or fewer items; for example, 5
                // styles become 22 entries.
                for (int i = 0; i < 17; i++) {
                    styleList.add(new Record(0, 1, "", "", ""));
                }
            }
            return;
        }

        Iterator<String> it = idsStyle.iterator();
        Intrinsics.checkNotNullExpressionValue(it, "iterator(...)");

        // Move styles listed in the stored ids to the front, keep the others in order
        while (it.hasNext()) {
            Object next = it.next();
            Intrinsics.checkNotNullExpressionValue(next, "next(...)");
            String str = (String) next;
            int size = styles.size();
            // Each stored id triggers a full pass over styles, and every match is inserted at
            // index 0, so the last stored id ends up first. For example, ids [a, b] over styles
            // [x, a, b, y] give [b, a, x, y]. Unlisted styles are appended once, on the first
            // pass, and the contains check keeps later passes from adding them again.
            for (int i = 0; i < size; i++) {
                if (str.equals(styles.get(i).label)) {
                    // Removing the style before re-inserting it keeps it from appearing twice when
                    // it was already placed.
                    if (styleList.contains(styles.get(i))) {
                        styleList.remove(styles.get(i));
                    }
                    styleList.add(0, styles.get(i));
                } else if (!idsStyle.contains(styles.get(i).label) && !styleList.contains(styles.get(i))) {
                    styleList.add(styles.get(i));
                }
            }
        }
        // The padding also applies after merging, with the same threshold of 7 items.
        if (styleList.size() <= 7) {
            for (int i2 = 0; i2 < 17; i2++) {
                styleList.add(new Record(0, 1, "", "", ""));
            }
        }
    }

    /**
     * When z is true, generation is allowed if the trimmed prompt is non-empty or AppConfig
     * permits an empty prompt. When z is false, it also requires rivShowImage to hold a drawable.
     * This method only ever hides the animation and never shows it.
     */
    public static void updateGenerateView(FragmentMainImageBinding fragmentMainImageBinding, boolean z) {
        Editable text;
        String obj;
        if (z) {
            View lavGenerate = fragmentMainImageBinding.lavGenerate;
            Integer num = null;
            // Input that is only whitespace trims to length 0 and so counts as an empty prompt.
            if ((text = fragmentMainImageBinding.etInput.getText()) != null && (obj = text.toString()) != null) {
                String obj2 = StringsKt.trim(obj).toString();
                if (obj2 != null) {
                    num = Integer.valueOf(obj2.length());
                }
            }
            Intrinsics.checkNotNull(num);
            boolean z2 = num.intValue() > 0 || AppConfig.canGenerateWithoutPrompt();
            // Hides the animation only while it is playing, generation is not allowed, and the
            // view is not already GONE (8).
            if (fragmentMainImageBinding.lavGenerate.isAnimating() && !z2 && lavGenerate != null && lavGenerate.getVisibility() != 8) {
                lavGenerate.setVisibility(8);
            }
        } else {
            View lavGenerate2 = fragmentMainImageBinding.lavGenerate;
            boolean z4 = false;
            // Without a chosen image the generate button is never enabled
            if (fragmentMainImageBinding.rivShowImage.getDrawable() != null) {
                Integer num2 = null;
                if ((text = fragmentMainImageBinding.etInput.getText()) != null && (obj = text.toString()) != null) {
                    String obj3 = StringsKt.trim(obj).toString();
                    if (obj3 != null) {
                        num2 = Integer.valueOf(obj3.length());
                    }
                }
                Intrinsics.checkNotNull(num2);
                // Uses the same prompt rule as the z branch, applied only once an image is
                // present.
                z4 = num2.intValue() > 0 || AppConfig.canGenerateWithoutPrompt();
            }
            if (fragmentMainImageBinding.lavGenerate.isAnimating() && !z4 && lavGenerate2 != null && lavGenerate2.getVisibility() != 8) {
                lavGenerate2.setVisibility(8);
            }
        }
    }

    /** The image screen's generate call (see startImageGeneration). */
    public final void generate(Activity activity, String prompt, String ratio, String styleId, String inspirationId, float imageRatio, int steps, boolean isTranslate, boolean loadAdFailed, String realPrompt) {
        startImageGeneration(activity, prompt, ratio, styleId, inspirationId, imageRatio, steps, isTranslate, loadAdFailed, realPrompt);
    }

    /** Hides the generate animation when generation is not allowed (see updateGenerateView). */
    public final void updatePreviewState(FragmentMainImageBinding binding, boolean z) {
        updateGenerateView(binding, z);
    }

    /** Refills styleList from styles (see mergeStyles); a null list leaves styleList as it is. */
    public final void fillStyles(List<Record> styles, ArrayList<Record> styleList) {
        if (styles != null) {
            mergeStyles(styles, styleList);
        }
    }

    /** No network on screen tag: tells the user (see showNetworkError). */
    public final void notConnect(AppCompatActivity activity, String tag, Object extra) {
        showNetworkError(activity, tag, extra);
    }

    /**
     * The prompt check before generating, for callers that take one result: the prompt is
     * translated, and onResult gets GenerateResult.Registered with the text, or GenerateResult.Error.
     */
    public final void checkPrompt(String text, Function1<Object, Unit> onResult) {
        translateText(text, (ok, translated) -> {
            onResult.invoke(ok ? new GenerateResult.Registered(translated) : GenerateResult.Error.INSTANCE);
            return Unit.INSTANCE;
        });
    }

}

/*
 * Supports the text-prompt generation screen and works like the image view model.
 * startTextGeneration sends the prompt settings to LoadingActivity with request type 18 and result
 * code 100. mergeStyles orders the style strip using the stored text-screen ids and pads lists of
 * 4 or fewer items. updateGenerateView hides the generate animation once the prompt is empty.
 */
package brarovel.ai.alledor.vm;

import android.app.Application;
import android.content.Intent;
import android.text.Editable;
import android.view.View;

import brarovel.ai.alledor.activity.BaseActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import core.ActionGate;
import app.model.AppConfig;
import app.model.Record;

import brarovel.ai.alledor.activity.LoadingActivity;
import brarovel.ai.alledor.databinding.FragmentMainTextBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class MainTextViewModel extends BaseViewModel {

    public MainTextViewModel(Application app) {
        super(app);
        Intrinsics.checkNotNullParameter(app, "app");
    }

    /**
     * Unlike the image version, this takes no steps value and passes on no SaveImageStatus or
     * NO_EDIT_PROMPT flag; request code 100 identifies the request when LoadingActivity returns.
     */
    public static void startTextGeneration(BaseActivity activity, String prompt, String ratio, String styleId, String inspirationId, float imageRatio, boolean isTranslate, boolean loadAdFailed, String realPrompt) {
        Intrinsics.checkNotNullParameter(prompt, "prompt");
        Intrinsics.checkNotNullParameter(ratio, "ratio");
        Intrinsics.checkNotNullParameter(inspirationId, "inspirationId");
        Intrinsics.checkNotNullParameter(realPrompt, "realPrompt");
        // Resets the shared retry counter so this request starts from zero retries.
        AppConfig.generateRetryCount = 0;
        Intent intent = new Intent(activity, LoadingActivity.class);
        intent.putExtra("generateType", 18);
        intent.putExtra("g_prompt", prompt);
        intent.putExtra("g_realPrompt", realPrompt);
        intent.putExtra("g_ratio", ratio);
        intent.putExtra("i_ratio", imageRatio);
        intent.putExtra("g_styleId", styleId);
        intent.putExtra("g_inspirationId", inspirationId);
        intent.putExtra("g_is_translate", isTranslate);
        intent.putExtra("LOAD_AD_FAILED", loadAdFailed);
        activity.startActivityForResult(intent, 100);
    }

    /** The generate-result callback's call for {@link #startTextGeneration}. */
    public static void submitGenerate(BaseActivity activity, String prompt, String ratio, String styleId, String inspirationId, float imageRatio, boolean isTranslate, boolean loadAdFailed, String realPrompt) {
        startTextGeneration(activity, prompt, ratio, styleId, inspirationId, imageRatio, isTranslate, loadAdFailed, realPrompt);
    }

    /** The screen's call for {@link #startTextGeneration}. */
    public final void startGenerate(BaseActivity activity, String prompt, String ratio, String styleId, String inspirationId, float imageRatio, boolean isTranslate, boolean loadAdFailed, String realPrompt) {
        startTextGeneration(activity, prompt, ratio, styleId, inspirationId, imageRatio, isTranslate, loadAdFailed, realPrompt);
    }

    /** Sets the generate view of a new screen binding (see {@link #updateGenerateView}). */
    public final void initBinding(FragmentMainTextBinding binding) {
        updateGenerateView(binding);
    }

    /** The style strip's list, rebuilt from [styles]: the same as mergeStyles. */
    public final void updateStyleList(List<Record> styles, ArrayList<Record> styleList) {
        mergeStyles(styles, styleList);
    }

    public final void mergeStyles(List<Record> styles,ArrayList<Record> styleList) {
        Intrinsics.checkNotNullParameter(styles, "it");
        Intrinsics.checkNotNullParameter(styleList, "styleList");
        styleList.clear();
        // Passing false selects the text-screen id list rather than the image one.
        ArrayList<String> idsStyle = ActionGate.instance.getStyleIds(false);
        if (idsStyle.isEmpty()) {
            styleList.addAll(styles);
            // Pad short lists with empty placeholder items
            if (styleList.size() <= 4) {
                // The threshold here is 4, so a list of 4 styles grows to 21 while a list of 5
                // stays as it is.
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
            // As on the image screen, each match is inserted at index 0, so the last stored id
            // ends up first. Unlisted styles are appended once, in their original order.
            for (int i = 0; i < size; i++) {
                if (str.equals(styles.get(i).label)) {
                    if (styleList.contains(styles.get(i))) {
                        styleList.remove(styles.get(i));
                    }
                    styleList.add(0, styles.get(i));
                } else if (!idsStyle.contains(styles.get(i).label) && !styleList.contains(styles.get(i))) {
                    styleList.add(styles.get(i));
                }
            }
        }
        if (styleList.size() <= 4) {
            for (int i2 = 0; i2 < 17; i2++) {
                styleList.add(new Record(0, 1, "", "", ""));
            }
        }
    }

    /**
     * Unlike the image screen, this ignores AppConfig.canGenerateWithoutPrompt and whether the
     * animation is playing, so any empty trimmed prompt hides a visible animation.
     */
    public static void updateGenerateView(FragmentMainTextBinding fragmentMainTextBinding) {
        Editable text;
        String obj;
        View lavGenerate = fragmentMainTextBinding.lavGenerate;
        Integer num = null;
        if ((text = fragmentMainTextBinding.etInput.getText()) != null && (obj = text.toString()) != null) {
            String obj2 = StringsKt.trim(obj).toString();
            if (obj2 != null) {
                num = Integer.valueOf(obj2.length());
            }
        }
        Intrinsics.checkNotNull(num);
        // Returns early when text remains or when the view is already GONE (8).
        if (num.intValue() > 0 || lavGenerate == null || lavGenerate.getVisibility() == 8) {
            return;
        }
        lavGenerate.setVisibility(8);
    }

}

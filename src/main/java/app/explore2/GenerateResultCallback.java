/*
 * Kotlin two-argument callback run once a prompt has been processed. It receives a translated flag
 * and the resulting text, resets the fragment's generating state and button label, and then starts
 * generation. In image-to-image mode it calls the view model's generate; otherwise it launches
 * LoadingActivity for result code 538. After either branch it marks a generate as pending and
 * resets generateCount.
 */
package app.explore2;

import fragment.MainImageFragment;
import android.content.Intent;
import android.text.TextUtils;

import app.explore.MainStyleAdapter;
import androidx.appcompat.app.AppCompatActivity;
import app.model.AppConfig2;
import app.model.AppDataStore;
import app.model.SessionState;
import brarovel.ai.alledor.activity.ImageToImageActivity;
import brarovel.ai.alledor.activity.LoadingActivity;
import brarovel.ai.alledor.databinding.FragmentMainImageBinding;
import brarovel.ai.alledor.vm.MainImageViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class GenerateResultCallback implements Function2 {

    public final MainImageFragment fragment;

    public final String prompt;

    public GenerateResultCallback(MainImageFragment fragment, String prompt) {
        this.fragment = fragment;
        this.prompt = prompt;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a non-null Boolean, because it is unboxed here.
        boolean translated = (Boolean) obj;
        String result = (String) obj2;
        MainImageFragment fragment = this.fragment;
        fragment.setGenerating(false);
        ((FragmentMainImageBinding) fragment.getBinding()).tvGenerate.setText(2131886815);
        // If the fragment is not ready, only the UI reset happens; pendingGenerate and
        // generateCount are left unchanged.
        if (!fragment.isReady()) {
            return Unit.INSTANCE;
        }
        String prompt = this.prompt;
        String styleId = "";
        if (fragment.isImage2ImageMode()) {
            MainImageViewModel viewModel = fragment.getViewModel();
            AppCompatActivity activity = fragment.getHostActivity();
            // The translated text replaces the prompt only when translated is true; the original
            // prompt is still passed as the last argument.
            String finalPrompt = translated ? result : prompt;
            String ratio = fragment.ratio;
            MainStyleAdapter styleAdapter = fragment.styleAdapter;
            if (styleAdapter != null) {
                String selected = styleAdapter.joinSelectedTexts();
                if (selected != null) {
                    styleId = selected;
                }
            }
            // A generateCount of 3 or more is passed as a flag; the other branch sends the same
            // test as LOAD_AD_FAILED.
            viewModel.generate(activity, finalPrompt, ratio, styleId, fragment.sourceImage, fragment.ratioValue, fragment.strengthProgress, translated, fragment.generateCount >= 3, prompt);
        } else {
            MainImageViewModel viewModel2 = fragment.getViewModel();
            AppCompatActivity hostActivity2 = fragment.getHostActivity();
            String finalPrompt = translated ? result : prompt;
            String ratio = fragment.ratio;
            float ratioValue = fragment.ratioValue;
            boolean adFailed = fragment.generateCount >= 3;
            String joined = "";
            // Inpaint mode always sends an empty style id. Otherwise the adapter's joined
            // selection is used, with null turned into an empty string.
            if (!fragment.isInpaintMode()) {
                MainStyleAdapter mainStyleAdapter = fragment.styleAdapter;
                if (mainStyleAdapter != null && (joined = mainStyleAdapter.joinSelectedTexts()) == null) {
                    joined = "";
                }
            }
            if ((hostActivity2 instanceof ImageToImageActivity) && !AppDataStore.INSTANCE.checkFlagSet()) {
                ((ImageToImageActivity) hostActivity2).markGenerating(true);
            }
            // The shared static styleId is reset before LoadingActivity starts.
            AppConfig2.styleId = 0;
            Intent intent = new Intent(hostActivity2, LoadingActivity.class);
            intent.putExtra("generateType", 17);
            intent.putExtra("g_prompt", finalPrompt);
            intent.putExtra("g_realPrompt", prompt);
            intent.putExtra("g_ratio", ratio);
            intent.putExtra("i_ratio", ratioValue);
            intent.putExtra("g_is_translate", translated);
            intent.putExtra("LOAD_AD_FAILED", adFailed);
            intent.putExtra("g_styleId", joined);
            if (!TextUtils.isEmpty("")) {
                intent.putExtra("MASK_URL", "");
            }
            // The SessionState from the host's intent is forwarded, or a fresh one when that extra
            // is absent.
            SessionState sessionState = (SessionState) hostActivity2.getIntent().getParcelableExtra("SaveImageStatus");
            if (sessionState == null) {
                sessionState = new SessionState();
            }
            intent.putExtra("SaveImageStatus", sessionState);
            intent.putExtra("NO_EDIT_PROMPT", hostActivity2.getIntent().getBooleanExtra("NO_EDIT_PROMPT", false));
            // The outcome comes back through the host activity's onActivityResult with request
            // code 538.
            hostActivity2.startActivityForResult(intent, 538);
        }
        fragment.pendingGenerate = true;
        fragment.generateCount = 0;
        return Unit.INSTANCE;
    }
}

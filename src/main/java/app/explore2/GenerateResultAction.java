/*
 * Two-argument callback that starts a text generation once a Boolean flag and an alternate text
 * arrive: it shows the generating label, submits the request through MainTextViewModel, then marks
 * the result as pending and resets the ad retry counter to zero.
 */
package app.explore2;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import brarovel.ai.alledor.R;
import brarovel.ai.alledor.databinding.FragmentMainTextBinding;
import brarovel.ai.alledor.vm.MainTextViewModel;

public final class GenerateResultAction implements Function2 {
    public final MainTextFragment fragment;
    public final String prompt;

    public GenerateResultAction(MainTextFragment mainTextFragment, String str) {
        this.fragment = mainTextFragment;
        this.prompt = str;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        MainTextFragment mainTextFragment = this.fragment;
        String str = this.prompt;
        // When the flag is true, the second argument replaces the captured prompt as the submitted
        // text; the captured prompt is still passed as the last argument.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        String str2 = (String) obj2;
        ((FragmentMainTextBinding) mainTextFragment.getBinding()).tvGenerate.setText(R.string.text_generating);
        mainTextFragment.isGenerating = true;
        mainTextFragment.setGenerating(false);
        mainTextFragment.getViewModel();
        // A null selected style text makes requireNonNull throw before anything is submitted; the
        // retry argument is true once three or more resets were counted, e.g. adRetryCount 3 gives
        // true and 2 gives false.
        MainTextViewModel.submitGenerate(mainTextFragment.getHostActivity(), booleanValue ? str2 : str, mainTextFragment.ratioId, Objects.requireNonNull(mainTextFragment.styleAdapter.getSelectedStyleText()), mainTextFragment.selectedInspirationId, mainTextFragment.ratio, booleanValue, mainTextFragment.adRetryCount >= 3, str);
        mainTextFragment.pendingGenerate = true;
        mainTextFragment.adRetryCount = 0;
        return Unit.INSTANCE;
    }
}

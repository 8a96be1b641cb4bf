package app.explore2;

import fragment.MainImageFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import brarovel.ai.alledor.databinding.FragmentMainImageBinding;

public final class RefreshGenerateAction implements Function0 {
    public final MainImageFragment fragment;

    public RefreshGenerateAction(MainImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        MainImageFragment fragment = this.fragment;
        fragment.handler.removeCallbacksAndMessages(null);
        if (fragment.adPending) return Unit.INSTANCE;
        fragment.generateCount++;
        fragment.generateMode = 0;
        fragment.setGenerating(false);
        ((FragmentMainImageBinding) fragment.getBinding()).tvGenerate.setText(2131886826);
        return Unit.INSTANCE;
    }
}

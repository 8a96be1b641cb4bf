package listeners;

import app.model.AppConfig;
import brarovel.ai.alledor.activity.BaseActivity;
import brarovel.ai.alledor.vm.ResultViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

/**
 * The prompt check of an image-to-image regeneration is done: with masking on the masked part of
 * imageUrl is repainted (maskUrl), else the image is redrawn in the style of styleHolder (read
 * now). The checked (translated) text is used, or the original prompt when the check failed.
 */
public final class ImageToImageCheckCallback implements Function2<Object, Object, Object> {
    public final ResultViewModel viewModel;
    public final BaseActivity activity;
    public final String prompt;
    public final Ref.ObjectRef<String> styleHolder;

    public ImageToImageCheckCallback(ResultViewModel viewModel, BaseActivity activity, String prompt, Ref.ObjectRef<String> styleHolder) {
        this.viewModel = viewModel;
        this.activity = activity;
        this.prompt = prompt;
        this.styleHolder = styleHolder;
    }

    @Override
    public final Object invoke(Object ok, Object text) {
        boolean translated = Boolean.TRUE.equals(ok);
        String prompt = translated && text != null ? (String) text : this.prompt;
        ResultViewModel viewModel = this.viewModel;
        if (AppConfig.isMaskEnabled()) {
            viewModel.inpaintImage(this.activity, viewModel.getImageUrl(), viewModel.getMaskUrl(), "", prompt, translated, this.prompt);
        } else {
            viewModel.linearImage(this.activity, viewModel.getImageUrl(), this.styleHolder.element, "", prompt, translated, this.prompt);
        }
        return Unit.INSTANCE;
    }
}

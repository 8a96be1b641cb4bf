package listeners;

import brarovel.ai.alledor.activity.BaseActivity;
import brarovel.ai.alledor.vm.ResultViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

/**
 * The prompt check of a text-to-image regeneration is done: generates with the checked (translated)
 * text, or with the original prompt when the check failed, and the style text in styleHolder (read
 * now, not when the callback was made).
 */
public final class TextToImageCheckCallback implements Function2<Object, Object, Object> {
    public final ResultViewModel viewModel;
    public final BaseActivity activity;
    public final String prompt;
    public final Ref.ObjectRef<String> styleHolder;

    public TextToImageCheckCallback(ResultViewModel viewModel, BaseActivity activity, String prompt, Ref.ObjectRef<String> styleHolder) {
        this.viewModel = viewModel;
        this.activity = activity;
        this.prompt = prompt;
        this.styleHolder = styleHolder;
    }

    @Override
    public final Object invoke(Object ok, Object text) {
        boolean translated = Boolean.TRUE.equals(ok);
        String prompt = translated && text != null ? (String) text : this.prompt;
        String style = this.styleHolder.element != null ? this.styleHolder.element : "";
        this.viewModel.textToImage(this.activity, prompt, "", style, "", false, translated, this.prompt);
        return Unit.INSTANCE;
    }
}

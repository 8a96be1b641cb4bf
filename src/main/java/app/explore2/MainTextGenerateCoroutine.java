/*
 * Endless coroutine that bounces rltGenerate with a GeneratePulseAction every 2.5 seconds, when
 * the trimmed input is non-empty and lavGenerate is not animating. It starts with a 2500 ms wait,
 * then checks and waits again in a loop, with label 1 as the only resume point. It stops only when
 * a delay or the body throws.
 */
package app.explore2;

import strings.StringDecoder;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;
import kotlin.ResultKt;
import kotlin.Unit;
import app.ui.misc.ViewAnimUtils;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import brarovel.ai.alledor.databinding.FragmentMainTextBinding;

import kotlin.text.StringsKt;

@DebugMetadata(c = "brarovel.ai.alledor.fragment.MainTextFragment$listener$13", f = "MainTextFragment.kt", l = {295}, m = "invokeSuspend")
public final class MainTextGenerateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final MainTextFragment fragment;

    public MainTextGenerateCoroutine(MainTextFragment mainTextFragment, Continuation<? super MainTextGenerateCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = mainTextFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        ((MainTextGenerateCoroutine) create(coroutineScope, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        // invokeSuspend can only return the suspended marker or throw, so invoke returns that
        // marker directly.
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MainTextGenerateCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                this.label = 1;
                if (DelayKt.delay(2500L, this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException(StringDecoder.d("", ""));
        }
        do {
            MainTextFragment mainTextFragment = this.fragment;
            // The input is trimmed first, so text made only of whitespace counts as empty and gets
            // no bounce.
            String trim = StringsKt.trim(String.valueOf(((FragmentMainTextBinding) mainTextFragment.getBinding()).etInput.getText())).toString();
            // The bounce is skipped while lavGenerate is animating, so the two do not overlap.
            if (trim.length() > 0 && !((FragmentMainTextBinding) mainTextFragment.getBinding()).lavGenerate.isAnimating()) {
                ViewAnimUtils.bounceAnimation(((FragmentMainTextBinding) mainTextFragment.getBinding()).rltGenerate, new GeneratePulseAction(mainTextFragment));
            }
            // Every resume after a delay re-enters case 1 and runs another check.
            this.label = 1;
        } while (DelayKt.delay(2500L, this) != coroutineSingletons);
        return coroutineSingletons;
    }
}

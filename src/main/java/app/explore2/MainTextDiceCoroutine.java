/*
 * Endless coroutine that plays the dice animation on the main text screen every five seconds, when
 * the input field is empty and the dice is not already animating. It waits five seconds before the
 * first check, then loops check-then-delay. It has no normal exit and stops only when a delay or
 * the body throws.
 */
package app.explore2;

import strings.StringDecoder;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import brarovel.ai.alledor.databinding.FragmentMainTextBinding;

@DebugMetadata(c = "brarovel.ai.alledor.fragment.MainTextFragment$listener$12", f = "MainTextFragment.kt", l = {283}, m = "invokeSuspend")
public final class MainTextDiceCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final MainTextFragment fragment;

    public MainTextDiceCoroutine(MainTextFragment fragment, Continuation<? super MainTextDiceCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        ((MainTextDiceCoroutine) create(coroutineScope, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        // invokeSuspend can only return the suspended marker or throw, so invoke returns that
        // marker directly.
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MainTextDiceCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Label 0 waits five seconds before anything else. Label 1 is the only resume point and is
        // reached after every delay.
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                this.label = 1;
                if (DelayKt.delay(5000L, this) == coroutineSingletons) {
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
            String valueOf = String.valueOf(((FragmentMainTextBinding) mainTextFragment.getBinding()).etInput.getText());
            // The empty test comes down to a length of 0. The dice starts only if it is not
            // already playing, so a running animation is not restarted.
            if ((valueOf.equals("") || valueOf.length() == 0 || valueOf.equals("")) && !((FragmentMainTextBinding) mainTextFragment.getBinding()).lavDice.isAnimating()) {
                ((FragmentMainTextBinding) mainTextFragment.getBinding()).lavDice.playAnimation();
            }
            // The label stays 1 for every later delay, so each resume enters case 1 and runs the
            // loop body again.
            this.label = 1;
        } while (DelayKt.delay(5000L, this) != coroutineSingletons);
        return coroutineSingletons;
    }
}

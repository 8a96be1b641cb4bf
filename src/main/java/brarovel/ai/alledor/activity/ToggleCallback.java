/*
 * Function1 with two branches chosen by kind. Kind 0 writes the negation of a Boolean argument
 * into a Ref.BooleanRef target. Any other kind treats the argument as a prompt string and launches
 * GenerateResultCoroutine in the lifecycle scope of the target GeneratePromptFragment.
 */
package brarovel.ai.alledor.activity;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import fragment.GeneratePromptFragment;
import app.explore2.GenerateResultCoroutine;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.lifecycle.LifecycleOwnerKt;

public final class ToggleCallback implements Function1 {
    public final int kind;
    public final Object target;

    public ToggleCallback(Object object, int n) {
        this.kind = n;
        this.target = object;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.kind) {
            case 0:
                ((Ref.BooleanRef) this.target).element = !(Boolean) object;
                return Unit.INSTANCE;
            default: {
                GeneratePromptFragment fragment = (GeneratePromptFragment) this.target;
                String prompt = (String) object;
                // The coroutine runs in the fragment's lifecycle scope, so it is cancelled when
                // that lifecycle is destroyed. It starts at once on the scope's own dispatcher.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GenerateResultCoroutine(fragment, prompt, null));
                return Unit.INSTANCE;
            }
        }
    }
}

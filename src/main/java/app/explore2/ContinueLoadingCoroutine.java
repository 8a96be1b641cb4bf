/*
 * Drives the last part of the prompt screen's progress bar as a suspendable state machine. It runs
 * up to ten rounds. In each round it either idles 1 ms without touching the bar, while the
 * fragment's loadCancelled flag is set, or waits 10 ms and raises the bar by one. If a round
 * starts with the bar shown at 100, it calls showResult and ends. The label, index, limit and
 * savedFragment fields carry the loop position across each suspension, so invokeSuspend can
 * re-enter right after the delay that parked it.
 */
package app.explore2;

import fragment.GeneratePromptFragment;
import strings.StringDecoder;
import android.widget.ProgressBar;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import brarovel.ai.alledor.databinding.FragmentGeneratePromptBinding;

@DebugMetadata(c = "brarovel.ai.alledor.fragment.GeneratePromptFragment$continueLoading$1", f = "GeneratePromptFragment.kt", l = {424, 427}, m = "invokeSuspend")
public final class ContinueLoadingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // The loop bound and round counter are copied here before each delay and read back on resume.
    // While running, the loop works on local copies.
    public int limit;
    public int index;
    public GeneratePromptFragment savedFragment;
    // Resume point: 0 means not yet started, 1 means resuming after the 1 ms wait, and 2 means
    // resuming after the 10 ms wait. Any other value makes invokeSuspend throw.
    public int label;
    public final GeneratePromptFragment fragment;

    public ContinueLoadingCoroutine(GeneratePromptFragment fragment, Continuation<? super ContinueLoadingCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        // Builds a fresh instance tied to the given continuation and starts it from label 0, with
        // Unit as the resume value.
        return ((ContinueLoadingCoroutine) create(coroutineScope, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ContinueLoadingCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        int index;
        int limit;
        GeneratePromptFragment generatePromptFragment;
        int step;
        // On resume, locals are restored from the fields, and throwOnFailure rethrows if the
        // resume value carries a failure.
        if (label != 0) {
            if (label != 1) {
                if (label != 2) {
                    throw new IllegalStateException(StringDecoder.d("", ""));
                }
                index = this.index;
                limit = this.limit;
                generatePromptFragment = this.savedFragment;
                ResultKt.throwOnFailure(obj);
                // A resume after the 10 ms wait goes straight to the progress step, as the
                // non-suspended path does.
                step = 1;
            } else {
                index = this.index;
                limit = this.limit;
                generatePromptFragment = this.savedFragment;
                ResultKt.throwOnFailure(obj);
                // A resume after the 1 ms wait skips the progress step and only moves on to the
                // next round.
                step = 2;
            }
        } else {
            ResultKt.throwOnFailure(obj);
            generatePromptFragment = this.fragment;
            index = 0;
            // Fresh start: ten rounds, counted from round 0.
            limit = 10;
            step = 0;
        }
        // step 0: wait, step 1: advance the progress bar, otherwise: next round
        while (true) {
            switch (step) {
                case 0:
                    if (index < limit) {
                        // While loadCancelled is set, a round only idles 1 ms, so those rounds use
                        // up the ten without moving the bar.
                        if (generatePromptFragment.loadCancelled) {
                            this.savedFragment = generatePromptFragment;
                            this.limit = limit;
                            this.index = index;
                            this.label = 1;
                            // delay returns the suspended marker when it actually parks the
                            // coroutine. Otherwise execution carries on in place, as if it had
                            // resumed.
                            if (DelayKt.delay(1L, this) != coroutineSingletons) {
                                step = 2;
                                continue;
                            }
                        } else {
                            this.savedFragment = generatePromptFragment;
                            this.limit = limit;
                            this.index = index;
                            this.label = 2;
                            if (DelayKt.delay(10L, this) != coroutineSingletons) {
                                step = 1;
                                continue;
                            }
                        }
                        // Suspended: the marker goes back to the caller, and the later resume
                        // comes through invokeSuspend with the saved label.
                        return coroutineSingletons;
                    }
                    // All ten rounds are used up, so the coroutine finishes without calling
                    // showResult.
                    return Unit.INSTANCE;
                case 1:
                    // The check comes before the increment, so showResult needs the bar to read
                    // 100 at the start of a round. Example: starting at 91, round 9 sees 100 and
                    // shows the result. Starting at 90, round 9 lifts the bar to 100 and the loop
                    // then ends.
                    if (((FragmentGeneratePromptBinding) generatePromptFragment.getBinding()).progressBar.getProgress() == 100 && ((FragmentGeneratePromptBinding) generatePromptFragment.getBinding()).progressBar.isShown()) {
                        GeneratePromptFragment.showResult(generatePromptFragment);
                        return Unit.INSTANCE;
                    }
                    ProgressBar progressBar = ((FragmentGeneratePromptBinding) generatePromptFragment.getBinding()).progressBar;
                    progressBar.setProgress(progressBar.getProgress() + 1);
                    step = 2;
                    continue;
                default:
                    index++;
                    step = 0;
                    continue;
            }
        }
    }
}

/*
 * Runs a once-per-second countdown on the discount screen as a resumable suspend lambda. The field
 * label selects where invokeSuspend resumes: 0 is the first run and 1 is a return from the
 * one-second delay. Each pass splits DiscountFragment.secondsLeft into hours, minutes and seconds,
 * writes them to three text views, waits a second, and then recomputes secondsLeft from
 * endTimeMillis and the clock. When the count reaches zero or below, the host activity is finished
 * and the loop ends. secondsLeft and endTimeMillis are fields of the fragment, so the fragment and
 * this coroutine share them.
 */
package app.explore2;

import app.text.ZeroPadder;
import strings.StringDecoder;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;
import brarovel.ai.alledor.databinding.FragmentDiscountBinding;
import brarovel.ai.alledor.vm.DiscountViewModel;

@DebugMetadata(c = "brarovel.ai.alledor.fragment.DiscountFragment$timeCountDown$1", f = "DiscountFragment.kt", l = {91}, m = "invokeSuspend")
public final class CountDownCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final DiscountFragment discountFragment;

    public CountDownCoroutine(DiscountFragment discountFragment, Continuation<? super CountDownCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.discountFragment = discountFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance through create and starts it from label 0.
        return ((CountDownCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CountDownCoroutine(this.discountFragment, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Returning this marker tells the caller that the coroutine has suspended and will be
        // resumed later.
        CoroutineSingletons coroutine = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i10 = this.label;
        DiscountFragment discountFragment = this.discountFragment;
        // Label 0 falls through to the loop. Label 1 means the delay has completed, so the
        // remaining time is recomputed before the loop is entered again. Any other label is
        // rejected.
        if (i10 != 0) {
            if (i10 == 1) {
                // This rethrows the failure if the delay ended with an error or a cancellation.
                ResultKt.throwOnFailure(obj);
                DiscountViewModel viewModel = discountFragment.getViewModel();
                long currentTimeMillis = System.currentTimeMillis();
                // remaining seconds of the 24-hour countdown
                discountFragment.secondsLeft = (int) ((discountFragment.endTimeMillis - currentTimeMillis) / 1000) + 86399;
                // Once time has run out the activity is finished, and the loop below is skipped
                // because secondsLeft is no longer positive.
                if (discountFragment.secondsLeft <= 0) {
                    discountFragment.getHostActivity().finish();
                }
            } else {
                throw new IllegalStateException(StringDecoder.decode("", ""));
            }
        } else {
            ResultKt.throwOnFailure(obj);
        }
        while (discountFragment.secondsLeft > 0) {
            DiscountViewModel viewModel2 = discountFragment.getViewModel();
            long j10 = (long) discountFragment.secondsLeft;
            // For example, secondsLeft = 3725 gives 3725/3600 = 1 hour, (3725%3600)/60 = 125/60 =
            // 2 minutes and 3725%60 = 5 seconds.
            long j11 = j10 / 3600;
            long j12 = (j10 % 3600) / 60;
            long j13 = j10 % 60;
            String valueOf = String.valueOf(j11);
            String valueOf2 = String.valueOf(j12);
            String valueOf3 = String.valueOf(j13);
            // Only single-digit parts go through ZeroPadder. Larger parts keep their plain
            // String.valueOf text.
            if (j11 < 10) {
                valueOf = ZeroPadder.pad(j11, "");
            }
            if (j12 < 10) {
                valueOf2 = ZeroPadder.pad(j12, "");
            }
            if (j13 < 10) {
                valueOf3 = ZeroPadder.pad(j13, "");
            }
            String[] strArr = {valueOf, valueOf2, valueOf3};
            String str = strArr[0];
            String str2 = strArr[1];
            String str3 = strArr[2];
            ((FragmentDiscountBinding) discountFragment.getBinding()).tvHour.setText(str);
            ((FragmentDiscountBinding) discountFragment.getBinding()).tvMinute.setText(str2);
            ((FragmentDiscountBinding) discountFragment.getBinding()).tvSecond.setText(str3);
            // The label is set before the delay, so that a resumption goes to the label-1 branch.
            this.label = 1;
            // If delay suspends, the marker is returned and the work continues in a later
            // invokeSuspend call. Otherwise execution continues straight on.
            if (DelayKt.delay(1000L, this) == coroutine) {
                return coroutine;
            }
            DiscountViewModel viewModel3 = discountFragment.getViewModel();
            long currentTimeMillis2 = System.currentTimeMillis();
            // Dividing the millisecond difference by 1000 truncates toward zero. For example, a
            // difference of -3600000 ms gives -3600 + 86399 = 82799 seconds, which displays as 22,
            // 59 and 59.
            discountFragment.secondsLeft = (int) ((discountFragment.endTimeMillis - currentTimeMillis2) / 1000) + 86399;
            if (discountFragment.secondsLeft <= 0) {
                discountFragment.getHostActivity().finish();
            }
        }
        // This is reached only when secondsLeft is no longer positive.
        return Unit.INSTANCE;
    }
}

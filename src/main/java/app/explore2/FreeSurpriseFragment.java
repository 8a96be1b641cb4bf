/*
 * Shows a free-surprise overlay whose close and use-now buttons both lead to dismissSurprise.
 * onViewCreated logs a page-view event and reads two integer arguments into entryType and
 * entryValue. It also starts a coroutine in the host activity's lifecycle scope that, after 300
 * ms, moves the dimmed background from the activity's fl_root container to this layout's root.
 * Depending on those two values, dismissSurprise either logs a screen view or closes the fragment
 * through FragmentLauncher, then notifies dismissListener if one was set.
 */
package app.explore2;

import androidx.lifecycle.LifecycleOwnerKt;
import analytics.Analytics;
import analytics.AnalyticsEvent;
import app.ui.misc.FragmentLauncher;
import dialog.DismissListener;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.DelayKt;
import strings.StringDecoder;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import brarovel.ai.alledor.R;
import brarovel.ai.alledor.databinding.LayoutFreeSurpriseBinding;
import brarovel.ai.alledor.vm.NoViewModel;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class FreeSurpriseFragment extends BaseFragment<LayoutFreeSurpriseBinding, NoViewModel> implements View.OnClickListener {

    /**
     * Both values default to 0 when the arguments are missing, and the pair 0, 0 makes
     * dismissSurprise log instead of closing.
     */
    public int entryType;

    public int entryValue;

    /**
     * Optional callback set from outside; dismissSurprise skips it while it is null.
     */
    public DismissListener dismissListener;

    @Override
    public final String getScreenTag() {
        return StringDecoder.decode("", "");
    }

    public final void dismissSurprise() {
        // logScreenView is called only when both values are 0. Any other pair, for example 1 and
        // 0, is passed with this class to FragmentLauncher.close. The listener runs in either
        // case, after that step.
        if (this.entryType == 0 && this.entryValue == 0) {
            logScreenView();
        } else {
            FragmentLauncher.close(getHostActivity(), FreeSurpriseFragment.class, this.entryType, this.entryValue);
        }
        DismissListener dismissListener = this.dismissListener;
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    @Override
    public final void onClick(View view) {
        // The close button and the use-now text take the same dismiss path, and clicks on any
        // other view do nothing.
        if (Intrinsics.areEqual(view, ((LayoutFreeSurpriseBinding) getBinding()).btnClose)) {
            dismissSurprise();
            return;
        }
        if (Intrinsics.areEqual(view, ((LayoutFreeSurpriseBinding) getBinding()).tvUseNow)) {
            dismissSurprise();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        Analytics.logEvent(getHostActivity(), AnalyticsEvent.PV, StringDecoder.decode("", ""));
        // After a short delay, moves the dimmed background from the activity's container to this fragment's root.
        @DebugMetadata(c = "brarovel.ai.alledor.fragment.FreeSurpriseFragment$onViewCreated$1", f = "FreeSurpriseFragment.kt", l = {35}, m = "invokeSuspend")
        final class RevealBackgroundTask extends SuspendLambda implements Function2<Object, Object, Object> {

            public int label;

            public RevealBackgroundTask(Continuation<? super RevealBackgroundTask> continuation) {
                super(2, (Continuation) continuation);
            }

            @Override
            public final Object invoke(Object obj, Object obj2) {
                return ((RevealBackgroundTask) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Continuation create(Object obj, Continuation continuation) {
                return new RevealBackgroundTask(continuation);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // label records progress: it is 0 on first entry and 1 when resuming after the
                // delay, so the delay runs once. Any other value throws IllegalStateException.
                int i6 = this.label;
                if (i6 != 0) {
                    if (i6 != 1) {
                        throw new IllegalStateException(StringDecoder.decode("", ""));
                    }
                    ResultKt.throwOnFailure(obj);
                } else {
                    ResultKt.throwOnFailure(obj);
                    // label is set before the delay so that, if delay suspends and returns
                    // COROUTINE_SUSPENDED, the resumed call goes straight to the background
                    // change.
                    this.label = 1;
                    if (DelayKt.delay(300L, this) == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                }
                FreeSurpriseFragment freeSurpriseFragment = FreeSurpriseFragment.this;
                // The root gets unlock_bg only while both flags on the fragment are false, but the
                // activity container's background is cleared either way.
                if (!freeSurpriseFragment.D && !freeSurpriseFragment.R_3) {
                    ((LayoutFreeSurpriseBinding) freeSurpriseFragment.getBinding()).flRoot.setBackgroundColor(freeSurpriseFragment.getHostActivity().getColor(R.color.unlock_bg));
                }
                ((FrameLayout) freeSurpriseFragment.getHostActivity().findViewById(R.id.fl_root)).setBackground(null);
                return Unit.INSTANCE;
            }
        }
        // The task is launched in the activity's lifecycle scope, not the fragment's, so it is
        // cancelled with the activity rather than with this fragment.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getHostActivity()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RevealBackgroundTask(null));
        Bundle arguments = getArguments();
        int i6 = 0;
        this.entryType = arguments != null ? arguments.getInt(StringDecoder.decode("", ""), 0) : 0;
        this.entryValue = arguments != null ? arguments.getInt(StringDecoder.decode("", ""), 0) : 0;
        ((LayoutFreeSurpriseBinding) getBinding()).tvCount.setText(StringDecoder.decode("", "") + getString(R.string.dialog_free_surprise_tip1));
        // Null entries are skipped, so each present view gets this fragment as its click listener.
        View[] viewArr = {((LayoutFreeSurpriseBinding) getBinding()).btnClose, ((LayoutFreeSurpriseBinding) getBinding()).tvUseNow};
        while (i6 < 2) {
            View view2 = viewArr[i6];
            if (view2 != null) {
                view2.setOnClickListener(this);
            }
            i6++;
        }
    }
}

/*
 * One-shot coroutine that waits one second and then restores the prompt screen's window and
 * layout. It turns full screen off on the host window, zeroes the top margin of two layout params
 * objects, applies them to the given view and to layoutResult, and hides the tip text. The params
 * and view are captured at construction and passed to each copy made by create, so every instance
 * changes the same objects. It suspends at most once, on the delay.
 */
package app.explore2;

import fragment.GeneratePromptFragment;
import strings.StringDecoder;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;
import kotlin.ResultKt;
import kotlin.Unit;
import app.ui.misc.ScreenUtils;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import brarovel.ai.alledor.databinding.FragmentGeneratePromptBinding;

@DebugMetadata(c = "brarovel.ai.alledor.fragment.GeneratePromptFragment$showGenerateLayout$1$1", f = "GeneratePromptFragment.kt", l = {354}, m = "invokeSuspend")
public final class GenerateLayoutCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // 0 before the delay and 1 after it. Any other value makes invokeSuspend throw.
    public int label;
    public final GeneratePromptFragment fragment;
    // Caller-supplied params that are changed in place, so any other holder of these objects sees
    // the zeroed margin too.
    public final ConstraintLayout.LayoutParams topLayoutParams;
    public final FrameLayout.LayoutParams resultLayoutParams;
    public final View view;

    public GenerateLayoutCoroutine(GeneratePromptFragment generatePromptFragment, ConstraintLayout.LayoutParams layoutParams, FrameLayout.LayoutParams layoutParams2, View view2, Continuation<? super GenerateLayoutCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = generatePromptFragment;
        this.topLayoutParams = layoutParams;
        this.resultLayoutParams = layoutParams2;
        this.view = view2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        // Creates a fresh instance for the given continuation and starts it at label 0.
        return ((GenerateLayoutCoroutine) create(coroutineScope, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new GenerateLayoutCoroutine(this.fragment, this.topLayoutParams, this.resultLayoutParams, this.view, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                this.label = 1;
                // If the delay parks the coroutine, the marker is returned. The resume then enters
                // case 1 and falls through to the layout work.
                if (DelayKt.delay(1000L, this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException(StringDecoder.d("", ""));
        }
        // Both branches make the same call with the same argument, so the outcome does not depend
        // on the API level.
        if (Build.VERSION.SDK_INT < 30) {
            GeneratePromptFragment generatePromptFragment = this.fragment;
            Window window = generatePromptFragment.getHostActivity().getWindow();
            Intrinsics.checkNotNullExpressionValue(window, "getWindow(...)");
            ScreenUtils.setFullScreen(window, false);
        } else {
            GeneratePromptFragment generatePromptFragment2 = this.fragment;
            Window window2 = generatePromptFragment2.getHostActivity().getWindow();
            Intrinsics.checkNotNullExpressionValue(window2, "getWindow(...)");
            ScreenUtils.setFullScreen(window2, false);
        }
        ConstraintLayout.LayoutParams layoutParams = this.topLayoutParams;
        // Margins are set before the params are applied, so the new values take effect with the
        // setLayoutParams calls that follow.
        layoutParams.topMargin = 0;
        FrameLayout.LayoutParams layoutParams2 = this.resultLayoutParams;
        layoutParams2.topMargin = 0;
        // view gets the ConstraintLayout params and layoutResult gets the FrameLayout params, and
        // each must suit its view's parent layout. After this, the tip text is set GONE (8) and
        // the coroutine completes.
        this.view.setLayoutParams(layoutParams);
        ((FragmentGeneratePromptBinding) this.fragment.getBinding()).layoutResult.setLayoutParams(layoutParams2);
        ((FragmentGeneratePromptBinding) this.fragment.getBinding()).tvTip.setVisibility(8);
        return Unit.INSTANCE;
    }
}

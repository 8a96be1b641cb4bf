/*
 * Coroutine body that runs without suspending. It takes a finished result for a prompt from
 * ResultCache, but only if the generate layout is still shown and the prompt is still the pending
 * one. It then stores the text on the fragment and flags generation as active. When the progress
 * bar is shown, it launches ContinueLoadingCoroutine in the fragment's lifecycle scope to run the
 * bar to its end. Each guard returns Unit early, so a stale or hidden request changes nothing.
 */
package app.explore2;

import fragment.GeneratePromptFragment;
import android.text.TextUtils;
import android.view.View;

import kotlinx.coroutines.CoroutineScope;
import app.ui.misc.ResultCache;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import brarovel.ai.alledor.databinding.FragmentGeneratePromptBinding;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.lifecycle.LifecycleOwnerKt;

@DebugMetadata(c = "brarovel.ai.alledor.fragment.GeneratePromptFragment$generateResult$1", f = "GeneratePromptFragment.kt", l = {}, m = "invokeSuspend")
public final class GenerateResultCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GeneratePromptFragment fragment;
    // The prompt this result belongs to. It is compared with pendingPrompt so that results for an
    // older request are dropped.
    public final String prompt;

    public GenerateResultCoroutine(GeneratePromptFragment generatePromptFragment, String str, Continuation<? super GenerateResultCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = generatePromptFragment;
        this.prompt = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        return ((GenerateResultCoroutine) create(coroutineScope, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new GenerateResultCoroutine(this.fragment, this.prompt, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        GeneratePromptFragment generatePromptFragment = this.fragment;
        View linearLayout = ((FragmentGeneratePromptBinding) generatePromptFragment.getBinding()).layoutGenerate;
        // Carries on if layoutGenerate is either shown on screen or at least set VISIBLE (0). A
        // null or hidden layout ends the coroutine here.
        if ((linearLayout == null || !linearLayout.isShown()) && (linearLayout == null || linearLayout.getVisibility() != 0)) {
            return Unit.INSTANCE;
        }
        // TextUtils.equals treats two nulls as equal, so a null pending prompt matches a null
        // prompt.
        if (!TextUtils.equals(generatePromptFragment.pendingPrompt, this.prompt)) {
            return Unit.INSTANCE;
        }
        Object obj2 = ResultCache.cache.get(this.prompt);
        // The cache must already hold an entry for this prompt. A missing entry makes this check
        // throw.
        Intrinsics.checkNotNull(obj2);
        generatePromptFragment.resultText = (String) obj2;
        // These fields are set even when the bar is hidden and no loader is started.
        generatePromptFragment.progressHeld = false;
        generatePromptFragment.generating = true;
        if (((FragmentGeneratePromptBinding) generatePromptFragment.getBinding()).progressBar.isShown()) {
            // The loader is launched in the fragment's lifecycle scope, so it is cancelled along
            // with that lifecycle.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(generatePromptFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ContinueLoadingCoroutine(generatePromptFragment, null));
        }
        return Unit.INSTANCE;
    }
}

package app.explore2;

import android.text.TextUtils;
import android.view.View;

import A8.CoroutineScope;
import app.ui.misc.ResultCache;
import a8.ResultKt;
import a8.Unit;
import f8.Continuation;
import h8.DebugMetadata;
import h8.SuspendLambda;
import p8.Function2;
import q8.Intrinsics;
import brarovel.ai.alledor.databinding.FragmentGeneratePromptBinding;

@DebugMetadata(c = "brarovel.ai.alledor.fragment.GeneratePromptFragment$generateResult$1", f = "GeneratePromptFragment.kt", l = {}, m = "invokeSuspend")
public final class GenerateResultCoroutine extends SuspendLambda implements Function2 {
    public final GeneratePromptFragment fragment;
    public final String prompt;

    public GenerateResultCoroutine(GeneratePromptFragment generatePromptFragment, String str, Continuation<? super GenerateResultCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = generatePromptFragment;
        this.prompt = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        return ((GenerateResultCoroutine) create((Continuation) obj2, coroutineScope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new GenerateResultCoroutine(this.fragment, this.prompt, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        GeneratePromptFragment generatePromptFragment = this.fragment;
        View linearLayout = ((FragmentGeneratePromptBinding) generatePromptFragment.getBinding()).layoutGenerate;
        if ((linearLayout == null || !linearLayout.isShown()) && (linearLayout == null || linearLayout.getVisibility() != 0)) {
            return Unit.INSTANCE;
        }
        if (!TextUtils.equals(generatePromptFragment.pendingPrompt, this.prompt)) {
            return Unit.INSTANCE;
        }
        Object obj2 = ResultCache.cache.get(this.prompt);
        Intrinsics.checkNotNull(obj2);
        generatePromptFragment.resultText = (String) obj2;
        generatePromptFragment.progressHeld = false;
        generatePromptFragment.generating = true;
        if (((FragmentGeneratePromptBinding) generatePromptFragment.getBinding()).progressBar.isShown()) {
            A8.e_2.e(C2.b_2.d(generatePromptFragment), null, new ContinueLoadingCoroutine(generatePromptFragment, null), 3);
        }
        return Unit.INSTANCE;
    }
}

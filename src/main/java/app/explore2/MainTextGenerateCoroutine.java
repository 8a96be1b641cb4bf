package app.explore2;

import A8.CoroutineScope;
import A8.DelayKt;
import a8.ResultKt;
import a8.Unit;
import app.ui.misc.ViewAnimUtils;
import f8.Continuation;
import g8.CoroutineSingletons;
import h8.DebugMetadata;
import h8.SuspendLambda;
import p8.Function2;
import brarovel.ai.alledor.databinding.FragmentMainTextBinding;

@DebugMetadata(c = "brarovel.ai.alledor.fragment.MainTextFragment$listener$13", f = "MainTextFragment.kt", l = {295}, m = "invokeSuspend")
public final class MainTextGenerateCoroutine extends SuspendLambda implements Function2 {
    public int label;
    public final MainTextFragment fragment;

    public MainTextGenerateCoroutine(MainTextFragment mainTextFragment, Continuation<? super MainTextGenerateCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = mainTextFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        ((MainTextGenerateCoroutine) create((Continuation) obj2, coroutineScope)).invokeSuspend(Unit.INSTANCE);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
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
                throw new IllegalStateException(E2.X_2.d("", ""));
        }
        do {
            MainTextFragment mainTextFragment = this.fragment;
            String trim = y8.m_2.G(String.valueOf(((FragmentMainTextBinding) mainTextFragment.getBinding()).etInput.getText())).toString();
            if (trim.length() > 0 && !((FragmentMainTextBinding) mainTextFragment.getBinding()).lavGenerate.z.i()) {
                ViewAnimUtils.bounceAnimation(((FragmentMainTextBinding) mainTextFragment.getBinding()).rltGenerate, new F1.z_2(mainTextFragment, 3));
            }
            this.label = 1;
        } while (DelayKt.delay(2500L, this) != coroutineSingletons);
        return coroutineSingletons;
    }
}

package brarovel.ai.alledor.activity;

import a8.Unit;

import p8.Function1;

import app.explore2.GeneratePromptFragment;
import app.explore2.GenerateResultCoroutine;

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
                ((q8.p_2) this.target).s = !(Boolean) object;
                return Unit.INSTANCE;
            default: {
                GeneratePromptFragment fragment = (GeneratePromptFragment) this.target;
                String prompt = (String) object;
                A8.e_2.e(C2.b_2.d(fragment), null, new GenerateResultCoroutine(fragment, prompt, null), 3);
                return Unit.INSTANCE;
            }
        }
    }
}

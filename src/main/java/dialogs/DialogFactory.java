package dialogs;

import kotlin.jvm.functions.Function0;

import ui.ExitDialog;

/** Lazy initializer for a screen's dialog; kind 3 is the exit dialog. */
public final class DialogFactory implements Function0 {
    public final int kind;

    public DialogFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return new ExitDialog();
    }
}

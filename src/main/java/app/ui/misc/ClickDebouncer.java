package app.ui.misc;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Passes a click on to the callback unless another click on the view came less than 300 ms before. */
public final class ClickDebouncer implements View.OnClickListener {
    public final View view;
    public final Function1<View, Unit> callback;

    public ClickDebouncer(View view, Function1<View, Unit> callback) {
        this.view = view;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        if (ViewAnimUtils.takeClickOnce(view)) {
            return;
        }
        callback.invoke(v);
    }
}

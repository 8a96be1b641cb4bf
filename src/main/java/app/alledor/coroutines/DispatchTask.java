/*
 * Bundles a parser result, an extra value and a message, and on run sends them with a numeric code
 * to the view model as one event.
 */
package app.alledor.coroutines;

import api.ResponseParser;

import brarovel.ai.alledor.vm.BaseViewModel;

public final class DispatchTask implements Runnable {
    public final BaseViewModel viewModel;
    public final int code;
    public final ResponseParser result;
    public final Object extra;
    public final String message;

    public DispatchTask(BaseViewModel viewModel, int code, ResponseParser result, Object extra, String message) {
        this.viewModel = viewModel;
        this.code = code;
        this.result = result;
        this.extra = extra;
        this.message = message;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Slot order is fixed: 0 is the result, 1 the extra value, 2 the message; the constructor
        // checks none of them, so any slot may be null.
        Object[] args = new Object[3];
        ResponseParser responseParser = this.result;
        Object extraValue = this.extra;
        String text = this.message;
        args[0] = responseParser;
        args[1] = extraValue;
        args[2] = text;
        this.viewModel.sendEvent(this.code, args);
    }
}

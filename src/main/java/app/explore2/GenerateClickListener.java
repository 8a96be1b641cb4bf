/*
 * On click, checks connectivity through the fragment's app context. When online, it hands the
 * fragment's imagePicker dispatcher a DebounceListener built for the fragment. When offline, it
 * shows the net_error toast instead.
 */
package app.explore2;

import fragment.GeneratePromptFragment;
import android.view.View;

import strings.StringDecoder;
import app.ui.misc.NetworkUtils;
import app.ui.misc.ToastHelper;
import kotlin.jvm.internal.Intrinsics;
import listeners.DebounceListener;
import brarovel.ai.alledor.R;
import brarovel.ai.alledor.utils.ActionDispatcher;

public final class GenerateClickListener implements View.OnClickListener {
    public final GeneratePromptFragment fragment;

    public GenerateClickListener(GeneratePromptFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        boolean isNetworkAvailable = NetworkUtils.isNetworkAvailable(fragment.appContext);
        if (isNetworkAvailable) {
            ActionDispatcher actionDispatcher = fragment.imagePicker;
            if (actionDispatcher != null) {
                actionDispatcher.dispatch(new DebounceListener(this.fragment, 4));
                // Returning here keeps the offline toast from also showing.
                return;
            } else {
                // imagePicker has not been assigned yet; this helper throws, so the following
                // throw is never reached.
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
                throw null;
            }
        }
        ToastHelper.showToastResource(R.string.net_error);
    }
}

/*
 * Implements a one-argument Kotlin callback that ignores its argument, logs a screen view on the
 * SaveDiscountFragment, and then adds ProCelebrateFragment into the host activity's
 * nav_host_fragment container.
 */
package app.explore2;

import app.navigation.FragmentNavigator;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import brarovel.ai.alledor.R;

public final class DialogResultCallback implements Function1 {
    public final SaveDiscountFragment fragment;

    public DialogResultCallback(SaveDiscountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        this.fragment.logScreenView();
        // The screen view is logged before the navigation call, so it is recorded even if adding
        // the fragment fails.
        FragmentNavigator.addFragmentWithDefaults(FragmentNavigator.INSTANCE, this.fragment.getHostActivity(), ProCelebrateFragment.class, null, R.id.nav_host_fragment, 48);
        return Unit.INSTANCE;
    }
}

/*
 * Adapts a no-argument Kotlin callback so that invoking it scrolls the held MainTextFragment back
 * to its top.
 */
package app.explore2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionCallback implements Function0 {
    public final MainTextFragment fragment;

    public ActionCallback(MainTextFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        this.fragment.scrollToTop();
        return Unit.INSTANCE;
    }
}

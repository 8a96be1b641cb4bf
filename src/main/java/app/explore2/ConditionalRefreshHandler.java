/*
 * Kotlin-callable callback that takes a Boolean and scrolls the owning MainTextFragment to the top
 * when it is true, returning Unit in both cases.
 */
package app.explore2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConditionalRefreshHandler implements Function1 {
    public final MainTextFragment fragment;

    public ConditionalRefreshHandler(MainTextFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        if (((Boolean) obj).booleanValue()) {
            this.fragment.scrollToTop();
        }
        return Unit.INSTANCE;
    }
}

/*
 * Holds a MainTextFragment and one StyleItem so that a later no-argument invoke forwards that
 * exact item to onInspirationClick.
 */
package app.explore2;

import app.model.StyleItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ItemActionCallback implements Function0 {
    public final MainTextFragment fragment;
    public final StyleItem item;

    public ItemActionCallback(MainTextFragment fragment, StyleItem item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        this.fragment.onInspirationClick(this.item);
        return Unit.INSTANCE;
    }
}

/*
 * Runs one of two actions, chosen by kind. Kind 0 calls handleSave on a SavedActivity and returns
 * Unit. Any other kind builds a HeadItemAdapter with an empty list for a MultiHeadChooseFragment,
 * attaches a HeadSelectCallback to it and returns the adapter.
 */
package brarovel.ai.alledor.activity;

import java.util.ArrayList;

import app.explore2.HeadItemAdapter;
import app.explore2.MultiHeadChooseFragment;
import app.explore2.MultiHeadChooseFragment.HeadSelectCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SavedFactory implements Function0 {
    public final int kind;
    /**
     * The target must be a SavedActivity for kind 0 and a MultiHeadChooseFragment for any other
     * kind, or the cast in invoke throws.
     */
    public final Object target;

    public SavedFactory(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        final int i = this.kind;
        final Object obj = this.target;
        switch (i) {
            case 0:
                SavedActivity savedActivity = (SavedActivity) obj;
                savedActivity.handleSave();
                return Unit.INSTANCE;
            default:
                MultiHeadChooseFragment multiHeadChooseFragment = (MultiHeadChooseFragment) obj;
                // The adapter starts with no items and uses the fragment's appContext.
                HeadItemAdapter headItemAdapter = new HeadItemAdapter(multiHeadChooseFragment.appContext, new ArrayList());
                // The callback is built with the adapter it is attached to, together with the
                // fragment.
                headItemAdapter.listener = new HeadSelectCallback(headItemAdapter, multiHeadChooseFragment);
                return headItemAdapter;
        }
    }
}

/*
 * Lazily supplies one of two values, chosen by kind: for kind 0 a TabPagerAdapter built on an
 * AiFiltersActivity's fragment manager and lifecycle, and for any other kind an int derived from
 * an AiContentFragment's lazy value.
 */
package brarovel.ai.alledor.activity;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import app.explore.TabPagerAdapter;
import app.explore2.AiContentFragment;
import kotlin.jvm.functions.Function0;

public final class AiFiltersProvider implements Function0 {
    public final int kind;
    /**
     * Cast per kind in invoke, so it must be an AiFiltersActivity when kind is 0 and an
     * AiContentFragment otherwise, or a ClassCastException is thrown.
     */
    public final Object target;

    public AiFiltersProvider(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        final int i = this.kind;
        final Object obj = this.target;
        switch (i) {
            case 0:
                AiFiltersActivity aiFiltersActivity = (AiFiltersActivity) obj;
                FragmentManager supportFragmentManager = aiFiltersActivity.getSupportFragmentManager();
                Lifecycle lifecycle = aiFiltersActivity.getLifecycle();
                return new TabPagerAdapter(supportFragmentManager, lifecycle);
            default:
                // The lazy value is read as a Number and offset by 100000; for example, 3 gives
                // 100003.
                return ((Number) ((AiContentFragment) obj).lazyHelper.getValue()).intValue() + 100000;
        }
    }
}

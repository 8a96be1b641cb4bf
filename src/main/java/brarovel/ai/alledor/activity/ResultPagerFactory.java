/*
 * No-argument factory that builds the tab pager adapter for ResultActivity from that activity's
 * fragment manager and lifecycle.
 */
package brarovel.ai.alledor.activity;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import app.explore.TabPagerAdapter;

import java.util.HashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ResultPagerFactory implements Function0 {
    public final ResultActivity activity;

    public ResultPagerFactory(ResultActivity resultActivity) {
        activity = resultActivity;
    }

    @Override
    public final Object invoke() {
        HashMap<Integer, String> map = ResultActivity.labelMap;
        ResultActivity resultActivity = activity;
        FragmentManager supportFragmentManager = resultActivity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
        Lifecycle lifecycle = resultActivity.getLifecycle();
        Intrinsics.checkNotNullExpressionValue(lifecycle, "<get-lifecycle>(...)");
        // Each call returns a new adapter; nothing is cached here.
        return new TabPagerAdapter(supportFragmentManager, lifecycle);
    }
}

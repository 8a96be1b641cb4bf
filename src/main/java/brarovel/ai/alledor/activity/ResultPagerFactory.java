package brarovel.ai.alledor.activity;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import app.explore.TabPagerAdapter;

import java.util.HashMap;

public final class ResultPagerFactory implements p8.a_2 {
    public final ResultActivity activity;

    public ResultPagerFactory(ResultActivity resultActivity) {
        activity = resultActivity;
    }

    @Override
    public final Object c() {
        HashMap<Integer, String> map = ResultActivity.TITLES;
        ResultActivity resultActivity = activity;
        FragmentManager supportFragmentManager = resultActivity.getSupportFragmentManager();
        q8.j_2.d(supportFragmentManager, "getSupportFragmentManager(...)");
        Lifecycle lifecycle = resultActivity.getLifecycle();
        q8.j_2.d(lifecycle, "<get-lifecycle>(...)");
        return new TabPagerAdapter(supportFragmentManager, lifecycle);
    }
}

/*
 * ViewPager2 adapter over a fixed list of prebuilt fragments. The page count is the list size, and
 * each page returns the fragment at that index.
 */
package brarovel.ai.alledor.activity;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import strings.StringDecoder;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class QuestionPagerAdapter extends FragmentStateAdapter {
    public final List<Fragment> fragments;

    public QuestionPagerAdapter(QuestionAnswerActivity activity, List list) {
        super(activity);
        StringDecoder.decode("", "");
        // The list must not be null; checkNotNullParameter throws otherwise.
        Intrinsics.checkNotNullParameter(list, StringDecoder.decode("", ""));
        this.fragments = list;
    }

    @Override // androidx.viewpager2.adapter.FragmentStateAdapter
    public final Fragment createFragment(int i) {
        return this.fragments.get(i);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.fragments.size();
    }
}

/*
 * Binds the views of the activity_ai_filters layout. inflate builds the view tree and hands its
 * root to bind, which looks up each required child by id and throws at the first one missing. The
 * top bar is an included layout, so its view is wrapped in its own binding. Callers reach the
 * views through the public fields and the whole tree through getRoot.
 */
package brarovel.ai.alledor.databinding;

import util.ChildViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import brarovel.ai.alledor.R;

public final class ActivityAiFiltersBinding implements ViewBinding {
    public final FrameLayout fullAddVideoFragment;
    public final FrameLayout fullScreenFragment;
    /**
     * Holds the binding of the included top bar rather than a plain view.
     */
    public final LayoutTopBarBinding layoutTop;
    public final ConstraintLayout lltNoData;
    private final ConstraintLayout rootView;
    public final TabLayout tabLayout;
    /**
     * Four placeholder views, each looked up separately in bind; none of them is optional.
     */
    public final View vNoData1;
    public final View vNoData2;
    public final View vNoData3;
    public final View vNoData4;
    public final ViewPager2 viewPager;

    private ActivityAiFiltersBinding(ConstraintLayout constraintLayout, FrameLayout frameLayout, FrameLayout frameLayout2, LayoutTopBarBinding layoutTopBarBinding, ConstraintLayout constraintLayout2, TabLayout tabLayout, View view, View view2, View view3, View view4, ViewPager2 viewPager2) {
        this.rootView = constraintLayout;
        this.fullAddVideoFragment = frameLayout;
        this.fullScreenFragment = frameLayout2;
        this.layoutTop = layoutTopBarBinding;
        this.lltNoData = constraintLayout2;
        this.tabLayout = tabLayout;
        this.vNoData1 = view;
        this.vNoData2 = view2;
        this.vNoData3 = view3;
        this.vNoData4 = view4;
        this.viewPager = viewPager2;
    }

    public static ActivityAiFiltersBinding bind(View view) {
        // i holds the id currently being looked up, so the exception at the end names the first
        // child that was not found.
        int i = R.id.full_add_video_fragment;
        FrameLayout frameLayout = (FrameLayout) ChildViewFinder.findChildViewById(R.id.full_add_video_fragment, view);
        if (frameLayout != null) {
            i = R.id.full_screen_fragment;
            FrameLayout frameLayout2 = (FrameLayout) ChildViewFinder.findChildViewById(R.id.full_screen_fragment, view);
            if (frameLayout2 != null) {
                i = R.id.layout_top;
                View view2 = ChildViewFinder.findChildViewById(R.id.layout_top, view);
                if (view2 != null) {
                    // Binds the included layout's own children. A child missing there throws from
                    // LayoutTopBarBinding.bind, not from this method.
                    LayoutTopBarBinding layoutTopBarBindingBind = LayoutTopBarBinding.bind(view2);
                    i = R.id.llt_no_data;
                    ConstraintLayout constraintLayout = (ConstraintLayout) ChildViewFinder.findChildViewById(R.id.llt_no_data, view);
                    if (constraintLayout != null) {
                        i = R.id.tab_layout;
                        TabLayout tabLayout = (TabLayout) ChildViewFinder.findChildViewById(R.id.tab_layout, view);
                        if (tabLayout != null) {
                            i = R.id.v_no_data1;
                            View view3 = ChildViewFinder.findChildViewById(R.id.v_no_data1, view);
                            if (view3 != null) {
                                i = R.id.v_no_data2;
                                View view4 = ChildViewFinder.findChildViewById(R.id.v_no_data2, view);
                                if (view4 != null) {
                                    i = R.id.v_no_data3;
                                    View view5 = ChildViewFinder.findChildViewById(R.id.v_no_data3, view);
                                    if (view5 != null) {
                                        i = R.id.v_no_data4;
                                        View view6 = ChildViewFinder.findChildViewById(R.id.v_no_data4, view);
                                        if (view6 != null) {
                                            i = R.id.viewPager;
                                            ViewPager2 viewPager2 = (ViewPager2) ChildViewFinder.findChildViewById(R.id.viewPager, view);
                                            if (viewPager2 != null) {
                                                // The root itself is cast to ConstraintLayout, so
                                                // the layout's top element must be one.
                                                return new ActivityAiFiltersBinding((ConstraintLayout) view, frameLayout, frameLayout2, layoutTopBarBindingBind, constraintLayout, tabLayout, view3, view4, view5, view6, viewPager2);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if tab_layout is absent, i equals
        // R.id.tab_layout and the message shows that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ActivityAiFiltersBinding inflate(LayoutInflater layoutInflater) {
        // Inflates with no parent and does not attach the result.
        return inflate(layoutInflater, null, false);
    }

    @Override
    public final ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityAiFiltersBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflates with attachToRoot false so that bind receives this layout's own root and not
        // the parent; attaching is done separately below.
        View viewInflate = layoutInflater.inflate(R.layout.activity_ai_filters, viewGroup, false);
        // When z is true the parent must be non-null, or addView throws.
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }
}

/*
 * Binds the question-and-answer screen layout. inflate creates the layout and calls bind, which
 * finds each required child by id, throws a NullPointerException naming the first missing one, and
 * otherwise builds the binding. The child at layout_top is not stored as a bare view but wrapped
 * in its own LayoutTopBarBinding, so callers reach the top bar's children through that nested
 * binding.
 */
package brarovel.ai.alledor.databinding;

import util.ChildViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import brarovel.ai.alledor.R;

public final class ActivityQuestionAnswerBinding implements ViewBinding {
    public final FrameLayout fullScreenFragment;
    public final AppCompatImageView ivFeedback;
    /**
     * This is a nested binding rather than a view; its root is the child found at R.id.layout_top.
     */
    public final LayoutTopBarBinding layoutTop;
    private final ConstraintLayout rootView;
    public final RecyclerView rvTab;
    public final ViewPager2 viewPager;

    private ActivityQuestionAnswerBinding(ConstraintLayout rootView, FrameLayout fullScreenFragment, AppCompatImageView ivFeedback, LayoutTopBarBinding layoutTop, RecyclerView rvTab, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.fullScreenFragment = fullScreenFragment;
        this.ivFeedback = ivFeedback;
        this.layoutTop = layoutTop;
        this.rvTab = rvTab;
        this.viewPager = viewPager;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityQuestionAnswerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching so the inflater returns the new root, then adds it by hand.
     * attachToParent true needs a non-null parent.
     */
    public static ActivityQuestionAnswerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_question_answer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityQuestionAnswerBinding bind(View rootView) {
        int id = R.id.full_screen_fragment;
        FrameLayout fullScreenFragment = (FrameLayout) ChildViewFinder.findChildViewById(R.id.full_screen_fragment, rootView);
        if (fullScreenFragment != null) {
            id = R.id.iv_feedback;
            AppCompatImageView ivFeedback = (AppCompatImageView) ChildViewFinder.findChildViewById(R.id.iv_feedback, rootView);
            if (ivFeedback != null) {
                id = R.id.layout_top;
                View layoutTop = ChildViewFinder.findChildViewById(R.id.layout_top, rootView);
                if (layoutTop != null) {
                    // The top bar is bound as soon as its root is found, before the remaining
                    // lookups. id moves on to rv_tab only after this call returns.
                    LayoutTopBarBinding bindLayoutTop = LayoutTopBarBinding.bind(layoutTop);
                    id = R.id.rv_tab;
                    RecyclerView rvTab = (RecyclerView) ChildViewFinder.findChildViewById(R.id.rv_tab, rootView);
                    if (rvTab != null) {
                        id = R.id.view_pager;
                        ViewPager2 viewPager = (ViewPager2) ChildViewFinder.findChildViewById(R.id.view_pager, rootView);
                        if (viewPager != null) {
                            // rootView is cast only here, after every lookup succeeded, so a root
                            // that is not a ConstraintLayout fails with ClassCastException at this
                            // point.
                            return new ActivityQuestionAnswerBinding((ConstraintLayout) rootView, fullScreenFragment, ivFeedback, bindLayoutTop, rvTab, viewPager);
                        }
                    }
                }
            }
        }
        // id holds the last id assigned, which belongs to the lookup that returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

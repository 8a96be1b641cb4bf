/*
 * Binds the views of the activity_ai_video_add layout into typed fields. inflate creates the tree,
 * and bind finds each of the 23 required children by id in a fixed order. bind passes them, with
 * the root, to the private constructor and throws at the first missing view. Several fields have
 * MivoVia in their names while the ids they are bound to say ai_video, so a field name alone does
 * not give its id. Nothing beyond the views is stored.
 */
package brarovel.ai.alledor.databinding;

import util.ChildViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import brarovel.ai.alledor.R;
import brarovel.ai.alledor.widget.GradientTextView;

public final class ActivityMivoViaAddBinding implements ViewBinding {
    /**
     * Found by the id btn_next and typed as a TextView, so any button appearance comes from the
     * layout rather than from the type.
     */
    public final TextView btnNext;
    public final FrameLayout fullScreenFragment;
    public final AppCompatImageView ivAiFilter;
    /**
     * Bound to the id iv_ai_video, not to an id that matches the field name.
     */
    public final AppCompatImageView ivMivoVia;
    /**
     * Bound to the id iv_ai_video_count.
     */
    public final AppCompatImageView ivMivoViaCount;
    public final AppCompatImageView ivCancel;
    public final AppCompatImageView ivCardPro1;
    public final AppCompatImageView ivCardPro2;
    /**
     * Bound to the id layout_ai_video_count.
     */
    public final ConstraintLayout layoutMivoViaCount;
    public final ConstraintLayout layoutCard;
    public final ConstraintLayout layoutCardPro;
    public final RecyclerView rvContent;
    /**
     * Root of the inflated layout, exposed only through getRoot.
     */
    private final ConstraintLayout rootView;
    public final Space spaceTop;
    /**
     * Bound to the id tv_ai_video_count.
     */
    public final TextView tvMivoViaCount;
    public final TextView tvCardPro1;
    public final TextView tvCardPro2;
    /**
     * tvCardTitle and tvCardTitlePro are GradientTextView fields. The layout must declare that
     * class for tv_card_title and tv_card_title_pro, or the casts in bind fail.
     */
    public final GradientTextView tvCardTitle;
    public final GradientTextView tvCardTitlePro;
    public final TextView tvUnlockAllFilter;
    /**
     * Bound to the id tv_unlock_more_ai_video.
     */
    public final TextView tvUnlockMoreMivoVia;
    public final TextView tvVideoPackages;
    /**
     * An image view despite the v prefix; it is found by the id v_top_bg.
     */
    public final AppCompatImageView vTopBg;
    /**
     * Held as a plain View found by the id view_top_bar, so no cast can fail for it.
     */
    public final View viewTopBar;

    /**
     * Parameters follow bind's lookup order with the root first. Several parameters share a type,
     * so reordering one side without the other silently swaps views.
     */
    private ActivityMivoViaAddBinding(ConstraintLayout constraintLayout, TextView textView, FrameLayout frameLayout, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3, AppCompatImageView appCompatImageView4, AppCompatImageView appCompatImageView5, AppCompatImageView appCompatImageView6, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4, RecyclerView recyclerView, Space space, TextView textView2, TextView textView3, TextView textView4, GradientTextView newGradientTextView, GradientTextView newGradientTextView2, TextView textView5, TextView textView6, TextView textView7, AppCompatImageView appCompatImageView7, View view) {
        this.rootView = constraintLayout;
        this.btnNext = textView;
        this.fullScreenFragment = frameLayout;
        this.ivAiFilter = appCompatImageView;
        this.ivMivoVia = appCompatImageView2;
        this.ivMivoViaCount = appCompatImageView3;
        this.ivCancel = appCompatImageView4;
        this.ivCardPro1 = appCompatImageView5;
        this.ivCardPro2 = appCompatImageView6;
        this.layoutMivoViaCount = constraintLayout2;
        this.layoutCard = constraintLayout3;
        this.layoutCardPro = constraintLayout4;
        this.rvContent = recyclerView;
        this.spaceTop = space;
        this.tvMivoViaCount = textView2;
        this.tvCardPro1 = textView3;
        this.tvCardPro2 = textView4;
        this.tvCardTitle = newGradientTextView;
        this.tvCardTitlePro = newGradientTextView2;
        this.tvUnlockAllFilter = textView5;
        this.tvUnlockMoreMivoVia = textView6;
        this.tvVideoPackages = textView7;
        this.vTopBg = appCompatImageView7;
        this.viewTopBar = view;
    }

    public static ActivityMivoViaAddBinding bind(View view) {
        // i tracks the id being looked up, so the exception after the chain names the first
        // missing view.
        int i = R.id.btn_next;
        TextView textView = (TextView) ChildViewFinder.findChildViewById(R.id.btn_next, view);
        if (textView != null) {
            i = R.id.full_screen_fragment;
            FrameLayout frameLayout = (FrameLayout) ChildViewFinder.findChildViewById(R.id.full_screen_fragment, view);
            if (frameLayout != null) {
                i = R.id.iv_ai_filter;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ChildViewFinder.findChildViewById(R.id.iv_ai_filter, view);
                if (appCompatImageView != null) {
                    // iv_ai_video fills ivMivoVia. The lookups for iv_ai_video_count and
                    // layout_ai_video_count likewise fill the count image and the count container.
                    i = R.id.iv_ai_video;
                    AppCompatImageView appCompatImageView2 = (AppCompatImageView) ChildViewFinder.findChildViewById(R.id.iv_ai_video, view);
                    if (appCompatImageView2 != null) {
                        i = R.id.iv_ai_video_count;
                        AppCompatImageView appCompatImageView3 = (AppCompatImageView) ChildViewFinder.findChildViewById(R.id.iv_ai_video_count, view);
                        if (appCompatImageView3 != null) {
                            i = R.id.iv_cancel;
                            AppCompatImageView appCompatImageView4 = (AppCompatImageView) ChildViewFinder.findChildViewById(R.id.iv_cancel, view);
                            if (appCompatImageView4 != null) {
                                i = R.id.iv_card_pro1;
                                AppCompatImageView appCompatImageView5 = (AppCompatImageView) ChildViewFinder.findChildViewById(R.id.iv_card_pro1, view);
                                if (appCompatImageView5 != null) {
                                    i = R.id.iv_card_pro2;
                                    AppCompatImageView appCompatImageView6 = (AppCompatImageView) ChildViewFinder.findChildViewById(R.id.iv_card_pro2, view);
                                    if (appCompatImageView6 != null) {
                                        i = R.id.layout_ai_video_count;
                                        ConstraintLayout constraintLayout = (ConstraintLayout) ChildViewFinder.findChildViewById(R.id.layout_ai_video_count, view);
                                        if (constraintLayout != null) {
                                            i = R.id.layout_card;
                                            ConstraintLayout constraintLayout2 = (ConstraintLayout) ChildViewFinder.findChildViewById(R.id.layout_card, view);
                                            if (constraintLayout2 != null) {
                                                i = R.id.layout_card_pro;
                                                ConstraintLayout constraintLayout3 = (ConstraintLayout) ChildViewFinder.findChildViewById(R.id.layout_card_pro, view);
                                                if (constraintLayout3 != null) {
                                                    i = R.id.rv_content;
                                                    // Only the RecyclerView is found here; no adapter is
                                                    // set in this class.
                                                    RecyclerView recyclerView = (RecyclerView) ChildViewFinder.findChildViewById(R.id.rv_content, view);
                                                    if (recyclerView != null) {
                                                        i = R.id.space_top;
                                                        Space space = (Space) ChildViewFinder.findChildViewById(R.id.space_top, view);
                                                        if (space != null) {
                                                            i = R.id.tv_ai_video_count;
                                                            TextView textView2 = (TextView) ChildViewFinder.findChildViewById(R.id.tv_ai_video_count, view);
                                                            if (textView2 != null) {
                                                                i = R.id.tv_card_pro1;
                                                                TextView textView3 = (TextView) ChildViewFinder.findChildViewById(R.id.tv_card_pro1, view);
                                                                if (textView3 != null) {
                                                                    i = R.id.tv_card_pro2;
                                                                    TextView textView4 = (TextView) ChildViewFinder.findChildViewById(R.id.tv_card_pro2, view);
                                                                    if (textView4 != null) {
                                                                        i = R.id.tv_card_title;
                                                                        // A view of the wrong class under this id fails with
                                                                        // a ClassCastException rather than the missing-view
                                                                        // exception.
                                                                        GradientTextView newGradientTextView = (GradientTextView) ChildViewFinder.findChildViewById(R.id.tv_card_title, view);
                                                                        if (newGradientTextView != null) {
                                                                            i = R.id.tv_card_title_pro;
                                                                            GradientTextView newGradientTextView2 = (GradientTextView) ChildViewFinder.findChildViewById(R.id.tv_card_title_pro, view);
                                                                            if (newGradientTextView2 != null) {
                                                                                i = R.id.tv_unlock_all_filter;
                                                                                TextView textView5 = (TextView) ChildViewFinder.findChildViewById(R.id.tv_unlock_all_filter, view);
                                                                                if (textView5 != null) {
                                                                                    // Fills tvUnlockMoreMivoVia.
                                                                                    i = R.id.tv_unlock_more_ai_video;
                                                                                    TextView textView6 = (TextView) ChildViewFinder.findChildViewById(R.id.tv_unlock_more_ai_video, view);
                                                                                    if (textView6 != null) {
                                                                                        i = R.id.tv_video_packages;
                                                                                        TextView textView7 = (TextView) ChildViewFinder.findChildViewById(R.id.tv_video_packages, view);
                                                                                        if (textView7 != null) {
                                                                                            i = R.id.v_top_bg;
                                                                                            AppCompatImageView appCompatImageView7 = (AppCompatImageView) ChildViewFinder.findChildViewById(R.id.v_top_bg, view);
                                                                                            if (appCompatImageView7 != null) {
                                                                                                i = R.id.view_top_bar;
                                                                                                // This is the last lookup; the binding is built only
                                                                                                // after all 23 lookups succeed.
                                                                                                View viewFindChild = ChildViewFinder.findChildViewById(R.id.view_top_bar, view);
                                                                                                if (viewFindChild != null) {
                                                                                                    // The root cast requires the layout's top element to
                                                                                                    // be a ConstraintLayout.
                                                                                                    return new ActivityMivoViaAddBinding((ConstraintLayout) view, textView, frameLayout, appCompatImageView, appCompatImageView2, appCompatImageView3, appCompatImageView4, appCompatImageView5, appCompatImageView6, constraintLayout, constraintLayout2, constraintLayout3, recyclerView, space, textView2, textView3, textView4, newGradientTextView, newGradientTextView2, textView5, textView6, textView7, appCompatImageView7, viewFindChild);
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
                }
            }
        }
        // For example, if iv_card_pro2 were missing, the seven lookups before it would succeed, i
        // would equal R.id.iv_card_pro2, and the message would end with that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ActivityMivoViaAddBinding inflate(LayoutInflater layoutInflater) {
        // Builds a detached tree, which the caller then adds to a parent through getRoot.
        return inflate(layoutInflater, null, false);
    }

    @Override
    public final ConstraintLayout getRoot() {
        // Returns the same root instance stored by the constructor on every call.
        return this.rootView;
    }

    public static ActivityMivoViaAddBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Uses the activity_ai_video_add layout even though the class name says MivoViaAdd.
        // attachToRoot is false so that bind sees this layout's own root.
        View viewInflate = layoutInflater.inflate(R.layout.activity_ai_video_add, viewGroup, false);
        // Attaches only after inflating. If z is true and the parent is null, addView throws.
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }
}

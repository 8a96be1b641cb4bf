/*
 * Binds the views of the monthly purchase screen layout to typed final fields, so callers reach
 * each child without looking it up again. A caller either inflates the layout through one of the
 * two inflate overloads, which then hand the new root to bind, or passes an already inflated root
 * straight to bind. bind looks up the children by resource id one at a time in a fixed order. It
 * stops at the first lookup that comes back null and throws, naming that id's resource. Only when
 * every lookup succeeds does it call the private constructor. The resulting object holds view
 * references and no other state.
 */
package brarovel.ai.alledor.databinding;

import util.ChildViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import brarovel.ai.alledor.R;
import brarovel.ai.alledor.widget.BuyProPreLoading;
import brarovel.ai.alledor.widget.RoundFrameLayout;

/**
 * There is one instance per inflated layout. Every field is final and set once in the constructor,
 * so the references never change after bind returns. The public fields are the children resolved
 * by bind. rootView stays private and is exposed only through getRoot.
 */
public final class ActivityProMonthlyBinding implements ViewBinding {
    /**
     * Like every typed field here, its class must match the view declared for its id in the
     * layout. bind casts each lookup result, so a mismatch throws ClassCastException rather than
     * the missing-view NullPointerException.
     */
    public final RoundFrameLayout btnBuy;
    public final AppCompatImageView btnClose;
    public final TextView btnPolicy;
    public final TextView btnRestore;
    public final TextView btnTerms;
    public final BuyProPreLoading freeTrialBuy;
    public final FrameLayout fullErrorTipFragment;
    public final FrameLayout fullScreenFragment;
    public final AppCompatImageView ivBg;
    public final AppCompatImageView ivCheck1;
    public final AppCompatImageView ivCheck2;
    public final AppCompatImageView ivCircle1;
    public final AppCompatImageView ivCircle2;
    public final AppCompatImageView ivImagePro;
    public final AppCompatImageView ivLogo;
    public final AppCompatImageView ivPro;
    /**
     * Only the view reference is stored; binding neither loads nor starts any animation on it.
     */
    public final LottieAnimationView lavBuy;
    public final LinearLayout lltTerms;
    /**
     * This is the root itself, cast to ConstraintLayout rather than looked up as a child, so it is
     * the same object as rootView and as the value of getRoot().
     */
    public final ConstraintLayout mainContainer;
    public final LinearLayout nsvDesc;
    /**
     * Held only as a reference; binding attaches no player to this view.
     */
    public final PlayerView playerContainer;
    /**
     * Kept private so the root is read through getRoot, the accessor the ViewBinding interface
     * defines.
     */
    private final ConstraintLayout rootView;
    public final TextView tvD;
    public final TextView tvD1;
    public final TextView tvDaysFree;
    public final TextView tvDesc1;
    public final TextView tvDesc2;
    public final TextView tvDesc21;
    public final TextView tvPriceMonthly;
    public final TextView tvRenewsDate;
    public final TextView tvToday;
    public final TextView tvTodayPrice;
    /**
     * vBg1, vFg and vMask are typed as plain View, so bind stores them without a cast and accepts
     * any view class at those ids.
     */
    public final View vBg1;
    public final View vFg;
    public final View vMask;

    /**
     * The constructor is private, so bind is the only way to build an instance. Arguments arrive
     * in the order bind passes them, with the root first and again later as mainContainer.
     */
    private ActivityProMonthlyBinding(ConstraintLayout rootView, RoundFrameLayout btnBuy, AppCompatImageView btnClose, TextView btnPolicy, TextView btnRestore, TextView btnTerms, BuyProPreLoading freeTrialBuy, FrameLayout fullErrorTipFragment, FrameLayout fullScreenFragment, AppCompatImageView ivBg, AppCompatImageView ivCheck1, AppCompatImageView ivCheck2, AppCompatImageView ivCircle1, AppCompatImageView ivCircle2, AppCompatImageView ivImagePro, AppCompatImageView ivLogo, AppCompatImageView ivPro, LottieAnimationView lavBuy, LinearLayout lltTerms, ConstraintLayout mainContainer, LinearLayout nsvDesc, PlayerView playerContainer, TextView tvD, TextView tvD1, TextView tvDaysFree, TextView tvDesc1, TextView tvDesc2, TextView tvDesc21, TextView tvPriceMonthly, TextView tvRenewsDate, TextView tvToday, TextView tvTodayPrice, View vBg1, View vFg, View vMask) {
        this.rootView = rootView;
        this.btnBuy = btnBuy;
        this.btnClose = btnClose;
        this.btnPolicy = btnPolicy;
        this.btnRestore = btnRestore;
        this.btnTerms = btnTerms;
        this.freeTrialBuy = freeTrialBuy;
        this.fullErrorTipFragment = fullErrorTipFragment;
        this.fullScreenFragment = fullScreenFragment;
        this.ivBg = ivBg;
        this.ivCheck1 = ivCheck1;
        this.ivCheck2 = ivCheck2;
        this.ivCircle1 = ivCircle1;
        this.ivCircle2 = ivCircle2;
        this.ivImagePro = ivImagePro;
        this.ivLogo = ivLogo;
        this.ivPro = ivPro;
        this.lavBuy = lavBuy;
        this.lltTerms = lltTerms;
        this.mainContainer = mainContainer;
        this.nsvDesc = nsvDesc;
        this.playerContainer = playerContainer;
        this.tvD = tvD;
        this.tvD1 = tvD1;
        this.tvDaysFree = tvDaysFree;
        this.tvDesc1 = tvDesc1;
        this.tvDesc2 = tvDesc2;
        this.tvDesc21 = tvDesc21;
        this.tvPriceMonthly = tvPriceMonthly;
        this.tvRenewsDate = tvRenewsDate;
        this.tvToday = tvToday;
        this.tvTodayPrice = tvTodayPrice;
        this.vBg1 = vBg1;
        this.vFg = vFg;
        this.vMask = vMask;
    }

    /**
     * Returns the root handed to the constructor. bind passes the cast rootView, so this is the
     * same object as mainContainer. The covariant ConstraintLayout return type spares callers a
     * cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * For callers with no parent: inflates with a null parent and no attaching. Per
     * LayoutInflater, the layout_* attributes on the XML root are then not turned into layout
     * params until the view is added somewhere.
     */
    public static ActivityProMonthlyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always passes false to LayoutInflater, so the inflater returns the new root itself; a
     * non-null parent still supplies layout params for it. Attaching is then done by hand.
     * attachToParent true needs a non-null parent, because parent.addView is called on it
     * directly. Because addView runs before bind, a bind failure leaves the root already added to
     * parent.
     */
    public static ActivityProMonthlyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_pro_monthly, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the freshly inflated root, so a missing id surfaces from inflate as the
        // NullPointerException thrown by bind.
        return bind(root);
    }

    /**
     * Resolves the children of rootView in a fixed order and returns a binding only when none is
     * null. The local id is reassigned just before each lookup. When a check fails and control
     * falls out of the nested ifs, id therefore holds the id of the first missing view, and no
     * later lookup is attempted. Example: btn_buy and btn_close are found but btn_policy is not;
     * id was last set to R.id.btn_policy, and the message ends with that id's resource name in
     * Resources' package:id/btn_policy form.
     */
    public static ActivityProMonthlyBinding bind(View rootView) {
        // Starting id at the first looked-up id keeps the message right even when the very first
        // lookup fails.
        int id = R.id.btn_buy;
        // Each lookup returns a View that is cast to the field's type before the null test.
        // Casting null succeeds in Java, so here only a non-null view of the wrong class fails.
        RoundFrameLayout btnBuy = (RoundFrameLayout) ChildViewFinder.findChildViewById(R.id.btn_buy, rootView);
        if (btnBuy != null) {
            id = R.id.btn_close;
            AppCompatImageView btnClose = (AppCompatImageView) ChildViewFinder.findChildViewById(R.id.btn_close, rootView);
            if (btnClose != null) {
                id = R.id.btn_policy;
                TextView btnPolicy = (TextView) ChildViewFinder.findChildViewById(R.id.btn_policy, rootView);
                if (btnPolicy != null) {
                    id = R.id.btn_restore;
                    TextView btnRestore = (TextView) ChildViewFinder.findChildViewById(R.id.btn_restore, rootView);
                    if (btnRestore != null) {
                        id = R.id.btn_terms;
                        TextView btnTerms = (TextView) ChildViewFinder.findChildViewById(R.id.btn_terms, rootView);
                        if (btnTerms != null) {
                            id = R.id.free_trial_buy;
                            // The result is cast to the custom BuyProPreLoading class. A plain
                            // view at free_trial_buy would fail this cast before the null check is
                            // reached.
                            BuyProPreLoading freeTrialBuy = (BuyProPreLoading) ChildViewFinder.findChildViewById(R.id.free_trial_buy, rootView);
                            if (freeTrialBuy != null) {
                                id = R.id.full_error_tip_fragment;
                                FrameLayout fullErrorTipFragment = (FrameLayout) ChildViewFinder.findChildViewById(R.id.full_error_tip_fragment, rootView);
                                if (fullErrorTipFragment != null) {
                                    id = R.id.full_screen_fragment;
                                    FrameLayout fullScreenFragment = (FrameLayout) ChildViewFinder.findChildViewById(R.id.full_screen_fragment, rootView);
                                    if (fullScreenFragment != null) {
                                        id = R.id.iv_bg;
                                        AppCompatImageView ivBg = (AppCompatImageView) ChildViewFinder.findChildViewById(R.id.iv_bg, rootView);
                                        if (ivBg != null) {
                                            id = R.id.iv_check1;
                                            AppCompatImageView ivCheck1 = (AppCompatImageView) ChildViewFinder.findChildViewById(R.id.iv_check1, rootView);
                                            if (ivCheck1 != null) {
                                                id = R.id.iv_check2;
                                                AppCompatImageView ivCheck2 = (AppCompatImageView) ChildViewFinder.findChildViewById(R.id.iv_check2, rootView);
                                                if (ivCheck2 != null) {
                                                    id = R.id.iv_circle1;
                                                    AppCompatImageView ivCircle1 = (AppCompatImageView) ChildViewFinder.findChildViewById(R.id.iv_circle1, rootView);
                                                    if (ivCircle1 != null) {
                                                        id = R.id.iv_circle2;
                                                        AppCompatImageView ivCircle2 = (AppCompatImageView) ChildViewFinder.findChildViewById(R.id.iv_circle2, rootView);
                                                        if (ivCircle2 != null) {
                                                            id = R.id.iv_image_pro;
                                                            AppCompatImageView ivImagePro = (AppCompatImageView) ChildViewFinder.findChildViewById(R.id.iv_image_pro, rootView);
                                                            if (ivImagePro != null) {
                                                                id = R.id.iv_logo;
                                                                AppCompatImageView ivLogo = (AppCompatImageView) ChildViewFinder.findChildViewById(R.id.iv_logo, rootView);
                                                                if (ivLogo != null) {
                                                                    id = R.id.iv_pro;
                                                                    AppCompatImageView ivPro = (AppCompatImageView) ChildViewFinder.findChildViewById(R.id.iv_pro, rootView);
                                                                    if (ivPro != null) {
                                                                        id = R.id.lav_buy;
                                                                        LottieAnimationView lavBuy = (LottieAnimationView) ChildViewFinder.findChildViewById(R.id.lav_buy, rootView);
                                                                        if (lavBuy != null) {
                                                                            id = R.id.llt_terms;
                                                                            LinearLayout lltTerms = (LinearLayout) ChildViewFinder.findChildViewById(R.id.llt_terms, rootView);
                                                                            if (lltTerms != null) {
                                                                                // The root is taken as mainContainer with no lookup
                                                                                // and no null check, and id still holds
                                                                                // R.id.llt_terms at this point. A root that is not a
                                                                                // ConstraintLayout therefore fails here with
                                                                                // ClassCastException, not with the missing-view
                                                                                // message.
                                                                                ConstraintLayout mainContainer = (ConstraintLayout) rootView;
                                                                                id = R.id.nsv_desc;
                                                                                // Lookups resume after the root cast, so ids from
                                                                                // here on are checked only for ConstraintLayout
                                                                                // roots.
                                                                                LinearLayout nsvDesc = (LinearLayout) ChildViewFinder.findChildViewById(R.id.nsv_desc, rootView);
                                                                                if (nsvDesc != null) {
                                                                                    id = R.id.player_container;
                                                                                    PlayerView playerContainer = (PlayerView) ChildViewFinder.findChildViewById(R.id.player_container, rootView);
                                                                                    if (playerContainer != null) {
                                                                                        id = R.id.tv_d;
                                                                                        TextView tvD = (TextView) ChildViewFinder.findChildViewById(R.id.tv_d, rootView);
                                                                                        if (tvD != null) {
                                                                                            id = R.id.tv_d1;
                                                                                            TextView tvD1 = (TextView) ChildViewFinder.findChildViewById(R.id.tv_d1, rootView);
                                                                                            if (tvD1 != null) {
                                                                                                id = R.id.tv_days_free;
                                                                                                TextView tvDaysFree = (TextView) ChildViewFinder.findChildViewById(R.id.tv_days_free, rootView);
                                                                                                if (tvDaysFree != null) {
                                                                                                    id = R.id.tv_desc1;
                                                                                                    TextView tvDesc1 = (TextView) ChildViewFinder.findChildViewById(R.id.tv_desc1, rootView);
                                                                                                    if (tvDesc1 != null) {
                                                                                                        id = R.id.tv_desc2;
                                                                                                        TextView tvDesc2 = (TextView) ChildViewFinder.findChildViewById(R.id.tv_desc2, rootView);
                                                                                                        if (tvDesc2 != null) {
                                                                                                            id = R.id.tv_desc21;
                                                                                                            TextView tvDesc21 = (TextView) ChildViewFinder.findChildViewById(R.id.tv_desc21, rootView);
                                                                                                            if (tvDesc21 != null) {
                                                                                                                id = R.id.tv_price_monthly;
                                                                                                                TextView tvPriceMonthly = (TextView) ChildViewFinder.findChildViewById(R.id.tv_price_monthly, rootView);
                                                                                                                if (tvPriceMonthly != null) {
                                                                                                                    id = R.id.tv_renews_date;
                                                                                                                    TextView tvRenewsDate = (TextView) ChildViewFinder.findChildViewById(R.id.tv_renews_date, rootView);
                                                                                                                    if (tvRenewsDate != null) {
                                                                                                                        id = R.id.tv_today;
                                                                                                                        TextView tvToday = (TextView) ChildViewFinder.findChildViewById(R.id.tv_today, rootView);
                                                                                                                        if (tvToday != null) {
                                                                                                                            id = R.id.tv_today_price;
                                                                                                                            TextView tvTodayPrice = (TextView) ChildViewFinder.findChildViewById(R.id.tv_today_price, rootView);
                                                                                                                            if (tvTodayPrice != null) {
                                                                                                                                id = R.id.v_bg1;
                                                                                                                                // There is no cast for this lookup or the next two,
                                                                                                                                // matching their plain View fields; only null can
                                                                                                                                // make them fail.
                                                                                                                                View vBg1 = ChildViewFinder.findChildViewById(R.id.v_bg1, rootView);
                                                                                                                                if (vBg1 != null) {
                                                                                                                                    id = R.id.v_fg;
                                                                                                                                    View vFg = ChildViewFinder.findChildViewById(R.id.v_fg, rootView);
                                                                                                                                    if (vFg != null) {
                                                                                                                                        id = R.id.v_mask;
                                                                                                                                        View vMask = ChildViewFinder.findChildViewById(R.id.v_mask, rootView);
                                                                                                                                        // This is the last required child. Its check is the
                                                                                                                                        // only one that leads to a return, so a binding is
                                                                                                                                        // never built with any null field.
                                                                                                                                        if (vMask != null) {
                                                                                                                                            // Reached only when every check above passed.
                                                                                                                                            // mainContainer is passed twice: once as the private
                                                                                                                                            // root and once as the public mainContainer field.
                                                                                                                                            return new ActivityProMonthlyBinding(mainContainer, btnBuy, btnClose, btnPolicy, btnRestore, btnTerms, freeTrialBuy, fullErrorTipFragment, fullScreenFragment, ivBg, ivCheck1, ivCheck2, ivCircle1, ivCircle2, ivImagePro, ivLogo, ivPro, lavBuy, lltTerms, mainContainer, nsvDesc, playerContainer, tvD, tvD1, tvDaysFree, tvDesc1, tvDesc2, tvDesc21, tvPriceMonthly, tvRenewsDate, tvToday, tvTodayPrice, vBg1, vFg, vMask);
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
        // Reached from any failed null check. getResourceName turns the saved numeric id into its
        // readable resource name for the message. The exception is unchecked, so neither bind nor
        // the inflate overloads declare it, and callers must catch it themselves if they want to
        // recover.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

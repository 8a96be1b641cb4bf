/*
 * Binds the item_video_card layout into a holder for a card view, three image views, a Lottie
 * placeholder, a player container, two title texts and a plain View. inflate builds the tree and
 * hands it to bind. bind treats the ConstraintLayout root as clContent, then resolves nine
 * children in a fixed order, throwing on the first missing one with its resource name. getRoot and
 * clContent return the same instance.
 */
package brarovel.ai.alledor.databinding;

import util.ChildViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import brarovel.ai.alledor.R;

public final class ItemVideoCardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This field is filled from the root, not by id lookup, so it refers to the same object as
     * getRoot.
     */
    @NonNull
    public final ConstraintLayout clContent;

    @NonNull
    public final CardView container;

    @NonNull
    public final AppCompatImageView ivCustom;

    @NonNull
    public final AppCompatImageView ivFrame;

    @NonNull
    public final AppCompatImageView ivNew;

    /**
     * This is typed as a LottieAnimationView, and bind casts the view with this id to that type.
     * An image view here would throw ClassCastException.
     */
    @NonNull
    public final LottieAnimationView ivPlaceholder;

    @NonNull
    public final FrameLayout playerContainer;

    @NonNull
    public final TextView tvNewTitle;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final View vTitle;

    private ItemVideoCardBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull ConstraintLayout clContent, @NonNull CardView container,
                                 @NonNull AppCompatImageView ivCustom, @NonNull AppCompatImageView ivFrame,
                                 @NonNull AppCompatImageView ivNew, @NonNull LottieAnimationView ivPlaceholder,
                                 @NonNull FrameLayout playerContainer, @NonNull TextView tvNewTitle,
                                 @NonNull AppCompatTextView tvTitle, @NonNull View vTitle) {
        this.rootView = rootView;
        this.clContent = clContent;
        this.container = container;
        this.ivCustom = ivCustom;
        this.ivFrame = ivFrame;
        this.ivNew = ivNew;
        this.ivPlaceholder = ivPlaceholder;
        this.playerContainer = playerContainer;
        this.tvNewTitle = tvNewTitle;
        this.tvTitle = tvTitle;
        this.vTitle = vTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVideoCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVideoCardBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only provides layout params, since attachToRoot is false. Attachment is the
        // addView below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_video_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVideoCardBinding bind(@NonNull View rootView) {
        // The root layout doubles as the "clContent" view.
        ConstraintLayout clContent = (ConstraintLayout) rootView;

        int id;
        // The order is container, ivCustom, ivFrame, ivNew, ivPlaceholder, playerContainer,
        // tvNewTitle, tvTitle, vTitle. id is overwritten before each check; for example, if ivNew
        // is null the message names ivNew and the last five are not looked up.
        missingId: {
            id = R.id.container;
            CardView container = (CardView) ChildViewFinder.findChildViewById(id, rootView);
            if (container == null) {
                break missingId;
            }

            id = R.id.ivCustom;
            AppCompatImageView ivCustom = (AppCompatImageView) ChildViewFinder.findChildViewById(id, rootView);
            if (ivCustom == null) {
                break missingId;
            }

            id = R.id.ivFrame;
            AppCompatImageView ivFrame = (AppCompatImageView) ChildViewFinder.findChildViewById(id, rootView);
            if (ivFrame == null) {
                break missingId;
            }

            id = R.id.ivNew;
            AppCompatImageView ivNew = (AppCompatImageView) ChildViewFinder.findChildViewById(id, rootView);
            if (ivNew == null) {
                break missingId;
            }

            id = R.id.ivPlaceholder;
            LottieAnimationView ivPlaceholder =
                    (LottieAnimationView) ChildViewFinder.findChildViewById(id, rootView);
            if (ivPlaceholder == null) {
                break missingId;
            }

            id = R.id.playerContainer;
            FrameLayout playerContainer = (FrameLayout) ChildViewFinder.findChildViewById(id, rootView);
            if (playerContainer == null) {
                break missingId;
            }

            id = R.id.tvNewTitle;
            TextView tvNewTitle = (TextView) ChildViewFinder.findChildViewById(id, rootView);
            if (tvNewTitle == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = (AppCompatTextView) ChildViewFinder.findChildViewById(id, rootView);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.vTitle;
            // vTitle is kept as a bare View with no cast, so any view type under this id is
            // accepted.
            View vTitle = ChildViewFinder.findChildViewById(id, rootView);
            if (vTitle == null) {
                break missingId;
            }

            // The root is passed twice, once as rootView and once as clContent. The second cast
            // repeats the first and cannot fail.
            return new ItemVideoCardBinding((ConstraintLayout) rootView, clContent, container, ivCustom,
                    ivFrame, ivNew, ivPlaceholder, playerContainer, tvNewTitle, tvTitle, vTitle);
        }
        // This is reached only via a break, and id names the child whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

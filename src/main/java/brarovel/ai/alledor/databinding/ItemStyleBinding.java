/*
 * Binds the item_style layout into a holder with a loading frame, four image views, a Lottie
 * animation view and a label, all under a ConstraintLayout root. inflate produces the tree and
 * defers to bind. bind checks seven children in declaration order and throws on the first absent
 * one, naming its id. The root is exposed twice, through getRoot and through container, and both
 * reference the same instance.
 */
package brarovel.ai.alledor.databinding;

import util.ChildViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import brarovel.ai.alledor.R;
import brarovel.ai.alledor.widget.RoundFrameLayout;
import brarovel.ai.alledor.widget.RoundImageView;

public final class ItemStyleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This field is not looked up by id; bind fills it with the root itself, so it is the whole
     * item view.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final RoundFrameLayout flLoading;

    @NonNull
    public final AppCompatImageView ivCollage;

    @NonNull
    public final AppCompatImageView ivPro;

    @NonNull
    public final AppCompatImageView ivSelect;

    @NonNull
    public final RoundImageView ivStyle;

    @NonNull
    public final LottieAnimationView lavImage;

    @NonNull
    public final TextView tvStyle;

    private ItemStyleBinding(@NonNull ConstraintLayout rootView,
                             @NonNull ConstraintLayout container, @NonNull RoundFrameLayout flLoading,
                             @NonNull AppCompatImageView ivCollage, @NonNull AppCompatImageView ivPro,
                             @NonNull AppCompatImageView ivSelect, @NonNull RoundImageView ivStyle,
                             @NonNull LottieAnimationView lavImage, @NonNull TextView tvStyle) {
        this.rootView = rootView;
        this.container = container;
        this.flLoading = flLoading;
        this.ivCollage = ivCollage;
        this.ivPro = ivPro;
        this.ivSelect = ivSelect;
        this.ivStyle = ivStyle;
        this.lavImage = lavImage;
        this.tvStyle = tvStyle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStyleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // Inflating against parent without attaching lets the root get parent-based layout params.
        // The manual addView below requires parent to be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_style, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStyleBinding bind(@NonNull View rootView) {
        // The root layout doubles as the "container" view.
        ConstraintLayout container = (ConstraintLayout) rootView;

        int id;
        // Lookups run in the order flLoading, ivCollage, ivPro, ivSelect, ivStyle, lavImage,
        // tvStyle. id is rewritten before each check, so if ivSelect is absent the error names
        // ivSelect and ivStyle onward are skipped.
        missingId: {
            id = R.id.flLoading;
            RoundFrameLayout flLoading = (RoundFrameLayout) ChildViewFinder.findChildViewById(id, rootView);
            if (flLoading == null) {
                break missingId;
            }

            id = R.id.ivCollage;
            AppCompatImageView ivCollage = (AppCompatImageView) ChildViewFinder.findChildViewById(id, rootView);
            if (ivCollage == null) {
                break missingId;
            }

            id = R.id.ivPro;
            AppCompatImageView ivPro = (AppCompatImageView) ChildViewFinder.findChildViewById(id, rootView);
            if (ivPro == null) {
                break missingId;
            }

            id = R.id.ivSelect;
            AppCompatImageView ivSelect = (AppCompatImageView) ChildViewFinder.findChildViewById(id, rootView);
            if (ivSelect == null) {
                break missingId;
            }

            id = R.id.ivStyle;
            RoundImageView ivStyle = (RoundImageView) ChildViewFinder.findChildViewById(id, rootView);
            if (ivStyle == null) {
                break missingId;
            }

            id = R.id.lavImage;
            LottieAnimationView lavImage = (LottieAnimationView) ChildViewFinder.findChildViewById(id, rootView);
            if (lavImage == null) {
                break missingId;
            }

            id = R.id.tvStyle;
            TextView tvStyle = (TextView) ChildViewFinder.findChildViewById(id, rootView);
            if (tvStyle == null) {
                break missingId;
            }

            // rootView and container are the same object, cast twice. The second cast cannot fail
            // because the first already succeeded.
            return new ItemStyleBinding((ConstraintLayout) rootView, container, flLoading, ivCollage,
                    ivPro, ivSelect, ivStyle, lavImage, tvStyle);
        }
        // This is reached only through a break, with id naming the missing child. getResourceName
        // resolves it against the root's resources for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

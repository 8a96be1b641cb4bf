/*
 * Binds the item_tool layout into a holder with a rounded image, a badge image, a player
 * container, a rounded frame, and title and description text, all under a ConstraintLayout root.
 * inflate creates the tree and calls bind. bind resolves six children in order and throws on the
 * first one missing, naming its id. getRoot returns the root that bind received.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import brarovel.ai.alledor.R;
import brarovel.ai.alledor.widget.RoundFrameLayout;
import brarovel.ai.alledor.widget.RoundImageView;

public final class ItemToolBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RoundImageView ivImage;

    @NonNull
    public final AppCompatImageView ivToolNew;

    @NonNull
    public final FrameLayout playerContainer;

    @NonNull
    public final RoundFrameLayout rflPlayer;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvTitle;

    private ItemToolBinding(@NonNull ConstraintLayout rootView, @NonNull RoundImageView ivImage,
                            @NonNull AppCompatImageView ivToolNew, @NonNull FrameLayout playerContainer,
                            @NonNull RoundFrameLayout rflPlayer, @NonNull TextView tvDesc,
                            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.ivToolNew = ivToolNew;
        this.playerContainer = playerContainer;
        this.rflPlayer = rflPlayer;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemToolBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemToolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        // attachToRoot is false, so the inflater only uses parent for layout params. The explicit
        // addView below is the attach step and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_tool, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemToolBinding bind(@NonNull View rootView) {
        int id;
        // The order is ivImage, ivToolNew, playerContainer, rflPlayer, tvDesc, tvTitle. id is set
        // before each lookup, so if rflPlayer is null the exception names rflPlayer and tvDesc and
        // tvTitle are not searched.
        missingId: {
            id = R.id.ivImage;
            RoundImageView ivImage = (RoundImageView) ChildViewFinder.findChildViewById(id, rootView);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.ivToolNew;
            AppCompatImageView ivToolNew = (AppCompatImageView) ChildViewFinder.findChildViewById(id, rootView);
            if (ivToolNew == null) {
                break missingId;
            }

            id = R.id.playerContainer;
            // Each cast assumes the layout declares that widget type under the id. A view of
            // another type throws ClassCastException instead of the missing-view error.
            FrameLayout playerContainer = (FrameLayout) ChildViewFinder.findChildViewById(id, rootView);
            if (playerContainer == null) {
                break missingId;
            }

            id = R.id.rflPlayer;
            RoundFrameLayout rflPlayer = (RoundFrameLayout) ChildViewFinder.findChildViewById(id, rootView);
            if (rflPlayer == null) {
                break missingId;
            }

            id = R.id.tvDesc;
            TextView tvDesc = (TextView) ChildViewFinder.findChildViewById(id, rootView);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = (TextView) ChildViewFinder.findChildViewById(id, rootView);
            if (tvTitle == null) {
                break missingId;
            }

            // The root cast happens last, after all six children are found, so a wrong root type
            // only surfaces once the children check out.
            return new ItemToolBinding((ConstraintLayout) rootView, ivImage, ivToolNew, playerContainer,
                    rflPlayer, tvDesc, tvTitle);
        }
        // This is only reached by a break; getResourceName turns the numeric id into its resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

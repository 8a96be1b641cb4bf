/*
 * Binds the item_video_task_card layout into a holder for a task card. The card has a text button,
 * a card view, three image views, a plain View named ivExpired, and creation-time and title texts
 * under a ConstraintLayout root. inflate builds the tree and calls bind, which looks up eight
 * children in a fixed order and throws on the first absent one, naming its id.
 */
package brarovel.ai.alledor.databinding;

import util.ChildViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import brarovel.ai.alledor.R;

public final class ItemVideoTaskCardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView btnView;

    @NonNull
    public final CardView cardCover;

    @NonNull
    public final AppCompatImageView ivCover;

    @NonNull
    public final AppCompatImageView ivDelete;

    /**
     * This is typed as a plain View rather than an image type; bind stores whatever view carries
     * this id without casting.
     */
    @NonNull
    public final View ivExpired;

    @NonNull
    public final AppCompatImageView ivFailed;

    @NonNull
    public final AppCompatTextView tvCreateTime;

    @NonNull
    public final AppCompatTextView tvTitle;

    private ItemVideoTaskCardBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull AppCompatTextView btnView, @NonNull CardView cardCover,
                                     @NonNull AppCompatImageView ivCover, @NonNull AppCompatImageView ivDelete,
                                     @NonNull View ivExpired, @NonNull AppCompatImageView ivFailed,
                                     @NonNull AppCompatTextView tvCreateTime, @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.btnView = btnView;
        this.cardCover = cardCover;
        this.ivCover = ivCover;
        this.ivDelete = ivDelete;
        this.ivExpired = ivExpired;
        this.ivFailed = ivFailed;
        this.tvCreateTime = tvCreateTime;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVideoTaskCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVideoTaskCardBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed so the root gets layout params from it, while attachToRoot false leaves
        // attaching to the addView below. That step needs parent to be non-null.
        View root = inflater.inflate(R.layout.item_video_task_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVideoTaskCardBinding bind(@NonNull View rootView) {
        int id;
        // The order is btnView, cardCover, ivCover, ivDelete, ivExpired, ivFailed, tvCreateTime,
        // tvTitle. id tracks the current lookup, so if ivDelete is null the error names ivDelete
        // and the remaining four are never searched.
        missingId: {
            id = R.id.btnView;
            // The view with this id must be an AppCompatTextView, or the cast throws
            // ClassCastException before the null check runs.
            AppCompatTextView btnView = (AppCompatTextView) ChildViewFinder.findChildViewById(id, rootView);
            if (btnView == null) {
                break missingId;
            }

            id = R.id.cardCover;
            CardView cardCover = (CardView) ChildViewFinder.findChildViewById(id, rootView);
            if (cardCover == null) {
                break missingId;
            }

            id = R.id.ivCover;
            AppCompatImageView ivCover = (AppCompatImageView) ChildViewFinder.findChildViewById(id, rootView);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.ivDelete;
            AppCompatImageView ivDelete = (AppCompatImageView) ChildViewFinder.findChildViewById(id, rootView);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.ivExpired;
            View ivExpired = ChildViewFinder.findChildViewById(id, rootView);
            if (ivExpired == null) {
                break missingId;
            }

            id = R.id.ivFailed;
            AppCompatImageView ivFailed = (AppCompatImageView) ChildViewFinder.findChildViewById(id, rootView);
            if (ivFailed == null) {
                break missingId;
            }

            id = R.id.tvCreateTime;
            AppCompatTextView tvCreateTime = (AppCompatTextView) ChildViewFinder.findChildViewById(id, rootView);
            if (tvCreateTime == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = (AppCompatTextView) ChildViewFinder.findChildViewById(id, rootView);
            if (tvTitle == null) {
                break missingId;
            }

            // The root cast is the last step, after all eight children are found, so a wrong root
            // type only shows up once the children check out.
            return new ItemVideoTaskCardBinding((ConstraintLayout) rootView, btnView, cardCover, ivCover,
                    ivDelete, ivExpired, ivFailed, tvCreateTime, tvTitle);
        }
        // This is only reachable by a break. getResourceName resolves id to its resource name, and
        // the exception's message appends that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

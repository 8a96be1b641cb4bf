/*
 * Binds the item_video_list layout, a ConstraintLayout root holding a RecyclerView and a list
 * title, into a holder. inflate creates the tree and delegates to bind, which resolves rvVideo
 * then tvListTitle and throws naming the first missing id.
 */
package brarovel.ai.alledor.databinding;

import util.ChildViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import brarovel.ai.alledor.R;

public final class ItemVideoListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvVideo;

    @NonNull
    public final AppCompatTextView tvListTitle;

    private ItemVideoListBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvVideo,
                                 @NonNull AppCompatTextView tvListTitle) {
        this.rootView = rootView;
        this.rvVideo = rvVideo;
        this.tvListTitle = tvListTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVideoListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVideoListBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, parent supplies layout params without the root being added to
        // it. Attaching is the manual step below and requires a non-null parent.
        View root = inflater.inflate(R.layout.item_video_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVideoListBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before each lookup, so a break leaves it on the missing view. If rvVideo
        // is found but tvListTitle is not, the message names tvListTitle.
        missingId: {
            id = R.id.rvVideo;
            RecyclerView rvVideo = (RecyclerView) ChildViewFinder.findChildViewById(id, rootView);
            if (rvVideo == null) {
                break missingId;
            }

            id = R.id.tvListTitle;
            AppCompatTextView tvListTitle = (AppCompatTextView) ChildViewFinder.findChildViewById(id, rootView);
            if (tvListTitle == null) {
                break missingId;
            }

            // The root cast comes only after both lookups succeed; a different root type throws
            // ClassCastException here.
            return new ItemVideoListBinding((ConstraintLayout) rootView, rvVideo, tvListTitle);
        }
        // getResourceName converts the numeric id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

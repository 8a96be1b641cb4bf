/*
 * Binds the item_rv layout into a holder object; the layout's root must be a NestedScrollableHost
 * holding a RecyclerView with id rvAiContent. Both inflate overloads end in bind, which looks the
 * child up and either builds the holder or throws an exception naming the missing id.
 */
package brarovel.ai.alledor.databinding;

import util.ChildViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import brarovel.ai.alledor.R;
import brarovel.ai.alledor.utils.NestedScrollableHost;

public final class ItemRvBinding implements ViewBinding {
    @NonNull
    private final NestedScrollableHost rootView;

    @NonNull
    public final RecyclerView rvAiContent;

    private ItemRvBinding(@NonNull NestedScrollableHost rootView,
                          @NonNull RecyclerView rvAiContent) {
        this.rootView = rootView;
        this.rvAiContent = rvAiContent;
    }

    @Override
    @NonNull
    public NestedScrollableHost getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRvBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                        boolean attachToParent) {
        // Passing parent while keeping attachToRoot false lets the inflater size the root from the
        // parent's layout params without adding it. Attaching is done by hand below, so
        // attachToParent with a null parent fails with a NullPointerException.
        View root = inflater.inflate(R.layout.item_rv, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRvBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.rvAiContent;
            RecyclerView rvAiContent = (RecyclerView) ChildViewFinder.findChildViewById(id, rootView);
            if (rvAiContent == null) {
                break missingId;
            }

            return new ItemRvBinding((NestedScrollableHost) rootView, rvAiContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

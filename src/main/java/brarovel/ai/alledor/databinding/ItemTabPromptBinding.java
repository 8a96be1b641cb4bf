/*
 * Binds the item_tab_prompt layout, a ConstraintLayout root with one AppCompatTextView label, into
 * a holder; inflate builds the tree and bind finds the label or throws naming its id.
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
import androidx.viewbinding.ViewBinding;

import brarovel.ai.alledor.R;

public final class ItemTabPromptBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView tvTab;

    private ItemTabPromptBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull AppCompatTextView tvTab) {
        this.rootView = rootView;
        this.tvTab = tvTab;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTabPromptBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTabPromptBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is passed only for layout params, with attachToRoot false. The root is added
        // manually afterwards, so requesting attachment with a null parent throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.item_tab_prompt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTabPromptBinding bind(@NonNull View rootView) {
        int id;
        // With only one child to look up, the break path always reports tvTab as the missing id.
        missingId: {
            id = R.id.tvTab;
            AppCompatTextView tvTab = (AppCompatTextView) ChildViewFinder.findChildViewById(id, rootView);
            if (tvTab == null) {
                break missingId;
            }

            // The root cast comes after the lookup, so a root that is not a ConstraintLayout, with
            // tvTab present, fails here with ClassCastException.
            return new ItemTabPromptBinding((ConstraintLayout) rootView, tvTab);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

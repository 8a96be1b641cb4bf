/*
 * Binds the item_settings_language layout into a holder; its FrameLayout root holds a plain View
 * named selection and a TextView. inflate builds the tree and calls bind, which resolves both
 * children or throws naming the first missing id.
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
import androidx.viewbinding.ViewBinding;

import brarovel.ai.alledor.R;

public final class ItemSettingsLanguageBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final View selection;

    @NonNull
    public final TextView tvLanguage;

    private ItemSettingsLanguageBinding(@NonNull FrameLayout rootView, @NonNull View selection,
                                        @NonNull TextView tvLanguage) {
        this.rootView = rootView;
        this.selection = selection;
        this.tvLanguage = tvLanguage;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSettingsLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSettingsLanguageBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so the inflater only borrows the parent's layout params.
        // Attaching happens below when requested, and that step needs a non-null parent.
        View root = inflater.inflate(R.layout.item_settings_language, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSettingsLanguageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.selection;
            // There is no cast here: selection is kept as a bare View, so any view type carrying
            // this id is accepted.
            View selection = ChildViewFinder.findChildViewById(id, rootView);
            if (selection == null) {
                break missingId;
            }

            id = R.id.tvLanguage;
            TextView tvLanguage = (TextView) ChildViewFinder.findChildViewById(id, rootView);
            if (tvLanguage == null) {
                break missingId;
            }

            return new ItemSettingsLanguageBinding((FrameLayout) rootView, selection, tvLanguage);
        }
        // id still holds the last id tried, which is the one whose lookup returned null.
        // getResourceName turns it into a readable name for the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

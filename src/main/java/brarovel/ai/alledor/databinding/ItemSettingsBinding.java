/*
 * Binds the item_settings layout into a holder exposing its icon, name, switch and description
 * views under a ConstraintLayout root. inflate creates the view tree and delegates to bind. bind
 * looks up the four children in a fixed order and fails on the first one that is absent.
 */
package brarovel.ai.alledor.databinding;

import util.ChildViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import brarovel.ai.alledor.R;

public final class ItemSettingsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final TextView name;

    @NonNull
    public final Switch swNoAd;

    @NonNull
    public final TextView tvDesc;

    private ItemSettingsBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView icon,
                                @NonNull TextView name, @NonNull Switch swNoAd, @NonNull TextView tvDesc) {
        this.rootView = rootView;
        this.icon = icon;
        this.name = name;
        this.swNoAd = swNoAd;
        this.tvDesc = tvDesc;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // The parent only supplies layout params here. When attachToParent is true the root is
        // added afterwards, and a null parent at that point throws.
        View root = inflater.inflate(R.layout.item_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSettingsBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before checking, so breaking out leaves id at the first
        // missing view. For example, with icon and name present but swNoAd absent, the message
        // names swNoAd and tvDesc is never looked up.
        missingId: {
            id = R.id.icon;
            AppCompatImageView icon = (AppCompatImageView) ChildViewFinder.findChildViewById(id, rootView);
            if (icon == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = (TextView) ChildViewFinder.findChildViewById(id, rootView);
            if (name == null) {
                break missingId;
            }

            id = R.id.swNoAd;
            Switch swNoAd = (Switch) ChildViewFinder.findChildViewById(id, rootView);
            if (swNoAd == null) {
                break missingId;
            }

            id = R.id.tvDesc;
            TextView tvDesc = (TextView) ChildViewFinder.findChildViewById(id, rootView);
            if (tvDesc == null) {
                break missingId;
            }

            // The root cast runs only after all four children are found, so a root that is not a
            // ConstraintLayout throws ClassCastException rather than the missing-view error.
            return new ItemSettingsBinding((ConstraintLayout) rootView, icon, name, swNoAd, tvDesc);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

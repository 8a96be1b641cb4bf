package util;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** The view bindings' look-up of a child view by id under their root. */
public final class ChildViewFinder {
    private ChildViewFinder() {
    }

    public static <T extends View> T findChildViewById(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}

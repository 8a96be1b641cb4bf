/*
 * Lets a ConstraintHelper push its own visibility and elevation onto the views it references in
 * its parent ConstraintLayout. XML attributes read in g choose which of the two is copied, and the
 * copy happens when the helper is attached to a window. setVisibility and setElevation instead
 * pass the parent layout to d after updating the helper itself.
 */
package app.constraint;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.constraintlayout.widget.ConstraintHelper;
import androidx.constraintlayout.widget.ConstraintLayout;

import y.HelperWidget;

public abstract class ReferencedViewsHelper extends ConstraintHelper {
    /**
     * g only ever sets these flags to true, so once an attribute appears they stay on.
     */
    public boolean applyVisibility;
    public boolean applyElevation;

    @Override
    public void setVisibility(int i) {
        super.setVisibility(i);
        ViewParent parent = getParent();
        // A helper with no parent, or with a parent of another type, updates itself but skips d.
        if (parent != null && (parent instanceof ConstraintLayout)) {
            d((ConstraintLayout) parent);
        }
    }

    @Override
    public void setElevation(float f) {
        super.setElevation(f);
        ViewParent parent = getParent();
        if (parent != null && (parent instanceof ConstraintLayout)) {
            d((ConstraintLayout) parent);
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.applyVisibility || this.applyElevation) {
            ViewParent parent = getParent();
            if (parent instanceof ConstraintLayout) {
                ConstraintLayout layout = (ConstraintLayout) parent;
                int visibility = getVisibility();
                float elevation = getElevation();
                // Propagate this helper's visibility and elevation to the referenced views
                for (int i = 0; i < t; i++) {
                    // s[i] for each i below t is a key into the layout's s map; an entry with no
                    // view is skipped.
                    View view = layout.s.get(s[i]);
                    if (view != null) {
                        if (applyVisibility) {
                            view.setVisibility(visibility);
                        }
                        // Elevation adds to the current translationZ, e.g. 2 plus 4 gives 6; zero
                        // or negative elevation leaves it alone.
                        if (applyElevation && elevation > 0.0f) {
                            view.setTranslationZ(view.getTranslationZ() + elevation);
                        }
                    }
                }
            }
        }
    }

    public ReferencedViewsHelper(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void g(AttributeSet set) {
        // The superclass parses its attributes first; a null set skips the extra scan.
        super.g(set);
        if (set != null) {
            TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(set, StyleableAttrs.layoutAttrs);
            int indexCount = obtainStyledAttributes.getIndexCount();
            for (int i2 = 0; i2 < indexCount; i2++) {
                int index = obtainStyledAttributes.getIndex(i2);
                if (index == 6) {
                    this.applyVisibility = true;
                } else if (index == 22) {
                    this.applyElevation = true;
                }
            }
            obtainStyledAttributes.recycle();
        }
    }

    @Override
    public final void e(ConstraintLayout layout) {
        d(layout);
    }

    public void onLayoutUpdate(HelperWidget widget, int i, int i2) {
    }
}

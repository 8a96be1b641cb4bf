/*
 * Passes a click on its view to the fragment's startEnhancement; the clicked view is ignored.
 */
package mivovia.ui;

import android.view.View;

import app.explore2.EnhancerFragment;

/** The enhancer's "try once" button: starts one enhancement. */
public final class TryOnceClickListener implements View.OnClickListener {
    public final EnhancerFragment fragment;
    public final int kind;

    public TryOnceClickListener(EnhancerFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        fragment.startEnhancement();
    }
}

package app.explore2;

import android.view.View;

/**
 * Click handler whose onClick ignores the view and does nothing.
 */
public final class EmptyClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
    }
}

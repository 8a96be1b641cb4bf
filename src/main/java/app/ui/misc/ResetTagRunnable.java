package app.ui.misc;

import android.view.View;

import brarovel.ai.alledor.R;

/** Lets {@link ViewAnimUtils#takeClickOnce} accept clicks on the view again. */
public final class ResetTagRunnable implements Runnable {
    public final View view;

    public ResetTagRunnable(View view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.setTag(R.id.click_debounce, true);
    }
}

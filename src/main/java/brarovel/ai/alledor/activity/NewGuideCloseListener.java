/*
 * Click listener that closes the guide screen by finishing the NewGuideActivity it was built with.
 */
package brarovel.ai.alledor.activity;

import android.view.View;

public final class NewGuideCloseListener implements View.OnClickListener {
    public final NewGuideActivity activity;

    public NewGuideCloseListener(NewGuideActivity newGuideActivity) {
        this.activity = newGuideActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = NewGuideActivity.guideState;
        // finish ends the activity; which screen shows next depends on the activity back stack.
        this.activity.finish();
    }
}

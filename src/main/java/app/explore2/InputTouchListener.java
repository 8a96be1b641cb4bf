/*
 * Lets a multi-line prompt input scroll on its own inside the page's scroll view by turning off
 * the parent's touch interception while a finger is down.
 */
package app.explore2;

import fragment.MainImageFragment;
import android.view.MotionEvent;
import android.view.View;

import brarovel.ai.alledor.databinding.FragmentMainImageBinding;

public final class InputTouchListener implements View.OnTouchListener {
    public final MainImageFragment fragment;

    public InputTouchListener(MainImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        BaseFragment fragment = this.fragment;
        // a long input scrolls itself, so the outer scroll view must not steal the gesture
        if (((FragmentMainImageBinding) fragment.getBinding()).etInput.getLineCount() > 4) {
            // Actions 0 and 2 are down and move, which lock the parent; 3 and 1 are cancel and up,
            // which unlock it. Returning false still lets the input handle the touch itself.
            if (event.getAction() == 0 || event.getAction() == 2) {
                ((FragmentMainImageBinding) fragment.getBinding()).scrollView.requestDisallowInterceptTouchEvent(true);
            }
            if (event.getAction() == 3 || event.getAction() == 1) {
                ((FragmentMainImageBinding) fragment.getBinding()).scrollView.requestDisallowInterceptTouchEvent(false);
            }
            return false;
        }
        return false;
    }
}

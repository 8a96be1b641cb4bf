package runnables;

import brarovel.ai.alledor.widget.NewNestedScrollView;

/** Posted on every scroll change of a NewNestedScrollView: once it runs, the scrolling has ended. */
public final class ScrollEndRunnable implements Runnable {
    public final NewNestedScrollView view;

    public ScrollEndRunnable(NewNestedScrollView view) {
        this.view = view;
    }

    @Override
    public void run() {
        this.view.setScrolling(false);
    }
}

package runnables;

import app.explore2.ToolFragment;

/** Posted a second after a tool is opened from the tools list (kind 1): redraws the list's rows. */
public final class ToolRefreshRunnable implements Runnable {
    public final ToolFragment fragment;
    public final int kind;

    public ToolRefreshRunnable(ToolFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        fragment.toolAdapter.notifyDataSetChanged();
    }
}

/*
 * Tip listener bound to one template item: closing the tip queues that item's click handling
 * through the fragment's ActionDispatcher, while retrying does nothing.
 */
package app.explore2;

import app.model.TemplateItem;
import brarovel.ai.alledor.utils.ActionDispatcher;

public final class ConfirmCallback implements BottomTipFragment.TipListener {
    public final ExploreFragment2 fragment;
    public final TemplateItem item;

    public ConfirmCallback(ExploreFragment2 exploreFragment2, TemplateItem templateItem) {
        this.fragment = exploreFragment2;
        this.item = templateItem;
    }

    @Override // ai.request.callback.ads.AdListener
    public final void onRetry() {
    }

    @Override // ai.request.callback.ads.AdListener
    public final void onClose() {
        // The dispatcher field may be null, in which case closing the tip drops the action without
        // running it.
        ActionDispatcher actionDispatcher = this.fragment.mediaHelper;
        if (actionDispatcher != null) {
            actionDispatcher.dispatch(new AppUtilsRunnable(this.fragment, this.item));
        }
    }
}

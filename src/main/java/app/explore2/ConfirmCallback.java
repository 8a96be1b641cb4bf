package app.explore2;

import ai.request.callback.ads.AdListener;
import app.model.TemplateItem;
import brarovel.ai.alledor.activity.ItemClickAction;
import brarovel.ai.alledor.utils.ActionDispatcher;

public final class ConfirmCallback implements AdListener {
    public final ExploreFragment2 fragment;
    public final TemplateItem item;

    public ConfirmCallback(ExploreFragment2 exploreFragment2, TemplateItem templateItem) {
        this.fragment = exploreFragment2;
        this.item = templateItem;
    }

    @Override // ai.request.callback.ads.AdListener
    public final void onCancel() {
    }

    @Override // ai.request.callback.ads.AdListener
    public final void onConfirm() {
        ActionDispatcher actionDispatcher = this.fragment.actionDispatcher;
        if (actionDispatcher != null) {
            actionDispatcher.dispatch(new ItemClickAction(1, this.fragment, this.item));
        }
    }
}

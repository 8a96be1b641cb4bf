/*
 * Deferred action that, when invoked, passes the fragment's host activity and the captured
 * template item to AppUtilsExplore.handleFunctionItemClick and returns Unit; ConfirmCallback
 * queues it on the fragment's dispatcher.
 */
package app.explore2;

import app.model.TemplateItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import brarovel.ai.alledor.utils.AppUtils;

public final class AppUtilsRunnable implements Function0 {
    public final ExploreFragment2 fragment;
    public final TemplateItem item;

    public AppUtilsRunnable(ExploreFragment2 exploreFragment2, TemplateItem templateItem) {
        this.fragment = exploreFragment2;
        this.item = templateItem;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The host activity is read when the action runs, not when it is built.
        brarovel.ai.alledor.utils.AppUtilsExplore.handleFunctionItemClick(this.fragment.getHostActivity(), this.item);
        return Unit.INSTANCE;
    }
}

/*
 * Handles taps on an AI content row. It checks connectivity through the row view's own context,
 * then hands the bound RequestEntry to the adapter's imageLoader listener with an index derived
 * from the row position. Offline taps only show a toast, and a null listener makes the tap do
 * nothing.
 */
package app.explore;

import android.content.Context;
import android.view.View;

import app.explore2.ExploreItemListener;
import app.ui.misc.NetworkUtils;
import app.ui.misc.ToastHelper;
import app.model.ItemType;
import app.model.RequestEntry;

import kotlin.jvm.internal.Intrinsics;

import brarovel.ai.alledor.databinding.ItemAiContentBinding;

public final class AiContentClickListener implements View.OnClickListener {
    public final ExploreSectionAdapter fragment;

    public final BindingViewHolder holder;

    public final RequestEntry item;

    public final int position;

    public AiContentClickListener(BindingViewHolder bindingViewHolder, RequestEntry entry, ExploreSectionAdapter adapter, int position) {
        this.holder = bindingViewHolder;
        this.item = entry;
        this.fragment = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // The holder's binding is cast to ItemAiContentBinding, so this listener only fits holders
        // built for that layout.
        Context context = ((ItemAiContentBinding) this.holder.binding).lltAll.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastHelper.showToastResource(2131886580);
            return;
        }
        RequestEntry entry = this.item;
        // Section entries report position minus two, clamped at zero: position 5 gives 3, and
        // positions 0 to 2 give 0. Every other kind reports 0.
        if (entry.kind == ItemType.SECTION) {
            ExploreItemListener listener = this.fragment.imageLoader;
            if (listener != null) {
                listener.onSectionAction(entry, Math.max(0, this.position - 2));
            }
        } else {
            ExploreItemListener listener2 = this.fragment.imageLoader;
            if (listener2 != null) {
                listener2.onSectionAction(entry, 0);
            }
        }
    }
}

/*
 * Shows the no-network toast from a string resource, but only when the item's title is null, empty
 * or the literal text "null" and the adapter's context reports no network.
 */
package app.explore;

import android.content.Context;
import android.view.View;

import app.ui.misc.NetworkUtils;
import app.ui.misc.ToastHelper;
import app.model.StyleItem;

import kotlin.jvm.internal.Intrinsics;

public final class NoNetworkClickListener implements View.OnClickListener {
    public final InspirationAdapter holder;

    public final StyleItem item;

    public NoNetworkClickListener(InspirationAdapter adapter, StyleItem styleItem) {
        this.item = styleItem;
        this.holder = adapter;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.holder.context;
        String titleStr = this.item.title;
        // An item with a real title never toasts, even offline, and a blank title with a working
        // network also does nothing.
        if ((titleStr == null || titleStr.equals("") || titleStr.length() == 0 || titleStr.equals("null")) && !NetworkUtils.isNetworkAvailable(context)) {
            String text = context.getString(2131886580);
            Intrinsics.checkNotNullExpressionValue(text, "getString(...)");
            ToastHelper.showToast(text);
        }
    }
}

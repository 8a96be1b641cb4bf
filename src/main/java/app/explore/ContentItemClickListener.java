/*
 * Opens the dialog for an inspiration style when its title holds text, and otherwise only warns
 * about a missing network. The adapter's lastUpdated timestamp is shared by every listener built
 * from that adapter, so it throttles opens across all rows.
 */
package app.explore;

import android.content.Context;
import android.view.View;

import app.explore2.ItemActionCallback;
import app.explore2.MainTextFragment;
import app.ui.misc.EmptyCallback;
import app.ui.misc.NetworkUtils;
import app.ui.misc.ToastHelper;
import app.ui.misc.ViewAnimUtils;
import app.model.StyleItem;

import kotlin.jvm.internal.Intrinsics;

public final class ContentItemClickListener implements View.OnClickListener {
    public final InspirationAdapter holder;

    public final StyleItem item;

    public ContentItemClickListener(InspirationAdapter adapter, StyleItem styleItem) {
        this.holder = adapter;
        this.item = styleItem;
    }

    @Override
    public final void onClick(View view) {
        InspirationAdapter adapter = this.holder;
        Context context = adapter.context;
        StyleItem styleItem = this.item;
        String titleStr = styleItem.title;
        // A title counts as present only when it is non-null, non-empty and not the literal text
        // "null".
        if (titleStr != null && !titleStr.equals("") && titleStr.length() != 0 && !titleStr.equals("null")) {
            // Opens at most once per 300 ms: a tap at 1000 ms stamps lastUpdated, and a second tap
            // at 1200 ms is dropped because 200 is less than 300.
            if (System.currentTimeMillis() - adapter.lastUpdated >= 300L) {
                adapter.lastUpdated = System.currentTimeMillis();
                MainTextFragment fragment = adapter.glideLoader;
                if (fragment != null) {
                    ViewAnimUtils.showAdDialog(fragment.getHostActivity(), styleItem, false, new ItemActionCallback(fragment, styleItem), new EmptyCallback(0));
                }
            }
        } else if (!NetworkUtils.isNetworkAvailable(context)) {
            String text = context.getString(2131886580);
            Intrinsics.checkNotNullExpressionValue(text, "getString(...)");
            ToastHelper.showToast(text);
        }
    }
}

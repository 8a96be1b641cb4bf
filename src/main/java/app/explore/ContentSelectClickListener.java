/*
 * Passes the bound StyleItem to the adapter's MainTextFragment through onInspirationClick when a
 * view is tapped; if the adapter holds no fragment, the tap does nothing.
 */
package app.explore;

import android.view.View;

import app.explore2.MainTextFragment;
import app.model.StyleItem;

public final class ContentSelectClickListener implements View.OnClickListener
{
    public final InspirationAdapter holder;
    public final StyleItem item;

    public ContentSelectClickListener(InspirationAdapter adapter, StyleItem response)
    {
        this.holder = adapter;
        this.item = response;
    }

    @Override
    public final void onClick(View view)
    {
        MainTextFragment fragment = this.holder.glideLoader;
        if (fragment != null)
        {
            fragment.onInspirationClick(this.item);
        }
    }
}

/*
 * Forwards a tap on a FaceSwapModelAdapter cell to the adapter's StyleClickHandler with the cell's
 * position and DisplayOptions; without a handler the tap is ignored.
 */
package app.explore;

import android.view.View;

import listeners.StyleClickHandler;
import app.model.DisplayOptions;

public final class StyleItemClickListener2 implements View.OnClickListener {
    public final FaceSwapModelAdapter adapter;
    public final DisplayOptions item;
    public final int position;

    public StyleItemClickListener2(FaceSwapModelAdapter styleAdapter2, int position, DisplayOptions displayOptions) {
        this.adapter = styleAdapter2;
        this.position = position;
        this.item = displayOptions;
    }

    @Override
    public final void onClick(View view) {
        // The handler is read at click time, so one set after binding is still used.
        StyleClickHandler styleClickHandler = adapter.clickHandler;
        if (styleClickHandler != null) {
            styleClickHandler.onStyleClick(position, item);
        }
    }
}

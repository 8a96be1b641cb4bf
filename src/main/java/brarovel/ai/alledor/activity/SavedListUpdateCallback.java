/*
 * Runs when a list arrives for the saved screen. It makes the activity rebuild its list with
 * refreshList, then tells the adapter, if one is set, that the whole data set changed.
 */
package brarovel.ai.alledor.activity;

import kotlin.Unit;
import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.functions.Function1;

import java.util.List;

public final class SavedListUpdateCallback implements Function1 {
    public final SavedActivity activity;

    public SavedListUpdateCallback(SavedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        List it = (List) obj;
        SavedActivity activity = this.activity;
        activity.refreshList();
        RecyclerView.Adapter adapter = activity.adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        return Unit.INSTANCE;
    }
}

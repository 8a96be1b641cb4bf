/*
 * LiveData callback for the repository's tool list. An empty emission is ignored. A non-empty one
 * re-sorts the repository's menuItems in place by ascending count, with null counts as 0, and
 * tells the tool adapter to redraw.
 */
package app.explore2;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import strings.StringDecoder;
import kotlin.Unit;
import cloud.talbetia.task.MivoViaRepository;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

public final class ToolListObserver implements Function1 {
    public final ToolFragment fragment;

    public ToolListObserver(ToolFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object list) {
        // The emitted list is used only for the emptiness check; the repository's menuItems are
        // what get sorted.
        if (!((List) list).isEmpty()) {
            ArrayList menuItems = MivoViaRepository.Companion.getInstance().menuItems;
            if (menuItems.size() > 1) {
                CollectionsKt.sortWith(menuItems, new ToolOrderComparatorAlt());
            }
            RecyclerView.Adapter adapter = fragment.toolAdapter;
            // toolAdapter is assigned in onViewCreated before this observer is registered; if it
            // is null, the helper throws.
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));

                throw null;
            }
            adapter.notifyDataSetChanged();
        }
        return Unit.INSTANCE;
    }
}

/*
 * Handles a result value in one of two ways, chosen by kind. For kind 0 it turns a list of
 * TemplateItem into the tabs of an AiFiltersActivity: it rebuilds the title and key lists, refills
 * the pager adapter with one fragment entry per title, and sets the visibility of the tab strip
 * and the empty-state view. Any other kind asks a MainActivity to refresh its views. Kind 0 needs
 * an AiFiltersActivity target and a list argument; other kinds need a MainActivity target.
 */
package brarovel.ai.alledor.activity;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.explore2.ExploreFragment2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import app.model.TemplateItem;
import brarovel.ai.alledor.databinding.ActivityAiFiltersBinding;

public final class AiFiltersResultHandler implements Function1 {
    public final int kind;
    public final BaseActivity target;

    public AiFiltersResultHandler(BaseActivity baseActivity, int i) {
        this.kind = i;
        this.target = baseActivity;
    }

    @Override
    public final Object invoke(Object p) {
        final int i = this.kind;
        final Object obj = this.target;
        switch (i) {
            case 0:
                AiFiltersActivity aiFiltersActivity = (AiFiltersActivity) obj;
                List<TemplateItem> list = (List) p;
                // An empty list returns before anything is cleared, so the tabs already shown stay
                // as they are.
                if (list.isEmpty()) {
                    return Unit.INSTANCE;
                }
                aiFiltersActivity.tabTitles.clear();
                aiFiltersActivity.tabKeys.clear();
                ArrayList<String> arrayList = aiFiltersActivity.tabTitles;
                ArrayList<String> arrayList2 = aiFiltersActivity.tabKeys;
                // One tab per distinct title; the key list stays index-aligned with the titles.
                for (TemplateItem templateItem : list) {
                    // Duplicates are found by the localized title, so when two items share a
                    // title, only the key of the first one is kept.
                    String decodeLocalizedText = TemplateItem.Parser.localize(templateItem.previewUrl);
                    if (!arrayList.contains(decodeLocalizedText)) {
                        arrayList2.add(TemplateItem.Parser.extractText(templateItem.previewUrl));
                        arrayList.add(decodeLocalizedText);
                    }
                }
                aiFiltersActivity.getAdapter();
                // The adapter's entries are cleared before they are re-added, which keeps them in
                // step with the rebuilt title list.
                aiFiltersActivity.getAdapter().items.clear();
                int size = arrayList.size();
                for (int i2 = 0; i2 < size; i2++) {
                    // Each tab gets its own holders, so every creator keeps its own title and flag
                    // instead of sharing them across loop iterations.
                    Ref.ObjectRef valueHolder = new Ref.ObjectRef();
                    Object obj2 = arrayList.get(i2);
                    valueHolder.element = (String) obj2;
                    Ref.BooleanRef flagHolder = new Ref.BooleanRef();
                    // Only the last tab is flagged; with three titles, index 2 gets true and
                    // indices 0 and 1 stay false.
                    if (i2 == arrayList.size() - 1) {
                        flagHolder.element = true;
                    }
                    aiFiltersActivity.getAdapter().addFragment(ExploreFragment2.class, (String) valueHolder.element, new AiFiltersFragmentCreator(valueHolder, flagHolder));
                }
                View view = ((ActivityAiFiltersBinding) aiFiltersActivity.getVb()).tabLayout;
                boolean z = arrayList.isEmpty();
                // The tab strip and the empty-state view always take opposite states, VISIBLE (0)
                // or GONE (8), and each is written only when its visibility would change.
                if (view != null && view.getVisibility() != (!z ? 0 : 8)) {
                    view.setVisibility(!z ? 0 : 8);
                }
                View view2 = ((ActivityAiFiltersBinding) aiFiltersActivity.getVb()).lltNoData;
                boolean z2 = arrayList.isEmpty();
                if (view2 != null && view2.getVisibility() != (!z2 ? 8 : 0)) {
                    view2.setVisibility(!z2 ? 8 : 0);
                }
                return Unit.INSTANCE;
            // Any other kind casts the target to MainActivity, refreshes its views and returns
            // Unit.
            default:
                ((Integer) p).intValue();
                ((MainActivity) obj).refreshViews();
                return Unit.INSTANCE;
        }
    }
}

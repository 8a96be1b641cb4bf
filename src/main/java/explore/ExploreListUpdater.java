/*
 * Callback that takes a list of AI-video style sets and rebuilds the explore sections and the New
 * and Hot tab lists inside the caller's own lists. Old sections are first removed from the main
 * list and then cleared, and one SECTION entry is built for each playable set. Empty tab lists get
 * placeholder items, while non-empty ones are sorted, and the new sections are then appended to
 * the main list.
 */
package explore;

import java.util.ArrayList;
import java.util.List;

import app.model.ItemType;
import app.model.MivoViaItem;
import app.model.RequestEntry;
import brarovel.ai.alledor.vm.NewAiExploreViewModel;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import mivovia.data.MivoViaStyleSet;
import mivovia.data.StoreMivoViaBean;
import mivovia.task.VideoListFilterKt;

/**
 * Rebuilds the explore list when new AI-video style sets arrive: one SECTION entry per playable set,
 * and the "New" and "Hot" tab lists, all updated in place (the TABS entry holds the tab lists).
 */
public final class ExploreListUpdater implements Function1 {
    public final ArrayList<RequestEntry> list;
    public final ArrayList sections;
    public final ArrayList hotItems;
    public final ArrayList newItems;
    // The callback that receives the header's icon views.
    public final Function2 headerCallback;

    public ExploreListUpdater(ArrayList<RequestEntry> list, ArrayList sections, ArrayList hotItems, ArrayList newItems, Function2 headerCallback) {
        this.list = list;
        this.sections = sections;
        this.hotItems = hotItems;
        this.newItems = newItems;
        this.headerCallback = headerCallback;
    }

    @Override
    public final Object invoke(Object value) {
        List sets = (List) value;
        // A null or empty update changes nothing, so the previous sections and tabs stay.
        if (sets == null || sets.isEmpty()) {
            return Unit.INSTANCE;
        }
        List<MivoViaStyleSet> playable = VideoListFilterKt.getPlayableHolders(sets);
        // Must run before sections.clear(), because it removes exactly the entries that the
        // previous call added.
        list.removeAll(sections);
        sections.clear();
        newItems.clear();
        hotItems.clear();
        for (MivoViaStyleSet styleSet : playable) {
            ArrayList styleItems = new ArrayList();
            for (StoreMivoViaBean style : styleSet.styles) {
                styleItems.add(new MivoViaItem(style, 2));
                if (style.isNew) {
                    // The same MivoViaItem object goes into the section and into the tab lists, so
                    // a style flagged both new and hot appears in both tabs.
                    newItems.add(styleItems.get(styleItems.size() - 1));
                }
                if (style.hot) {
                    hotItems.add(styleItems.get(styleItems.size() - 1));
                }
            }
            sections.add(new RequestEntry(ItemType.SECTION, styleSet.getTitle(), styleItems, styleSet.getEnglishTitle(), null, 16));
        }
        // When no style is flagged, the tab gets placeholder items instead.
        if (newItems.isEmpty()) {
            newItems.addAll(NewAiExploreViewModel.placeholderItems());
        } else {
            CollectionsKt.sortWith(newItems, new NewItemComparator<>());
        }
        if (hotItems.isEmpty()) {
            hotItems.addAll(NewAiExploreViewModel.placeholderItems());
        } else {
            CollectionsKt.sortWith(hotItems, new HotItemComparator<>());
        }
        // Sections are appended at the end of the list, after its remaining entries.
        list.addAll(sections);
        return Unit.INSTANCE;
    }
}

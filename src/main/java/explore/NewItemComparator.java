package explore;

import java.util.Comparator;

import app.model.MivoViaItem;
import mivovia.data.StoreMivoViaBean;

/** Orders the explore page's "New" tab: the most recently added video styles first. */
public final class NewItemComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        StoreMivoViaBean first = ((MivoViaItem) obj).video;
        StoreMivoViaBean second = ((MivoViaItem) obj2).video;
        long firstTime = first != null ? first.addedTimeMillis : 0L;
        long secondTime = second != null ? second.addedTimeMillis : 0L;
        return Long.compare(secondTime, firstTime);
    }
}

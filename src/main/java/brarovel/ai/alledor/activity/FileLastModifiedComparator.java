/*
 * Orders File objects by lastModified time, oldest first. ModelChooseHeadLoader reverses the
 * sorted result to get the newest first.
 */
package brarovel.ai.alledor.activity;

import kotlin.comparisons.ComparisonsKt;

import java.io.File;
import java.util.Comparator;

public final class FileLastModifiedComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(Long.valueOf(((File) obj).lastModified()), Long.valueOf(((File) obj2).lastModified()));
    }
}

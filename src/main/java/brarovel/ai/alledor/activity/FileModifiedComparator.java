/*
 * Orders File objects by last-modified time, oldest first. java.io.File reports 0 when it has no
 * time for a file, so such files sort ahead of the rest.
 */
package brarovel.ai.alledor.activity;

import java.io.File;
import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class FileModifiedComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((File) first).lastModified(), ((File) second).lastModified());
    }
}

package brarovel.ai.alledor.activity;

import java.io.File;
import java.util.Comparator;

public final class FileModifiedComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return j4.b_2.c(((File) first).lastModified(), ((File) second).lastModified());
    }
}

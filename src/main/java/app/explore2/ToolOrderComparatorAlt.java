/*
 * Orders menu items by ascending count, treating a null count as 0. For counts 2, null and 5, the
 * order becomes null (0), 2, 5.
 */
package app.explore2;

import app.model.MenuItem;
import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class ToolOrderComparatorAlt<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        Integer num = ((MenuItem) obj).count;
        int i = 0;
        int iIntValue = num != null ? num.intValue() : 0;
        Integer num2 = ((MenuItem) obj2).count;
        if (num2 != null) {
            i = num2.intValue();
        }
        return ComparisonsKt.compareValues(iIntValue, i);
    }
}

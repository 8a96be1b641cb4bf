/*
 * Orders StyleItem objects by ascending position, so positions 2 and 5 compare as -1. Explicit
 * comparisons avoid the int overflow that subtracting positions could cause.
 */
package cloud.talbetia.task;

import app.model.StyleItem;
import java.util.Comparator;

public final class ProgressComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        StyleItem styleItem = (StyleItem) obj;
        StyleItem styleItem2 = (StyleItem) obj2;
        int i = styleItem.position;
        int i2 = styleItem2.position;
        if (i < i2) {
            return -1;
        }
        return i == i2 ? 0 : 1;
    }
}

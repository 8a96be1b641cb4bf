/*
 * Shared comparator that orders Comparable values in natural order; reversed hands back the
 * descending singleton, so no new object is made.
 */
package sort.order;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

public final class AscendingComparator implements Comparator {

    public static final AscendingComparator INSTANCE = new AscendingComparator();

    @Override
    public final int compare(Object a, Object b) {
        // Arguments that are not Comparable throw ClassCastException here.
        Comparable comparable = (Comparable) a;
        Comparable comparable2 = (Comparable) b;
        // Null arguments are rejected here before compareTo is reached.
        Intrinsics.checkNotNullParameter(comparable, "a");
        Intrinsics.checkNotNullParameter(comparable2, "b");
        return comparable.compareTo(comparable2);
    }

    @Override
    public final Comparator reversed() {
        return DescendingComparator.INSTANCE;
    }
}

/*
 * Shared comparator that orders Comparable values in reverse natural order; reversed hands back
 * the ascending singleton.
 */
package sort.order;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

public final class DescendingComparator implements Comparator {

    public static final DescendingComparator INSTANCE = new DescendingComparator();

    @Override
    public final int compare(Object a, Object b) {
        // Arguments that are not Comparable throw ClassCastException here.
        Comparable comparable = (Comparable) a;
        Comparable comparable2 = (Comparable) b;
        Intrinsics.checkNotNullParameter(comparable, "a");
        Intrinsics.checkNotNullParameter(comparable2, "b");
        // Calling compareTo on the second argument with the first flips the sign of the natural
        // ordering.
        return comparable2.compareTo(comparable);
    }

    @Override
    public final Comparator reversed() {
        return AscendingComparator.INSTANCE;
    }
}

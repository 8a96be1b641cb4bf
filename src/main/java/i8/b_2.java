/*
 * Read-only list backed by an array of enum constants, where each constant sits at the index equal
 * to its ordinal. Lookups rely on that: membership and position are answered by checking the array
 * slot at the object's ordinal instead of scanning, and a() reports the array length.
 */
package i8;

import B0.X_2;

import b8.c_2;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class b_2<T extends Enum<T>> extends c_2 implements EnumEntries, Serializable {

    public final T[] entries;

    public b_2(T[] tArr) {
        super(0);
        Intrinsics.checkNotNullParameter(tArr, "entries");
        this.entries = tArr;
    }

    @Override
    public final int a() {
        return this.entries.length;
    }

    @Override
    public final boolean contains(Object obj) {
        if (obj instanceof Enum) {
            Enum entry = (Enum) obj;
            int ordinal = entry.ordinal();
            T[] tArr = this.entries;
            Intrinsics.checkNotNullParameter(tArr, "<this>");
            // A constant whose ordinal is in range but whose slot holds another object, such as a
            // constant of a different enum type, is not contained.
            if (((ordinal < 0 || ordinal >= tArr.length) ? null : tArr[ordinal]) == entry) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Object get(int index) {
        T[] tArr = this.entries;
        int length = tArr.length;
        if (index < 0 || index >= length) {
            // Out-of-range indexes raise IndexOutOfBoundsException naming both the index and the
            // size.
            throw new IndexOutOfBoundsException(X_2.c(index, length, "index: ", ", size: "));
        }
        return tArr[index];
    }

    @Override
    public final int indexOf(Object obj) {
        if (obj instanceof Enum) {
            Enum entry = (Enum) obj;
            int ordinal = entry.ordinal();
            T[] tArr = this.entries;
            Intrinsics.checkNotNullParameter(tArr, "<this>");
            if (((ordinal < 0 || ordinal >= tArr.length) ? null : tArr[ordinal]) == entry) {
                // The ordinal doubles as the index, so the third constant, ordinal 2, returns 2.
                return ordinal;
            }
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof Enum)) {
            return -1;
        }
        // Constants are unique in the array, so the last index equals the first.
        return indexOf((Enum) obj);
    }
}

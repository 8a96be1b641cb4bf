package priority;

import app.glue.WorkInfoMapper;

import android.util.SparseArray;

import java.util.HashMap;

import o3.d_2;

/**
 * Maps priority values to the integer values stored for them, and back.
 */
public final class PriorityMapping {
    /**
     * Reverse lookup from a stored integer to its priority; filled once from sPriorityToValue in
     * the static block.
     */
    public static final SparseArray<d_2> sValueToPriority = new SparseArray<>();
    public static final HashMap<d_2, Integer> sPriorityToValue = new HashMap<>();

    static {
        // Known priority values.
        sPriorityToValue.put(d_2.DEFAULT, 0);
        sPriorityToValue.put(d_2.VERY_LOW, 1);
        sPriorityToValue.put(d_2.HIGHEST, 2);

        // Generate reverse map.
        for (d_2 type : sPriorityToValue.keySet()) {
            // SparseArray.append accepts keys in any order; it falls back to a sorted insert when
            // a key is not above the last one.
            sValueToPriority.append(sPriorityToValue.get(type), type);
        }
    }

    /**
     * Converts a priority to its integer value.
     *
     * @param priority The priority
     * @return The integer value of the priority
     */
    public static int getValue(d_2 priority) {
        Integer value = sPriorityToValue.get(priority);
        if (value == null) {
            // Every d_2 passed here must have an entry in the static block, or this throws.
            throw new IllegalStateException("PriorityMapping is missing known Priority value "
                    + priority);
        }
        return value;
    }

    /**
     * Converts an integer value back to its priority.
     *
     * @param priority The integer value of a priority
     * @return The matching priority
     */
    public static d_2 getPriority(int priority) {
        d_2 value = sValueToPriority.get(priority);
        if (value == null) {
            // Only 0, 1 and 2 map back; any other stored integer throws here.
            throw new IllegalArgumentException(WorkInfoMapper.concatIntString(priority, "Unknown Priority for value "));
        }
        return value;
    }
}

/*
 * Supplier that creates a HeadAdapter for the ResultActivity over a new list of five null entries,
 * so the adapter starts with five empty slots.
 */
package brarovel.ai.alledor.activity;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.jvm.functions.Function0;

public final class ResultStateFactory implements Function0 {
    public final ResultActivity activity;

    public ResultStateFactory(ResultActivity resultActivity) {
        this.activity = resultActivity;
    }

    @Override
    public final Object invoke() {
        HashMap<Integer, String> hashMap = ResultActivity.labelMap;
        ArrayList arrayList = new ArrayList(5);
        int i = 0;
        // Filling with null gives the list a size of 5, not just a capacity of 5.
        while (i < 5) {
            i++;
            arrayList.add(null);
        }
        return new HeadAdapter(this.activity, arrayList);
    }
}

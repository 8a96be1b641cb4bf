/*
 * Supplies placeholder entries for the explore list: six ExploreItem objects of type 2, each
 * wrapping an empty ArtworkInfo.
 */
package brarovel.ai.alledor.vm;

import android.app.Application;

import entity.ArtworkInfo;

import java.util.ArrayList;

import core.ExploreItem;

import kotlin.jvm.internal.Intrinsics;

public final class NewAiExploreViewModel extends BaseViewModel {
    public NewAiExploreViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "app");
    }

    /**
     * Builds a new list on every call, so callers may modify it freely.
     */
    public static ArrayList createPlaceholders() {
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < 6; i++) {
            arrayList.add(new ExploreItem(new ArtworkInfo(0, 0, null, null, null, null, null, null, null, null, 0, 0L, false, false, 0, 0, null, 0, 0, null, false, false, 0, 0, false, 134217727), 2));
        }
        return arrayList;
    }
}

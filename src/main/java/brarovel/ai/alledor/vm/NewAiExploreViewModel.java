/*
 * Supplies placeholder entries for the explore list: six ExploreItem objects of type 2, each
 * wrapping an empty ArtworkInfo.
 */
package brarovel.ai.alledor.vm;

import android.app.Application;

import androidx.lifecycle.Observer;

import mivovia.data.StoreMivoViaBean;

import java.util.ArrayList;

import app.model.MivoViaItem;

import kotlin.jvm.functions.Function1;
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
            arrayList.add(new MivoViaItem(new StoreMivoViaBean(), 2));
        }
        return arrayList;
    }

    /** The placeholder entries under the name the explore screen uses. */
    public static ArrayList placeholderItems() {
        return createPlaceholders();
    }

    /** Hands every new value of the observed LiveData to the given block. */
    public static final class ExploreObserver implements Observer {
        public final Function1 block;

        public ExploreObserver(Function1 block) {
            this.block = block;
        }

        @Override
        public final void onChanged(Object value) {
            block.invoke(value);
        }
    }
}

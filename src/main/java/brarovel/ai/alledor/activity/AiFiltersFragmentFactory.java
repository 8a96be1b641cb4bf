/*
 * Creates an ExploreFragment2 when invoked and stores the current string and boolean from its two
 * holders as the fragment's arguments.
 */
package brarovel.ai.alledor.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.explore2.ExploreFragment2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;
import strings.StringDecoder;

public final class AiFiltersFragmentFactory implements Function0 {
    public final Ref.ObjectRef ref;
    public final Ref.BooleanRef flag;

    public AiFiltersFragmentFactory(Ref.ObjectRef valueHolder, Ref.BooleanRef flagHolder) {
        this.ref = valueHolder;
        this.flag = flagHolder;
    }

    @Override
    public final Object invoke() {
        // The values are taken at call time, so the holders may still be updated after this
        // factory is constructed.
        String str = (String) ref.element;
        boolean z = flag.element;
        Fragment exploreFragment2 = new ExploreFragment2();
        Bundle bundle = new Bundle();
        // The keys are produced by StringDecoder and must match the ones ExploreFragment2 reads
        // back.
        bundle.putString(StringDecoder.decode("", ""), str);
        bundle.putBoolean(StringDecoder.decode("", ""), z);
        exploreFragment2.setArguments(bundle);
        return exploreFragment2;
    }
}

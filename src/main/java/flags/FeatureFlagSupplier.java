package flags;

import android.content.pm.ApplicationInfo;

import brarovel.ai.alledor.utils.AppUtils;
import kotlin.jvm.functions.Function0;

/** The flag that picks the first ad unit of each pair in AdConfig: a debuggable build. */
public final class FeatureFlagSupplier implements Function0<Boolean> {
    public final int kind;

    public FeatureFlagSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public Boolean invoke() {
        return (AppUtils.getAppContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}

/*
 * Factory with two branches chosen by index, each casting source to a specific type. Index 0 reads
 * the app's versionCode from the PackageManager via the CloudStoreManager's context. Any other
 * index takes the integer from an AiContentFragment's lazyContext and returns it as text through
 * StringBuilderHelper.finish.
 */
package cloud.talbetia.task;

import android.content.Context;
import app.explore2.AiContentFragment;
import app.glue.StringBuilderHelper;
import kotlin.jvm.functions.Function0;

public final class StoreLazyFactoryG implements Function0 {
    public final /* synthetic */ int index;
    /**
     * Must match the type its index expects: CloudStoreManager for 0, AiContentFragment otherwise,
     * or the cast throws ClassCastException.
     */
    public final /* synthetic */ Object source;

    public /* synthetic */ StoreLazyFactoryG(Object obj, int i) {
        this.index = i;
        this.source = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.index) {
            case 0:
                Context context = ((CloudStoreManager) this.source).getContext();
                // Stays 0 when getPackageInfo throws; the stack trace is printed and no exception
                // leaves invoke.
                int i = 0;
                try {
                    i = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return Integer.valueOf(i);
            default:
                int intValue = ((Number) ((AiContentFragment) this.source).lazyContext.getValue()).intValue();
                return StringBuilderHelper.finish("", "", new StringBuilder().append(intValue));
        }
    }
}

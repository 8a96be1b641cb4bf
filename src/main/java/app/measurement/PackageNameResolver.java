/*
 * Resolves a package name from a resource id and falls back to the context's own package name.
 */
package app.measurement;

import android.content.Context;
import android.content.res.Resources;

public final class PackageNameResolver {
    public static String resolvePackageName(Context context) {
        try {
            return context.getResources().getResourcePackageName(2131886189);
        } catch (Resources.NotFoundException e) {
            return context.getPackageName();
        }
    }
}

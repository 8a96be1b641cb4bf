/*
 * Builds a string-keyed map that describes one package: a fixed platform value, the package name,
 * a fixed gmp_version and, when the local store has metadata for the package, its version details.
 */
package app.measurement;

import java.util.HashMap;
import java.util.concurrent.Callable;

public final class AppInfoMapCallable implements Callable {
    public final ConfigContext context;
    public final String packageName;

    public AppInfoMapCallable(ConfigContext configContext, String packageName) {
        this.context = configContext;
        this.packageName = packageName;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        ConfigContext configContext = this.context;
        LocalStore localStore = configContext.core.store;
        // The store must pass its initialization check before metadata is read from it.
        ServiceCore.checkInitialized(localStore);
        String packageName = this.packageName;
        AppMetadata appMetadata = localStore.getAppMetadata(packageName);
        HashMap hashMap = new HashMap();
        hashMap.put("platform", "android");
        hashMap.put("package_name", packageName);
        configContext.runtime.config.refresh();
        hashMap.put("gmp_version", 130000L);
        // With no stored metadata the map holds only the three entries above.
        if (appMetadata != null) {
            String appVersion = appMetadata.getAppVersion();
            // A null version name is left out, while the integer version and dynamite version are
            // put whenever metadata exists.
            if (appVersion != null) {
                hashMap.put("app_version", appVersion);
            }
            hashMap.put("app_version_int", appMetadata.getAppVersionInt());
            hashMap.put("dynamite_version", appMetadata.getDynamiteVersion());
        }
        return hashMap;
    }
}

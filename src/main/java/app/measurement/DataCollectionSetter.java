/*
 * Runnable that stores the default data-collection setting on the runtime and logs how that
 * setting relates to the effective state, then completes the initializer.
 */
package app.measurement;

import java.util.Objects;

public final class DataCollectionSetter implements Runnable {
    public final boolean enabled;
    public final ServiceInitializer initializer;

    public DataCollectionSetter(ServiceInitializer serviceInitializer, boolean enabled) {
        this.enabled = enabled;
        Objects.requireNonNull(serviceInitializer);
        this.initializer = serviceInitializer;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ServiceInitializer serviceInitializer = this.initializer;
        MeasurementRuntime measurementRuntime = serviceInitializer.runtime;
        // The effective state is read before the write so it can be compared with the state after
        // it.
        boolean wasEnabled = measurementRuntime.isDataCollectionEnabled();
        Boolean previousSetting = measurementRuntime.dataCollectionEnabled;
        // An unset (null) earlier setting counts as false, so writing false over null takes the
        // already-set branch.
        boolean previousValue = previousSetting != null && measurementRuntime.dataCollectionEnabled.booleanValue();
        boolean enabled = this.enabled;
        measurementRuntime.dataCollectionEnabled = enabled;
        if (previousValue == enabled) {
            Logs logs = measurementRuntime.logs;
            MeasurementRuntime.ensureInitialized(logs);
            logs.debug.logValue(Boolean.valueOf(enabled), "Default data collection state already set to");
        }
        // The error is logged when the effective state did not change across the write, or when it
        // disagrees with the stored setting, which is read with null counting as false.
        if (measurementRuntime.isDataCollectionEnabled() == wasEnabled || measurementRuntime.isDataCollectionEnabled() != (measurementRuntime.dataCollectionEnabled != null && measurementRuntime.dataCollectionEnabled.booleanValue())) {
            Logs logs2 = measurementRuntime.logs;
            MeasurementRuntime.ensureInitialized(logs2);
            logs2.error.logValues("Default data collection is different than actual status", Boolean.valueOf(enabled), Boolean.valueOf(wasEnabled));
        }
        // complete() runs on every path, whichever messages were logged.
        serviceInitializer.complete();
    }
}

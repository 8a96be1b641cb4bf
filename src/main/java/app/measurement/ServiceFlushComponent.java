/*
 * Component whose flush() forwards to the runtime's scheduler.
 */
package app.measurement;

public class ServiceFlushComponent extends MeasurementComponent {
    @Override // app.measurement.MeasurementComponent
    public final void flush() {
        Scheduler scheduler = this.runtime.scheduler;
        // The scheduler must pass its initialization check before it is flushed.
        MeasurementRuntime.ensureInitialized(scheduler);
        scheduler.flush();
    }

    public ServiceFlushComponent(MeasurementRuntime measurementRuntime) {
        super(measurementRuntime);
    }
}

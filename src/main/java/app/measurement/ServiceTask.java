/*
 * Task on a queue whose execute() runs the initializer's initialize().
 */
package app.measurement;

import java.util.Objects;

public final class ServiceTask extends ServiceTaskBase {
    public final ServiceInitializer initializer;

    public ServiceTask(ServiceInitializer serviceInitializer, TaskQueue taskQueue) {
        super(taskQueue);
        // A null initializer throws here at construction instead of later, when the task runs.
        Objects.requireNonNull(serviceInitializer);
        this.initializer = serviceInitializer;
    }

    @Override // app.measurement.ServiceTaskBase
    public final void execute() {
        this.initializer.initialize();
    }
}

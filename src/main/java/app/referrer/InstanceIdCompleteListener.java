/*
 * Task completion callback that, when task.q() returns true, passes the task's String result, or
 * an empty string for null, to an InstanceIdConsumer.
 */
package app.referrer;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class InstanceIdCompleteListener implements OnCompleteListener {
    public final InstanceIdConsumer consumer;

    public InstanceIdCompleteListener(InstanceIdConsumer consumer) {
        this.consumer = consumer;
    }

    @Override
    public final void onComplete(Task task) {
        InstanceIdConsumer consumer = this.consumer;
        try {
            if (task.q()) {
                String instanceIdValue = (String) task.getResult();
                String str = instanceIdValue != null ? instanceIdValue.toString() : null;
                consumer.invoke(str != null ? str : "");
            }
        } catch (Exception v) {
            v.printStackTrace();
        }
    }
}

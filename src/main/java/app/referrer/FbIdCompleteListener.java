/*
 * Task completion callback that hands a successful task's String result to FbIdConsumer, using an
 * empty string in place of null; an unsuccessful task leaves the consumer uncalled.
 */
package app.referrer;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class FbIdCompleteListener implements OnCompleteListener {
    public final FbIdConsumer consumer;

    public FbIdCompleteListener(FbIdConsumer consumer) {
        this.consumer = consumer;
    }

    @Override
    public final void onComplete(Task task) {
        FbIdConsumer consumer = this.consumer;
        if (task.isSuccessful()) {
            String fbId = (String) task.getResult();
            String str = fbId == null ? "" : fbId;
            consumer.invoke(str);
        }
    }
}

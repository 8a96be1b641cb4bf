/*
 * Keeps the suspension state of the notification worker's doWork call: a resume label and the last
 * resumed value. invokeSuspend stores the incoming value, marks the label and calls doWork again,
 * passing this same object back in.
 */
package app.push.worker;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import brarovel.ai.alledor.service.FCMNotificationWorker;

@DebugMetadata(
   c = "brarovel.ai.alledor.service.FCMNotificationWorker",
   f = "FCMNotificationWorker.kt",
   l = {19},
   m = "doWork"
)
public final class DoWorkContinuation extends ContinuationImpl {

   public int label;
   public Object result;
   public final FCMNotificationWorker worker;

   public DoWorkContinuation(FCMNotificationWorker fcmNotificationWorker, ContinuationImpl continuation) {
      super(continuation);

      this.worker = fcmNotificationWorker;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the sign bit and leaves the low bits alone, so the resume point held in label is
      // kept.
      this.label |= Integer.MIN_VALUE;
      return worker.doWork(this);
   }
}

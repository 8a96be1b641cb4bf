/*
 * Runnable holding one target whose type must match kind; a mismatch fails with ClassCastException
 * when run executes. The constructor takes the target first and the kind second. For a
 * ResultActivity target it copies joinProT's laid-out size into lvJoinProBg. For a BillingManager
 * target it queries the BillingClient and passes the returned BillingResult to
 * FeatureSupport.report.
 */
package brarovel.ai.alledor.activity;

import app.billing.BillingManager;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.BillingClient;
import strings.StringDecoder;
import feature.FeatureSupport;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import brarovel.ai.alledor.databinding.ActivityResultBinding;

// Kind 0 sizes the "join pro" background on the result screen; any other kind checks a billing feature.
public final class ResultActivityTask implements Runnable {
    /**
     * Chooses the branch in run: 0 for a ResultActivity target, any other value for a
     * BillingManager target.
     */
    public final int kind;
    public final Object target;

    public ResultActivityTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0: {
                ResultActivity activity = (ResultActivity) obj;
                HashMap<Integer, String> map = ResultActivity.labelMap;
                ((ActivityResultBinding) activity.getVb()).lvJoinProBg.getLayoutParams().width = ((ActivityResultBinding) activity.getVb()).joinProT
                        .getWidth();
                ((ActivityResultBinding) activity.getVb()).lvJoinProBg.getLayoutParams().height = ((ActivityResultBinding) activity.getVb()).joinProT
                        .getHeight();
                ((ActivityResultBinding) activity.getVb()).lvJoinProBg.requestLayout();
                return;
            }
            default: {
                BillingManager manager = (BillingManager) obj;
                String tag = BillingManager.TAG;
                StringDecoder.decode("", "");
                Intrinsics.checkNotNullParameter(tag, "tag");
                BillingClient billingClient = manager.billingClient;
                // The null check matches a lateinit field. If the client was never assigned, this
                // throws an uninitialized-property exception instead of calling into it.
                if (billingClient == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
                    throw null;
                }
                String feature = StringDecoder.decode("", "");
                BillingResult result = billingClient.isFeatureSupported(feature);
                FeatureSupport.report(result);
                return;
            }
        }
    }
}

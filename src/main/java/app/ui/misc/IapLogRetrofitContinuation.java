/*
 * Holds the suspended state of the purchase-logging request: label tracks the resume point, and
 * the other fields keep its values between suspensions.
 */
package app.ui.misc;

import android.content.Context;

import com.android.billingclient.api.Purchase;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "brarovel.ai.alledor.utils.IapServerLogUtil", f = "IapServerLogUtil.kt", l = {85}, m = "retrofitRequestData")
public final class IapLogRetrofitContinuation extends ContinuationImpl {
  public int label;
  public Object result;
  public h5.b_2 request;
  public String appId;
  public Context context;
  public String token;
  public Purchase purchase;

  public IapLogRetrofitContinuation(Continuation completion) {
    super(completion);
  }

  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Setting the top bit of label flags a resumption. buildPurchaseJson receives this object as
    // its continuation, with nulls in place of its other inputs.
    this.label |= 0x80000000;
    return IapRequestUtil.buildPurchaseJson(null, null, null, null,
        this);
  }
}

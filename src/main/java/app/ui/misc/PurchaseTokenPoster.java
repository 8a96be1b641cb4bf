/*
 * Posts a purchase token to the subscription endpoint once a task yielding the app instance id
 * completes. The server base comes from the stored server_sub_url preference, with the built-in
 * default as fallback. The form carries the package name, purchase token, instance id and user
 * value. If the id cannot be obtained, the failure is only logged through Analytics and nothing is
 * sent. The HTTP call is queued asynchronously with an AspectRatioItem callback.
 */
package app.ui.misc;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.jvm.internal.Intrinsics;

import analytics.Analytics;
import prefs.PrefStore;
import brarovel.ai.alledor.utils.AppUtils;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class PurchaseTokenPoster implements OnCompleteListener {
  public final Purchase purchase;
  public final float userValue;

  public PurchaseTokenPoster(Purchase purchase, float userValue) {
    this.purchase = purchase;
    this.userValue = userValue;
  }

  @Override
  public void onComplete(@NonNull Task task) {
    if (task.isSuccessful()) {
      String appInstanceId;
      try {
        appInstanceId = (String) task.getResult();
      } catch (Exception e) {
        Analytics.log("postProToken error: " + e.getMessage());
        appInstanceId = null;
      }
      if (appInstanceId != null) {
        String purchaseToken = purchase.getPurchaseToken();
        Intrinsics.checkNotNullExpressionValue(purchaseToken, "getPurchaseToken(...)");
        final OkHttpClient httpClient = ApiClients.getClient();
        final Request.Builder requestBuilder = new Request.Builder();
        Context context = AppUtils.getAppContext();
        String serverUrl = "https://sub.service.example/";
        // The path is appended directly to the base, so a stored base must end with a slash: a
        // base of host/ yields host/subscription/token/.
        String savedUrl = PrefStore.getString(context, null, "server_sub_url", "https://sub.service.example/");
        // 本地配置了服务器地址时优先使用
        if (!TextUtils.isEmpty(savedUrl)) {
          serverUrl = savedUrl;
        }
        Intrinsics.checkNotNull(serverUrl);
        requestBuilder.url(serverUrl.concat("subscription/token/"));
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("packageName", AppUtils.getAppContext().getPackageName());
        formBuilder.add("UserToken", purchaseToken);
        formBuilder.add("appInstanceId", appInstanceId);
        // The float is sent in Java's decimal form, for example 4.99f becomes 4.99 and 5f becomes
        // 5.0.
        formBuilder.add("userValue", String.valueOf(userValue));
        requestBuilder.method("POST", formBuilder.build());
        final Request request = requestBuilder.build();
        httpClient.newCall(request).enqueue(new AspectRatioItem());
      } else {
        Analytics.log("postProToken error: get appInstanceId null");
      }
    } else {
      Analytics.log("postProToken error: get appInstanceId failed");
    }
  }
}

package consent;

import android.content.Context;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

/** The consent information is up to date: load the consent form where one is available, then the flow is done. */
public final class ConsentInfoUpdateListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
   public final ConsentState state;
   public final Context context;

   public ConsentInfoUpdateListener(ConsentState state, Context context) {
      this.state = state;
      this.context = context;
   }

   @Override
   public final void onConsentInfoUpdateSuccess() {
      if (state.consentInformation != null && state.consentInformation.isConsentFormAvailable()) {
         UserMessagingPlatform.loadConsentForm(context, new ConsentFormLoadListener(state), ConsentErrorHandler.INSTANCE);
      }
      state.onComplete.invoke();
   }
}

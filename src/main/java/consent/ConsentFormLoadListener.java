/*
 * When a consent form loads, stores it in the ConsentState given at construction and sets the
 * shared AdStateHolder.adShowing flag to true.
 */
package consent;

import ui.ads.AdStateHolder;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.OnConsentFormLoadSuccessListener;

public final class ConsentFormLoadListener implements OnConsentFormLoadSuccessListener {
   public final ConsentState state;

   public ConsentFormLoadListener(ConsentState state) {
      this.state = state;
   }

   @Override
   public final void onConsentFormLoadSuccess(ConsentForm form) {
      this.state.consentForm = form;
      AdStateHolder.adShowing = true;
   }
}

/*
 * When the consent info update fails, reports the error code and empties the shared ConsentState,
 * then drops the singleton. This is the same teardown the form load failure handler performs.
 */
package consent;

import reporting.ErrorReporter;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

public final class ConsentUpdateListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {
   @Override
   public final void onConsentInfoUpdateFailure(FormError error) {
      // Reads the code without a null check, so it expects a non-null error.
      String errorMsg = "ConsentManager FormError:" + error.getErrorCode();

      ErrorReporter.getInstance().getClass();
      ErrorReporter.log(errorMsg);

      ConsentState state = ConsentState.getInstance();
      state.consentInformation = null;
      state.consentForm = null;
      state.formListener = null;
      ConsentState.instance = null;
   }
}

/*
 * Lazily created shared holder for the consent information, form, form listener and completion
 * callback. Both consent failure handlers empty it and set instance to null, so the next
 * getInstance starts over.
 */
package consent;

import callbacks.EmptyConsentCallback;
import ui.ads.AdStateHolder;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;

public final class ConsentState {
   public ConsentInformation consentInformation;
   public ConsentForm consentForm;
   public AdStateHolder.Listener formListener;
   public EmptyConsentCallback onComplete;
   public static ConsentState instance;

   public static ConsentState getInstance() {
      if (instance == null) {
         instance = new ConsentState();
      }
      return instance;
   }
}

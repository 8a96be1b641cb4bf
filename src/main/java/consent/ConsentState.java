package consent;

import ui.ads.AdStateHolder;

import com.google.android.gms.internal.consent_sdk.zzj;

import ump.ConsentForm;

public final class ConsentState {
   public zzj consentInformation;
   public ConsentForm consentForm;
   public AdStateHolder.Listener formListener;
   public static ConsentState instance;

   /**
    * Lazy singleton with no locking. The failure listeners reset it by nulling instance.
    */
   public static ConsentState getInstance() {
      if (instance == null) {
         instance = new ConsentState();
      }
      return instance;
   }
}

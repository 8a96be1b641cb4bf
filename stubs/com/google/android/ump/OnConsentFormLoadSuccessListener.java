// Stand-in for the User Messaging Platform's OnConsentFormLoadSuccessListener (not served here): told when a consent form has loaded.
package com.google.android.ump;

public interface OnConsentFormLoadSuccessListener {
    void onConsentFormLoadSuccess(ConsentForm consentForm);
}

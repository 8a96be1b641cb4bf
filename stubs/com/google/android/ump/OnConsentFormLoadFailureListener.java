// Stand-in for the User Messaging Platform's OnConsentFormLoadFailureListener (not served here): told when a consent form failed to load.
package com.google.android.ump;

public interface OnConsentFormLoadFailureListener {
    void onConsentFormLoadFailure(FormError formError);
}

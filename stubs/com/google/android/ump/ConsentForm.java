// Stand-in for the User Messaging Platform's ConsentForm (not served here): a consent form the app keeps once loaded.
package com.google.android.ump;

public interface ConsentForm {
}

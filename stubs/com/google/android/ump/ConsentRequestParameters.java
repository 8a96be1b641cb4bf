// Stand-in for the User Messaging Platform's ConsentRequestParameters (not served here): request parameters with no options set.
package com.google.android.ump;

public class ConsentRequestParameters {
    private ConsentRequestParameters() {
    }

    public static final class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}

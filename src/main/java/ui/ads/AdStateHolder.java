/*
 * Static shared state: a listener slot, a showing flag, and a Cleaner that clears the consent
 * singleton's information, form and form-listener fields and then drops the singleton reference
 * itself.
 */
package ui.ads;

import consent.ConsentState;


public final class AdStateHolder {

    public static Listener activityListener = null;
    public static final Cleaner cleaner = new Cleaner();
    public static boolean adShowing = false;

    /** Told about the consent form. */
    public interface Listener {
    }

    public static final class Cleaner {
        public final void clean() {
            ConsentState state = ConsentState.getInstance();
            state.consentInformation = null;
            state.consentForm = null;
            state.formListener = null;
            // Fields are cleared on the current instance first, then the static reference is
            // removed.
            ConsentState.instance = null;
        }
    }
}

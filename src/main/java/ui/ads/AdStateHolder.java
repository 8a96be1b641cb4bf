package ui.ads;

import consent.ConsentState;

import brarovel.ai.alledor.activity.MainActivity;

public final class AdStateHolder {

    public static MainActivity.Listener activityListener = null;
    public static final Cleaner cleaner = new Cleaner();
    public static boolean adShowing = false;

    public static final class Cleaner {
        public final void clean() {
            ConsentState state = ConsentState.getInstance();
            state.consentInformation = null;
            state.consentForm = null;
            state.formListener = null;
            ConsentState.instance = null;
        }
    }
}

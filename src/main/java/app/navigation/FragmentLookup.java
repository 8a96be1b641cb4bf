package app.navigation;

import app.glue.StringBuilderFactory;

import app.codec.StringDecoder;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.host.HostActivity;

/**
 * Utility class for Fragment lookups and state checks.
 */
public final class FragmentLookup {

    public static final FragmentLookup INSTANCE;

    static {
        StringDecoder.decode("", "");
        INSTANCE = new FragmentLookup();
    }

    private FragmentLookup() {
    }

    /**
     * Safely find a fragment by class.
     */
    public static Fragment findFragment(
            HostActivity activity,
            Class fragmentClass) {
        if (activity == null) return null;
        FragmentManager fm = activity.getSupportFragmentManager();
        return StringBuilderFactory.findFragmentByClass(fm, "getSupportFragmentManager(...)", fragmentClass);
    }

    /**
     * Check if a fragment is currently shown in this activity.
     */
    public static boolean isFragmentVisible(
            HostActivity activity,
            Class fragmentClass) {
        Fragment fragment = findFragment(activity, fragmentClass);
        return fragment != null && fragment.y0();
    }
}

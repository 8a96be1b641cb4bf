package app.navigation;

import strings.StringDecoder;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;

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
            AppCompatActivity activity,
            Class fragmentClass) {
        if (activity == null) return null;
        FragmentManager fm = activity.getSupportFragmentManager();
        return findByTag(fm, "getSupportFragmentManager(...)", fragmentClass);
    }

    /**
     * Fragments are added with their class name as tag; {@code source} names the manager in the null check.
     */
    public static Fragment findByTag(
            FragmentManager fm,
            String source,
            Class fragmentClass) {
        Intrinsics.checkNotNullExpressionValue(fm, source);
        return fm.findFragmentByTag(fragmentClass.getName());
    }

    /**
     * Check if a fragment of this class is added to this activity.
     */
    public static boolean isAdded(
            AppCompatActivity activity,
            Class fragmentClass) {
        Fragment fragment = findFragment(activity, fragmentClass);
        return fragment != null && fragment.isAdded();
    }

    /**
     * Check if a fragment is currently shown in this activity.
     */
    public static boolean isFragmentVisible(
            AppCompatActivity activity,
            Class fragmentClass) {
        Fragment fragment = findFragment(activity, fragmentClass);
        return fragment != null && fragment.isVisible();
    }
}

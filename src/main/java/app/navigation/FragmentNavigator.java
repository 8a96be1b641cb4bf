package app.navigation;

import app.explore2.BottomTipFragment;
import app.explore2.JoinProTipFragment;
import app.util.Logger2;

import strings.StringDecoder;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;

import brarovel.ai.alledor.activity.BaseActivity;
import brarovel.ai.alledor.activity.MainActivity;

/**
 * Centralized Fragment navigation manager.
 */
public final class FragmentNavigator {

    public static final String TAG = StringDecoder.decode("", "");

    public static final FragmentNavigator INSTANCE = new FragmentNavigator();

    private FragmentNavigator() {
    }

    // Track fragments we're currently adding to prevent duplicates
    public static final ArrayList<Fragment> pendingFragments = new ArrayList<Fragment>();

    /**
     * Switches between fragments with optional hide/show.
     * If newFragment is already attached or pending, it will be shown instead of added again.
     *
     * @param activity        The host activity.
     * @param fragmentHide    Fragment to hide (can be null).
     * @param fragmentNew New fragment to show or add.
     */
    public static void switchFragment(MainActivity activity,
            Fragment fragmentHide, Fragment fragmentNew) {
        FragmentManager fm = activity.getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();

        if (fragmentHide != null) {
            // hide() throws if the fragment belongs to another FragmentManager
            transaction.hide(fragmentHide);
        }

        if (fragmentNew.isAdded() || fm.getFragments().contains(fragmentNew)
                || FragmentNavigator.pendingFragments.contains(fragmentNew)) {
            transaction.show(fragmentNew);
        } else {
            FragmentNavigator.pendingFragments.add(fragmentNew);
            transaction.add(2131362406, fragmentNew, fragmentNew.getClass().getName());
        }
        try {
            transaction.commitAllowingStateLoss();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds a fragment to the activity.
     */
    public static Fragment addFragment(
            AppCompatActivity activity,
            Class fragmentClass,
            Bundle args,
            int containerId,
            boolean addToBackStack,
            boolean shouldAnimate) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return new Fragment();
        }
        return addFragmentInternal(
                activity, fragmentClass, args, containerId,
                addToBackStack, shouldAnimate, null);
    }

    /**
     * Adds a fragment with the defaults: animated and on the back stack.
     */
    public static Fragment addFragment(
            AppCompatActivity activity,
            Class fragmentClass,
            Bundle args,
            int containerId) {
        return addFragment(activity, fragmentClass, args, containerId, true, true);
    }

    /**
     * Adds a fragment with an interface implementation.
     * Used for TipListener callbacks.
     */
    public static Fragment addFragmentInternal(
            AppCompatActivity activity,
            Class fragmentClass,
            Bundle args,
            int containerId,
            boolean addToBackStack,
            boolean shouldAnimate,
            BottomTipFragment.TipListener callback) {

        FragmentFactory factory = activity.getSupportFragmentManager().getFragmentFactory();
        Fragment fragment = factory.instantiate(activity.getClassLoader(), fragmentClass.getName());

        if (fragment instanceof BottomTipFragment afterHideTipFragment && callback != null) {
            afterHideTipFragment.setListener(callback);
        }
        if (fragment instanceof JoinProTipFragment joinProTipFragment && callback != null) {
            joinProTipFragment.callback = callback;
        }

        fragment.setArguments(args);

        FragmentManager fm = activity.getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();

        if (shouldAnimate) {
            transaction.setCustomAnimations(brarovel.ai.alledor.R.anim.fragment_enter, brarovel.ai.alledor.R.anim.fragment_exit, 0, 0);
        }

        transaction.add(containerId, fragment, fragmentClass.getName());
        
        if (addToBackStack) {
            transaction.addToBackStack(fragmentClass.getName());
        }
        
        try {
            transaction.commitAllowingStateLoss();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }

        return fragment;
    }

    /**
     * Convenience method with defaults.
     * Bit 4 of {@code mask} drops {@code args}.
     */
    public static Fragment addFragmentWithDefaults(
            FragmentNavigator navigator,
            AppCompatActivity activity,
            Class fragmentClass,
            Bundle args,
            int containerId,
            int mask) {
        Bundle bundle = (mask & 4) != 0 ? null : args;
        return addFragment(activity, fragmentClass, bundle, containerId, true, true);
    }

    /**
     * Gets the back stack count.
     */
    public static int getBackStackCount(BaseActivity baseActivity) {
        FragmentManager fm = baseActivity.getSupportFragmentManager();
        int backStackEntryCount = fm.getBackStackEntryCount();
        String msg = StringDecoder.decode("", "") + backStackEntryCount;
        Logger2.log(TAG, msg);
        return fm.getBackStackEntryCount();
    }

    /**
     * Pops the top entry off the back stack.
     */
    public static void popBackStackToRoot(AppCompatActivity activity) {
        FragmentManager fm = activity.getSupportFragmentManager();
        fm.popBackStack();
    }

    public static void popFragment(AppCompatActivity activity, Class fragmentClass) {
        if (activity == null) return;

        FragmentManager fm = activity.getSupportFragmentManager();
        Fragment target = FragmentLookup.findByTag(fm, "getSupportFragmentManager(...)", fragmentClass);
        if (target == null) return;
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.remove(target);
        int top = fm.getBackStackEntryCount() - 1;
        try {
            // Pops the back stack entry only when it is the target's (entries are named by class)
            if (top >= 0 && fragmentClass.getName().equals(fm.getBackStackEntryAt(top).getName())) fm.popBackStack();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } finally {
            transaction.commitAllowingStateLoss();
        }

    }
}

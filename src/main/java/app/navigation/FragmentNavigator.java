package app.navigation;

import app.explore2.BottomTipFragment;
import app.explore2.JoinProTipFragment;
import app.glue.StringBuilderFactory;
import app.util.Logger2;

import app.codec.StringDecoder;

import android.os.Bundle;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.host.HostActivity;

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
        BackStackRecord transaction = new BackStackRecord(fm);
        FragmentManager transactionManager = transaction.mManager;

        if (fragmentHide != null) {
            FragmentManager hideManager = fragmentHide.mFragmentManager;
            if (hideManager != null && hideManager != transactionManager) {
                throw new IllegalStateException("Cannot hide Fragment attached to a different FragmentManager. Fragment "
                        + fragmentHide.toString() + " is already attached to a FragmentManager.");
            }
            // 4: hide op
            transaction.addOp(new FragmentTransaction.Op(4, fragmentHide));
        }

        if (fragmentNew.v0() || fm.c.g().contains(fragmentNew)
                || FragmentNavigator.pendingFragments.contains(fragmentNew)) {
            FragmentManager showManager = fragmentNew.mFragmentManager;
            if (showManager != null && showManager != transactionManager) {
                throw new IllegalStateException("Cannot show Fragment attached to a different FragmentManager. Fragment "
                        + fragmentNew.toString() + " is already attached to a FragmentManager.");
            }
            // 5: show op
            transaction.addOp(new FragmentTransaction.Op(5, fragmentNew));
        } else {
            FragmentNavigator.pendingFragments.add(fragmentNew);
            transaction.doAddOp(2131362406, fragmentNew, fragmentNew.getClass().getName(), 1);
        }
        try {
            transaction.g(true);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds a fragment to the activity.
     */
    public static Fragment addFragment(
            HostActivity activity,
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
     * Adds a fragment with an interface implementation.
     * Used for TipListener callbacks.
     */
    public static Fragment addFragmentInternal(
            HostActivity activity,
            Class fragmentClass,
            Bundle args,
            int containerId,
            boolean addToBackStack,
            boolean shouldAnimate,
            BottomTipFragment.TipListener callback) {

        FragmentFactory factory = activity.getSupportFragmentManager().getFragmentFactory();
        activity.getClassLoader();
        Fragment fragment = factory.a(fragmentClass.getName());

        if (fragment instanceof BottomTipFragment afterHideTipFragment && callback != null) {
            afterHideTipFragment.tipListener = callback;
        }
        if (fragment instanceof JoinProTipFragment joinProTipFragment && callback != null) {
            joinProTipFragment.listener = callback;
        }

        fragment.W0(args);

        FragmentManager fm = activity.getSupportFragmentManager();
        BackStackRecord transaction = new BackStackRecord(fm);

        if (shouldAnimate) {
            transaction.b = 2130772021;
            transaction.c = 2130772020;
            transaction.d = 0;
            transaction.e = 0;
        }

        transaction.e(containerId, fragment, fragmentClass.getName());
        
        if (addToBackStack) {
            transaction.c();
        }
        
        try {
            transaction.g(true);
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
            HostActivity activity,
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
        int backStackEntryCount = fm.mBackStack != null ? fm.mBackStack.size() : 0;
        String msg = StringDecoder.decode("", "") + backStackEntryCount;
        Logger2.log(TAG, msg);
        return fm.mBackStack != null ? fm.mBackStack.size() : 0;
    }

    /**
     * Pops the top entry off the back stack.
     */
    public static void popBackStackToRoot(HostActivity activity) {
        FragmentManager fm = activity.getSupportFragmentManager();
        fm.enqueueAction(fm.new PopBackStackState(-1, 0), false);
    }

    public static void popFragment(HostActivity activity, Class fragmentClass) {
        if (activity == null) return;

        FragmentManager fm = activity.getSupportFragmentManager();
        Fragment target = StringBuilderFactory.findFragmentByClass(fm, "getSupportFragmentManager(...)", fragmentClass);
        if (target == null) return;
        BackStackRecord transaction = new BackStackRecord(fm);
        transaction.i(target);
        try {
            // Use popBackStack then commit immediately
            fm.enqueueAction(fm.new PopBackStackState(-1, 0), false);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } finally {
            transaction.g(true);
        }

    }
}

/*
 * Runs the join-pro tip sheet. The no-thanks row, the outer container and the retry button all
 * send clicks to onClick. onClick tells the optional TipListener what happened and then pops this
 * fragment. Retry also opens the pro screen after the pop.
 */
package app.explore2;

import android.os.Bundle;
import android.view.View;

import app.navigation.FragmentNavigator;
import strings.StringDecoder;
import brarovel.ai.alledor.databinding.LayoutJoinProTipBinding;
import brarovel.ai.alledor.vm.NoViewModel;

public final class JoinProTipFragment extends BaseFragment<LayoutJoinProTipBinding, NoViewModel> implements View.OnClickListener {
    /**
     * Optional listener; when it is null, clicks only close the sheet. It is cleared in
     * onDestroyView so it is not held after the view is gone.
     */
    public BottomTipFragment.TipListener callback;

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.callback = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        View[] view2 = {getBinding().llNoThanks, getBinding().container, getBinding().btnRetry};
        for (int i = 0; i < 3; i++) {
            View view3 = view2[i];
            // Any null binding view is skipped rather than given a listener.
            if (view3 != null) {
                view3.setOnClickListener(this);
            }
        }
    }

    @Override
    public final String getLogTag() {
        return StringDecoder.decode("", "");
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Integer num = null;
        if (view != null) {
            num = Integer.valueOf(view.getId());
        }
        // A tap on the container counts the same as no thanks: onClose, then pop. A null view
        // matches no branch and does nothing.
        if ((num != null && num.intValue() == getBinding().container.getId())
                || (num != null && num.intValue() == getBinding().llNoThanks.getId())) {
            BottomTipFragment.TipListener tipListener = this.callback;
            if (tipListener != null) {
                tipListener.onClose();
            }
            FragmentNavigator.popFragment(getHostActivity(), JoinProTipFragment.class);
        } else if (num != null && num.intValue() == getBinding().btnRetry.getId()) {
            BottomTipFragment.TipListener tipListener = this.callback;
            if (tipListener != null) {
                tipListener.onRetry();
            }
            // The tip is popped before the pro screen opens.
            FragmentNavigator.popFragment(getHostActivity(), JoinProTipFragment.class);
            openProActivity(StringDecoder.decode("", ""), "", "");
        }
    }
}

/*
 * Screen that shows the tools list. On creation it shows the top bar title, wires the back button,
 * observes an event bus channel through AiToolsFinishCallback, and adds NewToolsFragment into a
 * container view. Closing the screen applies a transition after finish, and every start resets the
 * app's flow counters.
 */
package brarovel.ai.alledor.activity;

import android.os.Bundle;

import androidx.lifecycle.LiveData;

import app.explore2.NewToolsFragment;

import app.navigation.FragmentNavigator;

import app.ui.misc.EventBus;

import strings.StringDecoder;

import brarovel.ai.alledor.databinding.ActivityToolsBinding;
import brarovel.ai.alledor.utils.AppUtils;
import brarovel.ai.alledor.vm.NoViewModel;

import kotlin.Unit;

public final class AiToolsActivity extends BaseActivity<ActivityToolsBinding, NoViewModel> {
    public static final int INITIAL_TAB;

    static {
        INITIAL_TAB = 0;
    }

    @Override
    public final void finish() {
        super.finish();
        AppUtils.applyOpenTransition(this);
    }

    @Override
    public final String getTAG() {
        return StringDecoder.decode("", "");
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ((ActivityToolsBinding) getVb()).layoutTopBar.tvTitle.setVisibility(0);
        ((ActivityToolsBinding) getVb()).layoutTopBar.tvTitle.setText(getString(2131886131));
        int i = 0;
        ((ActivityToolsBinding) getVb()).layoutTopBar.ivBack.setOnClickListener(new BackOrSettingsClickListener(this, i));
        LiveData liveData = EventBus.Holder.INSTANCE.get(StringDecoder.decode("", ""));
        AiToolsFinishCallback aiToolsFinishCallback = new AiToolsFinishCallback(this);
        // With this activity as lifecycle owner, LiveData delivers only while the activity is at
        // least started and drops the observer when it is destroyed.
        liveData.observe(this, new AiToolsObserver(aiToolsFinishCallback));
        FragmentNavigator fragmentNavigator = FragmentNavigator.INSTANCE;
        // Becomes the fragment's arguments, carrying a single boolean set to false.
        Bundle bundle2 = new Bundle();
        bundle2.putBoolean(StringDecoder.decode("", ""), false);
        Unit unit = Unit.INSTANCE;
        FragmentNavigator.addFragment(this, NewToolsFragment.class, bundle2, 2131362174, false, false);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Runs on every start, including returns from other screens, not only after the first
        // creation.
        AppUtils.resetFlowCounters();
    }
}

/*
 * Click listener whose action is chosen by kind: kind 0 logs and finishes a TextGenerateActivity,
 * and every other kind pops ToolFragment from its host activity through FragmentNavigator. The
 * payload's type must match the kind, or the cast throws ClassCastException.
 */
package brarovel.ai.alledor.activity;

import android.view.View;

import app.explore2.ToolFragment;
import app.navigation.FragmentNavigator;
import strings.StringDecoder;
import app.util.Logger2;

/**
 * kind is fixed at construction, so one instance always performs the same action.
 */
public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object payload;

    public ClickHandler(Object obj, int kind) {
        this.kind = kind;
        this.payload = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                TextGenerateActivity textGenerateActivity = (TextGenerateActivity) this.payload;
                boolean open = TextGenerateActivity.keepOpen;
                Logger2.debug(textGenerateActivity.getTAG(), StringDecoder.decode("", ""));
                textGenerateActivity.finish();
                return;
            default:
                ToolFragment toolFragment = (ToolFragment) this.payload;
                FragmentNavigator fragmentNavigator = FragmentNavigator.INSTANCE;
                BaseActivity hostActivity = toolFragment.getHostActivity();
                fragmentNavigator.getClass();
                FragmentNavigator.popFragment(hostActivity, ToolFragment.class);
                return;
        }
    }
}

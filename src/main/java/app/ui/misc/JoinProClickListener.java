package app.ui.misc;

import android.view.View;

import app.explore2.BaseFragment;
import strings.StringDecoder;

/** A "join pro" button: opens the Pro screen from the fragment it was made in. */
public final class JoinProClickListener implements View.OnClickListener {
    public final BaseFragment fragment;
    public final int kind;

    public JoinProClickListener(BaseFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        fragment.openProActivity(StringDecoder.decode("", ""), "", "");
    }
}

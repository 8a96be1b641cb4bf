/*
 * Shows a help screen whose root view grows to a width and height passed in through the fragment
 * arguments. onViewCreated wires the cancel icon to a CloseClickListener and reads both sizes into
 * expandWidth and expandHeight. It then makes the view visible and registers an
 * ExpandOnLayoutListener, built from the view and both sizes, as a global layout listener.
 * logScreenView reports the screen with the two stored sizes, so it depends on onViewCreated
 * having filled them.
 */
package app.explore2;

import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import app.alledor.coroutines.CloseClickListener;
import app.ui.misc.ExpandOnLayoutListener;
import app.ui.misc.ScreenLogger;
import kotlin.jvm.internal.Intrinsics;
import strings.StringDecoder;

import brarovel.ai.alledor.databinding.FragmentBgExpansionHelpBinding;
import brarovel.ai.alledor.vm.NoViewModel;

public final class BgExpansionHelpFragment extends BaseFragment<FragmentBgExpansionHelpBinding, NoViewModel> {
    public int expandWidth;
    public int expandHeight;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ((FragmentBgExpansionHelpBinding) getBinding()).ivCancel.setOnClickListener(new CloseClickListener(this));
        Bundle arguments = getArguments();
        Integer width = null;
        // With no arguments bundle, width2 is null and checkNotNull below throws, so the fragment
        // must be created with arguments. A missing key yields the default 0.
        Integer width2 = arguments != null ? arguments.getInt(StringDecoder.decode("", ""), 0) : null;
        Intrinsics.checkNotNull(width2);
        this.expandWidth = width2.intValue();
        Bundle arguments2 = getArguments();
        if (arguments2 != null) {
            // Height is read the same way from its own key, and a null bundle again fails the null
            // check.
            width = arguments2.getInt(StringDecoder.decode("", ""), 0);
        }
        Intrinsics.checkNotNull(width);
        this.expandHeight = width;
        // 0 is View.VISIBLE. The view is made visible before the layout listener is attached.
        view.setVisibility(0);
        ExpandOnLayoutListener target = new ExpandOnLayoutListener(view, this.expandWidth, this.expandHeight);
        ViewTreeObserver observer = view.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(target);
    }

    /** Back while the help shows: closes it (as its cancel button does). */
    public final void handleBack() {
        new CloseClickListener(this).onClick(null);
    }

    @Override
    public void logScreenView() {
        // Logs the sizes read in onViewCreated, which are still 0 if that has not run.
        ScreenLogger.logScreen(getHostActivity(), BgExpansionHelpFragment.class, this.expandWidth, this.expandHeight);
    }

    @Override
    public String getLogTag() {
        return StringDecoder.decode("", "");
    }
}

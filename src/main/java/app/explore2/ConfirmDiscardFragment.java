/*
 * Confirmation fragment whose texts and posted events depend on a boolean argument. onViewCreated
 * first runs an environment check and a signature check against the host activity. It then reads
 * hasDiscardOption, sets the tip and button texts, and routes clicks on the cancel button, exit
 * button and container to onClick. onClick pops this fragment through FragmentNavigator for each
 * of three recognised view ids, and for two of them also posts an EventBus event. lastClickTime
 * debounces one of those ids.
 */
package app.explore2;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.navigation.FragmentNavigator;
import app.ui.misc.EventBus;
import integrity.environment.EnvironmentVerifier;
import brarovel.ai.alledor.activity.BaseActivity;
import integrity.check.SignatureVerifier;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import strings.StringDecoder;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Locale;

import brarovel.ai.alledor.databinding.FragmentConfirmDiscardBinding;
import brarovel.ai.alledor.vm.NoViewModel;

public final class ConfirmDiscardFragment extends BaseFragment<FragmentConfirmDiscardBinding, NoViewModel>
        implements View.OnClickListener {

    public boolean hasDiscardOption;
    /**
     * Time in ms of the last accepted click on the debounced id. It starts at 0, so the first
     * click always passes the 500 ms check.
     */
    public long lastClickTime;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        BaseActivity hostActivity = getHostActivity();
        // Runs before the signature check and before any argument or view setup.
        EnvironmentVerifier.verify(hostActivity);
        // Compares a slice of the signature string with the expected bytes, either partly or in full
        try {
            String signaturePart = SignatureVerifier.getSignature(hostActivity).substring(2284, 2315);
            Intrinsics.checkNotNullExpressionValue(signaturePart, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            Charset charset = Charsets.UTF_8;
            byte[] actual = signaturePart.getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(actual, "this as java.lang.String).getBytes(charset)");
            byte[] expected = "".getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(expected, "this as java.lang.String).getBytes(charset)");
            // Picks the check mode from the clock's parity. On an even millisecond a random-length
            // prefix is compared byte by byte; on an odd one the whole arrays must be equal.
            long parity = System.currentTimeMillis() % 2;
            if (parity == 0L) {
                // limit is drawn below actual.length / 2, and the loop compares indices 0 through
                // limit inclusive. For example, with 31 bytes limit is at most 14, so up to 15
                // bytes are compared.
                int limit = SignatureVerifier.random.nextInt(0, actual.length / 2);
                int index = 0;
                int result;
                while (true) {
                    if (index > limit) {
                        result = 134217728;
                        break;
                    }
                    if (actual[index] != expected[index]) {
                        result = 16;
                        break;
                    }
                    index++;
                }
                // result is 134217728 (0x8000000) only when every compared byte matched, so the
                // XOR is zero exactly then; the mismatch value 16 leads to fail().
                if ((result ^ 0x8000000) != 0) {
                    SignatureVerifier.fail();
                    throw null;
                }
            } else if (!Arrays.equals(expected, actual)) {
                SignatureVerifier.fail();
                throw null;
            }
        } catch (Exception e) {
            // Any exception during the check, such as a signature string too short for the
            // substring bounds, is printed and then also treated as a failure.
            e.printStackTrace();
            SignatureVerifier.fail();
            throw null;
        }
        Bundle arguments = getArguments();
        // A missing arguments bundle or key gives false, which selects the plain exit text in the
        // else branch.
        this.hasDiscardOption = arguments != null ? arguments.getBoolean(StringDecoder.decode("", "")) : false;

        // With the option on, the tip and both button texts come from fixed string resources.
        if (this.hasDiscardOption) {
            ((FragmentConfirmDiscardBinding) getBinding()).tvTip.setText(2131886735);
            ((FragmentConfirmDiscardBinding) getBinding()).btnCancel.setText(2131886457);
            ((FragmentConfirmDiscardBinding) getBinding()).btnExit.setText(2131886435);
        } else {
            android.widget.TextView btnExit = ((FragmentConfirmDiscardBinding) getBinding()).btnExit;
            String exitStr = getString(2131886260);
            Intrinsics.checkNotNullExpressionValue(exitStr, "getString(...)");
            Locale locale = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
            // Capitalises only the first letter of the exit label in the default locale. For
            // example, "EXIT NOW" becomes "exit now" and then "Exit now".
            String lower = exitStr.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(lower, "toLowerCase(...)");
            String first = lower.substring(0, 1);
            Intrinsics.checkNotNullExpressionValue(first, "substring(...)");
            Locale locale2 = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(locale2, "getDefault(...)");
            String upperFirst = first.toUpperCase(locale2);
            Intrinsics.checkNotNullExpressionValue(upperFirst, "toUpperCase(...)");
            String rest = lower.substring(1);
            Intrinsics.checkNotNullExpressionValue(rest, "substring(...)");
            btnExit.setText(upperFirst + rest);
        }

        View[] targets = {((FragmentConfirmDiscardBinding) getBinding()).btnCancel,
                          ((FragmentConfirmDiscardBinding) getBinding()).btnExit,
                          ((FragmentConfirmDiscardBinding) getBinding()).container};
        for (View target : targets) {
            if (target != null) {
                target.setOnClickListener(this);
            }
        }
    }

    @Override
    public String getLogTag() {
        return StringDecoder.decode("", "");
    }

    @Override
    public void onClick(View view) {
        Integer viewId = view != null ? Integer.valueOf(view.getId()) : null;
        // Dispatches on the clicked view's id. The first id pops the fragment and posts only when
        // hasDiscardOption is set. The second id is debounced and posts in both modes. The third
        // id only pops. Null views and any other ids do nothing.
        if (viewId == null || viewId.intValue() != 2131361947) {
            if (viewId == null || viewId.intValue() != 2131361953) {
                if (viewId != null && viewId.intValue() == 2131362031) {
                    BaseActivity activity3 = (BaseActivity) getActivity();
                    FragmentNavigator.popFragment(activity3, ConfirmDiscardFragment.class);
                    return;
                }
                return;
            }
            long now = System.currentTimeMillis();
            long last = this.lastClickTime;
            // A click less than 500 ms after the last accepted one is dropped. For example, a
            // second tap at 300 ms neither pops the fragment again nor posts a second event.
            if (now - last < 500) {
                return;
            }
            this.lastClickTime = System.currentTimeMillis();
            BaseActivity activity2 = (BaseActivity) getActivity();
            // The fragment is popped before the event is posted.
            FragmentNavigator.popFragment(activity2, ConfirmDiscardFragment.class);
            if (this.hasDiscardOption) {
                EventBus.Holder.INSTANCE.get(StringDecoder.decode("", "")).post("");
            } else {
                EventBus.Holder.INSTANCE.get(StringDecoder.decode("", "")).post("");
            }
            return;
        }
        BaseActivity activity1 = (BaseActivity) getActivity();
        // Unlike the debounced id, this path has no time check.
        FragmentNavigator.popFragment(activity1, ConfirmDiscardFragment.class);
        if (this.hasDiscardOption) {
            EventBus.Holder.INSTANCE.get(StringDecoder.decode("", "")).post("");
        }
    }
}

/*
 * A shared click listener whose kind chooses the action. Kind 0 forwards the click to
 * PolicyActivity.handleClick, and any other kind confirms a choice in a LanguageFragment.
 * Confirming the language already saved just pops the fragment. A new choice is logged, applied
 * and saved, and a stored language flag is set to false. The host activity is then replaced by a
 * fresh SettingsActivity carrying three extras.
 */
package brarovel.ai.alledor.activity;

import android.content.Intent;
import android.os.BaseBundle;
import android.view.View;

import java.util.ArrayList;

import app.util.Logger2;
import strings.StringDecoder;
import app.ui.misc.LocaleHelper;
import androidx.datastore.preferences.core.Preferences;
import androidx.appcompat.app.AppCompatActivity;
import app.model.AppDataStore;
import app.explore2.LanguageFragment;
import app.navigation.FragmentNavigator;

public final class PolicyOrSettingsClickListener implements View.OnClickListener {
    // selects which of the two actions this instance runs
    public final int kind;
    public final Object target;

    public PolicyOrSettingsClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                PolicyActivity.handleClick((PolicyActivity) this.target, view);
                break;
            default:
                LanguageFragment fragment = (LanguageFragment) this.target;
                // Equal indices mean the language did not change, so the fragment is only closed.
                if (LocaleHelper.getSavedIndex() == fragment.selectedLanguage) {
                    AppCompatActivity hostActivity = fragment.getHostActivity();
                    FragmentNavigator.popFragment(hostActivity, LanguageFragment.class);
                    break;
                } else {
                    String tag = fragment.getLogTag();
                    int selectedIndex = fragment.selectedLanguage;
                    ArrayList languageCodes = LocaleHelper.languageCodes;
                    // Clamps the index to the last valid position, for the log only. With 5 codes,
                    // a selection of 7 gives min(7, 4) = 4 and logs the code at index 4. A
                    // negative selection, or an empty list, gives a negative min and logs an empty
                    // string.
                    int min = Math.min(selectedIndex, ((String[]) languageCodes.toArray(new String[0])).length - 1);
                    Logger2.log("", "",
                            min < languageCodes.size() && min >= 0 ? (String) languageCodes.get(min) : "", tag, new StringBuilder());
                    // Both the apply and the save use the unclamped selection index.
                    LocaleHelper.applyLocale(fragment.getHostActivity(), fragment.selectedLanguage);
                    LocaleHelper.saveLocale(fragment.getHostActivity(), fragment.selectedLanguage);
                    Intent intent = new Intent(fragment.getHostActivity(), (Class<?>) SettingsActivity.class);
                    intent.putExtra(StringDecoder.decode("", ""), true);
                    intent.putExtra(StringDecoder.decode("", ""), true);
                    Preferences.Key value = (Preferences.Key) AppDataStore.StyleKeys.languageFlagKey.getValue();
                    Boolean b = Boolean.FALSE;
                    AppDataStore.setValue(value, b);
                    String extraKey = StringDecoder.decode("", "");
                    BaseBundle arguments = fragment.getArguments();
                    // The last extra is a Boolean copied from the fragment's arguments, false if
                    // the key is absent. It is null when the fragment has no arguments.
                    intent.putExtra(extraKey,
                            arguments != null ? Boolean.valueOf(arguments.getBoolean(StringDecoder.decode("", ""), false))
                            : null);
                    // The host is finished before the new SettingsActivity starts, so the old
                    // screen does not stay in the back stack.
                    fragment.getHostActivity().finish();
                    fragment.startActivity(intent);
                    break;
                }
        }
    }
}

package brarovel.ai.alledor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import androidx.lifecycle.Lifecycle;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

import app.explore2.FeedbackFragment;
import app.explore2.LanguageFragment;
import app.explore2.LanguageItemClickListener;
import app.ui.misc.FeedbackClickListener;
import app.ui.misc.LocaleHelper;
import brarovel.ai.alledor.databinding.FragmentFeedbackBinding;
import brarovel.ai.alledor.databinding.FragmentLanguageBinding;

/**
 * The settings rows' pages. SettingsActivity and the feedback page run the signature check when they open
 * (onCreate / onViewCreated), which refuses this build: the pages are attached to the result screen, and the
 * tests start behind those checks, with the listeners the pages set on their views.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsFlowTest {
    private final Locale startLocale = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(startLocale);
    }

    @Test
    public void languagePageSetsTheAppLocaleAndRestartsSettings() {
        // Hosted by the result screen: SettingsActivity runs the signature check in onCreate.
        ResultActivity main = Robolectric.buildActivity(ResultActivity.class).setup().get();
        LanguageFragment page = new LanguageFragment();
        // Attached without its view: the list's selected row takes a hidden colour string, which this build
        // hands back empty and Color.parseColor refuses; the test starts behind the list, with the listeners
        // its adapter and onViewCreated set on a language row and on the OK button.
        main.getSupportFragmentManager().beginTransaction()
                .add(page, LanguageFragment.class.getName())
                .setMaxLifecycle(page, Lifecycle.State.CREATED)
                .commitNow();
        page.setBinding(FragmentLanguageBinding.inflate(main.getLayoutInflater()));
        page.selectedLanguage = LocaleHelper.getSavedIndex();
        int german = LocaleHelper.languageCodes.indexOf("de");
        LanguageFragment.LanguageAdapter adapter = page.new LanguageAdapter(LocaleHelper.languages);
        new LanguageItemClickListener(page, german, adapter).onClick(page.getBinding().tvLanguage);
        new PolicyOrSettingsClickListener(page, 1).onClick(page.getBinding().tvOk);

        assertEquals(german, LocaleHelper.getSavedIndex());
        assertEquals("de", Locale.getDefault().getLanguage());
        assertEquals("de", main.getResources().getConfiguration().getLocales().get(0).getLanguage());
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void feedbackSubmitOpensTheMailComposerWithTheText() {
        // Hosted by the result screen: SettingsActivity runs the signature check in onCreate.
        ResultActivity main = Robolectric.buildActivity(ResultActivity.class).setup().get();
        FeedbackFragment page = new FeedbackFragment();
        // Attached to the screen without its view, so its onViewCreated (the signature check) does not run.
        main.getSupportFragmentManager().beginTransaction()
                .add(page, FeedbackFragment.class.getName())
                .setMaxLifecycle(page, Lifecycle.State.CREATED)
                .commitNow();
        page.setBinding(FragmentFeedbackBinding.inflate(main.getLayoutInflater()));
        page.getBinding().editText.setText("The enhanced photo is blurry");

        // The listener targets Gmail when it is installed (else the stock mail app, else a "no mail app" toast).
        PackageInfo gmail = new PackageInfo();
        gmail.packageName = "com.google.android.gm";
        gmail.applicationInfo = new ApplicationInfo();
        gmail.applicationInfo.packageName = gmail.packageName;
        shadowOf(main.getPackageManager()).installPackage(gmail);

        new FeedbackClickListener(page, 1).onClick(page.getBinding().btnSubmit);

        Intent mail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(mail);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, mail.getAction());
        assertEquals("com.google.android.gm", mail.getPackage());
        assertTrue(mail.getStringArrayExtra(Intent.EXTRA_EMAIL).length > 0);
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).startsWith("The enhanced photo is blurry"));
    }
}

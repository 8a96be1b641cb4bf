/*
 * Kotlin callback that fills SettingsActivity's ad card from a list of AdItem. An empty list hides
 * adLayout. Otherwise it shows the layout, copies the list and draws random indices, dropping ads
 * whose package PackageManager reports in the default or enabled state. This stops when an ad
 * passes, the list runs out, or 100 redraws are used. The chosen ad becomes selectedAd, its image,
 * localized name and description are bound, and the install button gets an AdInstallClickListener.
 */
package brarovel.ai.alledor.activity;

import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ads.AdItem;
import strings.StringDecoder;
import app.ui.misc.LocaleHelper;
import model.ResourceConfig;
import brarovel.ai.alledor.MyApp;
import brarovel.ai.alledor.databinding.ActivitySettingsBinding;
import web.UrlUtils;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

public final class SettingsAdLoader implements Function1 {

    public final SettingsActivity activity;

    public SettingsAdLoader(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        List<AdItem> list = (List<AdItem>) obj;
        // A null list throws NullPointerException here instead of being treated as empty.
        Intrinsics.checkNotNull(list);
        boolean empty = list.isEmpty();
        SettingsActivity settingsActivity = this.activity;
        if (!empty) {
            View adLayout = ((ActivitySettingsBinding) settingsActivity.getVb()).adLayout;
            // 0 is VISIBLE; the check skips setting a visibility that is already in place.
            if (adLayout != null && adLayout.getVisibility() != 0) {
                adLayout.setVisibility(0);
            }
            // Removals happen on this copy, so the caller's list stays intact.
            ArrayList<AdItem> candidates = new ArrayList<>(list);
            IntRange indices = CollectionsKt.getIndices(candidates);
            int index = RangesKt.random(indices, Random.Default);
            int attempt = 0;
            // Pick a random ad whose app is not installed and enabled yet, up to 100 tries
            while (true) {
                pick:
                {
                    // After 100 redraws the loop falls through and shows the ad at the current
                    // index, even if its app is installed.
                    if (attempt < 100) {
                        if (candidates.size() <= index) {
                            View adLayout1 = ((ActivitySettingsBinding) settingsActivity.getVb()).adLayout;
                            // 8 is GONE, which collapses the card.
                            if (adLayout1 != null && adLayout1.getVisibility() != 8) {
                                adLayout1.setVisibility(8);
                            }
                            break;
                        }
                        String packageName = candidates.get(index).packageName;
                        // An ad with no package name skips the installed check and is shown.
                        if (packageName != null) {
                            PackageManager packageManager = settingsActivity.getPackageManager();
                            try {
                                int enabledSetting = packageManager.getApplicationEnabledSetting(packageName);
                                // States 0 and 1 are DEFAULT and ENABLED, meaning the app is
                                // present and active. Any disabled state leaves the ad eligible.
                                if (enabledSetting != 0 && enabledSetting != 1) {
                                    break pick;
                                }
                            } catch (IllegalArgumentException e) {
                                e.printStackTrace();
                                break pick;
                            } catch (Throwable e) {
                                e.printStackTrace();
                                break pick;
                            }
                            // Already installed and enabled: drop it and try another one
                            candidates.remove(index);
                            // Once every candidate has been dropped, the card is hidden rather
                            // than left empty.
                            if (candidates.size() == 0) {
                                View adLayout1 = ((ActivitySettingsBinding) settingsActivity.getVb()).adLayout;
                                if (adLayout1 != null && adLayout1.getVisibility() != 8) {
                                    adLayout1.setVisibility(8);
                                }
                                break;
                            }
                            // The range shrinks with the list. For example, with three ads and
                            // index 2 removed, the next draw comes from 0..1.
                            indices = CollectionsKt.getIndices(candidates);
                            index = RangesKt.random(indices, Random.Default);
                            attempt++;
                            continue;
                        }
                    }
                }
                AdItem ad = candidates.get(index);
                settingsActivity.selectedAd = ad;
                com.bumptech.glide.k_2 requestManager = com.bumptech.glide.b_2.b(settingsActivity).d(settingsActivity);
                String imagePath = ad.imagePath;
                // Relative paths are resolved against the resource base URL
                if (!StringsKt.startsWith(imagePath, "http", false) && !StringsKt.startsWith(imagePath, "file", false)) {
                    // The prefix test is case-sensitive. For example, "ads/a.png" becomes
                    // UrlUtils.concat(baseUrl, "ads/a.png"), while paths starting with "http" or
                    // "file" pass unchanged.
                    imagePath = UrlUtils.concat(ResourceConfig.baseUrl, imagePath);
                }
                ((com.bumptech.glide.j_2) requestManager.q(imagePath).m(2131230848)).D(((ActivitySettingsBinding) settingsActivity.getVb()).adImage);
                TextView tvAdName = ((ActivitySettingsBinding) settingsActivity.getVb()).tvAdName;
                HashMap<String, String> names = ad.names;
                // Looks up the current app language code first. A missing or empty entry falls
                // back to a second decoded key, and checkNotNull throws if that key is absent too.
                String name = names.get(LocaleHelper.getLanguageCode(MyApp.Companion.getContext()));
                if (name == null || name.length() == 0) {
                    name = names.get(StringDecoder.decode("", ""));
                }
                Intrinsics.checkNotNull(name);
                tvAdName.setText(name);
                TextView tvAdDesc = ((ActivitySettingsBinding) settingsActivity.getVb()).tvAdDesc;
                HashMap<String, String> descriptions = ad.descriptions;
                // Uses the same language-then-fallback lookup and throws the same way when both
                // entries are missing.
                String description = descriptions.get(LocaleHelper.getLanguageCode(MyApp.Companion.getContext()));
                if (description == null || description.length() == 0) {
                    description = descriptions.get(StringDecoder.decode("", ""));
                }
                Intrinsics.checkNotNull(description);
                tvAdDesc.setText(description);
                ((ActivitySettingsBinding) settingsActivity.getVb()).tvInstall.setOnClickListener(new AdInstallClickListener(ad, settingsActivity));
                break;
            }
        } else {
            View adLayout = ((ActivitySettingsBinding) settingsActivity.getVb()).adLayout;
            if (adLayout != null && adLayout.getVisibility() != 8) {
                adLayout.setVisibility(8);
            }
        }
        return Unit.INSTANCE;
    }
}

/*
 * Gives each tab of a TabLayoutMediator a custom view inflated from the face-swap tab item layout.
 * onConfigureTab finds the style group at the tab's position, shows its localized name in the
 * unselected text color, and decides whether to show the "new" badge. That decision reads a
 * boolean preference keyed by the group's label through AppDataStore. FaceSwapTabSelectListener
 * writes true to the same key when a tab is picked, so the two classes share that flag.
 */
package brarovel.ai.alledor.activity;

import android.app.Activity;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

import app.model.AppDataStore;
import app.model.Localizable;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import brarovel.ai.alledor.databinding.FaceSwapTabItemBinding;

import kotlin.collections.CollectionsKt;

public final class FaceSwapTabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final FaceSwapModelActivity activity;
    public final List styles;

    public FaceSwapTabConfigurator(FaceSwapModelActivity faceSwapModelActivity, List list) {
        this.activity = faceSwapModelActivity;
        this.styles = list;
    }

    @Override // com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        int initialMode = FaceSwapModelActivity.INITIAL_MODE_FACE_SWAP;
        Activity activity = this.activity;
        FaceSwapTabItemBinding binding = FaceSwapTabItemBinding.inflate(activity.getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        // getOrNull gives null when the position is past the end of the styles. That tab then gets
        // an inflated view with no text or badge changes applied.
        Localizable group = (Localizable) CollectionsKt.getOrNull(CollectionsKt.toList(this.styles), i);
        if (group != null) {
            binding.tvStyleName.setText(group.localizedText());
            binding.tvStyleName.setTextColor(ContextCompat.getColor(activity, 2131099734));
            View ivNew = binding.ivNew;
            Intrinsics.checkNotNullExpressionValue(ivNew, "ivNew");
            // The "new" badge stays visible only while the group's seen flag is unset
            int visibility;
            if (group.enabled) {
                AppDataStore store = AppDataStore.INSTANCE;
                String key = group.label;
                store.getClass();
                Intrinsics.checkNotNullParameter(key, "key");
                Preferences.Key<Boolean> prefKey = PreferencesKeys.booleanKey(key);
                // 0 is View.VISIBLE and 4 is View.INVISIBLE. INVISIBLE keeps the badge's space, so
                // hiding it does not change the tab's width.
                visibility = 0;
                if (AppDataStore.checkFlagSet(prefKey, false)) {
                    visibility = 4;
                }
            } else {
                // Groups that are not enabled never show the badge.
                visibility = 4;
            }
            ivNew.setVisibility(visibility);
        }
        tab.setCustomView(binding.getRoot());
    }
}

/*
 * Reacts to tab changes on the face-swap tab strip. A selected tab's name takes a highlight color
 * and its "new" badge is hidden; an unselected tab's name goes back to the normal color. On
 * selection it also takes the group at the tab's position from MivoViaRepository's shared group
 * list. For enabled groups it stores true under a boolean preference keyed by the group's label,
 * the same key FaceSwapTabConfigurator reads when it builds tabs.
 */
package brarovel.ai.alledor.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.datastore.preferences.core.PreferencesKeys;

import app.model.AppDataStore;
import app.model.Localizable;
import cloud.talbetia.task.MivoViaRepository;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class FaceSwapTabSelectListener implements TabLayout.OnTabSelectedListener {
    public final FaceSwapModelActivity activity;

    public FaceSwapTabSelectListener(FaceSwapModelActivity faceSwapModelActivity) {
        this.activity = faceSwapModelActivity;
    }

    @Override // com.google.android.material.tabs.TabLayout.BaseOnTabSelectedListener
    public final void onTabSelected(TabLayout.Tab tab) {
        TextView textView;
        // A null tab or a tab with no custom view skips the view updates, but the preference step
        // below still runs.
        View view = tab != null ? tab.getCustomView() : null;
        if (view != null) {
            textView = (TextView) view.findViewById(2131362971);
        } else {
            textView = null;
        }
        if (textView != null) {
            textView.setTextColor(ContextCompat.getColor(this.activity, 2131099733));
        }
        if (view != null) {
            View imageView = (ImageView) view.findViewById(2131362329);
            if (imageView != null) {
                // Hides the badge at once; the stored flag only takes effect the next time tabs
                // are configured.
                imageView.setVisibility(4);
            }
        }
        Object companion = MivoViaRepository.Companion;
        // Selecting a flagged group marks it as seen
        if (!MivoViaRepository.Companion.getInstance().groups.isEmpty()) {
            ArrayList groups = MivoViaRepository.Companion.getInstance().groups;
            int i = 0;
            if (((Localizable) groups.get(tab != null ? tab.getPosition() : 0)).enabled) {
                AppDataStore store = AppDataStore.INSTANCE;
                String key = ((Localizable) MivoViaRepository.Companion.getInstance().groups.get(tab != null ? tab.getPosition() : i)).label;
                store.getClass();
                Intrinsics.checkNotNullParameter(key, "key");
                AppDataStore.setFlagged(PreferencesKeys.booleanKey(key), Boolean.TRUE);
            }
        }
    }

    @Override // com.google.android.material.tabs.TabLayout.BaseOnTabSelectedListener
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override // com.google.android.material.tabs.TabLayout.BaseOnTabSelectedListener
    public final void onTabUnselected(TabLayout.Tab tab) {
        TextView textView;
        View view = tab != null ? tab.getCustomView() : null;
        if (view != null) {
            textView = (TextView) view.findViewById(2131362971);
        } else {
            textView = null;
        }
        if (textView != null) {
            // Sets the same color resource FaceSwapTabConfigurator uses when it builds a tab,
            // undoing the highlight from onTabSelected.
            textView.setTextColor(ContextCompat.getColor(this.activity, 2131099734));
        }
    }
}

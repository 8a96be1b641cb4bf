/*
 * Routes a tap on an ExploreAdapter tool row to the adapter's host NewToolsFragment, choosing the
 * action by the item's type, and ignores the tap while that host is null. Three types log an
 * analytics event with the fragment's bannerSource and then start a dedicated screen. Every other
 * type is wrapped in a GalleryLaunchAction and handed to the fragment's bannerHelper dispatcher.
 */
package app.explore;

import android.content.Intent;
import android.view.View;

import analytics.Analytics;
import app.explore2.GalleryLaunchAction;
import app.explore2.NewToolsFragment;
import app.model.MenuItem;
import strings.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

import brarovel.ai.alledor.activity.FaceSwapModelActivity;
import brarovel.ai.alledor.activity.TextGenerateActivity;
import brarovel.ai.alledor.mivovia.activity.NewMivoViaListActivity;
import brarovel.ai.alledor.utils.ActionDispatcher;

public final class StyleItemClickListener implements View.OnClickListener {
    public final ExploreAdapter fragment;
    public final MenuItem item;

    public StyleItemClickListener(ExploreAdapter exploreAdapter, MenuItem menuItem) {
        this.fragment = exploreAdapter;
        this.item = menuItem;
    }

    @Override
    public final void onClick(View view) {
        NewToolsFragment newToolsFragment = this.fragment.host;
        if (newToolsFragment != null) {
            MenuItem menuItem = this.item;
            int i = menuItem.type;
            // Types 17, 38 and 40 open their own screens; all others go through the dispatcher.
            if (i == 17) {
                String d = StringDecoder.decode("", "");
                // Each of the three dedicated branches logs the event before it starts its screen,
                // using the fragment's bannerSource as the source.
                Analytics.logEvent(newToolsFragment.getHostActivity(), newToolsFragment.bannerSource, d);
                newToolsFragment.startActivity(new Intent(newToolsFragment.getHostActivity(), TextGenerateActivity.class));
            } else if (i == 38) {
                String d2 = StringDecoder.decode("", "");
                Analytics.logEvent(newToolsFragment.getHostActivity(), newToolsFragment.bannerSource, d2);
                Intent intent = new Intent(newToolsFragment.getHostActivity(), FaceSwapModelActivity.class);
                // The face-swap screen receives the item's image path as an extra.
                intent.putExtra(StringDecoder.decode("", ""), menuItem.getImagePath());
                newToolsFragment.startActivity(intent);
            } else if (i == 40) {
                String d3 = StringDecoder.decode("", "");
                Analytics.logEvent(newToolsFragment.getHostActivity(), newToolsFragment.bannerSource, d3);
                int intValue = NewMivoViaListActivity.DEFAULT_INDEX;
                NewMivoViaListActivity.Launcher.start(newToolsFragment.getHostActivity(), 0, 6);
            } else {
                ActionDispatcher actionDispatcher = newToolsFragment.bannerHelper;
                // bannerHelper must be initialized before any tap on another type; if it is null,
                // Kotlin's uninitialized-property error is thrown.
                if (actionDispatcher != null) {
                    actionDispatcher.dispatch(new GalleryLaunchAction(menuItem, newToolsFragment));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
                    throw null;
                }
            }
        }
    }
}

package holders;

import androidx.fragment.app.Fragment;

/** Holds the explore screen for the header buttons of its list adapter (ExploreSectionAdapter.tabHandler). */
public final class ExploreHolder {
    public final Fragment fragment;

    public ExploreHolder(Fragment fragment) {
        this.fragment = fragment;
    }
}

/*
 * Toggles the adapter's autoPlay flag as the explore list scrolls. When scrolling stops (state 0,
 * RecyclerView's idle state), autoPlay is turned off and a FragmentTask for the fragment is posted
 * after 100 ms. Any other state turns autoPlay on. It acts only on state changes, not on scroll
 * offsets.
 */
package app.explore2;

import androidx.recyclerview.widget.RecyclerView;

import app.explore.ExploreSectionAdapter;
import brarovel.ai.alledor.databinding.FragmentAiExploreBinding;
import app.tasks.FragmentTask;

public final class ExploreScrollListener extends RecyclerView.OnScrollListener {

    public final ExploreFragment owner;

    public ExploreScrollListener(ExploreFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView rv, int newState) {
        ExploreFragment fragment = this.owner;
        if (newState == 0) {
            ExploreSectionAdapter exploreSectionAdapter = fragment.adapter;
            if (exploreSectionAdapter != null) {
                exploreSectionAdapter.autoPlay = false;
            }
            ((FragmentAiExploreBinding) fragment.getBinding()).rvContent.postDelayed(new FragmentTask(fragment, 1), 100L);
            return;
        }
        ExploreSectionAdapter exploreSectionAdapter2 = fragment.adapter;
        if (exploreSectionAdapter2 != null) {
            exploreSectionAdapter2.autoPlay = true;
        }
    }
}

package explore;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import brarovel.ai.alledor.mivovia.activity.NewMivoViaListActivity;
import brarovel.ai.alledor.vm.NewAiExploreViewModel;

/** The search bar under the explore list: opens the full list of AI-video styles. */
public final class SearchClickListener implements View.OnClickListener {
    public final NewAiExploreViewModel viewModel;
    public final AppCompatActivity activity;

    public SearchClickListener(NewAiExploreViewModel viewModel, AppCompatActivity activity) {
        this.viewModel = viewModel;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        NewMivoViaListActivity.Launcher.start(activity, 0, 6);
    }
}

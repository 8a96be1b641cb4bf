package mivovia.ui;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import adapter.MultiTypeAdapter;

import app.task.VideoTask;

/**
 * The "View" button of a task card: a finished task (status 2) opens its video in the result screen
 * ({@link MivoViaResultFragment}) over the task list.
 */
public final class VideoItemClickListener implements MultiTypeAdapter.OnItemChildClickListener<VideoTask> {
    public final LifecycleOwner host;

    public VideoItemClickListener(LifecycleOwner host) {
        this.host = host;
    }

    @Override
    public void onItemClick(MultiTypeAdapter<VideoTask> adapter, View view, int position) {
        VideoTask task = adapter.getItems().get(position);
        if (task.taskStatus != 2 || !(view.getContext() instanceof FragmentActivity)) return;
        ((FragmentActivity) view.getContext()).getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, MivoViaResultFragment.newInstance(task.videoDownLoadUrl))
                .addToBackStack(null)
                .commit();
    }
}

package app.video.card;

import adapter.MultiTypeAdapter;

import app.task.VideoTask;

import java.util.List;

/**
 * 视频任务列表适配器。
 */
public final class VideoTaskAdapter extends MultiTypeAdapter<VideoTask> {
    public VideoTaskAdapter(Object owner) {
        super(owner);
    }

    /** Puts [task] in the place of the listed task with its uid and redraws that card. */
    public final void update(VideoTask task) {
        List<VideoTask> items = getItems();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).uid.equals(task.uid)) {
                items.set(i, task);
                notifyItemChanged(i, "refresh");
                return;
            }
        }
    }
}

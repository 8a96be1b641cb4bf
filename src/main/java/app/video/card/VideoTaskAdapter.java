package app.video.card;

import adapter.MultiTypeAdapter;

import app.task.VideoTask;

/**
 * 视频任务列表适配器。
 */
public final class VideoTaskAdapter extends MultiTypeAdapter<VideoTask> {
    public VideoTaskAdapter(Object owner) {
        super(owner);
    }
}

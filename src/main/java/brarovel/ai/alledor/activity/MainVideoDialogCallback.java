/*
 * Tip listener tied to one video task. Retry writes a log entry, uploads that task with
 * AppUtils.uploadMivoViaTask using a NoOpHandler, and opens MyVideoActivity; close does nothing.
 */
package brarovel.ai.alledor.activity;

import android.content.Intent;

import strings.StringDecoder;

import app.task.VideoTask;

import app.explore2.BottomTipFragment;

import app.ui.misc.NoOpHandler;

import app.util.Logger2;

import brarovel.ai.alledor.mivovia.activity.MyVideoActivity;
import brarovel.ai.alledor.utils.AppUtils;

public final class MainVideoDialogCallback implements BottomTipFragment.TipListener {
    public final MainActivity activity;
    public final VideoTask item;

    public MainVideoDialogCallback(MainActivity activity, VideoTask item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public final void onRetry() {
        MainActivity activity = this.activity;
        Logger2.log(activity.logTag, StringDecoder.decode("", ""));
        NoOpHandler handler = new NoOpHandler();
        AppUtils.uploadMivoViaTask(activity, item, handler);
        // The video screen opens as soon as the upload call returns; nothing here waits for the
        // upload's outcome.
        activity.startActivity(new Intent(activity, MyVideoActivity.class));
    }

    @Override
    public final void onClose() {
        // Nothing to do when the tip is dismissed.
    }
}

/*
 * Uses a countdown with Long.MAX_VALUE as its length as an endless once-a-second ticker: each tick
 * writes the milliseconds left into the view model's remainingSeconds, and onFinish does nothing.
 */
package app.mivovia.ui;

import android.os.CountDownTimer;

import brarovel.ai.alledor.mivovia.vm.VideoTaskViewModel;

public final class VideoTaskTimer extends CountDownTimer {

    public final VideoTaskViewModel viewModel;

    public void onTick(long millisUntilFinished) {
        viewModel.remainingSeconds.setValue(millisUntilFinished);
    }

    public VideoTaskTimer(VideoTaskViewModel viewModel) {
        super(Long.MAX_VALUE, 1000L);
        this.viewModel = viewModel;
    }

    public void onFinish() {
    }

}

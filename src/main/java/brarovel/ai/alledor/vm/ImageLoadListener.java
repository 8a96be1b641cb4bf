package brarovel.ai.alledor.vm;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import N2.r_2;

import c3.h_2;

import callbacks.DelayedLoadRunnable;
import callbacks.ShowRetryRunnable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.target.Target;

import common.Logger;

import h.d_2;

import helpers.MainThreadTask;
import helpers.NotificationChecker;

import java.util.ArrayList;

import brarovel.ai.alledor.MyApp;
import brarovel.ai.alledor.utils.AppUtils;

public final class ImageLoadListener implements h_2<Drawable> {

    public final d_2 activity;
    public final LoadingViewModel model;
    public final String url;

    public ImageLoadListener(d_2 activity, LoadingViewModel model, String url) {
        this.activity = activity;
        this.model = model;
        this.url = url;
    }

    @Override
    public final boolean b(Object resource, Object obj, DataSource dataSource) {
        Activity host = this.activity;
        if (!host.isDestroyed() && !host.isFinishing()) {
            LoadingViewModel alleDorModel = this.model;
            alleDorModel.cachedUrls.put(this.url, Boolean.TRUE);

            MainThreadTask mainThreadTask = new MainThreadTask(alleDorModel, 1);

            AppUtils.runOnMain(mainThreadTask);
            Logger.log("", "");
        }
        return true;
    }

    @Override
    public final boolean d(r_2 e, Target target) {
        LoadingViewModel alleDorModel = this.model;
        ArrayList arrayList = alleDorModel.pendingUrls;
        d_2 activity = this.activity;
        if (!activity.isDestroyed() && !activity.isFinishing()) {
            boolean connected = NotificationChecker.check(MyApp.Companion.getAppContext());
            String imageUrl = this.url;
            if (!connected) {
                if (!arrayList.contains(imageUrl)) {
                    arrayList.add(imageUrl);
                }
                AppUtils.runOnMain(new ShowRetryRunnable(0, alleDorModel, activity));
                return false;
            }
            alleDorModel.mainHandler().postDelayed(new DelayedLoadRunnable(activity, alleDorModel, imageUrl, this), 700L);
        }
        return true;
    }
}

/*
 * Runnable that starts, or restarts, loading the result image at one position into Glide's cache.
 * Without a network connection it only shows a toast and makes no request. Otherwise it takes the
 * URL from activity.resultData.items, prefixes relative paths and preloads with
 * ResultGlideListener attached, which handles both success and failure.
 */
package brarovel.ai.alledor.activity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import network.ResultData;
import app.ui.misc.NetworkUtils;
import kotlin.jvm.internal.Intrinsics;
import app.model.AppConfig;
import app.util.PathJoiner;
import app.ui.misc.ToastHelper;

import kotlin.text.StringsKt;

public final class ResultImageLoader implements Runnable {
    public final ResultActivity activity;
    public final int position;
    public final ResultGlideListener glideListener;

    public ResultImageLoader(ResultActivity activity, int position, ResultGlideListener glideListener) {
        this.activity = activity;
        this.position = position;
        this.glideListener = glideListener;
    }

    @Override
    public final void run() {
        {
            ResultActivity activity = this.activity;
            if (!NetworkUtils.isNetworkAvailable(activity)) {
                ToastHelper.showToastResource(2131886580);
            } else {
                {
                    {
                        // The request only preloads, so the image reaches the screen through the
                        // listener and not through a view target.
                        RequestManager requestManager = Glide.with(activity);
                        {
                            {
                                ResultData resultData = activity.resultData;
                                String url;
                                // A missing resultData or items list leaves url null, and
                                // checkNotNull then throws NullPointerException.
                                if (resultData != null && resultData.items != null) {
                                    {
                                        url = (String) resultData.items.get(position);
                                    }
                                } else {
                                    url = null;
                                }
                                Intrinsics.checkNotNull(url);
                                // Paths without a scheme are joined onto the configured prefix
                                if (!StringsKt.startsWith(url, "http", false)) {
                                    AppConfig appConfig = AppConfig.INSTANCE;
                                    url = PathJoiner.join(AppConfig.apiKey, url);
                                }
                                ((RequestBuilder) requestManager.load(url).placeholder(2131231354)).listener(glideListener).preload();
                            }
                        }
                    }
                }
            }
        }
    }
}

/*
 * Runs on the UI thread after a result image loads and applies it only if that position is still
 * current. It marks the position selected in the result adapter and shows the drawable in the
 * preview. It sets the lock, logo and background views from the activity's state and enables or
 * disables the action. It also sizes the join-pro background while that background has no size
 * yet.
 */
package brarovel.ai.alledor.activity;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.explore.ResultAdapter;
import app.model.AppDataStore;
import app.ui.misc.ViewAnimUtils;
import brarovel.ai.alledor.databinding.ActivityResultBinding;

public final class ResultImageUpdater implements Runnable {
    public final ResultActivity activity;
    public final int position;
    public final Drawable drawable;

    public ResultImageUpdater(ResultActivity activity, int position, Drawable drawable) {
        this.activity = activity;
        this.position = position;
        this.drawable = drawable;
    }

    @Override
    public final void run() {
        {
            ResultActivity activity = this.activity;
            int selected = activity.currentIndex;
            int position = this.position;
            // A load for a position the user has since left is dropped entirely, so a slow earlier
            // image cannot replace the current preview.
            if (selected == position) {
                {
                    {
                        {
                            ResultAdapter adapter = activity.resultAdapter;
                            if (adapter != null) {
                                adapter.selectedIndex = position;
                            }
                            if (adapter != null) {
                                adapter.notifyItemChanged(adapter.cachedCount);
                            }
                            RecyclerView.Adapter recyclerAdapter = activity.resultAdapter;
                            if (recyclerAdapter != null) {
                                recyclerAdapter.notifyItemChanged(position);
                            }
                        }
                        {
                            ((ActivityResultBinding) activity.getVb()).rivPreview.setImageDrawable(drawable);
                        }
                        {
                            ViewAnimUtils.setVisibleOrGone(((ActivityResultBinding) activity.getVb()).layoutLock, activity.isLocked());
                        }
                        {
                            AppCompatImageView ivLogoRemove = ((ActivityResultBinding) activity.getVb()).ivLogoRemove;
                            AppDataStore appDataStore = AppDataStore.INSTANCE;
                            // The logo-remove view shows only when the AppDataStore flag is not
                            // set and the result is not a background removal.
                            ViewAnimUtils.setVisibleOrGone(ivLogoRemove, !appDataStore.checkFlagSet() && !activity.isBackgroundRemoval());
                        }
                        {
                            ViewAnimUtils.setVisibleOrGone(((ActivityResultBinding) activity.getVb()).ivLogo, activity.isLogoShown());
                        }
                        {
                            ViewAnimUtils.setVisibleOrGone(((ActivityResultBinding) activity.getVb()).rbvImage, activity.isBackgroundRemoval());
                        }
                        {
                            AppDataStore appDataStore = AppDataStore.INSTANCE;
                            // Worked case: with the flag not set and freeLimit 2, a non-empty
                            // resultPath enables the action at currentIndex 0 to 2 and disables it
                            // at 3. An empty resultPath disables it at any index.
                            activity.setActionEnabled((appDataStore.checkFlagSet() || activity.currentIndex <= activity.freeLimit) && !TextUtils.isEmpty(activity.resultPath));
                        }
                    }
                }
                {
                    AppDataStore appDataStore = AppDataStore.INSTANCE;
                    // The sizer is posted only when the flag is not set, the index is above 0 and
                    // the background's width or height is zero or less, so once sized it is not
                    // redone. Posting to joinProT runs it later on the UI thread rather than
                    // reading the text's size now.
                    if (activity.currentIndex > 0 && (!appDataStore.checkFlagSet() && (((ActivityResultBinding) activity.getVb()).lvJoinProBg.getLayoutParams().width <= 0 || ((ActivityResultBinding) activity.getVb()).lvJoinProBg.getLayoutParams().height <= 0))) {
                        ((ActivityResultBinding) activity.getVb()).joinProT.post(new JoinProBackgroundSizer(activity));
                    }
                }
            }
        }
    }
}

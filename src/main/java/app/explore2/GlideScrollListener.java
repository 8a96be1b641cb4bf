/*
 * Pauses Glide image requests for the fragment's app context while its list is dragging or
 * settling, and resumes them once scrolling goes idle.
 */
package app.explore2;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import kotlin.jvm.internal.Intrinsics;

public final class GlideScrollListener extends RecyclerView.OnScrollListener {
    public final FaceSwapModelFragment fragment;

    public GlideScrollListener(FaceSwapModelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // Any non-idle state pauses requests, and only the idle state resumes them.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            Glide.with(fragment.appContext).resumeRequests();
        } else {
            Glide.with(fragment.appContext).pauseRequests();
        }
    }
}

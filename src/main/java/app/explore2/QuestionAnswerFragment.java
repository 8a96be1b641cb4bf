/*
 * Hosts the FAQ screen. Its list is built lazily on first use and handed to a
 * QuestionAnswerAdapter in onViewCreated. The fragment owns expandedPosition, which the adapter
 * reads while binding rows and FaqToggleClickListener rewrites, so that at most one row is open at
 * a time.
 */
package app.explore2;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import strings.StringDecoder;
import app.video.card.LazyIntProvider;
import app.video.card.LazyTabListProvider;
import kotlin.jvm.internal.Intrinsics;
import brarovel.ai.alledor.databinding.FragmentQuestionAnswerBinding;
import brarovel.ai.alledor.vm.NoViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class QuestionAnswerFragment extends BaseFragment<FragmentQuestionAnswerBinding, NoViewModel> {
    public final String logTag = StringDecoder.decode("", "");
    public final Lazy lazyHeader;
    /**
     * The value -1 means no row is expanded.
     */
    public int expandedPosition = -1;
    public final Lazy lazyItems;

    public QuestionAnswerFragment() {
        LazyIntProvider lazyIntProvider = new LazyIntProvider(this, 2);
        // Each lazy value is computed on its first getValue call, not when the fragment is
        // constructed.
        this.lazyHeader = LazyKt.lazy(lazyIntProvider);
        LazyTabListProvider lazyTabListProvider = new LazyTabListProvider(this, 1);
        this.lazyItems = LazyKt.lazy(lazyTabListProvider);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter((Object) view, "");
        super.onViewCreated(view, bundle);
        RecyclerView recyclerView = ((FragmentQuestionAnswerBinding) getBinding()).rvContent;
        // Reading the list here forces the lazy provider. A new adapter is created each time the
        // view is created.
        List value = (List) this.lazyItems.getValue();
        recyclerView.setAdapter(new QuestionAnswerAdapter(this, value));
    }

    @Override
    public final String getLogTag() {
        return this.logTag;
    }
}

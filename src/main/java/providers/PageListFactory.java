package providers;

import android.os.Bundle;

import java.util.ArrayList;

import app.explore2.QuestionAnswerFragment;
import kotlin.jvm.functions.Function0;
import strings.StringDecoder;

/** The Q&A pages: count QuestionAnswerFragments, the i-th told its type (i + 1) in its arguments. */
public final class PageListFactory implements Function0 {
    public final int count;

    public PageListFactory(int count) {
        this.count = count;
    }

    @Override
    public final Object invoke() {
        ArrayList pages = new ArrayList();
        for (int i = 0; i < count; i++) {
            QuestionAnswerFragment page = new QuestionAnswerFragment();
            Bundle bundle = new Bundle();
            // The same key QuestionAnswerFragment's lazyHeader (LazyIntProvider) reads.
            bundle.putInt(StringDecoder.decode("", ""), i + 1);
            page.setArguments(bundle);
            pages.add(page);
        }
        return pages;
    }
}

/*
 * Returns text read from one of the activity's string resources and formatted by TextFormatter;
 * the lookup runs again on each invoke.
 */
package brarovel.ai.alledor.activity;

import text.TextFormatter;

import kotlin.jvm.functions.Function0;

public final class QaTitleSupplier implements Function0 {
    public final QuestionAnswerActivity activity;

    public QaTitleSupplier(QuestionAnswerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return TextFormatter.format(activity.getString(2131886823));
    }
}

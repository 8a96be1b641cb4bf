package brarovel.ai.alledor.activity;

import text.TextFormatter;

public final class QaTitleSupplier implements p8.a_2 {
    public final QuestionAnswerActivity activity;

    public QaTitleSupplier(QuestionAnswerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object c() {
        return TextFormatter.format(activity.getString(2131886823));
    }
}

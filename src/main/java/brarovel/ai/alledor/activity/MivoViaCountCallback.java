/*
 * Handles a count result for the add screen. A positive count is written into the count text view.
 * Zero or a negative value is logged with the stored header, code and footer and reported as an
 * exception. Both branches clear the activity's hasRestoredState flag.
 */
package brarovel.ai.alledor.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import text.TextAppender;
import format.IntAppender;
import app.util.Logger2;
import strings.StringDecoder;

import brarovel.ai.alledor.databinding.ActivityMivoViaAddBinding;
import brarovel.ai.alledor.utils.AppUtils;

public final class MivoViaCountCallback implements Function1 {
    public final MivoViaAddActivity activity;
    public final String header;
    public final int code;
    public final String footer;

    public MivoViaCountCallback(MivoViaAddActivity activity, String header, int i, String footer) {
        this.activity = activity;
        this.header = header;
        this.code = i;
        this.footer = footer;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = ((Integer) obj).intValue();
        MivoViaAddActivity activity = this.activity;
        if (i > 0) {
            activity.hasRestoredState = false;
            // Skips the view update once the activity is finishing or destroyed, so a late result
            // doesn't write into a screen that is going away.
            if (!activity.isDestroyed() && !activity.isFinishing()) {
                ((ActivityMivoViaAddBinding) activity.getVb()).tvMivoViaCount.setText(String.valueOf(i));
            }
        } else {
            activity.hasRestoredState = false;
            String tag = activity.getTAG();
            StringBuilder sb = new StringBuilder();
            // The message is built in order: header, then the int code, then footer, then one more
            // decoded suffix.
            TextAppender.append("", "", this.header, sb);
            IntAppender.append("", "", sb, this.code);
            TextAppender.append("", "", this.footer, sb);
            Logger2.log(tag, sb.append(StringDecoder.decode("", "")).toString());
            AppUtils.reportException(new Exception(StringDecoder.decode("", "")));
        }
        return Unit.INSTANCE;
    }
}

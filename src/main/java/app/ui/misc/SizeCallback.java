package app.ui.misc;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Size callback for {@link BitmapUtils#loadBitmap}, whose callers do not need the decoded size. */
public final class SizeCallback implements Function2<Integer, Integer, Unit> {
    @Override
    public Unit invoke(Integer width, Integer height) {
        return Unit.INSTANCE;
    }
}

/*
 * Function that stores the string it receives under fb_id in the shared ReferrerParams.params map.
 */
package app.referrer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FbIdConsumer implements Function1 {
    @Override
    public final Object invoke(Object p0) {
        String res = (String) p0;
        ReferrerParams.params.put("fb_id", res);
        return Unit.INSTANCE;
    }
}

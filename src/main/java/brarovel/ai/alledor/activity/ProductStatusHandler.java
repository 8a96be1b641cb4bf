/*
 * Scans a settings result for payloads that match two key and group-tag pairs, and records each
 * match in an AppConfig2 flag. A null result or a null item list leaves both flags as they are,
 * and the throwable argument is not read. This code only sets the flags to true and never clears
 * them.
 */
package brarovel.ai.alledor.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import strings.StringDecoder;
import app.model.AppConfig2;
import app.model.Settings2;

public final class ProductStatusHandler implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ArrayList items;
        Settings2 settings2 = (Settings2) obj;
        Throwable th = (Throwable) obj2;
        if (settings2 != null) {
            items = settings2.items;
            if (items != null) {
                // Every payload is tested against both pairs, so any matching payload in the list
                // sets its flag, wherever it appears.
                for (Settings2.Payload payload : (ArrayList<Settings2.Payload>) items) {
                    String key = payload.key;
                    Settings2.Payload.Group group = payload.group;
                    // The group tag is compared only after the key matches. Each pair needs both
                    // the key and the tag to be equal.
                    if (Intrinsics.areEqual(key, StringDecoder.decode("", ""))) {
                        if (Intrinsics.areEqual(group.tag, StringDecoder.decode("", ""))) {
                            AppConfig2.firstProductMatched = true;
                        }
                    }
                    if (Intrinsics.areEqual(payload.key, StringDecoder.decode("", ""))) {
                        if (Intrinsics.areEqual(group.tag, StringDecoder.decode("", ""))) {
                            AppConfig2.secondProductMatched = true;
                        }
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}

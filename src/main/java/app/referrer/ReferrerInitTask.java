/*
 * No-argument task whose work depends on kind. Kind 0 takes a Context, fetches the install
 * referrer, keeps it in ReferrerStore and shared preferences, sends an event and sets the bu flag
 * when StringUtil.isValid accepts it, then records ref and the referrer in ReferrerParams. Any
 * other kind takes an AiContentFragment and returns a new VideoCardAdapter built from its
 * lazyContext value.
 */
package app.referrer;

import android.content.Context;

import java.util.LinkedHashMap;

import app.explore2.AiContentFragment;
import app.video.card.VideoCardAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import util.StringUtil;

import kotlin.Lazy;

public final class ReferrerInitTask implements Function0 {
    public final int kind;
    public final Object payload;

    public ReferrerInitTask(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object payload = this.payload;
        switch (kind) {
            case 0:
                {
                    Context context = (Context) payload;
                    String iR = InstallReferrerFetcher.getInstallReferrer(context, ReferrerStore.fbAppId);
                    // getInstallReferrer can return a null exception message; an empty string
                    // keeps the preference write and putReferrer, which calls length on it, from
                    // receiving null.
                    if (iR == null) {
                        iR = "";
                    }
                    Lazy lazyLogger = ReferrerStore.eventLogger;
                    ReferrerStore.metaReferrer = iR;
                    ReferrerStore.prefsEditor(context).putString("fl_meta_referrer", iR).apply();
                    if (StringUtil.isValid(ReferrerStore.metaReferrer)) {
                        EventLogger.sendEvent((EventLogger) ReferrerStore.eventLogger.getValue(), 3, ReferrerStore.metaReferrer, 1, 24);
                        // The same value 3 is sent as the event flag above and persisted as
                        // bu_flag, so the two stay in step.
                        ReferrerStore.buFlag = 3;
                        ReferrerStore.prefsEditor(context).putInt("bu_flag", 3).apply();
                    }
                    LinkedHashMap linkedHashMap = ReferrerParams.params;
                    ReferrerParams.putReferrer(ReferrerStore.ref, ReferrerStore.metaReferrer);
                    return Unit.INSTANCE;
                }
            default:
                {
                    AiContentFragment aiContentFragment = (AiContentFragment) payload;
                    int intValue = ((Number) aiContentFragment.lazyContext.getValue()).intValue();
                    return new VideoCardAdapter(intValue, true);
                }
        }
    }
}

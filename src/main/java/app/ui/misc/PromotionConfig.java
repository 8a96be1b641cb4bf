package app.ui.misc;

import com.google.android.gms.internal.measurement.zzoy;
import com.google.android.gms.internal.measurement.zzql;

import org.json.JSONObject;

import app.billing.SkuKey;
import prefs.Preferences;
import kotlin.jvm.internal.Intrinsics;

/**
 * kind selects what zza returns: 2 gives an int, and any other kind gives the value of zzql.zze().
 * b and c do nothing.
 */
public class PromotionConfig implements R.g0_2, app.measurement.K_2 {
    public static final PromotionConfig intInstance = new PromotionConfig(2);
    public static final PromotionConfig listInstance = new PromotionConfig(3);
    public final int kind;

    public PromotionConfig(int kind) {
        this.kind = kind;
    }

    /**
     * A missing or unparsable "promotion" JSON yields an empty object, so each absent tag comes
     * back as the empty string rather than null.
     */
    public static SkuKey loadPromotion() {
        String promotion = Preferences.getString("promotion", "");
        JSONObject promotionJson = new JSONObject();
        if (promotion != null && promotion.length() != 0) {
            try {
                promotionJson = new JSONObject(promotion);
            } catch (Exception e) {
                promotionJson = new JSONObject();
            }
        }
        String oldYearly = promotionJson.optString("yearlyTag");
        Intrinsics.checkNotNullExpressionValue(oldYearly, "optString(...)");
        String oldTrailYearly = promotionJson.optString("yearlyTrailTag");
        Intrinsics.checkNotNullExpressionValue(oldTrailYearly, "optString(...)");
        String oldMonthly = promotionJson.optString("monthlyTag");
        Intrinsics.checkNotNullExpressionValue(oldMonthly, "optString(...)");
        return new SkuKey(oldYearly, oldTrailYearly, oldMonthly);
    }

    @Override
    public void b() {
    }

    @Override
    public void c() {
    }

    @Override
    public Object zza() {
        switch (this.kind) {
            case 2:
                return (int) zzoy.zzal();
            default:
                return zzql.zze();
        }
    }
}

/*
 * Reads a JSON string stored under "promotion" in Preferences and returns a SkuKey built from its
 * yearly, yearly-trial and monthly tags. A missing, empty or malformed string yields an empty
 * JSONObject, so each tag comes back as "".
 */
package app.ui.misc;

import org.json.JSONObject;

import app.billing.SkuKey;
import prefs.Preferences;
import kotlin.jvm.internal.Intrinsics;

/**
 * b and c do nothing.
 */
public class PromotionConfig {
    /**
     * The two shared instances differ only in their kind value.
     */
    public static final PromotionConfig intInstance = new PromotionConfig(2);
    public static final PromotionConfig listInstance = new PromotionConfig(3);
    public final int kind;

    public PromotionConfig(int kind) {
        this.kind = kind;
    }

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
        // The key names, including "yearlyTrailTag", must match the stored JSON exactly.
        String oldYearly = promotionJson.optString("yearlyTag");
        Intrinsics.checkNotNullExpressionValue(oldYearly, "optString(...)");
        String oldTrailYearly = promotionJson.optString("yearlyTrailTag");
        Intrinsics.checkNotNullExpressionValue(oldTrailYearly, "optString(...)");
        String oldMonthly = promotionJson.optString("monthlyTag");
        Intrinsics.checkNotNullExpressionValue(oldMonthly, "optString(...)");
        return new SkuKey(oldYearly, oldTrailYearly, oldMonthly);
    }

    public void b() {
    }

    public void c() {
    }
}

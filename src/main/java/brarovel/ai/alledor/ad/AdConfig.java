/*
 * Builds, once and at class load, the pair of strings that each ad manager in this package passes
 * to AdHelper.resolveAdUnit. The static initializer first creates a lazily computed feature flag.
 * It then reads that flag to pick one of two constructions for the banner, reward, exit,
 * full-screen and interstitial specs. The native and app-open specs have a single construction.
 * Because every spec is a static final, each is fixed for the life of the process, and later flag
 * changes cannot alter them.
 */
package brarovel.ai.alledor.ad;

import kotlin.Lazy;

import text.TextAppender;

import app.glue.StringBuilderHelper;

import flags.FeatureFlagSupplier;

import strings.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

import kotlin.LazyKt;

public final class AdConfig {
    /**
     * Kotlin Lazy around a FeatureFlagSupplier: the supplier runs on the first getValue call, and
     * later calls return the same Boolean.
     */
    public static final Lazy featureFlag;
    public static final AdSpec bannerSpec;
    public static final AdSpec nativeSpec;
    public static final AdSpec appOpenSpec;
    public static final AdSpec rewardSpec;
    public static final AdSpec exitSpec;
    public static final AdSpec fullScreenSpec;
    public static final AdSpec interstitialSpec;

    /**
     * Unboxes the lazy Boolean, so the first call, made from the static initializer, is the one
     * that runs the supplier.
     */
    public static boolean isFeatureEnabled() {
        return ((Boolean) featureFlag.getValue()).booleanValue();
    }

    static {
        // featureFlag has to be assigned before the first isFeatureEnabled call below; otherwise
        // that call would read a null field during class initialization.
        FeatureFlagSupplier flagSupplier = new FeatureFlagSupplier(1);
        featureFlag = LazyKt.lazy(flagSupplier);
        if (isFeatureEnabled()) {
            bannerSpec = new AdSpec(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        } else {
            bannerSpec = new AdSpec(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        }
        nativeSpec = new AdSpec(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        appOpenSpec = new AdSpec(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        if (isFeatureEnabled()) {
            rewardSpec = new AdSpec(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        } else {
            rewardSpec = new AdSpec(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        }
        if (isFeatureEnabled()) {
            exitSpec = new AdSpec(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        } else {
            exitSpec = new AdSpec(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        }
        if (isFeatureEnabled()) {
            fullScreenSpec = new AdSpec(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        } else {
            fullScreenSpec = new AdSpec(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        }
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        if (isFeatureEnabled()) {
            interstitialSpec = new AdSpec(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        } else {
            interstitialSpec = new AdSpec(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        }
    }

    /**
     * Immutable pair compared by value. equals treats two specs as equal when both fields match,
     * using null-aware comparison.
     */
    public static final class AdSpec {
        public final String primaryId;
        public final String secondaryId;

        public AdSpec(String primaryId, String secondaryId) {
            StringDecoder.decode("", "");
            StringDecoder.decode("", "");
            this.primaryId = primaryId;
            this.secondaryId = secondaryId;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof AdSpec)) {
                return false;
            }
            AdSpec adSpec = (AdSpec) obj;
            if (!Intrinsics.areEqual(this.primaryId, adSpec.primaryId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.secondaryId, adSpec.secondaryId)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Follows the 31-multiplier pattern over the same fields equals uses. For example,
            // field hashes of 2 and 5 give 2 * 31 + 5 = 67. Unlike equals, this dereferences both
            // fields, so a null field throws NullPointerException.
            return this.secondaryId.hashCode() + (this.primaryId.hashCode() * 31);
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder();
            // Appends each field to the builder through TextAppender, then lets
            // StringBuilderHelper produce the final string.
            TextAppender.append("", "", this.primaryId, sb);
            TextAppender.append("", "", this.secondaryId, sb);
            return StringBuilderHelper.finish("", "", sb);
        }
    }
}

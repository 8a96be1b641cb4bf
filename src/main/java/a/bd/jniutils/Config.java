/*
 * Holds the detection settings that FaceLandmarksUtils.init reads to pick a backend and passes
 * whole to the native initializer. The full constructor sets all ten fields once. The no-argument
 * and mask constructors fill in defaults and then delegate to it, and each getter returns its
 * field unchanged.
 */
package a.bd.jniutils;

import androidx.annotation.Keep;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public final class Config {
    private final float confThresh;
    private final float nmsThresh;
    private final int faceSizeThresh;
    private final int maxFaceCount;
    private final boolean onlyDet;
    private final boolean lowPrecision;
    private final boolean videoMode;
    private final int videoDetSteps;
    private final ForwardType forwardType;
    private final int threadNum;

    @Keep
    public enum ForwardType {
        FORWARD_CPU(0),
        FORWARD_OPENCL(1),
        FORWARD_VULKAN(3);

        private static final EnumEntries<ForwardType> ENTRIES = EnumEntriesKt.enumEntries(values());
        private final int value;

        public static EnumEntries<ForwardType> getEntries() {
            return ENTRIES;
        }

        private ForwardType(int value) {
            this.value = value;
        }

        /**
         * Returns the integer given in the constant's declaration, not its ordinal: FORWARD_VULKAN
         * yields 3 although its ordinal is 2.
         */
        public final int getValue() {
            return this.value;
        }
    }

    public Config() {
        // Mask 1023 sets all ten bits, so every argument passed here is ignored. The result is
        // confThresh 0.5, nmsThresh 0.4, faceSizeThresh 20, maxFaceCount -1, onlyDet true,
        // lowPrecision false, videoMode false, videoDetSteps 20, FORWARD_CPU and threadNum 2. The
        // null forwardType is replaced before the null check runs.
        this(0.0f, 0.0f, 0, 0, false, false, false, 0, null, 0, 1023, null);
    }

    public Config(float confThresh, float nmsThresh, int faceSizeThresh, int maxFaceCount, boolean onlyDet, boolean lowPrecision, boolean videoMode, int videoDetSteps, ForwardType forwardType, int threadNum) {
        Intrinsics.checkNotNullParameter(forwardType, "forwardType");
        this.confThresh = confThresh;
        this.nmsThresh = nmsThresh;
        this.faceSizeThresh = faceSizeThresh;
        this.maxFaceCount = maxFaceCount;
        this.onlyDet = onlyDet;
        this.lowPrecision = lowPrecision;
        this.videoMode = videoMode;
        this.videoDetSteps = videoDetSteps;
        this.forwardType = forwardType;
        this.threadNum = threadNum;
    }

    // Each set bit in defaultsMask replaces the matching argument with its default value.
    public Config(float confThresh, float nmsThresh, int faceSizeThresh, int maxFaceCount, boolean onlyDet, boolean lowPrecision, boolean videoMode, int videoDetSteps, ForwardType forwardType, int threadNum, int defaultsMask, DefaultConstructorMarker marker) {
        // Bits follow parameter order, from 1 for confThresh up to 512 for threadNum. For example,
        // mask 768 (256 + 512) keeps the first eight arguments and uses FORWARD_CPU with 2
        // threads. The marker is never read.
        this((defaultsMask & 1) != 0 ? 0.5f : confThresh, (defaultsMask & 2) != 0 ? 0.4f : nmsThresh, (defaultsMask & 4) != 0 ? 20 : faceSizeThresh, (defaultsMask & 8) != 0 ? -1 : maxFaceCount, (defaultsMask & 16) != 0 ? true : onlyDet, (defaultsMask & 32) != 0 ? false : lowPrecision, (defaultsMask & 64) != 0 ? false : videoMode, (defaultsMask & 128) != 0 ? 20 : videoDetSteps, (defaultsMask & 256) != 0 ? ForwardType.FORWARD_CPU : forwardType, (defaultsMask & 512) != 0 ? 2 : threadNum);
    }

    public final float getConfThresh() {
        return this.confThresh;
    }

    public final int getFaceSizeThresh() {
        return this.faceSizeThresh;
    }

    public final ForwardType getForwardType() {
        return this.forwardType;
    }

    public final boolean getLowPrecision() {
        return this.lowPrecision;
    }

    public final int getMaxFaceCount() {
        return this.maxFaceCount;
    }

    public final float getNmsThresh() {
        return this.nmsThresh;
    }

    public final boolean getOnlyDet() {
        return this.onlyDet;
    }

    public final int getThreadNum() {
        return this.threadNum;
    }

    public final int getVideoDetSteps() {
        return this.videoDetSteps;
    }

    public final boolean getVideoMode() {
        return this.videoMode;
    }
}

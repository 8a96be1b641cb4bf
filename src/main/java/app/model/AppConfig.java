/*
 * Holds app-wide settings as static fields: a Pictures subfolder and the camera folder under
 * external storage, decoded text values and two decoded string lists, timing constants in
 * milliseconds, and many mutable counters and flags for sessions, limits and feature toggles. All
 * initial values are set in the static initializer when the class is first loaded. Other code then
 * reads and writes the public fields directly, or reads five of the flags through the boolean
 * accessors at the end. The two SmoothStrokePath lists are shared mutable state, and each list can
 * be reached under two names.
 */
package app.model;

import android.os.Environment;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import strings.StringDecoder;
import kotlin.jvm.internal.Intrinsics;

/*
 * ==========================================================================================
 * AppConfig.java
 * ==========================================================================================
 *
 * Thông tin chức năng:
 * - Các hằng số và giá trị cấu hình dùng chung trong ứng dụng (thư mục ảnh, danh sách chuỗi).
 *
 * ==========================================================================================
 */
public final class AppConfig {
    /**
     * A shared instance created in the static block; every field is static, so the instance itself
     * carries no state.
     */
    public static final AppConfig INSTANCE;

    /**
     * Refers to the same object as INSTANCE, not to a second copy.
     */
    public static final AppConfig instance;

    /**
     * Mutable; its value at class load is copied into apiKey and BASE_API, so reassigning it later
     * does not change those two fields.
     */
    public static String currentText;

    public static final String primaryText;

    public static final String secondaryText;

    /**
     * The absolute external-storage path with a Pictures subfolder appended, computed once at
     * class load, so it does not follow later storage changes; picturesPath refers to the same
     * string.
     */
    public static final String picturesDir;

    public static final String picturesPath;

    /**
     * Built from the File's string form plus "/DCIM/Camera", rather than from getAbsolutePath as
     * picturesDir is.
     */
    public static final String cameraDirectory;

    /**
     * Its value at class load seeds label, LABEL, imagePart and baseUrl; later assignments here do
     * not reach those fields.
     */
    public static String extraText;

    public static String additionalText;

    /**
     * A read-only list of 20 decoded strings, fixed at class load.
     */
    public static final List<String> primaryItems;

    /**
     * A read-only list of 11 decoded strings, built the same way as primaryItems.
     */
    public static final List<String> secondaryItems;

    /**
     * Gets 15 in the static block rather than at its declaration, and stays mutable afterwards.
     */
    public static int maxCount;

    /** Base URL of the generated (result) images; the Glide and download paths join relative paths onto it. */
    public static String apiKey;

    /**
     * Starts with the same value as apiKey, but it is a separate field, so assigning one leaves
     * the other unchanged.
     */
    public static String BASE_API;

    /** Base URL of the config images (styles, thumbnails, menu items, video covers). */
    public static String label;

    /**
     * Starts with the same value as label, but it is an independent field.
     */
    public static String LABEL;

    public static String imagePart;

    public static String baseUrl;

    /**
     * 5000 ms is 5 seconds.
     */
    public static final long timeoutLongMs = 5000L;

    /**
     * 3000 ms is 3 seconds.
     */
    public static final long dialogDelayMs = 3000L;

    /** The picture ratios offered by the expand and crop screens (the list AppConfig2 holds). */
    public static final java.util.ArrayList<MeasuredText> ratioList = AppConfig2.ratioList;

    /**
     * Also 3 seconds, but it is a separate constant from dialogDelayMs, so changing one does not
     * change the other.
     */
    public static final long minWaitMillis = 3000L;

    public static int savedCount;

    public static boolean enabled;

    /**
     * Starts at -1, while the other int counters here start at the default 0.
     */
    public static int flowEntry = -1;

    public static int sessionStep;

    public static int sessionCount;

    public static int pickSource;

    public static int generateRetryCount;

    public static boolean generateWithoutPrompt;

    public static boolean maskEnabled;

    public static boolean imageRegenerateEnabled;

    public static boolean faceSwapEnabled;

    public static int lastFlowSession;

    public static int launchSession;

    public static int generateSession;

    public static int generateCount;

    public static int sourceId;

    public static int pageId;

    public static boolean limitEnabled;

    public static int freeLimit;

    public static int dailyLimit;

    /**
     * Starts at -1, like flowEntry and funnelStep.
     */
    public static int newUserStep = -1;

    public static int funnelStep = -1;

    public static int returnSourceMode;

    public static int currentFeature;

    /**
     * A mutable shared list; savedPathsStore is this same object, so an add or a clear through
     * either name is seen through both.
     */
    public static final ArrayList<SmoothStrokePath> savedPaths = new ArrayList<>();

    /**
     * A mutable shared list; cancelledPathsStore is this same object, not a copy.
     */
    public static final ArrayList<SmoothStrokePath> cancelledPaths = new ArrayList<>();

    public static final ArrayList<SmoothStrokePath> savedPathsStore = savedPaths;

    public static final ArrayList<SmoothStrokePath> cancelledPathsStore = cancelledPaths;

    static {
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
        StringDecoder.decode("",
                "");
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
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        // Both handles point at the object created here, so comparing INSTANCE and instance with
        // == is true.
        INSTANCE = new AppConfig();
        instance = INSTANCE;
        currentText = StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        primaryText = StringDecoder.decode("", "");
        secondaryText = StringDecoder.decode("", "");
        // stringPlus concatenates the absolute path with the suffix; Environment is queried during
        // class initialization, so the class must first load in a process where external storage
        // can be asked for.
        picturesDir = Intrinsics.stringPlus(Environment.getExternalStorageDirectory().getAbsolutePath(), "/Pictures/PhotoStudio");
        picturesPath = picturesDir;
        cameraDirectory = Environment.getExternalStorageDirectory() + "/DCIM/Camera";
        extraText = StringDecoder.decode("", "");
        additionalText = StringDecoder.decode("", "");
        primaryItems = CollectionsKt.listOf(new String[]{StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                StringDecoder.decode("", ""), StringDecoder.decode("", "")});
        StringDecoder.decode("",
                "");
        secondaryItems = CollectionsKt.listOf(new String[]{StringDecoder.decode("",
                ""),
                StringDecoder.decode("",
                ""),
                StringDecoder.decode("",
                ""),
                StringDecoder.decode("",
                ""),
                StringDecoder.decode("",
                ""),
                StringDecoder.decode("",
                ""), StringDecoder.decode("", ""),
                StringDecoder.decode("",
                ""),
                StringDecoder.decode("",
                ""),
                StringDecoder.decode("",
                ""),
                StringDecoder.decode("", "")});
        maxCount = 15;
        // These copies must follow the assignments of currentText and extraText above; otherwise
        // they would capture null.
        apiKey = currentText;
        BASE_API = currentText;
        label = extraText;
        LABEL = extraText;
        imagePart = extraText;
        baseUrl = extraText;
    }

    /**
     * Returns the public static field directly, so a write to enabled anywhere is seen at once;
     * the four accessors below work the same way for their flags.
     */
    public static boolean isEnabled() {
        return enabled;
    }

    public static boolean canGenerateWithoutPrompt() {
        return generateWithoutPrompt;
    }

    public static boolean isMaskEnabled() {
        return maskEnabled;
    }

    public static boolean isImageRegenerateEnabled() {
        return imageRegenerateEnabled;
    }

    public static boolean isFaceSwapEnabled() {
        return faceSwapEnabled;
    }
}

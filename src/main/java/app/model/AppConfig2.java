/*
 * Holds editor state for the whole process in static fields: the screen mode and style id, a
 * selected index for each picker, the working bitmaps, generation flags and counters, and the
 * lists of ratios, style items and results. The static block sets the defaults once, when the
 * class is first used. The small predicates read screenMode and styleId, so callers can test a
 * mode without comparing raw numbers. Every field is static and mutable, so any screen that writes
 * one changes what every other screen reads. Pro and credit checks are delegated to AppDataStore.
 */
package app.model;

import app.ui.misc.SaveFileUtils;
import app.ui.misc.ScreenUtils;

import strings.StringDecoder;
import models.ItemModel;
import kotlin.jvm.internal.Intrinsics;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;

import brarovel.ai.alledor.utils.AppUtils;

/**
 * Silences lint's StaticFieldLeak check for the static fields below, which include Android Bitmap
 * objects.
 */
@SuppressLint("StaticFieldLeak")
public final class AppConfig2 {
    /**
     * Has no initializer, so it is 0 until a caller sets it; isType17 and isType18 compare it
     * against 17 and 18.
     */
    public static int screenMode;
    public static Bitmap sourceBitmap;
    public static Bitmap resultBitmap;
    public static Bitmap maskBitmap;
    public static Bitmap previewBitmap;
    public static Bitmap thumbnailBitmap;
    public static int generateCount;
    public static boolean isGenerating;
    public static boolean isSaving;
    public static int sessionCount;
    public static int imageWidth;
    public static int imageHeight;
    public static boolean isInitialized;
    public static boolean isEditing;
    public static int retryCount;
    public static int currentTab;
    public static boolean isFromNotification;
    /**
     * The static block assigns instance and INSTANCE the same object, so either reference gives
     * the same singleton.
     */
    public static final AppConfig2 instance;
    public static final AppConfig2 INSTANCE;
    public static int maxCount;
    /**
     * Each selected...Index field starts at -1 in the static block, which is below any valid list
     * position, so code that indexes a list with one of them must handle -1 first.
     */
    public static int selectedStyleIndex;
    public static int selectedRatioIndex;
    public static int selectedModelIndex;
    public static int selectedFilterIndex;
    public static int selectedTemplateIndex;
    public static int selectedCategoryIndex;
    public static int selectedTagIndex;
    public static int selectedEffectIndex;
    public static int selectedAvatarIndex;
    public static int selectedPresetIndex;
    public static int selectedFrameIndex;
    public static int selectedColorIndex;
    public static int selectedBackgroundIndex;
    public static int selectedStickerIndex;
    public static int selectedToolIndex;
    public static int selectedPageIndex;
    /**
     * These are static final but are assigned in the static block, so they are not compile-time
     * constants; callers read them at run time instead of inlining the values 1 to 5.
     */
    public static final int modeText;
    public static final int modeImage;
    public static final int modeFilter;
    public static final int modeAvatar;
    public static final int modeEnhance;
    /**
     * The static block fills this with nine MeasuredText entries in a fixed order. Their float
     * arguments range from 0.5625 to 1.7777778, and only the 0.5625 and 1.7777778 entries pass
     * true as the last argument.
     */
    public static final ArrayList<MeasuredText> ratioList;
    /**
     * Starts at 35. isStyle35 to isStyle39 compare against it, and the named wrappers map 35 to
     * image to image, 36 to inpainting, 37 to doodle and 39 to outpainting; 38 has no named
     * wrapper.
     */
    public static int styleId;
    public static final ArrayList<ItemModel> styleItems;
    public static final ArrayList<ItemModel> recentItems;
    public static final ArrayList<ResultItem> results;
    public static final ArrayList<ResultItem> pendingResults;
    /**
     * Both strings start empty rather than null, so they can be read before the first search or
     * style pick without a null check.
     */
    public static String lastQuery = "";
    public static String lastStyleName = "";
    public static boolean canShowAd;
    /**
     * Set to 3000 and 5000 milliseconds in the static block.
     */
    public static final long timeoutShortMs;
    public static final long longDelayMs;
    public static int temporaryStyleId;
    public static int generateFrom;
    /**
     * The only counter-like field that starts at -1; the other int fields from here to the end
     * start at 0.
     */
    public static int newUserFlowStep = -1;
    public static int pendingAction;
    public static int resumeAction;
    public static boolean flagEnabled;
    public static int creditLimit;
    public static boolean limitEnabled;
    public static int freeGenerateLimit;
    public static int debugValue;
    public static boolean firstProductMatched;
    public static boolean secondProductMatched;
    /**
     * The suffixes 35, 36, 37 and 39 match the styleId values the isStyle predicates test; there
     * are no fields for 38.
     */
    public static int count35;
    public static int count36;
    public static int count37;
    public static int count39;
    public static int totalClicks35;
    public static int totalClicks36;
    public static int totalClicks37;
    public static int totalClicks39;
    public static int image2imageClicks;
    public static int image2imageUses;
    public static int inpaintingClicks;
    public static int inpaintingUses;
    public static int doodleClicks;
    public static int doodleUses;
    public static int outpaintingClicks;
    public static int outpaintingUses;

    static {
        StringDecoder.decode("", "");
        instance = new AppConfig2();
        INSTANCE = instance;
        maxCount = 15;
        selectedStyleIndex = -1;
        selectedRatioIndex = -1;
        selectedModelIndex = -1;
        selectedFilterIndex = -1;
        selectedTemplateIndex = -1;
        selectedCategoryIndex = -1;
        selectedTagIndex = -1;
        selectedEffectIndex = -1;
        selectedAvatarIndex = -1;
        selectedPresetIndex = -1;
        selectedFrameIndex = -1;
        selectedColorIndex = -1;
        selectedBackgroundIndex = -1;
        selectedStickerIndex = -1;
        selectedToolIndex = -1;
        selectedPageIndex = -1;
        modeText = 1;
        modeImage = 2;
        modeFilter = 3;
        modeAvatar = 4;
        modeEnhance = 5;
        ScreenUtils.getScreenWidth(AppUtils.getAppContext());
        // The list is built in a local variable and assigned to the final field only once it is
        // complete, so ratioList never holds a partly filled list.
        ArrayList<MeasuredText> list = new ArrayList<>();
        list.add(new MeasuredText(1.0F, StringDecoder.decode("", ""), StringDecoder.decode("", ""), false));
        list.add(new MeasuredText(0.5625F, StringDecoder.decode("", ""), StringDecoder.decode("", ""), true));
        list.add(new MeasuredText(0.8F, StringDecoder.decode("", ""), StringDecoder.decode("", ""), false));
        list.add(new MeasuredText(1.7777778F, StringDecoder.decode("", ""), StringDecoder.decode("", ""), true));
        list.add(new MeasuredText(0.75F, StringDecoder.decode("", ""), StringDecoder.decode("", ""), false));
        list.add(new MeasuredText(1.25F, StringDecoder.decode("", ""), StringDecoder.decode("", ""), false));
        list.add(new MeasuredText(1.3333334F, StringDecoder.decode("", ""), StringDecoder.decode("", ""), false));
        list.add(new MeasuredText(0.6666667F, StringDecoder.decode("", ""), StringDecoder.decode("", ""), false));
        list.add(new MeasuredText(1.5F, StringDecoder.decode("", ""), StringDecoder.decode("", ""), false));
        ratioList = list;
        styleId = 35;
        styleItems = new ArrayList<>();
        recentItems = new ArrayList<>();
        results = new ArrayList<>();
        pendingResults = new ArrayList<>();
        canShowAd = true;
        timeoutShortMs = 3000L;
        longDelayMs = 5000L;
    }

    /**
     * Kotlin's null check fails fast on a null context; otherwise the path comes from
     * SaveFileUtils for a fixed subfolder name of the app's files area.
     */
    public static String getDataDirPath(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return SaveFileUtils.getAppFilesPath(context, StringDecoder.decode("", ""));
    }

    public static boolean isType17() {
        return screenMode == 17;
    }

    public static boolean isType18() {
        return screenMode == 18;
    }

    /**
     * Another name for isType17 (screenMode 17); isImageMode below is the same for 18.
     */
    public static boolean isText2Image() {
        return isType17();
    }

    public static boolean isImageMode() {
        return isType18();
    }

    public static boolean isStyle35() {
        return styleId == 35;
    }

    public static boolean isStyle36() {
        return styleId == 36;
    }

    public static boolean isStyle37() {
        return styleId == 37;
    }

    public static boolean isStyle38() {
        return styleId == 38;
    }

    public static boolean isStyle39() {
        return styleId == 39;
    }

    public static boolean isInpainting() {
        return isStyle36();
    }

    public static boolean isDoodle() {
        return isStyle37();
    }

    public static boolean isOutpainting() {
        return isStyle39();
    }

    /** The crop screen's ratio list (the same list as {@link #ratioList}). */
    public static final ArrayList<MeasuredText> cropRatios = ratioList;
    /** Progress shown by the loading screen; reset before it opens. */
    public static int loadingProgress;
    /** Generation counts the crop screen raises to at least 4 when a generation starts (image to image / inpaint). */
    public static int imageQuota;
    public static int inpaintQuota;

    /**
     * Another name for isStyle35, the style id that styleId starts with.
     */
    public static boolean isImageToImage() {
        return isStyle35();
    }

    /** Whether Pro-only items ask for Pro (the user has no Pro). */
    public static boolean needsPro() {
        return !AppDataStore.INSTANCE.checkFlagSet();
    }

    /**
     * True only when checkFlagSet is false and the stored credits value is at least 14000. A
     * missing key reads as 0 and so gives false; a stored 13999 also gives false, while 14000
     * gives true.
     */
    public static boolean hasEnoughCredits() {
        return !AppDataStore.INSTANCE.checkFlagSet() && AppDataStore.getIntOr(AppDataStore.StyleKeys.getCreditsKey(), 0) >= 14000;
    }
}

/*
 * Decodes, downsamples, rotates, rescales, JPEG-encodes and saves Android bitmaps, and fetches
 * remote images through a chain of fallbacks. Loaders first decode only the image bounds, pick a
 * power-of-two sample size with calculateInSampleSize, then decode for real. They may correct EXIF
 * orientation through rotateBitmap and resize through scaleBitmap, both of which draw via
 * transformBitmap onto a buffer from createBitmapSafely. The compress methods return JPEG bytes at
 * quality 80 as an in-memory stream and report the source's longest side through reportResolution.
 * saveBitmapToFile writes JPEG at quality 90 for the cover helpers. Most steps answer
 * OutOfMemoryError by requesting garbage collection and retrying with a smaller target.
 */
package app.ui.misc;

import ai.request.callback.VideoDownloader;
import analytics.Analytics;
import analytics.AnalyticsEvent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.net.Uri;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.FutureTarget;
import app.model.AppConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.util.Logger2;
import kotlin.math.MathKt;
import kotlin.random.Random;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import transform.MatrixUtils;
import brarovel.ai.alledor.MyApp;
import brarovel.ai.alledor.utils.AppUtils;

public final class BitmapUtils {

    /**
     * Shared instance used to call decodeScaledBitmap and passed as the first argument of
     * rotateBitmap and saveBitmapToFile, whose bodies do not read that argument.
     */
    public static final BitmapUtils INSTANCE = new BitmapUtils();

    /**
     * Buckets the longest side into five labels, lower bounds inclusive: 299 logs "< 300", 1080
     * logs "1080-2160", and exactly 3840 falls to the last branch.
     */
    public static void reportResolution(int maxLength) {
        if (maxLength < 300) {
            Analytics.logEvent(MyApp.Companion.getContext(), AnalyticsEvent.Resolution_Uploaded, "< 300");

        } else if (maxLength < 1080) {
            Analytics.logEvent(MyApp.Companion.getContext(), AnalyticsEvent.Resolution_Uploaded, "300-1080");

        } else if (maxLength < 2160) {
            Analytics.logEvent(MyApp.Companion.getContext(), AnalyticsEvent.Resolution_Uploaded, "1080-2160");

        } else if (maxLength < 3840) {
            Analytics.logEvent(MyApp.Companion.getContext(), AnalyticsEvent.Resolution_Uploaded, "2160-3840");

        } else {
            Analytics.logEvent(MyApp.Companion.getContext(), AnalyticsEvent.Resolution_Uploaded, "> 3840");
        }
    }

    /**
     * Returns 1 when either request is non-positive or the image already fits; otherwise returns a
     * power of two, using integer division throughout.
     */
    public static int calculateInSampleSize(int reqWidth, int reqHeight, int width, int height) {
        int inSampleSize = 1;
        if (reqWidth > 0 && reqHeight > 0 && (height > reqHeight || width > reqWidth)) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            // The loop tests half sizes and stops once both halves divided by the sample fit the
            // request, so each decoded side stays at most about twice the request. Example:
            // 4000x3000 with a 1000x1000 request gives halves 2000 and 1500; at sample 1, 1500
            // exceeds 1000, so the sample becomes 2; then 1000 and 750 both fit, so 2 is returned
            // and the decode is 2000x1500.
            while (halfHeight / inSampleSize > reqHeight || halfWidth / inSampleSize > reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /**
     * 左右拼接两张图片并保存为封面文件
     *
     * @return 保存的文件路径，失败时为空字符串
     */
    public static String combineBitmaps(Bitmap leftBitmap, Bitmap rightBitmap) {
        // Stays empty unless a buffer was created, so callers get "" on any failure path.
        String coverImagePath = "";
        int width = 1024;
        // Gives a 4:3 canvas: 1024 / 4 * 3 = 768, so each source image gets a 512x768 half.
        int height = (int) (1024 / 4.0F * 3.0F);
        try {
            Bitmap combined = createBitmapSafely(1024, height, Bitmap.Config.ARGB_8888);
            if (!isBitmapValid(combined)) {
                System.gc();
                // 创建失败时降低尺寸和色彩配置重试
                height = (int) (512 / 4.0F * 3.0F);
                combined = createBitmapSafely(512, height, Bitmap.Config.RGB_565);
                if (!isBitmapValid(combined)) {
                    Log.e("ImageUtils", "compositeBitmap create input bitmap not valid!");
                    System.gc();
                }
                // Keeps the drawing rectangles in step with the smaller buffer; if that buffer is
                // null too, the null check below skips drawing.
                width = 512;
            }
            if (combined != null) {
                Canvas canvas = new Canvas(combined);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                // A null source rectangle means the whole source is stretched into its half, so
                // the aspect ratios of the inputs are not kept.
                Rect leftRect = new Rect(0, 0, width / 2, height);
                Rect rightRect = new Rect(width / 2, 0, width, height);
                canvas.drawBitmap(leftBitmap, null, leftRect, paint);
                canvas.drawBitmap(rightBitmap, null, rightRect, paint);
                // A random positive int is added to the millisecond timestamp so two covers saved
                // in the same millisecond still get distinct names.
                final IntRange list = new IntRange(1, Integer.MAX_VALUE);
                final int selected = RangesKt.random(list, Random.Default);
                String coverImageName = System.currentTimeMillis() + "_" + selected + ".jpg";
                // Covers go to a hidden folder inside the app's private files directory;
                // saveBitmapToFile creates the folder when it is missing.
                String coverImageDir = MyApp.Companion.getContext().getFilesDir().getPath() + "/.video_task_cover";
                coverImagePath = coverImageDir + File.separator + coverImageName;
                saveBitmapToFile(INSTANCE, combined, coverImagePath);
                // Only the composed buffer is released here; the two input bitmaps stay owned by
                // the caller.
                recycleBitmap(combined);
            }
            // saveBitmapToFile prints I/O errors rather than throwing, so a path comes back
            // whenever a buffer was created.
            return coverImagePath;
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            System.gc();
            e.printStackTrace();
        }
        return coverImagePath;
    }


    /**
     * 压缩图片（质量压缩）
     *
     * @param bit 原图
     */

    public static ByteArrayInputStream compressImage(int reqWidth, int reqHeight, Bitmap bit) {
        // 1. 获取原图
        Bitmap bitmap = bit;
        // Reports the original resolution before any scaling changes it.
        reportResolution(Math.max(bitmap.getWidth(), bitmap.getHeight()));
        // Scaling happens only when both sides reach the request; a smaller image is encoded at
        // its own size.
        if (bit.getWidth() >= reqWidth && bit.getHeight() >= reqHeight) {
            try {
                // scaleBitmap fits the longest side to the larger of the two requested sides,
                // keeping aspect ratio. With a 1080x1080 request, a 4000x3000 input becomes
                // 1080x810, if the scale read from the identity matrix is 1.
                bitmap = scaleBitmap(bit, new Matrix(), reqWidth, reqHeight, false);
            } catch (OutOfMemoryError ex) {
                Log.e("compressImage", "OutOfMemoryError");
                System.gc();
                // Retries once at half the target; a second OutOfMemoryError propagates to the
                // caller.
                bitmap = scaleBitmap(bit, new Matrix(), reqWidth / 2, reqHeight / 2, false);
            }

        }
        // 2. 创建ByteArrayOutputStream对象，用于存储字节数组
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

        // 3. 将字节数组输出流转换为字节数组，并将该字节数组作为ByteArrayInputStream对象返回
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, outputStream);
        // Releases the scaled copy made here; when scaling returned the input itself, equals is
        // true and nothing is recycled, so the caller's bitmap is left alone.
        if (bitmap.getWidth() != bit.getWidth() && bitmap.getHeight() != bit.getHeight() && !bitmap.equals(bit)) {
            bitmap.recycle();
        }
        // Logs the dimensions of the input bitmap, not those of the encoded result.
        Log.e("compressImage", "压缩后图片大小：" + "x " + bit.getWidth() + "y: " + bit.getHeight());
        return new ByteArrayInputStream(outputStream.toByteArray());
    }

    public static ByteArrayInputStream compressImageFromAssets(Context context, String path, int reqWidth, int reqHeight, boolean scaled) {
        try {
            // 1.计算图片实际宽高
            BitmapFactory.Options options = new BitmapFactory.Options();
            // With bounds-only decoding, BitmapFactory fills outWidth and outHeight without
            // allocating pixels. Every decode opens a fresh asset stream, because
            // decodeStreamSafely closes the one it is given.
            options.inJustDecodeBounds = true;

            Bitmap bitmap;
            decodeStreamSafely(context.getAssets().open(path), options, true);
            Log.e("compressImage", "压缩前图片大小：x " + options.outWidth + "y: " + options.outHeight);
            reportResolution(Math.max(options.outWidth, options.outHeight));
            // 2.计算inSampleSize
            options.inJustDecodeBounds = false;
            // Example: a 4000x3000 asset with a 1000x1000 request gets sample 2 and decodes to
            // 2000x1500.
            options.inSampleSize = calculateInSampleSize(reqWidth, reqHeight, options.outWidth, options.outHeight);
            try {
                // 3.读取图片
                bitmap = decodeStreamSafely(context.getAssets().open(path), options, true);
            } catch (OutOfMemoryError ex) {
                Log.e("compressImage", "OutOfMemoryError");
                // 重新计算inSampleSize
                options.inSampleSize = calculateInSampleSize(reqWidth / 2, reqHeight / 2, options.outWidth, options.outHeight);
                System.gc();
                // 重新读取图片
                bitmap = decodeStreamSafely(context.getAssets().open(path), options, true);
            }
            if (scaled) {
                bitmap = scaleBitmap(bitmap, new Matrix(), reqWidth, reqHeight, false);
            }
            // 3. 创建ByteArrayOutputStream对象，用于存储字节数组
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

            // 4. 将字节数组输出流转换为字节数组，并将该字节数组作为ByteArrayInputStream对象返回
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, outputStream);
            Log.e("compressImage", "压缩后图片大小：" + "x " + bitmap.getWidth() + "y: " + bitmap.getHeight());
            // The bitmap decoded or scaled here belongs to this method and is released once its
            // bytes are written.
            bitmap.recycle();
            return new ByteArrayInputStream(outputStream.toByteArray());
        } catch (Throwable thrown) {
            // Rethrows any failure, including the checked IOException from opening the asset,
            // without declaring it.
            throw sneakyThrow(thrown);
        }
    }


    /**
     * 压缩本地图片（质量压缩）
     */


    public static ByteArrayInputStream compressImageFromFile(int reqWidth, int reqHeight, String path) {
        // 1.计算图片实际宽高
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        Bitmap bitmap;
        // Bounds-only decode of the file path; a missing or unreadable file leaves outWidth and
        // outHeight at -1.
        BitmapFactory.decodeFile(path, options);
        Log.e("compressImage", "压缩前图片大小：x " + options.outWidth + "y: " + options.outHeight);
        reportResolution(Math.max(options.outWidth, options.outHeight));
        // 2.计算inSampleSize
        options.inJustDecodeBounds = false;
        options.inSampleSize = calculateInSampleSize(reqWidth, reqHeight, options.outWidth, options.outHeight);

        try {
            // 3.读取图片
            bitmap = BitmapFactory.decodeFile(path, options);
        } catch (OutOfMemoryError ex) {
            Log.e("compressImage", "OutOfMemoryError");
            // 重新计算inSampleSize
            options.inSampleSize = calculateInSampleSize(reqWidth / 2, reqHeight / 2, options.outWidth, options.outHeight);
            System.gc();
            // 重新读取图片
            bitmap = BitmapFactory.decodeFile(path, options);
        }

        // A failed decode yields an empty stream rather than null, so callers must check its
        // length.
        if (bitmap == null) {
            return new ByteArrayInputStream(new byte[0]);
        }

        // 4.矫正操作
        int degree = readExifRotationFromPath(path);
        if (degree != 0) {
            // rotateBitmap draws with memory cleaning on, so the unrotated bitmap is recycled
            // whenever a new one is produced.
            bitmap = rotateBitmap(INSTANCE, bitmap, degree);
        }

        // 3. 创建ByteArrayOutputStream对象，用于存储字节数组
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

        // 4. 将字节数组输出流转换为字节数组，并将该字节数组作为ByteArrayInputStream对象返回
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, outputStream);
        Log.e("compressImage", "压缩后图片大小：" + "x " + bitmap.getWidth() + "y: " + bitmap.getHeight());
        bitmap.recycle();
        return new ByteArrayInputStream(outputStream.toByteArray());
    }

    /**
     * 多次尝试创建bitmap，失败时先回收内存再重试
     */
    public static Bitmap createBitmapSafely(int width, int height, Bitmap.Config config) {
        // Makes up to three attempts, requesting two garbage collections before each retry. Any
        // Throwable is caught, including OutOfMemoryError and IllegalArgumentException for zero or
        // negative sizes, and null is returned when all three fail.
        Bitmap bitmap = null;
        boolean failed = false;
        try {
            bitmap = Bitmap.createBitmap(width, height, config);
        } catch (Throwable e) {
            e.printStackTrace();
            failed = true;
        }
        if (bitmap == null || failed) {
            System.gc();
            System.gc();
            try {
                bitmap = Bitmap.createBitmap(width, height, config);
                // Clearing the flag lets the third block be skipped once the second attempt
                // succeeds.
                failed = false;
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        if (bitmap == null || failed) {
            System.gc();
            System.gc();
            try {
                bitmap = Bitmap.createBitmap(width, height, config);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    /**
     * Accepts only multiples of 90 degrees; null input or any other angle returns null.
     */
    public static Bitmap rotateBitmap(BitmapUtils bitmapUtils, Bitmap bitmap, int degrees) {
        if (bitmap != null && degrees % 90 == 0) {
            int width;
            int height;
            // At 90 or 270 degrees the output swaps width and height.
            if (degrees % 180 != 0) {
                width = bitmap.getHeight();
                height = bitmap.getWidth();
            } else {
                width = bitmap.getWidth();
                height = bitmap.getHeight();
            }

            Matrix matrix = new Matrix();
            // Moves the image centre to the origin, rotates there, then moves it to the centre of
            // the output. Example: 400x300 at 90 degrees translates by (-200, -150), rotates, then
            // translates by (150, 200), so the content fills 300x400 starting at (0, 0).
            matrix.postTranslate(((float) (-bitmap.getWidth())) / 2.0f, ((float) (-bitmap.getHeight())) / 2.0f);
            matrix.postRotate((float) degrees);
            matrix.postTranslate(((float) width) / 2.0f, ((float) height) / 2.0f);

            try {
                return transformBitmap(bitmap, matrix, true);
            } catch (Exception e) {
                Log.e("ImageUtils", "createBitmap with dress error : " + e);
                e.printStackTrace();
                // On an Exception the unrotated source is returned. An OutOfMemoryError is not an
                // Exception and propagates to the caller.
                return bitmap;
            }
        } else {
            return null;
        }
    }


    /**
     * Scales a bitmap based on the input width and height given.
     *
     * @param bitmap        the bitmap to scale
     * @param matrix        The matrix used to initialize the bitmap's transform.
     * @param widthInput,   the desired new width of the bitmap
     * @param heightInput,  the desired new height of the bitmap
     * @param isMemoryClean allow recycle origin bitmap
     */
    public static Bitmap scaleBitmap(final Bitmap bitmap, final Matrix matrix, final int widthInput, final int heightInput, boolean isMemoryClean) {
        if (bitmap == null) {
            return null;
        }

        // Returns the same instance when nothing would change, so callers must compare references
        // before recycling either bitmap.
        if (matrix.isIdentity() && bitmap.getWidth() == widthInput && bitmap.getHeight() == heightInput) {
            return bitmap;
        } else {
            // Works on a copy, so the caller's matrix is never altered by the scaling or retries
            // below.
            Matrix m = new Matrix(matrix);

            /**获取矩阵的缩放倍数**/
            float scale = MatrixUtils.getScale(m);
            float scaleWidth = bitmap.getWidth() * scale;
            float scaleHeight = bitmap.getHeight() * scale;
            /**根据放大后的宽度计算出一个将理论上的宽度规划到目标宽度的倍数**/
            float scaleSize = Math.max(widthInput, heightInput) / Math.max(scaleWidth, scaleHeight);
            m.postScale(scaleSize, scaleSize);
            int scaleFactor = 1;
            // Each failure doubles scaleFactor and post-scales by its inverse on top of earlier
            // shrinks. The cumulative extra shrink after one, two and three failures is 1/2, 1/8
            // and 1/64.
            while (true) {
                try {
                    return transformBitmap(bitmap, m, isMemoryClean);
                } catch (OutOfMemoryError ex) {
                    ex.printStackTrace();
                    scaleFactor = scaleFactor * 2;
                    /**
                     * 出现OOM异常就把当前的缩放比例再缩小一倍，
                     * 尝试重新生成图片
                     */
                    m.postScale(1.0f / scaleFactor, 1.0f / scaleFactor);
                } catch (IllegalArgumentException ex) {
                    // IllegalArgumentException, such as a zero-sized target after rounding, ends
                    // the loop with null instead of shrinking further.
                    ex.printStackTrace();
                    return null;
                } catch (Exception ex) {
                    ex.printStackTrace();
                    scaleFactor = scaleFactor * 2;
                    m.postScale(1.0f / scaleFactor, 1.0f / scaleFactor);
                }
            }
        }
    }

    public static Bitmap transformBitmap(final Bitmap bitmap, final Matrix transformation, boolean isMemoryClean) {
        final int width = bitmap.getWidth();
        final int height = bitmap.getHeight();
        final Rect srcRect = new Rect(0, 0, width, height);
        final RectF deviceRectF = new RectF(0, 0, width, height);
        // getConfig can return null, and createBitmap needs a non-null config.
        Bitmap.Config config = bitmap.getConfig();
        // 没有config时默认使用ARGB_8888
        if (config == null) {
            config = Bitmap.Config.ARGB_8888;
        }
        Bitmap result = null;
        final RectF rectF = new RectF();
        // Maps the source rectangle through the matrix to find the bounds of the transformed
        // image, then allocates a bitmap of that size so no part is cropped. Example: a 400x300
        // image under a pure 0.5 scale maps to (0, 0, 200, 150), giving a 200x150 result.
        if (!transformation.isIdentity()) {
            for (int i = 0; i < 3; i++) {
                /**图像变换后边界可能会被裁减，
                 * 先通过矩阵计算出变换后图像的正确边界，
                 * 再按这个边界的尺寸创建bitmap
                 */
                transformation.mapRect(rectF, deviceRectF);
                result = BitmapUtils.createBitmapSafely(MathKt.roundToInt(rectF.width()), MathKt.roundToInt(rectF.height()), config);
                if (result == null) {
                    // Halving the transformation changes the caller's matrix as well; the next
                    // pass recomputes smaller bounds. After three failures result is still null
                    // and the source is returned.
                    transformation.postScale(0.5f, 0.5f);
                } else {
                    final Canvas canvas = new Canvas(result);
                    // Shifts drawing so the box's top-left lands at the origin; without it,
                    // content mapped to negative coordinates would be cut off.
                    canvas.translate(-rectF.left, -rectF.top);
                    canvas.concat(transformation);
                    // The filter flag smooths sampling when the matrix scales or rotates.
                    canvas.drawBitmap(bitmap, srcRect, deviceRectF, new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
                    break;
                }
            }
        } else {
            result = BitmapUtils.createBitmapSafely(width, height, config);
            if (result == null) {
                // An identity transform is a plain copy; the fallback ARGB_4444 uses half the
                // memory of ARGB_8888, and if both fail the source itself is returned.
                result = BitmapUtils.createBitmapSafely(width, height, Bitmap.Config.ARGB_4444);
            }
            if (result == null) {
                return bitmap;
            }

            final Canvas canvas = new Canvas(result);
            canvas.drawBitmap(bitmap, srcRect, deviceRectF, null);
        }
        // The source is recycled only when memory cleaning is requested and a distinct result is
        // returned; when the source comes back unchanged, nothing is released.
        if (result != null && !result.equals(bitmap)) {
            if (isMemoryClean && result != null && result != bitmap) {
                recycleBitmap(bitmap);
            }
            return result;
        }
        return bitmap;
    }



    /**
     * Loads a downsampled bitmap from assets, targeting a 720px bound.
     */
    public static Bitmap loadBitmapFromAssets(Context context, String path) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(path, "path");
        try {
            // Just bounds first, we don't want to decode the whole bitmap to memory
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Bounds-only pass; it leaves outWidth and outHeight at -1 when the asset cannot be
            // decoded, which the negative check below catches.
            options.inJustDecodeBounds = true;
            options.inPreferredConfig = android.graphics.Bitmap.Config.ARGB_8888;
            decodeStreamSafely(context.getAssets().open(path), options, true);

            // Setup sizes
            int width = options.outWidth;
            int height = options.outHeight;

            if (width < 0 || height < 0) {
                // Something went really wrong
                return null;
            }

            // Determine how much to scale down the image
            boolean hasHugeSize = width >= 3072 || height >= 3072;

            // Find inSampleSize
            int scaleTo = MathKt.roundToInt(720);

            if (hasHugeSize) {
                // Double the sample size until both sides of the full image fit into the target size
                int inSampleSize = 1;
                // Doubles until each full side is within 720. Example: 4000x3000 goes through
                // samples 2 and 4 to 8, decoding to 500x375.
                if (scaleTo > 0 && scaleTo > 0 && (height > scaleTo || width > scaleTo)) {
                    while ((height / inSampleSize) > scaleTo || (width / inSampleSize) > scaleTo) {
                        inSampleSize *= 2;
                    }
                }
                options.inSampleSize = inSampleSize;
            } else {
                // Smaller images use the half-size rule. Example: 2000x1500 gives halves 1000 and
                // 750; at sample 2 those become 500 and 375, so the decode is 1000x750.
                options.inSampleSize = calculateInSampleSize(scaleTo, scaleTo, options.outWidth, options.outHeight);
            }

            options.inJustDecodeBounds = false;

            // Do the actual decoding
            return decodeStreamSafely(context.getAssets().open(path), options, true);
        } catch (Throwable e) {
            // Any Throwable, OutOfMemoryError included, gives null here rather than propagating.
            e.printStackTrace();
            return null;
        }
    }

    public static Bitmap cropFaceBitmap(Bitmap bitmap, Matrix matrix, int[] faceLocal, String imgPath) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        Intrinsics.checkNotNullParameter(matrix, "matrix");
        Intrinsics.checkNotNullParameter(faceLocal, "faceLocal");
        Intrinsics.checkNotNullParameter(imgPath, "imgPath");
        // faceLocal is read as left, top, right and bottom, in that order.
        RectF faceRectF = new RectF((float) faceLocal[0], (float) faceLocal[1], (float) faceLocal[2], (float) faceLocal[3]);
        float faceRectCenterXx = (faceRectF.left + faceRectF.right) / 2.0F;
        float verticalSum = faceRectF.top + faceRectF.bottom;
        float faceRectCenterY = verticalSum / 2.0F;
        Matrix scalematrix = new Matrix();
        // Grows the box 1.8 times around its centre. Example: face (100, 100, 200, 200) has centre
        // 150 and becomes (60, 60, 240, 240).
        scalematrix.postScale(1.8F, 1.8F, faceRectCenterXx, faceRectCenterY);
        scalematrix.mapRect(faceRectF);
        // Clamps the enlarged box to the bitmap's edges so the crop never reaches outside the
        // source.
        faceRectF = new RectF(0.0F < faceRectF.left ? faceRectF.left : 0.0F, 0.0F < faceRectF.top ? faceRectF.top : 0.0F, !((float) bitmap.getWidth() > faceRectF.right) ? (float) bitmap.getWidth() : faceRectF.right, !((float) bitmap.getHeight() > faceRectF.bottom) ? (float) bitmap.getHeight() : faceRectF.bottom);
        // A box lying wholly beyond one edge ends up with negative width or height after clamping
        // and returns null.
        if (!(faceRectF.width() < 0.0F) && !(faceRectF.height() < 0.0F)) {
            try {
                // The float bounds are truncated to ints, and the given matrix is applied to the
                // cropped region with filtering.
                return Bitmap.createBitmap(bitmap, (int) faceRectF.left, (int) faceRectF.top, (int) faceRectF.width(), (int) faceRectF.height(), matrix, true);
            } catch (OutOfMemoryError error) {
                return (Bitmap) null;
            }
        } else {
            return (Bitmap) null;
        }
    }

    public static int readExifRotation(Context context, Uri imageUri) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(imageUri, "imageUri");
        // 初始化角度
        int degree = 0;

        // 获取Uri的原始字符串形式
        String str = imageUri.toString();
        Intrinsics.checkNotNullExpressionValue(str, "toString(...)");

        // 处理文件路径
        if (StringsKt.startsWith(str, "file:///", false)) {
            // Decodes percent-escapes so ExifInterface gets a real filesystem path.
            String decodedPath = Uri.decode(imageUri.getEncodedPath());
            return readExifRotationFromPath(decodedPath);
        }

        // 读取未处理的文件类型
        try {
            InputStream inputStream = context.getContentResolver().openInputStream(imageUri);

            // openInputStream can return null, in which case the angle stays 0.
            if (inputStream != null) {
                try {
                    // 使用 ExifInterface 读取方向信息
                    ExifInterface exifInterface = new ExifInterface(inputStream);
                    int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);

                    // 根据方向信息确定旋转角度
                    switch (orientation) {
                        case ExifInterface.ORIENTATION_ROTATE_90:
                        case ExifInterface.ORIENTATION_TRANSPOSE:
                            degree = 90;
                            break;
                        case ExifInterface.ORIENTATION_ROTATE_180:
                        case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                            degree = 180;
                            break;
                        case ExifInterface.ORIENTATION_ROTATE_270:
                        case ExifInterface.ORIENTATION_TRANSVERSE:
                            degree = 270;
                            break;
                        default:
                            degree = 0;
                            break;
                    }
                } catch (Throwable th) {
                    // 读取失败时先关闭输入流再抛出
                    try {
                        // Closes the stream before rethrowing and keeps any close failure as a
                        // suppressed exception, as try-with-resources would; the outer catch then
                        // turns every failure into 0.
                        inputStream.close();
                    } catch (Throwable closeError) {
                        th.addSuppressed(closeError);
                    }
                    throw th;
                }

                // 关闭输入流
                inputStream.close();
            }
        } catch (Throwable e) {
            e.printStackTrace();
            return 0;
        }

        return degree;
    }

    public static int readExifRotationFromPath(String path) {
        // Null or empty paths, a missing tag (default 1, normal orientation) and read failures all
        // give 0.
        if (path == null || path.length() == 0) {
            return 0;
        }
        int degree = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            int attributeInt = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);
            // Codes 3 and 4 map to 180, 5 and 6 to 90, and 7 and 8 to 270, the same grouping as
            // readExifRotation.
            if (attributeInt == 3 || attributeInt == 4) {
                degree = 180;
            } else if (attributeInt == 5 || attributeInt == 6) {
                degree = 90;
            } else if (attributeInt == 7 || attributeInt == 8) {
                degree = 270;
            }
        } catch (Throwable e) {
            e.printStackTrace();
            Log.e("ImageUtils", "get image exit degree occur exception", e);
        }
        return degree;
    }

    public static final boolean isBitmapValid(Bitmap bit) {
        // A bitmap counts as usable only if it is non-null, not recycled and has positive width
        // and height.
        return bit != null && !bit.isRecycled() && bit.getWidth() > 0 && bit.getHeight() > 0;
    }








    /**
     * With bounds-only options, decoding returns null but fills outWidth and outHeight, which
     * decodeScaledBitmap reads back from opts.
     */
    public static Bitmap decodeUri(Context context, Uri uri, BitmapFactory.Options opts) {
        Intrinsics.checkNotNullParameter(context, "context");
        // 1. 检查URI是否有效
        if (uri == null) {
            return null;
        }

        InputStream in = null;
        Bitmap bitmap = null;

        try {
            // 2. 打开输入流
            in = context.getContentResolver().openInputStream(uri);
            // 3. 解码图片为Bitmap
            bitmap = BitmapFactory.decodeStream(in, null, opts);
            if (in != null) {
                in.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // 4. 确保关闭输入流
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return bitmap;
    }

    /**
     * 安全解析bitmap
     */
    public static Bitmap decodeStreamSafely(InputStream in, BitmapFactory.Options opts, boolean closeStream) {
        // A null stream gives null. closeStream decides whether this method closes the stream, and
        // Exceptions become null while Errors propagate.
        Bitmap bitmap = null;
        if (in != null) {
            try {
                bitmap = BitmapFactory.decodeStream(in, null, opts);
                if (closeStream) {
                    in.close();
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return null;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            } finally {
                if (closeStream) {
                    try {
                        in.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return bitmap;
    }

    /**
     * 安全解析bitmap，出现OOM自动重试尝试
     */
    public static final Bitmap decodeUriWithRetry(Context context, Uri uri, BitmapFactory.Options opts, int retryCount) {
        Bitmap bitmap = null;
        Intrinsics.checkNotNullParameter(context, "context");
        // A null decode returns at once without retry. Each OutOfMemoryError doubles inSampleSize
        // in the caller's options and uses up one retry, so a count of 2 allows three attempts at
        // samples s, 2s and 4s before null.
        do {
            try {
                bitmap = decodeUri(context, uri, opts);
                if (bitmap == null) {
                    return null;
                }
            } catch (OutOfMemoryError error) {

                System.gc();
                error.printStackTrace();

                //内存不足时加大采样率后重试
                opts.inSampleSize <<= 1;
                --retryCount;

            } catch (NullPointerException error) {
                error.printStackTrace();
                return null;
            } catch (SecurityException error) {
                error.printStackTrace();
                return null;
            } catch (Exception error) {
                error.printStackTrace();
                return null;
            }
        } while (bitmap == null && retryCount >= 0);
        return bitmap;
    }

    public static Bitmap loadBitmap(Context context, int wantWidth, int wantHeight, Uri bitmapUri) {
        // Delegates to decodeScaledBitmap, passing a new SizeCallback instance to receive the
        // reported size.
        final SizeCallback callback = new SizeCallback();
        return BitmapUtils.INSTANCE.decodeScaledBitmap(context, wantWidth, wantHeight, bitmapUri, callback);
    }

    public static Bitmap loadBitmapFromUrl(Context context, String url, Function1<? super Boolean, Unit> loadCallback) {
        Intrinsics.checkNotNullParameter(url, "url");
        Bitmap fallbackResult = null;
        FutureTarget<Bitmap> futureTarget = null;
        try {
            RequestBuilder<Bitmap> requestBuilder = Glide.with(context.getApplicationContext()).asBitmap();
            String loadUrl;
            // Relative paths, those not starting with "http", are prefixed with AppConfig.BASE_API
            // for Glide.
            if (!StringsKt.startsWith(url, "http", false)) {
                loadUrl = AppConfig.BASE_API + url;
            } else {
                loadUrl = url;
            }
            // Integer.MIN_VALUE is Glide's original-size marker, so the bitmap is not resized by
            // Glide.
            futureTarget = requestBuilder.load(loadUrl).submit(Integer.MIN_VALUE, Integer.MIN_VALUE);
        } catch (Exception e) {
            //
        }

        Bitmap mCurrentBitmap;
        try {
            // futureTarget.get() blocks until loading finishes, so this method must run off the
            // main thread. The second get returns the already finished result.
            if (futureTarget != null && BitmapUtils.isBitmapValid(futureTarget.get())) {
                Logger2.log("ImageUtils", "使用glide获取成功");
                // The callback receives true only when Glide succeeded. The exception path invokes
                // it with false before falling back to the downloader.
                loadCallback.invoke(true);
                mCurrentBitmap = futureTarget.get();
            } else {
                loadCallback.invoke(false);
                mCurrentBitmap = VideoDownloader.INSTANCE.downloadBitmap(AppConfig.BASE_API, url);
            }
        } catch (Exception e) {
            loadCallback.invoke(false);
            mCurrentBitmap = null;
            try {
                mCurrentBitmap = VideoDownloader.INSTANCE.downloadBitmap(AppConfig.BASE_API, url);
            } catch (Exception e2) {
                //
            }
        }
        if (mCurrentBitmap == null) {
            try {
                String fallbackUrl;
                // For URLs on AppConfig.BASE_API, that prefix is swapped for the storage base;
                // other URLs are passed unchanged to the downloader with that base.
                if (StringsKt.startsWith(url, AppConfig.BASE_API, false)) {
                    fallbackUrl = StringsKt.replace(url, AppConfig.BASE_API, "https://storage.googleapis.com/example_img_us/", false);
                } else {
                    Logger2.log("changeGoogleStorageUrl", "使用原路径：" + url);
                    fallbackUrl = url;
                }
                Bitmap downloaded = VideoDownloader.INSTANCE.downloadBitmap("https://storage.googleapis.com/example_img_us/", fallbackUrl);
                // The report is sent whenever the fallback download returns, including when it
                // returned null.
                AppUtils.reportException(new Exception("使用老下载地址下载成功: " + downloaded));
                fallbackResult = downloaded;
            } catch (Exception e3) {
                //
            }
            mCurrentBitmap = fallbackResult;
        }
        return mCurrentBitmap;
    }

    public static Bitmap loadScaledAssetBitmap(Context context,
                                               String fileName,
                                               int wantWidth,
                                               int wantHeight,
                                               Function2<? super Integer, ? super Integer, Unit> callback) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(fileName, "fileName");

        try {
            // 1. 使用ASSET方式加载图片(只读取图片配置)
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
            InputStream in = null;
            in = context.getAssets().open(fileName);

            decodeStreamSafely(in, opts, true);
            // Zero or negative bounds mean the asset could not be decoded, so null is returned
            // before the callback runs.
            if (opts.outWidth <= 0 || opts.outHeight <= 0) {  // 判断图片是否存在
                Logger2.log("ImageUtils", "图片异常  宽高为0");
                return null;
            }
            // The callback receives the asset's full size before any sampling.
            callback.invoke(opts.outWidth, opts.outHeight);
            //2.图片缩放
            int scale = Math.max(wantWidth, wantHeight);

            // 开始缩放图片
            opts.inSampleSize = calculateInSampleSize(scale, scale, opts.outWidth, opts.outHeight);
            opts.inJustDecodeBounds = false;

            Bitmap bitmap = null;
            try {
                in = context.getAssets().open(fileName);
                bitmap = decodeStreamSafely(in, opts, true);
            } catch (OutOfMemoryError error) {
                System.gc();
                Logger2.log("ImageUtils", "loadBitmap: OutOfMemoryError");
                in = context.getAssets().open(fileName);
                bitmap = decodeStreamSafely(in, opts, true);
            }
            return bitmap;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static ByteArrayInputStream compressAsset(String imagePath, int reqWidth, int reqHeight, boolean recycleResult, Bitmap bitmap) {
        // 1. 获取原图
        Matrix matrix = new Matrix();
        Bitmap bit;
        // Without a usable bitmap the image is decoded from imagePath; otherwise the given bitmap
        // is used as is, with an identity matrix.
        if (!isBitmapValid(bitmap)) {
            // 1.计算图片实际宽高
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imagePath, options);
            Log.e("compressImage", "压缩前图片大小：x " + options.outWidth + "y: " + options.outHeight);
            reportResolution(Math.max(options.outWidth, options.outHeight));
            // 2.计算inSampleSize
            options.inJustDecodeBounds = false;
            options.inSampleSize = calculateInSampleSize(reqWidth, reqHeight, options.outWidth, options.outHeight);

            try {
                // 3.读取图片
                bit = BitmapFactory.decodeFile(imagePath, options);
            } catch (OutOfMemoryError ex) {
                Log.e("compressImage", "OutOfMemoryError");
                // 重新计算inSampleSize
                options.inSampleSize = calculateInSampleSize(reqWidth / 2, reqHeight / 2, options.outWidth, options.outHeight);
                System.gc();
                // 重新读取图片
                bit = BitmapFactory.decodeFile(imagePath, options);
            }

            // 4.矫正操作
            int degree = readExifRotationFromPath(imagePath);
            if (degree != 0) {
                // 计算需要平移的距离
                int width;
                int height;
                if (degree % 180 != 0) {
                    width = bit.getHeight();
                    height = bit.getWidth();
                } else {
                    width = bit.getWidth();
                    height = bit.getHeight();
                }
                matrix.postTranslate(((float) (-bit.getWidth())) / 2.0f, ((float) (-bit.getHeight())) / 2.0f);
                matrix.postRotate((float) degree);
                matrix.postTranslate(((float) width) / 2.0f, ((float) height) / 2.0f);
            }
        } else {
            bit = bitmap;
            Log.e("compressImage", "压缩前图片大小：x " + bitmap.getWidth() + "y: " + bitmap.getHeight());
            reportResolution(Math.max(bitmap.getWidth(), bitmap.getHeight()));
        }

        // scaleBitmap can return the input itself when the matrix is identity and the size already
        // matches, so recycleResult may then recycle the caller's bitmap.
        bitmap = scaleBitmap(bit, matrix, reqWidth, reqHeight, false);

        // 3. 创建ByteArrayOutputStream对象，用于存储字节数组
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

        // 4. 将字节数组输出流转换为字节数组，并将该字节数组作为ByteArrayInputStream对象返回
        if (bitmap != null) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, outputStream);
        }

        /**操作完成**/
        Integer resultWidth = bitmap != null ? bitmap.getWidth() : null;
        Integer resultHeight = bitmap != null ? bitmap.getHeight() : null;
        Log.e("compressImage", "压缩后图片大小：" + "x " + resultWidth + "y: " + resultHeight);
        if (recycleResult && bitmap != null) {
            bitmap.recycle();
        }

        return new ByteArrayInputStream(outputStream.toByteArray());
    }


    /**
     * Release the bitmap.
     */
    public static final void recycleBitmap(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
            // Re-reads the recycled flag after recycling; the return value is not used.
            bitmap.isRecycled();
        }
    }

    public static final void recycleAll(Bitmap... bitmaps) {
        // Null and already recycled entries are skipped, and an empty argument list does nothing.
        if (bitmaps.length > 0) {
            for (Bitmap bitmap : bitmaps) {
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }
        }
    }

    public static void saveBitmapToFile(BitmapUtils imageUtils, Bitmap bitmap, String imagePath) {
        Bitmap.CompressFormat format =Bitmap.CompressFormat.JPEG;

        //若path/bitmap为空直接返回
        if (imagePath == null || bitmap == null) {
            return;
        }
        File imageFile = new File(imagePath);
        //若文件夹不存在了自动创建
        if (imageFile.getParentFile() == null || !imageFile.getParentFile().exists()) {
            if (imageFile.getParentFile() != null) {
                imageFile.getParentFile().mkdirs();
            }
        } else if (imageFile.exists()) {
            imageFile.delete();
        }

        // Write errors are printed rather than thrown, so callers cannot tell a failed save from a
        // successful one.
        try {
            FileOutputStream fout = new FileOutputStream(imageFile);
            bitmap.compress(format, 90, fout);
            fout.close();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public final Bitmap decodeScaledBitmap(Context context,
                                           int wantWidth,
                                           int wantHeight,
                                           Uri uri,
                                           Function2<? super Integer, ? super Integer, Unit> callback) {
        Bitmap bitmap = null;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(uri, "uri");
        try {
            // 1. 使用URI方式(只读取图片配置)
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            // Bounds pass only; negative sizes mean the URI could not be decoded.
            BitmapUtils.decodeUri(context, uri, opts);
            int width = opts.outWidth;
            int height = opts.outHeight;
            if (width < 0 || height < 0) {
                return null;
            }
            // 2.检测尺寸后重新读取图片
            opts.inSampleSize = calculateInSampleSize(MathKt.roundToInt((float) Math.max(wantWidth, wantHeight)),
                    MathKt.roundToInt((float) Math.max(wantWidth, wantHeight)), width, height);

            opts.inJustDecodeBounds = false;
            // Allows up to three attempts, each OutOfMemoryError doubling the sample.
            bitmap = BitmapUtils.decodeUriWithRetry(context, uri, opts, 2);
            if (bitmap != null) {
                Bitmap rotated = null;
                int degree = readExifRotation(context, uri);
                if (degree != 0) {
                    rotated = rotateBitmap(INSTANCE, bitmap, degree);
                    // When rotation produced a new bitmap, the unrotated one is released;
                    // otherwise the decoded bitmap is kept.
                    if (rotated != null && rotated != bitmap) {
                        bitmap.recycle();
                    } else {
                        rotated = bitmap;
                    }
                } else {
                    rotated = bitmap;
                }

                // The callback gets the full-resolution size, not the decoded size, swapped at 90
                // or 270 degrees. Example: a 4000x3000 photo with a 90-degree tag reports (3000,
                // 4000).
                int SIDE = degree % 180;
                bitmap = rotated;
                if (SIDE == 0) {
                    callback.invoke(width, height);
                } else {
                    callback.invoke(height, width);
                }
            }
            return bitmap;
        } catch (OutOfMemoryError e) {
            // OutOfMemoryError outside the retried decode, such as during rotation, gives null.
            e.printStackTrace();
        }
        return null;
    }

    public final String saveCoverImage(Bitmap bitmap) {
        String coverImagePath;
        coverImagePath = "";
        try {
            int minSide = Math.min(bitmap.getWidth(), bitmap.getHeight());
            Bitmap coverBitmap;
            // Covers whose short side is under 300 are enlarged so it becomes 310. Example:
            // 200x400 scales by 1.55 to 310x620.
            if (minSide < 300) {

                //过小的封面重建
                float scale = 310f / minSide;
                coverBitmap = Bitmap.createScaledBitmap(bitmap,
                        (int) (bitmap.getWidth() * scale),
                        (int) (bitmap.getHeight() * scale),
                        true);
            } else {
                coverBitmap = bitmap;
            }

            final IntRange list = new IntRange(1, Integer.MAX_VALUE);
            final int selected = RangesKt.random(list, Random.Default);
            String coverImageDir = MyApp.Companion.getContext().getFilesDir().getPath() + "/.video_task_cover";
            String coverImageName = System.currentTimeMillis() + "_" + selected + ".jpg";
            coverImagePath = coverImageDir + File.separator + coverImageName;

            saveBitmapToFile(INSTANCE, coverBitmap, coverImagePath);
            // Only a scaled copy is recycled; the caller's bitmap is kept even if
            // createScaledBitmap returned the same instance.
            if (!Intrinsics.areEqual(coverBitmap, bitmap)) {
                coverBitmap.recycle();
            }
            return coverImagePath;
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            System.gc();
            e.printStackTrace();
        }

        // "" signals failure, just as in combineBitmaps.
        return coverImagePath;
    }

    // 不声明受检异常地重新抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site and the cast is erased, so checked
        // exceptions escape undeclared. The return type lets callers write throw sneakyThrow(...)
        // so the compiler sees the method ending.
        throw (T) thrown;
    }
}

/*
 * Saves the image at path as a PNG for the saved screen. It checks that storage is mounted, picks
 * or creates the output location kept in the view model's outputPath, and checks free space. It
 * then loads the bitmap through Glide or direct downloads and draws it into a new ARGB_8888 copy.
 * The copy shows either a blurred, tinted background with centred text or the image with an
 * optional corner watermark. After writing, it stamps EXIF DateTime and asks the media scanner to
 * index the file. Every failure stops the run and posts one error task to the main thread; success
 * posts NotifySaveSuccessTask with the copy.
 */
package app.alledor.coroutines;

import blur.BlurHelper;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import ai.request.callback.VideoDownloader;
import androidx.core.content.res.ResourcesCompat;
import kotlin.jvm.functions.Function2;
import glue.BitmapLoadFailedTask;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.ui.misc.BitmapUtils;
import misc.NotifySaveSuccessTask;
import app.ui.misc.SaveFileUtils;
import app.ui.misc.ScreenUtils;
import app.model.AppConfig;
import com.bumptech.glide.request.FutureTarget;
import kotlin.ResultKt;
import kotlin.Unit;
import save.CreateFileFailedTask;
import save.LowStorageTask;
import app.util.FileUtils;
import app.util.Logger2;
import app.util.StorageUtils;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import brarovel.ai.alledor.R;
import brarovel.ai.alledor.activity.ResultActivity;
import brarovel.ai.alledor.activity.SavedActivity;
import brarovel.ai.alledor.utils.AppUtils;
import brarovel.ai.alledor.vm.SavedViewModel;

import kotlin.text.StringsKt;

@DebugMetadata(c = "brarovel.ai.alledor.vm.SavedViewModel$saveImage$1", f = "SavedViewModel.kt", l = {}, m = "invokeSuspend")
public final class SaveImageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SavedViewModel viewModel;
    public final SavedActivity activity;
    public final String path;
    // When true, only the blur, tint and text are drawn and showLogo is not consulted; when false
    // the image is copied as is and showLogo decides the watermark.
    public final boolean blurBackground;
    public final boolean showLogo;

    public SaveImageCoroutine(SavedViewModel savedViewModel, SavedActivity savedActivity, String path, boolean blurBackground, boolean showLogo, Continuation continuation) {
        super(2, continuation);
        this.viewModel = savedViewModel;
        this.activity = savedActivity;
        this.path = path;
        this.blurBackground = blurBackground;
        this.showLogo = showLogo;
    }

    @Override // functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((SaveImageCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SaveImageCoroutine(this.viewModel, this.activity, this.path, this.blurBackground, this.showLogo, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        String path = this.path;
        SavedViewModel savedViewModel = this.viewModel;
        String oldBaseUrl = "https://storage.googleapis.com/example_img_us/";
        Context context = savedViewModel.context;
        String tag = savedViewModel.tag;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the coroutine was resumed with a failure, before any storage is touched.
        ResultKt.throwOnFailure(result);
        // Any state other than "mounted" stops the save, including a read-only mount
        // ("mounted_ro"), and reports 256 through SaveNoSdCardTask.
        if (!Environment.getExternalStorageState().equals("mounted")) {
            Logger2.debug(tag, "保存图片时发现SD卡未挂载");
            AppUtils.runOnMainThread(new SaveNoSdCardTask(savedViewModel));
            return Unit.INSTANCE;
        }
        SavedActivity savedActivity = this.activity;
        try {
            String currentPath = savedViewModel.outputPath;
            // A missing target is one that is null, empty or the text "null"; the last is what
            // String.valueOf yields when the gallery insert returns null, so that case is retried
            // on the next save.
            if (currentPath == null || currentPath.equals("") || currentPath.length() == 0 || currentPath.equals("null")) {
                String newPath;
                // From API 30 the stored value is a content Uri string from the gallery insert;
                // below it is the path from ensureDirPath. The save step later reads it in the
                // same two ways.
                if (Build.VERSION.SDK_INT >= 30) {
                    newPath = String.valueOf(SaveFileUtils.insertImageToGallery(savedActivity));
                } else {
                    AppConfig.INSTANCE.getClass();
                    newPath = SaveFileUtils.ensureDirPath(AppConfig.picturesDir, false);
                }
                savedViewModel.outputPath = newPath;
            }
        } catch (Exception e) {
            Logger2.debug(tag, "保存图片时创建文件失败");
            AppUtils.runOnMainThread(new CreateFileFailedTask(savedViewModel, 1));
            return Unit.INSTANCE;
        }
        // Free space is counted in whole MiB by integer division and measured at picturesDir on
        // every API level: 10,485,759 bytes gives 9 and aborts, while 10,485,760 gives 10 and goes
        // on.
        if (StorageUtils.getAvailableBytes(AppConfig.picturesDir) / 1048576L < 10L) {
            Logger2.debug(tag, "保存图片时发现没有充分的磁盘空间");
            AppUtils.runOnMainThread(new LowStorageTask(savedViewModel, 1));
            return Unit.INSTANCE;
        }
        // screenWidth is the width the image was shown at on screen. For example, 1080 px minus a
        // 40 px margin is 1040; an i_ratio of 0.75 gives 780, while 1 or more (the default when
        // absent) keeps 1040.
        float floatExtra = savedActivity.getIntent().getFloatExtra("i_ratio", 1.0f);
        int screenWidth = ScreenUtils.getScreenWidth(context) - ((int) savedActivity.getResources().getDimension(R.dimen.item_main_horizontal_margin));
        if (!(floatExtra >= 1.0f)) {
            screenWidth = (int) (screenWidth * floatExtra);
        }
        // Watermark width at screen scale; it is multiplied by sizeRatio later to match the
        // bitmap's pixels.
        float watermarkSize = savedActivity.getResources().getDimension(R.dimen.watermark_size);
        FutureTarget futureTarget = null;
        // Errors while building the Glide request are swallowed and leave futureTarget null, which
        // sends loading to the downloader.
        try {
            RequestBuilder<Bitmap> requestBuilder = Glide.with(savedActivity.getApplicationContext()).asBitmap();
            String url;
            // The check is case-sensitive, since false is ignoreCase, so only paths starting with
            // lower-case "http" are used unchanged; all others get AppConfig.apiKey in front.
            if (!StringsKt.startsWith(path, "http", false)) {
                url = AppConfig.apiKey + path;
            } else {
                url = path;
            }
            // Integer.MIN_VALUE keeps the image's original size
            futureTarget = requestBuilder.load(url).submit(Integer.MIN_VALUE, Integer.MIN_VALUE);
        } catch (Exception ignored) {
        }
        Bitmap bitmap;
        boolean fromGlide = false;
        try {
            // futureTarget.get blocks until Glide finishes. A null target, an invalid bitmap or
            // any exception falls back to downloadBitmap with AppConfig.apiKey as base, and
            // fromGlide stays false then.
            if (futureTarget == null || !BitmapUtils.isBitmapValid((Bitmap) futureTarget.get())) {
                VideoDownloader videoDownloader = VideoDownloader.INSTANCE;
                AppConfig.INSTANCE.getClass();
                bitmap = videoDownloader.downloadBitmap(AppConfig.apiKey, path);
            } else {
                Logger2.debug(tag, "使用glide获取成功");
                bitmap = (Bitmap) futureTarget.get();
                fromGlide = true;
            }
        } catch (Exception e) {
            VideoDownloader videoDownloader = VideoDownloader.INSTANCE;
            AppConfig.INSTANCE.getClass();
            bitmap = videoDownloader.downloadBitmap(AppConfig.apiKey, path);
        }
        // Third attempt with a fixed older base; its outcome is reported through reportException
        // as true or false whether or not it worked.
        if (bitmap == null) {
            Logger2.debug(tag, "使用老地址再下载一次");
            bitmap = VideoDownloader.INSTANCE.downloadBitmap(oldBaseUrl, path);
            AppUtils.reportException(new Exception("使用老地址再下载成功：" + (bitmap != null)));
        }
        // All three sources failed, so the save stops with BitmapLoadFailedTask.
        if (bitmap == null) {
            Logger2.debug(tag, "保存图片时加载下载后的图片失败");
            AppUtils.runOnMainThread(new BitmapLoadFailedTask(savedViewModel, 1));
            return Unit.INSTANCE;
        }
        Bitmap copy;
        // The copy has the source's size. On an OutOfMemoryError it runs gc and tries once more; a
        // second failure reports 261 through SaveOutOfMemoryTask.
        try {
            copy = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError firstError) {
            System.gc();
            try {
                copy = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            } catch (OutOfMemoryError secondError) {
                System.gc();
                Logger2.debug(tag, "保存图片时内存溢出 oom");
                AppUtils.runOnMainThread(new SaveOutOfMemoryTask(savedViewModel));
                return Unit.INSTANCE;
            }
        }
        Intrinsics.checkNotNull(copy);
        Canvas canvas = new Canvas(copy);
        // sizeRatio maps screen-scale sizes to bitmap pixels: a 1560 px wide bitmap shown at 780
        // gives 2.0, so the 14 sp text and the watermark come out twice their on-screen size.
        float sizeRatio = (bitmap.getWidth() * 1.0f) / screenWidth;
        Bitmap bitmap2 = bitmap;
        // The blurred source fills the copy, the fixed color is painted over the whole canvas, and
        // the b01 text is drawn on top.
        if (this.blurBackground) {
            BlurHelper blurHelper = new BlurHelper();
            blurHelper.init(savedActivity, bitmap, 25.0f);
            blurHelper.blur(bitmap2, copy);
            blurHelper.release();
            canvas.drawColor(Color.parseColor("#CC110F1E"));
            TextPaint textPaint = new TextPaint();
            textPaint.setColor(savedActivity.getColor(R.color.result_black_bg_text_color));
            textPaint.setTextSize(14.0f * savedActivity.getResources().getDisplayMetrics().scaledDensity * sizeRatio);
            textPaint.setAntiAlias(true);
            textPaint.setTypeface(ResourcesCompat.getFont(context, R.font.barlowsemibold));
            TypedValue.applyDimension(1, 76.0f, savedActivity.getResources().getDisplayMetrics());
            // Text width is the bitmap width less textMargin on both sides, scaled: with a margin
            // of 24 and a ratio of 2, a 1560 px bitmap gives 1560 − 96 = 1464.
            float textWidth = bitmap2.getWidth() - ((ResultActivity.textMargin * 2) * sizeRatio);
            String string2 = savedActivity.getString(R.string.b01);
            StaticLayout staticLayout = new StaticLayout(string2, textPaint, (int) textWidth, Layout.Alignment.ALIGN_CENTER, 1.5f, 1.5f, true);
            // Moves the canvas by half the leftover width and height, so the text block sits in
            // the centre of the bitmap.
            canvas.translate((bitmap2.getWidth() - staticLayout.getWidth()) / 2.0f, (bitmap2.getHeight() - staticLayout.getHeight()) / 2.0f);
            staticLayout.draw(canvas);
        } else {
            // The source is drawn unscaled at the origin, filling the same-sized copy exactly.
            canvas.drawBitmap(bitmap2, 0.0f, 0.0f, (Paint) null);
            if (this.showLogo) {
                // right-to-left layouts use their own watermark, placed in the bottom-left corner
                boolean rtl = false;
                try {
                    rtl = savedActivity.getResources().getConfiguration().getLayoutDirection() == 1;
                } catch (Throwable error) {
                    error.printStackTrace();
                }
                Bitmap decodeResource = BitmapFactory.decodeResource(savedActivity.getResources(), rtl ? R.drawable.wm_ar : R.drawable.wm_en);
                // Scales the logo to the watermark width, then to bitmap pixels: a 200 px logo
                // with a 100 px watermark and sizeRatio 1 gives 0.5.
                float logoScale = ((watermarkSize / decodeResource.getWidth()) * 1.0f) * sizeRatio;
                Matrix matrix = new Matrix();
                Paint paint = new Paint(3);
                rtl = false;
                try {
                    rtl = savedActivity.getResources().getConfiguration().getLayoutDirection() == 1;
                } catch (Throwable error) {
                    error.printStackTrace();
                }
                if (rtl) {
                    // Offsets are divided by logoScale because the later postScale also scales the
                    // translation. For a 2000×3000 bitmap, a 200×100 logo and scale 0.5, y is
                    // (3000 − 50) / 0.5 = 5900, which scales back to 2950, so the logo's bottom
                    // edge meets the bitmap's.
                    matrix.postTranslate(0.0f, (bitmap2.getHeight() - ((decodeResource.getHeight() + 0.0f) * logoScale)) / logoScale);
                } else {
                    // Same sum on both axes: x is (2000 − 100) / 0.5 = 3800, which scales to 1900,
                    // so the 100 px wide scaled logo ends at the right edge.
                    matrix.postTranslate((bitmap2.getWidth() - ((decodeResource.getWidth() + 0.0f) * logoScale)) / logoScale, (bitmap2.getHeight() - ((decodeResource.getHeight() + 0.0f) * logoScale)) / logoScale);
                }
                matrix.postScale(logoScale, logoScale);
                canvas.drawBitmap(decodeResource, matrix, paint);
                // The logo is recycled once drawn, since its pixels are now in the copy.
                BitmapUtils.recycleBitmap(decodeResource);
            }
        }
        String savePath = savedViewModel.outputPath;
        boolean saved;
        // Both branches write PNG; Bitmap.compress ignores the quality value of 100 for that
        // lossless format. From API 30 outputPath is parsed as a Uri and written through the
        // content resolver; a null stream or an IO error marks the save as failed.
        if (Build.VERSION.SDK_INT >= 30) {
            Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
            Uri parse = Uri.parse(savePath);
            if (parse == null) {
                saved = false;
            } else {
                try {
                    OutputStream openOutputStream = savedActivity.getContentResolver().openOutputStream(parse);
                    if (openOutputStream == null) {
                        saved = false;
                    } else {
                        saved = copy.compress(compressFormat, 100, openOutputStream);
                        openOutputStream.close();
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    saved = false;
                } catch (IOException e) {
                    e.printStackTrace();
                    saved = false;
                }
            }
        } else {
            Bitmap.CompressFormat compressFormat2 = Bitmap.CompressFormat.PNG;
            // Below API 30 an existing file is deleted and rewritten; a null path counts as a
            // failed write.
            if (savePath != null) {
                File file = new File(savePath);
                if (file.exists()) {
                    file.delete();
                }
                try {
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    saved = copy.compress(compressFormat2, 100, fileOutputStream);
                    fileOutputStream.close();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    saved = false;
                } catch (IOException e) {
                    e.printStackTrace();
                    saved = false;
                }
            } else {
                saved = false;
            }
        }
        // Only a downloaded source bitmap is recycled here; a Glide-owned one is left to Glide.
        // The copy goes to the success task.
        if (!fromGlide) {
            BitmapUtils.recycleBitmap(bitmap2);
        }
        // The file system path is read from the "_data" column of the saved Uri. On API 30
        // exactly, the EXIF date is written to a saveTemp.jpg copy in the cache and copied back;
        // other levels edit the file in place. An IOException here is only logged, and the save
        // still counts as a success.
        if (saved) {
            Uri uri = Uri.parse(savedViewModel.outputPath);
            try {
                String[] projection = {"_data"};
                Cursor query = context.getContentResolver().query(uri, projection, null, null, null);
                String dataPath = null;
                if (query != null) {
                    query.moveToFirst();
                    dataPath = query.getString(query.getColumnIndexOrThrow("_data"));
                    query.close();
                }
                if (dataPath != null) {
                    if (Build.VERSION.SDK_INT == 30) {
                        File file2 = new File(context.getCacheDir(), "saveTemp.jpg");
                        if (file2.exists()) {
                            file2.delete();
                        }
                        file2.createNewFile();
                        FileUtils.copyFile(new File(dataPath), file2);
                        ExifInterface exif = new ExifInterface(file2);
                        // EXIF DateTime uses the "yyyy:MM:dd HH:mm:ss" pattern with the US
                        // locale and the default time zone.
                        exif.setAttribute("DateTime", new SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.US).format(new Date()));
                        exif.saveAttributes();
                        FileUtils.copyFile(file2, new File(dataPath));
                    } else {
                        ExifInterface exifInterface = new ExifInterface(dataPath);
                        exifInterface.setAttribute("DateTime", new SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.US).format(new Date()));
                        exifInterface.saveAttributes();
                    }
                }
            } catch (IOException e) {
                Logger2.debug("FileUtils", "addImageExitInfo error:" + e.getLocalizedMessage());
                e.printStackTrace();
            }
            // The scanner is given outputPath itself, a Uri string from API 30 and a file path
            // below; the success task then takes the drawn copy.
            MediaScannerConnection.scanFile(context, new String[]{savedViewModel.outputPath}, null, null);
            AppUtils.runOnMainThread(new NotifySaveSuccessTask(1, savedViewModel, copy));
            Logger2.log(6, tag, "保存成功: " + savedViewModel.outputPath);
        } else {
            // The write failed, so 260 is reported through SaveWriteFailedTask.
            AppUtils.runOnMainThread(new SaveWriteFailedTask(savedViewModel));
        }
        // Every exit, failed or not, returns Unit; errors reach the screen only through the posted
        // tasks.
        return Unit.INSTANCE;
    }
}

/*
 * One click handler whose type field picks what a click does to target: type 0 clears an EditText,
 * type 1 closes the feedback fragment and, if its text box holds text, builds and sends a feedback
 * mail, and every other type closes a RatioDialogFragment. The mail body is the user's text
 * followed by a device report built in a StringBuilder from package info, Build fields, StatFs
 * storage figures, ActivityManager memory figures and the time zone. The report is logged, the log
 * files found on disk are attached as content URIs, and the intent is bound to an installed mail
 * package when one is found before it is started.
 */
package app.ui.misc;


import androidx.appcompat.app.AppCompatActivity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;

import app.explore2.FeedbackFragment;
import app.explore2.RatioDialogFragment;
import app.util.PathJoiner;
import app.navigation.FragmentNavigator;
import app.util.Logger2;
import app.util.StorageUtils;
import kotlin.jvm.internal.Intrinsics;
import brarovel.ai.alledor.R;
import brarovel.ai.alledor.appdata.FileProvider;
import brarovel.ai.alledor.databinding.FragmentFeedbackBinding;
import brarovel.ai.alledor.utils.AppUtils;

public final class FeedbackClickListener implements View.OnClickListener {

    /**
     * Chooses the branch in onClick and so the class target must have: 0 needs an EditText, 1 a
     * FeedbackFragment, any other value a RatioDialogFragment; a mismatch throws
     * ClassCastException on click.
     */
    public final int type;
    public final Object target;

    public FeedbackClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((EditText) obj).setText("");
                break;
            case 1:
                FeedbackFragment feedbackFragment = (FeedbackFragment) obj;
                // The fragment is popped before its text is read, so the screen closes on every
                // send click, and null or empty text ends the click with no mail.
                FragmentNavigator.popFragment(feedbackFragment.getHostActivity(), FeedbackFragment.class);
                CharSequence text = ((FragmentFeedbackBinding) feedbackFragment.getBinding()).editText.getText();
                if (text != null && text.length() > 0) {
                    AppCompatActivity activity = feedbackFragment.getHostActivity();
                    String description = text.toString();
                    // Mail subject prefix: a string resource formatted with the app name, later
                    // joined to versionName with a space.
                    String paragraph1 = feedbackFragment.getString(R.string.feedback_find_bug, feedbackFragment.getString(R.string.app_name));
                    Context appContext = AppUtils.getAppContext();
                    String versionName = "unknown";
                    int versionCode = 0;
                    // Version lookup for the report header; if the package is not found,
                    // versionName stays "unknown" and versionCode 0. The long version code is
                    // narrowed to int.
                    try {
                        PackageManager pm = appContext.getPackageManager();
                        PackageInfo packageInfo = pm.getPackageInfo(appContext.getPackageName(), 0);
                        versionName = "v" + packageInfo.versionName;
                        versionCode = (int) packageInfo.getLongVersionCode();
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                        versionCode = 0;
                    }
                    StringBuilder sb = new StringBuilder();
                    if (description != null && !description.equals("")) {
                        sb.append(description);
                        // Five newlines keep the user's description apart from the device report
                        // that follows.
                        sb.append("\n\n\n\n\n");
                    }
                    String appName = AppUtils.getAppContext().getResources().getString(R.string.app_name);
                    Intrinsics.checkNotNullExpressionValue(appName, "getString(...)");
                    // Header is app name, "v" plus version name, an underscore and the version
                    // code; with name X, version 1.2 and code 7 it reads "Xv1.2_7".
                    sb.append(appName);
                    sb.append(versionName);
                    sb.append("_");
                    sb.append(versionCode);
                    sb.append("\n\n");
                    // Device line of comma-separated key:value pairs: model, OS release, ABI,
                    // screen pixels as width x height, and density in dpi.
                    sb.append("Model:");
                    sb.append(Build.MODEL);
                    sb.append(",OS:v");
                    sb.append(Build.VERSION.RELEASE);
                    sb.append(",CPU:");
                    sb.append(Build.CPU_ABI);
                    sb.append(",ScreenSize:");
                    sb.append(activity.getResources().getDisplayMetrics().widthPixels);
                    sb.append("x");
                    sb.append(activity.getResources().getDisplayMetrics().heightPixels);
                    sb.append(",Screen density:");
                    sb.append(activity.getResources().getDisplayMetrics().densityDpi);
                    sb.append(",Total Internal Space:");
                    // Both start at 100 and keep it whenever StatFs throws or the size is not
                    // positive, so these fields show 100M instead of a failed or non-positive
                    // reading.
                    float limitSize = 100.0f;
                    float totalSpace = 100.0f;
                    try {
                        File root = Environment.getDataDirectory();
                        StatFs stat = new StatFs(root.getPath());
                        long blockSize = StorageUtils.getBlockSize(stat);
                        long totalBlocks;
                        try {
                            // The long block count is tried first; any Throwable from it falls
                            // back to the int getBlockCount.
                            totalBlocks = stat.getBlockCountLong();
                        } catch (Throwable e) {
                            e.printStackTrace();
                            totalBlocks = stat.getBlockCount();
                        }
                        // Bytes are divided by 1024 as a long, then by 1024.0 as a float, giving
                        // MB: 1,000,000 blocks of 4096 bytes give 4,096,000,000 bytes, then
                        // 4,000,000 KB, then 3906.25.
                        float size = totalBlocks * blockSize / 1024L / 1024.0f;
                        if (!(size > 0.0f)) {
                            size = totalSpace;
                        }
                        totalSpace = size;
                    } catch (VerifyError verifyError) {
                        verifyError.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    } catch (Error error) {
                        error.printStackTrace();
                    }
                    // String concatenation prints the float as is, for example "3906.25M".
                    sb.append(totalSpace + "M");
                    sb.append(",Total External Space:");
                    try {
                        // Same computation for the external storage root; the result lands in
                        // limitSize.
                        File root = Environment.getExternalStorageDirectory();
                        StatFs stat = new StatFs(root.getPath());
                        long blockSize = StorageUtils.getBlockSize(stat);
                        long totalBlocks;
                        try {
                            totalBlocks = stat.getBlockCountLong();
                        } catch (Throwable e) {
                            e.printStackTrace();
                            totalBlocks = stat.getBlockCount();
                        }
                        float size = totalBlocks * blockSize / 1024L / 1024.0f;
                        if (!(size > 0.0f)) {
                            size = limitSize;
                        }
                        limitSize = size;
                    } catch (VerifyError verifyError) {
                        verifyError.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    } catch (Error error) {
                        error.printStackTrace();
                    }
                    sb.append(limitSize + "M");
                    sb.append(",Free Internal Space:");
                    // Free internal space ends up in available and free external space in
                    // freeSize, each with the same 100 default, using available blocks in place of
                    // total blocks.
                    float freeSize = 100.0f;
                    float available = 100.0f;
                    try {
                        File root = Environment.getDataDirectory();
                        StatFs stat = new StatFs(root.getPath());
                        long blockSize = StorageUtils.getBlockSize(stat);
                        long availableBlocks;
                        try {
                            availableBlocks = stat.getAvailableBlocksLong();
                        } catch (Throwable e) {
                            e.printStackTrace();
                            availableBlocks = stat.getAvailableBlocks();
                        }
                        float size = availableBlocks * blockSize / 1024L / 1024.0f;
                        if (!(size > 0.0f)) {
                            size = available;
                        }
                        available = size;
                    } catch (VerifyError verifyError) {
                        verifyError.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    } catch (Error error) {
                        error.printStackTrace();
                    }
                    sb.append(available + "M");
                    sb.append(",Free External Space:");
                    try {
                        File root = Environment.getExternalStorageDirectory();
                        StatFs stat = new StatFs(root.getPath());
                        long blockSize = StorageUtils.getBlockSize(stat);
                        long availableBlocks;
                        try {
                            availableBlocks = stat.getAvailableBlocksLong();
                        } catch (Throwable e) {
                            e.printStackTrace();
                            availableBlocks = stat.getAvailableBlocks();
                        }
                        float size = availableBlocks * blockSize / 1024L / 1024.0f;
                        // Only a positive reading replaces freeSize's default.
                        if (size > 0.0f) {
                            freeSize = size;
                        }
                    } catch (VerifyError verifyError) {
                        verifyError.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    } catch (Error error) {
                        error.printStackTrace();
                    }
                    sb.append(freeSize + "M");
                    sb.append(",Free Space For Saving:");
                    File filesDir = activity.getExternalFilesDir(null);
                    // With no external files directory the path is null, and String.valueOf turns
                    // it into the text "null" before StorageUtils measures it; the byte count is
                    // shown in MB.
                    String path = filesDir != null ? filesDir.getAbsolutePath() : null;
                    sb.append(StorageUtils.getAvailableBytes(String.valueOf(path)) / 1024.0f / 1024.0f + "M");
                    sb.append(",Total Memory:");
                    // Total and free RAM come from ActivityManager.MemoryInfo in bytes and are
                    // divided by 1024 twice; the free figure gets the M suffix and a comma before
                    // the time zone.
                    ActivityManager activityManager = (ActivityManager) activity.getSystemService("activity");
                    ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
                    activityManager.getMemoryInfo(memoryInfo);
                    sb.append(memoryInfo.totalMem / 1024.0f / 1024.0f);
                    sb.append(",Free Memory:");
                    ActivityManager activityManager2 = (ActivityManager) activity.getSystemService("activity");
                    ActivityManager.MemoryInfo memoryInfo2 = new ActivityManager.MemoryInfo();
                    activityManager2.getMemoryInfo(memoryInfo2);
                    sb.append(memoryInfo2.availMem / 1024.0f / 1024.0f);
                    sb.append("M,");
                    // Short name of the default time zone in its standard-time form.
                    sb.append(TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT));
                    // SEND_MULTIPLE with a binary type lets several log files go as STREAM
                    // attachments; recipient, subject and body are set as extras.
                    Intent intent = new Intent("android.intent.action.SEND_MULTIPLE");
                    intent.setType("application/octet-stream");
                    String[] strArr = {"support@app.example"};
                    intent.putExtra("android.intent.extra.EMAIL", strArr);
                    intent.putExtra("android.intent.extra.SUBJECT", paragraph1 + " " + versionName);
                    intent.putExtra("android.intent.extra.TEXT", sb.toString());
                    // The report is logged under the activity's simple class name and the logger
                    // is flushed before the log files are looked up and attached.
                    Logger2.log(activity.getClass().getSimpleName(), "BasicInfo=" + sb);
                    Logger2.flush();
                    ArrayList arrayList = new ArrayList();
                    String dir = AppUtils.getLogDirectory(activity);
                    // Up to two logs, log0.log and log1.log in the app's log directory, are
                    // attached as content URIs under the package's ".fileprovider" authority; a
                    // missing file is skipped, and no STREAM extra is set when neither exists.
                    File file0 = new File(PathJoiner.join(dir, "/log0.log"));
                    if (file0.exists()) {
                        arrayList.add(FileProvider.UriHelper.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file0));
                    }
                    File file1 = new File(PathJoiner.join(dir, "/log1.log"));
                    if (file1.exists()) {
                        arrayList.add(FileProvider.UriHelper.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file1));
                    }
                    if (!arrayList.isEmpty()) {
                        intent.putParcelableArrayListExtra("android.intent.extra.STREAM", arrayList);
                    }
                    // Mail app choice: the first package counts as enabled only for setting states
                    // 0 and 1; any exception, including an unknown package, leaves the flag false.
                    boolean isGmailEnabled = false;
                    if (appContext != null) {
                        PackageManager pm2 = appContext.getPackageManager();
                        try {
                            int state = pm2.getApplicationEnabledSetting("com.google.android.gm");
                            isGmailEnabled = state == 0 || state == 1;
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                    if (isGmailEnabled) {
                        intent.setPackage("com.google.android.gm");
                        intent.setFlags(268435456);
                    } else {
                        // Otherwise the installed packages are scanned for a second mail package;
                        // the first match binds the intent, and with no match the intent stays
                        // unbound for the system to resolve.
                        try {
                            List appInfos = activity.getPackageManager().getInstalledPackages(8192);
                            Intrinsics.checkNotNullExpressionValue(appInfos, "getInstalledPackages(...)");
                            if (appInfos.size() > 0) {
                                Iterator it = appInfos.iterator();
                                while (true) {
                                    if (it.hasNext()) {
                                        PackageInfo appInfo = (PackageInfo) it.next();
                                        if (!TextUtils.isEmpty(appInfo.packageName) && Intrinsics.areEqual(appInfo.packageName, "com.android.email")) {
                                            intent.setPackage("com.android.email");
                                            intent.setFlags(268435456);
                                            break;
                                        }
                                    } else {
                                        break;
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } catch (Error error) {
                            error.printStackTrace();
                        }
                    }
                    try {
                        // The intent is started from the application context; any exception, such
                        // as no activity to handle it, shows a not-found toast instead.
                        appContext.startActivity(intent);
                    } catch (Exception e) {
                        ToastHelper.showToastResource(R.string.not_find_email);
                    }
                }
                break;
            default:
                // Every type other than 0 and 1 closes a RatioDialogFragment.
                RatioDialogFragment ratioDialogFragment = (RatioDialogFragment) obj;
                FragmentNavigator.popFragment(ratioDialogFragment.getHostActivity(), RatioDialogFragment.class);
                break;
        }
    }
}

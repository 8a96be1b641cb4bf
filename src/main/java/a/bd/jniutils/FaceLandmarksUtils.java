/*
 * Wraps a native face-landmark library. The static block makes one load attempt, and init makes
 * the fallback load, parses the signing JSON and loads any GPU backend library before calling
 * nInit, which yields a long handle. nRun takes that handle with a Bitmap, a camera-facing flag
 * and a FaceInfo, and release takes the same handle, so init has to come first.
 */
package a.bd.jniutils;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.Keep;

import l3.d_2;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class FaceLandmarksUtils {
    /**
     * These flags are set only after a successful load in init and are never reset, so a failed
     * backend load is retried on the next init with that backend.
     */
    public static boolean openClLoaded;
    public static boolean vulkanLoaded;
    public static final FaceLandmarksUtils INSTANCE = new FaceLandmarksUtils();
    public static final boolean libraryLoaded;

    static {
        boolean loaded;
        try {
            System.loadLibrary("facelandmarks");
            loaded = true;
        } catch (Throwable e) {
            e.printStackTrace();
            loaded = false;
        }
        libraryLoaded = loaded;
    }

    @Keep
    public final native String getVersion();

    public final long init(Context context, String sha1JsonStr, String appName, String librariesPath, Config config) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The static load failed, so a second attempt goes through a Context-based loader; its
        // outcome is not checked here.
        if (!libraryLoaded) {
            d_2 loader = new d_2();
            d_2.c("Beginning load of %s...", "facelandmarks");
            loader.b(context, "facelandmarks");
        }
        String[] sha1;
        String packageName;
        try {
            // Expects an object with a "sha1" string array and a "packageName" string. A missing
            // key, a wrong type or malformed JSON ends in the catch, and init returns -101 instead
            // of a handle before any backend library is loaded.
            JSONObject json = new JSONObject(sha1JsonStr);
            JSONArray array = json.getJSONArray("sha1");
            sha1 = new String[array.length()];
            int i = 0;
            int length = sha1.length;
            while (i < length) {
                String str = array.getString(i);
                Intrinsics.checkNotNullExpressionValue(str, "getString(...)");
                sha1[i] = str;
                i++;
            }
            packageName = json.getString("packageName");
            Intrinsics.checkNotNullExpressionValue(packageName, "getString(...)");
        } catch (Exception e) {
            e.printStackTrace();
            return -101L;
        }
        // config must be non-null here. A backend load failure is only printed, and nInit still
        // runs with the requested forward type.
        if (config.getForwardType() == Config.ForwardType.FORWARD_OPENCL && !openClLoaded) {
            try {
                System.loadLibrary("MNN_CL");
                openClLoaded = true;
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        if (config.getForwardType() == Config.ForwardType.FORWARD_VULKAN && !vulkanLoaded) {
            try {
                System.loadLibrary("MNN_Vulkan");
                vulkanLoaded = true;
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        // The returned value is the handle that nRun and release take.
        return nInit(sha1, packageName, appName, librariesPath, config);
    }

    @Keep
    public final native void nRun(long handler, Bitmap bitmap, boolean isFrontCam, FaceInfo faceInfo);

    @Keep
    private final native long nInit(String[] sha1, String packageName, String appName, String libPath, Config config);

    @Keep
    public final native void release(long handler);
}

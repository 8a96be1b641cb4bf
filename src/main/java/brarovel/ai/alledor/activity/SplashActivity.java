/*
 * Runs the launch screen: it checks the package and signing signature, starts ads, measurement and
 * consent, and records launch data in ActionGate preference storage. It then chooses between
 * MainActivity and SplashGuideActivity. onCreate does the checks, queues redirectTask for 3 s
 * later and prepares a Play Integrity token. proceedInit does the rest of the startup work,
 * including the notification-permission step. Several paths lead to navigateNext: the Lottie
 * animation ending or being cancelled, a one-second coroutine when notifications are off, and the
 * permission branch. The fields upgrading, waitingPermission and restoredFromState carry state
 * between those paths, and navigateNext reads them to decide whether and where to go.
 */
package brarovel.ai.alledor.activity;

import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.Charsets;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.DelayKt;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationManagerCompat;
import androidx.datastore.preferences.core.Preferences;
import androidx.lifecycle.LifecycleOwnerKt;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.play.core.integrity.StandardIntegrityManager;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.File;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.TimeZone;
import java.util.UUID;

import ads.AdInitListener;
import ads.SplashAd;
import analytics.Analytics;
import analytics.AnalyticsEvent;
import callbacks.EmptyConsentCallback;
import core.ActionGate;
import app.model.AppConfig;
import config.SessionInitializer;
import consent.ConsentUpdateListener;
import consent.ConsentInfoUpdateListener;
import consent.ConsentState;
import app.util.Logger2;
import app.util.StorageUtils;
import app.ui.misc.ScreenUtils;
import helpers.IntegrityTokenManager;
import helpers.PermissionRequester;
import app.ui.misc.ToastHelper;
import helpers.NotificationChecker;
import helpers.TokenFailureHandler;
import helpers.TokenRequestHandler;
import checker.PackageChecker;
import measurement.MeasurementInit;
import reporting.ErrorReporter;
import integrity.check.SignatureVerifier;
import setup.AppSetup;
import strings.StringDecoder;
import app.explore.DelayedViewUpdater;
import brarovel.ai.alledor.R;
import brarovel.ai.alledor.ad.AdManager;
import brarovel.ai.alledor.utils.AppUtils;

public final class SplashActivity extends AppCompatActivity {
    public static final int NO_FLAGS;
    public boolean adsLoaded;
    /**
     * True only when the activity is recreated from a bundle whose saved flag is true. proceedInit
     * then skips the ad loading, and onSaveInstanceState writes the value back.
     */
    public boolean restoredFromState;
    /**
     * Set from upgradedKey in proceedInit and by VersionUpgradeCoroutine when the stored major
     * version is older. While it is true, navigateNext goes straight to MainActivity and skips the
     * guide check.
     */
    public boolean upgrading;
    /**
     * Set while the notification permission is being requested. navigateNext returns at once while
     * it is true.
     */
    public boolean waitingPermission;
    public boolean navigated;
    public final String logTag = StringDecoder.lookup("", "");
    /**
     * Bound to the main looper, so redirectTask runs on the UI thread. onDestroy removes it from
     * the queue.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final DelayedViewUpdater redirectTask = new DelayedViewUpdater(this, 1);
    /**
     * Created with the activity. proceedInit fills in its onGranted and onDenied callbacks just
     * before it is used.
     */
    public final PermissionRequester permissionRequester = new PermissionRequester(this);

    static {
        NO_FLAGS = 0;
    }

    /**
     * Finishing after startActivity takes the splash screen out of the back stack, so Back from
     * MainActivity does not return here.
     */
    public final void launchMain() {
        Intent intent = new Intent(this, (Class<?>) MainActivity.class);
        intent.putExtra(StringDecoder.lookup("", ""), true);
        intent.putExtra(StringDecoder.lookup("", ""), true);
        startActivity(intent);
        finish();
    }

    /**
     * The order of checks matters. With the skip flag set, or with upgrading true, the user goes
     * to MainActivity even when the guide was never seen. Only after that does hasSeenGuide choose
     * between MainActivity and SplashGuideActivity.
     */
    public final void navigateNext() {
        // Many callbacks may arrive here. This guard drops calls made after finish() has begun,
        // and calls made while a permission answer is still pending.
        if (isFinishing() || this.waitingPermission) {
            return;
        }
        ActionGate actionGate = ActionGate.INSTANCE;
        if (ActionGate.isSet(actionGate, (Preferences.Key) ActionGate.PrefKeys.skipGuideKey.getValue()) || this.upgrading) {
            launchMain();
            return;
        }
        String lookup = StringDecoder.lookup("", "");
        Logger2.log(this.logTag, lookup);
        if (actionGate.hasSeenGuide()) {
            launchMain();
        } else {
            startActivity(new Intent(this, (Class<?>) SplashGuideActivity.class));
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        String packageName = getPackageName();
        // A failed package check is only logged and reported. Startup continues either way.
        if (!PackageChecker.check(this, StringDecoder.lookup("", "") + packageName)) {
            Logger2.log(this.logTag, StringDecoder.lookup("", ""));
            Analytics.report(this);
        }
        Window window = getWindow();
        Intrinsics.checkNotNullExpressionValue(window, "getWindow(...)");
        ScreenUtils.setStatusBarStyle(window, 6);
        AppSetup.init(this);
        // Compares a part of the app signature with the expected bytes, either in full or for a random prefix.
        try {
            // Characters from index 1562 up to, but not including, 1593 are taken, which is 31
            // characters. A shorter signature string throws StringIndexOutOfBoundsException, and
            // the catch below turns that into fail().
            String signaturePart = SignatureVerifier.getSignature(this).substring(1562, 1593);
            Intrinsics.checkNotNullExpressionValue(signaturePart, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            Charset charset = Charsets.UTF_8;
            byte[] bytes = signaturePart.getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
            byte[] expected = "".getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(expected, "this as java.lang.String).getBytes(charset)");
            // On an even millisecond the whole byte array is compared. On an odd one, only a
            // prefix is compared, whose length is chosen at random.
            if (System.currentTimeMillis() % 2 == 0L) {
                // nextInt(0, bytes.length / 2) returns a value from 0 up to half the length,
                // exclusive. With 31 bytes it lies between 0 and 14. Because the loop runs while i
                // <= checkLength, it compares from 1 to 15 bytes.
                int checkLength = SignatureVerifier.random.nextInt(0, bytes.length / 2);
                int i = 0;
                int matchFlag;
                while (true) {
                    if (i > checkLength) {
                        // 134217728 equals 0x8000000, so the XOR below gives zero and passes only
                        // when every compared byte matched. A mismatch sets 16, which gives a
                        // non-zero XOR and calls fail().
                        matchFlag = 134217728;
                        break;
                    }
                    if (bytes[i] != expected[i]) {
                        matchFlag = 16;
                        break;
                    }
                    i++;
                }
                if ((matchFlag ^ 0x8000000) != 0) {
                    SignatureVerifier.fail();
                    // If fail() returns, throw null raises a NullPointerException inside the try.
                    // The catch below then calls fail() again and throws out of onCreate.
                    throw null;
                }
            } else if (!Arrays.equals(expected, bytes)) {
                SignatureVerifier.fail();
                throw null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            SignatureVerifier.fail();
            throw null;
        }
        new SessionInitializer(1);
        MeasurementInit.init(this);
        try {
            // Ads setup errors are printed and ignored, so a failure here does not stop the splash
            // flow.
            MobileAds.initialize(this, new AdInitListener());
        } catch (Exception e) {
            e.printStackTrace();
        }
        ActionGate.INSTANCE.getClass();
        // Written before the task-root check, so the launch flag is recorded even when this
        // instance finishes at once.
        ActionGate.put(ActionGate.PrefKeys.launchFlagKey(), 1);
        // When the activity is not the root of its task, it finishes without navigating, and the
        // task's existing screens stay in front.
        if (!isTaskRoot()) {
            finish();
            return;
        }
        if (savedInstanceState != null && savedInstanceState.getBoolean(StringDecoder.lookup("", ""))) {
            this.restoredFromState = true;
            // A restored instance navigates at once and skips the delayed redirect and the
            // integrity token setup.
            navigateNext();
        } else {
            // Queues redirectTask for 3000 ms later. onDestroy cancels it if the activity goes
            // away first.
            this.handler.postDelayed(this.redirectTask, 3000L);
            IntegrityTokenManager tokenManager = IntegrityTokenManager.Companion.getInstance(this);
            IntegritySuccessCallback successCallback = new IntegritySuccessCallback(this);
            ActivityResultHandler failureCallback = new ActivityResultHandler(this, 1);
            // The shared manager's preparing flag is set before the request starts, so another
            // splash instance cannot start a second prepare while one is in flight. The success
            // and failure handlers receive the manager and this activity's callbacks.
            if (tokenManager.preparing) {
                Log.d("PlayIntegrityManager", "Already preparing, skip.");
            } else {
                tokenManager.preparing = true;
                Log.d("PlayIntegrityManager", "Preparing IntegrityTokenProvider...");
                tokenManager.integrityManager
                        .prepareIntegrityToken(StandardIntegrityManager.PrepareIntegrityTokenRequest.builder()
                                .setCloudProjectNumber(873188155690L)
                                .build())
                        .addOnSuccessListener(new TokenRequestHandler(0, tokenManager, successCallback)::invoke)
                        .addOnFailureListener(new TokenFailureHandler(tokenManager, failureCallback));
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Without this, a redirect already queued could still run after the activity is destroyed.
        this.handler.removeCallbacks(this.redirectTask);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        super.onSaveInstanceState(outState);
        // Saves the current value, which is still false on a first run. A normal instance that is
        // recreated therefore takes the full startup path again, and only an instance that was
        // itself restored saves true.
        outState.putBoolean(StringDecoder.lookup("", ""), this.restoredFromState);
    }

    /**
     * Returns early when the activity is finishing or destroyed, so none of the preference writes
     * or callbacks below run for a dead screen.
     */
    public final void proceedInit() {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        int versionCode;
        try {
            // Uses the int versionCode field. If the lookup fails, 0 is used, and
            // VersionUpgradeCoroutine then compares against 0.
            versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
            versionCode = 0;
        }
        this.upgrading = ActionGate.isSet(ActionGate.INSTANCE, ActionGate.PrefKeys.upgradedKey());
        // The coroutine runs in the lifecycle scope, so it is cancelled when the activity is
        // destroyed. It gets this launch's versionCode to compare with the stored last version.
        ActionGate.observeWithScope((Preferences.Key) ActionGate.PrefKeys.lastVersionKey.getValue(),
                LifecycleOwnerKt.getLifecycleScope(this), new VersionUpgradeCoroutine(versionCode, this, null));
        AppConfig appConfig = AppConfig.INSTANCE;
        Preferences.Key savedCountKey = ActionGate.PrefKeys.savedCountKey();
        appConfig.getClass();
        // The in-memory count is used as the default, so it keeps its value when nothing is
        // stored.
        AppConfig.savedCount = ActionGate.getInt(savedCountKey, AppConfig.savedCount);
        ConsentState consentManager = ConsentState.getInstance();
        consentManager.getClass();
        Context applicationContext = getApplicationContext();
        // The same empty callback is stored on the consent manager and called directly if the
        // consent request throws. Either way the consent step ends without blocking startup.
        EmptyConsentCallback onComplete = consentManager.onComplete = EmptyConsentCallback.INSTANCE;
        try {
            ErrorReporter.getInstance().getClass();
            ErrorReporter.log("ConsentManager init...");
            (consentManager.consentInformation = UserMessagingPlatform.getConsentInformation(applicationContext))
                    .requestConsentInfoUpdate(this, new ConsentRequestParameters.Builder().build(), new ConsentInfoUpdateListener(consentManager, applicationContext), new ConsentUpdateListener());
        } catch (Throwable th) {
            ErrorReporter.getInstance().getClass();
            ErrorReporter.logException(th);
            th.getMessage();
            onComplete.invoke();
        }
        // Runs SplashInitRunnable on AsyncTask's shared thread pool, off the main thread.
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new SplashInitRunnable(this));
        String pidMessage = StringDecoder.lookup("", "") + android.os.Process.myPid();
        Logger2.log(this.logTag, pidMessage);
        Ref.BooleanRef firstLaunch = new Ref.BooleanRef();
        // A stored install version of 0 means no earlier launch was recorded. This launch is then
        // marked as the first one, and the current versionCode is stored as the install version.
        if (ActionGate.readInt(ActionGate.INSTANCE, ActionGate.PrefKeys.installVersionKey()) == 0) {
            firstLaunch.element = true;
            ActionGate.put(ActionGate.PrefKeys.installVersionKey(), versionCode);
        }
        Lazy launchCountKey = ActionGate.PrefKeys.launchCountKey;
        // Reads the launch count with a default of 0, then stores one more. The first launch
        // therefore stores 1.
        ActionGate.put((Preferences.Key) launchCountKey.getValue(), ActionGate.getInt((Preferences.Key) launchCountKey.getValue(), 0) + 1);
        String versionName = "";
        ActionGate.put((Preferences.Key) ActionGate.PrefKeys.resetTextKey.getValue(), "");
        ActionGate.put((Preferences.Key) ActionGate.PrefKeys.resetTitleKey.getValue(), "");
        ActionGate.put((Preferences.Key) ActionGate.PrefKeys.resetExtraKey.getValue(), "");
        ActionGate.put((Preferences.Key) ActionGate.PrefKeys.startupStateKey.getValue(), 1);
        AppUtils.isNewUser = firstLaunch.element;
        Lazy userIdKey = ActionGate.PrefKeys.userIdKey;
        // Intrinsics.areEqual is null-safe. A random UUID becomes the stored user id only when the
        // read value equals the literal here.
        if (Intrinsics.areEqual(ActionGate.getString((Preferences.Key) userIdKey.getValue(), null), "")) {
            UUID uuid = UUID.randomUUID();
            ActionGate.put((Preferences.Key) userIdKey.getValue(), uuid.toString());
        }
        try {
            FirebaseCrashlytics instance = FirebaseCrashlytics.getInstance();
            String userId = ActionGate.getString((Preferences.Key) userIdKey.getValue(), null);
            // A null id is replaced before it reaches Crashlytics. Crashlytics errors are only
            // logged, so startup goes on.
            instance.setUserId(userId == null ? "" : userId);
        } catch (Exception e) {
            Logger2.log(this.logTag, StringDecoder.lookup("", "") + e);
            e.printStackTrace();
        }
        try {
            String name = String.valueOf(getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
            // The version name is only taken when it is non-empty. Otherwise versionName keeps its
            // starting value.
            if (name.length() != 0) {
                versionName = name;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String release = Build.VERSION.RELEASE;
        String model = Build.MODEL;
        String timeZone = TimeZone.getDefault().getDisplayName(false, 0);
        File externalFilesDir = getExternalFilesDir(null);
        // String.valueOf turns a null directory path into the text "null", which is then passed to
        // getAvailableBytes.
        long space = StorageUtils.getAvailableBytes(String.valueOf(externalFilesDir != null ? externalFilesDir.getAbsolutePath() : null));
        String storedUserId = ActionGate.readString(ActionGate.INSTANCE, (Preferences.Key) ActionGate.PrefKeys.userIdKey.getValue());
        long currentTimeMillis = System.currentTimeMillis();
        StringBuilder builder = new StringBuilder();
        builder.append("").append(versionName).append("").append(release).append(",Model:");
        builder.append(model).append(",TimeZone:").append(timeZone).append(",Space:");
        Logger2.log(this.logTag,
                builder.append(space).append("").append(storedUserId).append(",time:").append(currentTimeMillis).toString());
        int installVersion = ActionGate.getInt(ActionGate.PrefKeys.installVersionKey(), 0);
        Context context = AppUtils.getAppContext();
        Intrinsics.checkNotNullParameter(context, "context");
        int currentVersion;
        try {
            currentVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
            currentVersion = 0;
        }
        // The install version was stored from the first launch's versionCode, so the two are equal
        // when the app has not been updated since it was installed.
        if (installVersion == currentVersion) {
            Logger2.log(this.logTag, StringDecoder.lookup("", ""));
        }
        if (firstLaunch.element) {
            Analytics.logEvent(this, AnalyticsEvent.NewUser, StringDecoder.lookup("", ""));
        }
        // When notifications are off, a toast is shown and navigation is scheduled one second
        // later, whatever the animation is doing.
        if (!NotificationChecker.isEnabled(this)) {
            String message = getString(R.string.can_send_notifications);
            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
            ToastHelper.showToast(message);

            // Moves on to the next screen after a one second delay.
            @DebugMetadata(c = "brarovel.ai.alledor.activity.SplashActivity$proceedInit$3", f = "SplashActivity.kt", l = 237, m = "invokeSuspend")
            final class DelayedNavigate extends SuspendLambda implements Function2<Object, Object, Object> {
                /**
                 * The coroutine's resume point: 0 before the delay, 1 after it.
                 */
                public int label;

                public DelayedNavigate(Continuation<? super DelayedNavigate> completion) {
                    super(2, (Continuation) completion);
                }

                @Override
                public final Object invoke(Object scope, Object completion) {
                    CoroutineScope coroutineScope = (CoroutineScope) scope;
                    return ((DelayedNavigate) create(coroutineScope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
                }

                @Override
                public final Continuation create(Object value, Continuation completion) {
                    return new DelayedNavigate(completion);
                }

                @Override
                public final Object invokeSuspend(Object result) {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    int label = this.label;
                    if (label != 0) {
                        if (label != 1) {
                            throw new IllegalStateException(StringDecoder.lookup("", ""));
                        }
                        ResultKt.throwOnFailure(result);
                    } else {
                        ResultKt.throwOnFailure(result);
                        this.label = 1;
                        if (DelayKt.delay(1000L, this) == suspended) {
                            return suspended;
                        }
                    }
                    SplashActivity.this.navigateNext();
                    return Unit.INSTANCE;
                }
            }
            // Launched in the lifecycle scope, so the delayed navigateNext is cancelled if the
            // activity is destroyed first.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT, new DelayedNavigate(null));
        }
        LottieAnimationView animationView = (LottieAnimationView) findViewById(R.id.loadingLottie);
        // A first launch only plays the animation. Later launches that were not restored load ads:
        // just the splash ad if the guide was seen and it exists, otherwise every ad through
        // loadAllAds.
        if (firstLaunch.element) {
            animationView.playAnimation();
        } else if (!this.restoredFromState) {
            boolean seenGuide = ActionGate.INSTANCE.hasSeenGuide();
            AdManager adManager = AdManager.INSTANCE;
            if (seenGuide) {
                SplashAd splashAd = adManager.splashAd;
                if (splashAd != null) {
                    StringDecoder.lookup("", "");
                    splashAd.load();
                }
            } else {
                adManager.loadAllAds(this);
            }
        }
        // Both the end and the cancel of the animation lead to navigateNext. Its own guards stop a
        // second navigation once finish() has begun.
        animationView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                Intrinsics.checkNotNullParameter(animation, "animation");
                super.onAnimationCancel(animation);
                SplashActivity.this.navigateNext();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                Intrinsics.checkNotNullParameter(animation, "animation");
                super.onAnimationEnd(animation);
                SplashActivity.this.navigateNext();
            }
        });
        animationView.post(new GuideDelayTask(animationView, 1));
        AppConfig.INSTANCE.getClass();
        AppConfig.sessionCount = 0;
        AppConfig.sessionStep = 0;
        // This is checked again after the listeners and posts above. A screen that has already
        // finished skips the notification-permission step.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        ActionGate.INSTANCE.getClass();
        ActionGate.put(ActionGate.PrefKeys.pendingFlagKey(), Boolean.FALSE);
        Lazy promptCountKey = ActionGate.PrefKeys.notificationPromptCountKey;
        int promptCount = ActionGate.getInt((Preferences.Key) promptCountKey.getValue(), 0);
        Lazy askedKey = ActionGate.PrefKeys.notificationAskedKey;
        boolean asked = ActionGate.getBoolean((Preferences.Key) askedKey.getValue(), false);
        int sdkInt = Build.VERSION.SDK_INT;
        // Below API 33 notifications need no runtime permission. The first time, if they are
        // already on, Enable_Success is logged. Asked is marked and the count increased, and the
        // method returns before the prompt branch.
        if (sdkInt < 33) {
            if (!asked && NotificationManagerCompat.from(this).areNotificationsEnabled()) {
                Analytics.logEvent(this, AnalyticsEvent.Enable_Success, StringDecoder.lookup("", ""));
            }
            ActionGate.put((Preferences.Key) askedKey.getValue(), Boolean.TRUE);
            ActionGate.put((Preferences.Key) promptCountKey.getValue(), promptCount + 1);
            return;
        }
        // On Android 13 and later the notification permission is asked on every third launch.
        if (promptCount % 3 == 0) {
            if (asked) {
                navigateNext();
            } else {
                // Set before the callbacks are attached, so the animation listeners and the
                // delayed coroutine cannot leave the screen while the system dialog is open.
                this.waitingPermission = true;
                ActionGate.put((Preferences.Key) askedKey.getValue(), Boolean.TRUE);
                GuideStepAction grantedCallback = new GuideStepAction(this, 1);
                GuideTipAction deniedCallback = new GuideTipAction(this, 1);
                PermissionRequester permissionRequester = this.permissionRequester;
                permissionRequester.getClass();
                permissionRequester.onGranted = grantedCallback;
                permissionRequester.onDenied = deniedCallback;
                // If notifications are already on, the granted callback runs at once and no dialog
                // is launched.
                if (NotificationManagerCompat.from(this).areNotificationsEnabled()) {
                    grantedCallback.invoke();
                } else if (sdkInt >= 33) {
                    permissionRequester.launcher.launch("android.permission.POST_NOTIFICATIONS");
                } else {
                    grantedCallback.invoke();
                }
            }
        }
        // On API 33 and above the count goes up on every launch, whether or not this launch
        // prompted.
        ActionGate.put((Preferences.Key) promptCountKey.getValue(), promptCount + 1);
    }
}

/*
 * A coroutine body that receives a stored version number and compares it with the running app's
 * versionCode. It sets upgrade flags in ActionGate and can send one config request. Versions above
 * 1000 are divided by 1000 before comparing: 19005 compares as 19. The activity's upgrading field
 * is set when the stored last version is older than the current one. The coroutine finishes by
 * storing the full current versionCode as the last version.
 */
package brarovel.ai.alledor.activity;

import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import androidx.datastore.preferences.core.Preferences;

import org.json.JSONObject;

import core.ActionGate;
import app.util.Logger2;
import api.ConfigRequest;
import strings.StringDecoder;
import brarovel.ai.alledor.utils.AppUtils;

@DebugMetadata(c = "brarovel.ai.alledor.activity.SplashActivity$proceedInit$1", f = "SplashActivity.kt", l = {}, m = "invokeSuspend")
public final class VersionUpgradeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Holds the argument handed to create(), which invokeSuspend reads as the stored version and
    // which may be null.
    public Object result;
    public final int versionCode;
    public final SplashActivity activity;

    public VersionUpgradeCoroutine(int versionCode, SplashActivity activity, Continuation<? super VersionUpgradeCoroutine> completion) {
        super(2, (Continuation) completion);
        this.versionCode = versionCode;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        Integer storedVersion = (Integer) value;
        return ((VersionUpgradeCoroutine) create(storedVersion, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each run gets a fresh instance that carries the captured versionCode and activity along
        // with the new argument.
        VersionUpgradeCoroutine coroutine = new VersionUpgradeCoroutine(this.versionCode, this.activity, completion);
        coroutine.result = value;
        return coroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(obj);
            Integer storedVersion = (Integer) this.result;
            SplashActivity splashActivity = this.activity;
            int versionCode = this.versionCode;
            // Skipped when no version is stored or the stored one is not older, so a fresh install
            // never reaches the install-version comparison.
            if (storedVersion != null && storedVersion.intValue() < versionCode) {
                ActionGate.INSTANCE.getClass();
                int installVersion = ActionGate.getInt(ActionGate.PrefKeys.installVersionKey(), 0);
                if (installVersion > 1000) {
                    // Example: a stored install version of 18003 becomes 18. A value of 1000 or
                    // less is compared unchanged.
                    installVersion /= 1000;
                }
                int currentVersion;
                try {
                    currentVersion = splashActivity.getPackageManager().getPackageInfo(splashActivity.getPackageName(), 0).versionCode;
                } catch (Exception e) {
                    e.printStackTrace();
                    currentVersion = 0;
                }
                if (currentVersion > 1000) {
                    currentVersion /= 1000;
                }
                // Both values must be positive, so a failed package lookup (0) or a missing
                // install version never sets the upgraded flag.
                if (installVersion > 0 && currentVersion > 0 && installVersion < currentVersion) {
                    ActionGate.put(ActionGate.PrefKeys.upgradedKey(), Boolean.TRUE);
                }
                Logger2.log(StringDecoder.lookup("", ""), StringDecoder.lookup("", "") + installVersion);
            }
            ActionGate actionGate = ActionGate.INSTANCE;
            Lazy lastVersionKey = ActionGate.PrefKeys.lastVersionKey;
            int lastVersion = ActionGate.readInt(actionGate, (Preferences.Key) lastVersionKey.getValue());
            if (lastVersion > 1000) {
                lastVersion /= 1000;
            }
            // Scales the current versionCode the same way as the stored values, so 20001 compares
            // as 20.
            int currentMajor = versionCode > 1000 ? versionCode / 1000 : versionCode;
            // Example: with a stored last version of 18 and currentMajor 20, the activity is
            // marked upgrading. A stored 0, meaning nothing was stored, does not count.
            if (1 <= lastVersion && lastVersion < currentMajor) {
                splashActivity.upgrading = true;
                if (actionGate.hasSeenGuide()) {
                    // If the guide was seen, a last version from 1 to 18 sets legacyUpgradeKey to
                    // true, and 19 or above sets it to false.
                    if (1 <= lastVersion && lastVersion < 19) {
                        ActionGate.put(ActionGate.PrefKeys.legacyUpgradeKey(), Boolean.TRUE);
                        JSONObject jSONObject = new JSONObject();
                        String lookup = StringDecoder.lookup("", "");
                        jSONObject.put(lookup, AppUtils.getChannel());
                        // The config request goes out only when the upgraded flag is set and
                        // configSentKey is not yet true.
                        if (ActionGate.getBoolean(ActionGate.PrefKeys.upgradedKey(), false)
                                && !ActionGate.getBoolean((Preferences.Key) ActionGate.PrefKeys.configSentKey.getValue(), false)) {
                            new ConfigRequest(false).send(jSONObject, new ConfigResponseHandler());
                        }
                    } else {
                        ActionGate.put(ActionGate.PrefKeys.legacyUpgradeKey(), Boolean.FALSE);
                    }
                }
            }
            // Stores the full versionCode, not the divided value. The next launch divides it again
            // before comparing.
            ActionGate.put((Preferences.Key) lastVersionKey.getValue(), new Integer(versionCode));
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Any failure inside, including checked ones such as JSONException from put, is
            // rethrown unchanged to the coroutine machinery.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as JSONException without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Coroutine body that registers the app with Firebase messaging five seconds after it starts.
 * After the delay it checks the stored subscribed flag; while it is false it subscribes to a topic
 * named by the activity's language code, and FcmTokenListener sets the flag on success. It then
 * requests the messaging token and hands the result to FcmTokenResultListener, which stores it. A
 * blank language code ends the run early, skipping both the subscription and the token request.
 */
package brarovel.ai.alledor.activity;

import app.model.AppDataStore;

import app.ui.misc.LocaleHelper;

import app.util.Logger2;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;

import strings.StringDecoder;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;

@DebugMetadata(c = "brarovel.ai.alledor.activity.MainActivity$registerFcm$1", f = "MainActivity.kt", l = {337}, m = "invokeSuspend")
public final class MainFcmRegistrationCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Resume point: 0 before the delay, 1 once the delay has been started and the body is called
    // again.
    public int state;
    public final MainActivity activity;

    public MainFcmRegistrationCoroutine(MainActivity mainActivity, Continuation<? super MainFcmRegistrationCoroutine> continuation) {
        super(2, (Continuation) continuation);
        activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        // A new instance from create runs the body, so each launch starts with state 0.
        return ((MainFcmRegistrationCoroutine) create(coroutineScope, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MainFcmRegistrationCoroutine(activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.state;
        if (i == 0) {
            ResultKt.throwOnFailure(obj);
            // Set before suspending so the resumed call skips straight to the code after the
            // delay.
            this.state = 1;
            // delay returns COROUTINE_SUSPENDED when it really suspends; returning it makes the
            // caller wait, and the body is called again with state 1 after 5000 ms.
            if (DelayKt.delay(5000L, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        } else {
            if (i != 1) {
                // Any other state means the body was resumed in a way this state machine does not
                // handle.
                throw new IllegalStateException(StringDecoder.decode("", ""));
            }
            // Rethrows a failure delivered on resume, such as cancellation of the scope during the
            // delay, which ends the coroutine here.
            ResultKt.throwOnFailure(obj);
        }
        AppDataStore appDataStore = AppDataStore.INSTANCE;
        androidx.datastore.preferences.core.Preferences.Key subscribedKey = (androidx.datastore.preferences.core.Preferences.Key) AppDataStore.StyleKeys.subscribedKey.getValue();
        // Subscribe to the language topic until a subscription has succeeded once
        if (!AppDataStore.getBooleanOr(subscribedKey, false)) {
            String languageTag = LocaleHelper.getLanguageCode(activity);
            if (StringsKt.isBlank(languageTag)) {
                Logger2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                return Unit.INSTANCE;
            }
            FirebaseMessaging firebaseMessaging = FirebaseMessaging.getInstance();
            Intrinsics.checkNotNullExpressionValue(firebaseMessaging, "");
            // The subscription result arrives later on the listener; the token request below does
            // not wait for it.
            firebaseMessaging.subscribeToTopic(languageTag).addOnCompleteListener(new FcmTokenListener(languageTag));
        }
        FirebaseMessaging instance = FirebaseMessaging.getInstance();
        instance.getToken().addOnCompleteListener(new FcmTokenResultListener());
        return Unit.INSTANCE;
    }
}

package brarovel.ai.alledor.activity;

import a8.l_2;
import a8.q_2;

import app.model.AppDataStore;

import app.ui.misc.LocaleHelper;

import app.util.Logger2;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;

import text.StringDecoder;

@h8.e_2(c = "brarovel.ai.alledor.activity.MainActivity$registerFcm$1", f = "MainActivity.kt", l = {337}, m = "invokeSuspend")
public final class MainFcmRegistrationCoroutine extends h8.h_2 implements p8.p_2 {
    public int state;
    public final MainActivity activity;

    public MainFcmRegistrationCoroutine(MainActivity mainActivity, f8.e_2<? super MainFcmRegistrationCoroutine> continuation) {
        activity = mainActivity;
        super(2, (f8.e_2) continuation);
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        A8.F_2 coroutineScope = (A8.F_2) obj;
        return ((MainFcmRegistrationCoroutine) l((f8.e_2) obj2, coroutineScope)).o(q_2.a);
    }

    @Override
    public final f8.e_2 l(f8.e_2 continuation, Object obj) {
        return new MainFcmRegistrationCoroutine(activity, continuation);
    }

    @Override
    public final Object o(Object obj) {
        g8.a_2 coroutineSingletons = g8.a_2.COROUTINE_SUSPENDED;
        int i = this.state;
        if (i == 0) {
            l_2.b(obj);
            this.state = 1;
            if (A8.O_2.a(5000L, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        } else {
            if (i != 1) {
                throw new IllegalStateException(StringDecoder.decode("", ""));
            }
            l_2.b(obj);
        }
        AppDataStore appDataStore = AppDataStore.INSTANCE;
        g0.h_2.a_2 subscribedKey = (g0.h_2.a_2) AppDataStore.StyleKeys.subscribedKey.getValue();
        // Subscribe to the language topic until a subscription has succeeded once
        if (!AppDataStore.getBooleanOr(subscribedKey, false)) {
            ArrayList languages = LocaleHelper.LANGUAGES;
            String languageTag = LocaleHelper.getLanguageTag(activity);
            if (y8.m_2.w(languageTag)) {
                Logger2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                return q_2.a;
            }
            com.google.firebase.messaging.a_2 messagingStore = FirebaseMessaging.m;
            FirebaseMessaging firebaseMessaging;
            synchronized (FirebaseMessaging.class) {
                firebaseMessaging = FirebaseMessaging.getInstance(p5.e_2.c());
            }
            q8.j_2.d(firebaseMessaging, "");
            firebaseMessaging.i.s(new j6.r_2(languageTag)).c(new FcmTokenListener(languageTag));
        }
        com.google.firebase.messaging.a_2 messagingStore = FirebaseMessaging.m;
        FirebaseMessaging instance;
        synchronized (FirebaseMessaging.class) {
            instance = FirebaseMessaging.getInstance(p5.e_2.c());
        }
        b6.a_2 tokenProvider = instance.b;
        t4.j_2 tokenTask;
        if (tokenProvider != null) {
            tokenTask = tokenProvider.b();
        } else {
            t4.k_2 taskSource = new t4.k_2<>();
            instance.g.execute(new j6.s_2(instance, taskSource));
            tokenTask = taskSource.a;
        }
        tokenTask.c(new FcmTokenResultListener());
        return q_2.a;
    }
}

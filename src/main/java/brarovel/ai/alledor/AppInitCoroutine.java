package brarovel.ai.alledor;

import a8.f_2;
import a8.l_2;
import a8.q_2;

import android.content.Context;

import dao.GeneratedImageDao;
import dao.OriginalImageDao;
import dao.TaskInfoDao;

import h8.e_2;
import h8.h_2;

import p8.p_2;

import q8.j_2;

import repo.TaskInfoRepository;

import brarovel.ai.alledor.mivovia.room.AvatarDatabase;
import brarovel.ai.alledor.mivovia.room.AvatarRepositoryHolder;
import brarovel.ai.alledor.mivovia.room.VideoTaskRepositoryHolder;

@e_2(c = "", f = "MyApp.kt", l = {}, m = "invokeSuspend")
public final class AppInitCoroutine extends h_2 implements p_2 {
    public final MyApp app;

    public AppInitCoroutine(MyApp myApp, f8.e_2<? super AppInitCoroutine> continuation) {
        app = myApp;
        super(2, (f8.e_2) continuation);
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        A8.F_2 coroutineScope = (A8.F_2) obj;
        return ((AppInitCoroutine) l((f8.e_2) obj2, coroutineScope)).o(q_2.a);
    }

    @Override
    public final f8.e_2 l(f8.e_2 continuation, Object obj) {
        return new AppInitCoroutine(app, continuation);
    }

    @Override
    public final Object o(Object obj) {
        g8.a_2 coroutineSingletons = g8.a_2.COROUTINE_SUSPENDED;
        l_2.b(obj);
        MyApp.initPlayerCache();
        AvatarRepositoryHolder avatarRepositoryHolder = (AvatarRepositoryHolder) ((f_2) AvatarRepositoryHolder.lazyInstance).getValue();
        Context appContext = MyApp.AppHolder.getAppContext();
        // Create the repository once, opening the database on first use
        if (avatarRepositoryHolder.repository == null) {
            synchronized (avatarRepositoryHolder) {
                if (avatarRepositoryHolder.repository == null) {
                    AvatarDatabase.AvatarDatabaseCompanion avatarDatabaseCompanion = AvatarDatabase.companion;
                    Context applicationContext = appContext.getApplicationContext();
                    j_2.d(applicationContext, "getApplicationContext(...)");
                    AvatarDatabase instance = AvatarDatabase.instance;
                    if (instance == null) {
                        synchronized (avatarDatabaseCompanion) {
                            Context databaseContext = applicationContext.getApplicationContext();
                            j_2.d(databaseContext, "getApplicationContext(...)");
                            instance = (AvatarDatabase) F1.u_2.a(databaseContext, AvatarDatabase.class, "avatar_database").b();
                            AvatarDatabase.instance = instance;
                        }
                    }
                    OriginalImageDao originalImageDao = instance.getOriginalImageDao();
                    GeneratedImageDao generatedImageDao = instance.getGeneratedImageDao();
                    TaskInfoDao taskInfoDao = instance.getTaskInfoDao();
                    j_2.e(originalImageDao, "originalImageDao");
                    j_2.e(generatedImageDao, "generatedImageDao");
                    avatarRepositoryHolder.repository = new TaskInfoRepository(taskInfoDao);
                    q_2 unit = q_2.a;
                }
            }
        }
        Object videoTaskLazy = VideoTaskRepositoryHolder.lazyInstance;
        VideoTaskRepositoryHolder.Companion.getInstance().init(MyApp.AppHolder.getAppContext());
        return q_2.a;
    }
}

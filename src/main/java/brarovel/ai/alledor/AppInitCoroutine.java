/*
 * Runs the app's start-up work as a coroutine body: it prepares the player cache, makes sure the
 * avatar repository holder has a TaskInfoRepository backed by the Room database named
 * avatar_database, and then initialises the video task repository holder with the app context. The
 * repository is set only while the holder's field is null, checked both before and inside a lock
 * on the holder, so later runs reuse it. invoke builds a fresh copy bound to the same MyApp
 * through create and runs it at once. The body has no suspension point, so one invokeSuspend call
 * finishes it.
 */
package brarovel.ai.alledor;

import android.content.Context;

import dao.GeneratedImageDao;
import dao.OriginalImageDao;
import dao.TaskInfoDao;

import repo.TaskInfoRepository;

import brarovel.ai.alledor.mivovia.room.AvatarDatabase;
import brarovel.ai.alledor.mivovia.room.AvatarRepositoryHolder;
import brarovel.ai.alledor.mivovia.room.VideoTaskRepositoryHolder;

import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "", f = "MyApp.kt", l = {}, m = "invokeSuspend")
public final class AppInitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Kept so that create can build a new instance bound to the same application.
    public final MyApp app;

    public AppInitCoroutine(MyApp myApp, Continuation<? super AppInitCoroutine> continuation) {
        super(2, (Continuation) continuation);
        app = myApp;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        // The scope is only cast; the new instance from create carries the completion continuation
        // and runs the body with Unit as its first result.
        return ((AppInitCoroutine) create(coroutineScope, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AppInitCoroutine(app, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure; on a normal start the result is
        // Unit and this passes.
        ResultKt.throwOnFailure(obj);
        MyApp.initPlayerCache();
        // The holder is a lazily created singleton; getValue creates it on first access and
        // returns the same object afterwards.
        AvatarRepositoryHolder avatarRepositoryHolder = (AvatarRepositoryHolder) ((Lazy) AvatarRepositoryHolder.lazyInstance).getValue();
        Context appContext = MyApp.Companion.getContext();
        // Create the repository once, opening the database on first use
        if (avatarRepositoryHolder.repository == null) {
            synchronized (avatarRepositoryHolder) {
                // Second check inside the lock: another thread may have set the repository between
                // the first check and taking the lock.
                if (avatarRepositoryHolder.repository == null) {
                    AvatarDatabase.AvatarDatabaseCompanion avatarDatabaseCompanion = AvatarDatabase.companion;
                    Context applicationContext = appContext.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                    AvatarDatabase instance = AvatarDatabase.instance;
                    // Reuses the shared database when one exists; otherwise one is built under a
                    // lock on the companion and stored in the static field for later callers.
                    if (instance == null) {
                        synchronized (avatarDatabaseCompanion) {
                            Context databaseContext = applicationContext.getApplicationContext();
                            Intrinsics.checkNotNullExpressionValue(databaseContext, "getApplicationContext(...)");
                            instance = (AvatarDatabase) androidx.room.Room.databaseBuilder(databaseContext, AvatarDatabase.class, "avatar_database").build();
                            AvatarDatabase.instance = instance;
                        }
                    }
                    OriginalImageDao originalImageDao = instance.getOriginalImageDao();
                    GeneratedImageDao generatedImageDao = instance.getGeneratedImageDao();
                    TaskInfoDao taskInfoDao = instance.getTaskInfoDao();
                    // Both image DAOs are only checked for null here; the repository is built from
                    // the task info DAO alone.
                    Intrinsics.checkNotNullParameter(originalImageDao, "originalImageDao");
                    Intrinsics.checkNotNullParameter(generatedImageDao, "generatedImageDao");
                    avatarRepositoryHolder.repository = new TaskInfoRepository(taskInfoDao);
                    Unit unit = Unit.INSTANCE;
                }
            }
        }
        Object videoTaskLazy = VideoTaskRepositoryHolder.lazyInstance;
        // This runs on every execution of the body, not only on the one that created the avatar
        // repository.
        VideoTaskRepositoryHolder.Companion.getInstance().init(MyApp.Companion.getContext());
        return Unit.INSTANCE;
    }
}

/*
 * Walks every style set held by the store manager and every style inside each set. For each style
 * at inner position 3 or above it queues a preload in VideoListPlayerPool. Each entry is keyed by
 * the pair of positions and points at AppConfig.label followed by the style's portrait cover URL,
 * or its cover URL when the portrait one is blank. processPreloadQueue runs a single time after
 * both loops, so entries are only collected during the walk. The body never suspends and returns
 * Unit.
 */
package cloud.talbetia.task;

import mivovia.data.MivoViaStyleSet;
import mivovia.data.StoreMivoViaBean;
import mivovia.task.VideoListPlayerPool;
import app.model.AppConfig;
import java.util.Iterator;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "brarovel.ai.alledor.store.CloudStoreManager$preloadMivoVia$2", f = "CloudStoreManager.kt", l = {}, m = "invokeSuspend")
public final class MivoViaPreloadTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final /* synthetic */ CloudStoreManager manager;

    public MivoViaPreloadTask(CloudStoreManager cloudStoreManager, Continuation<? super MivoViaPreloadTask> continuation) {
        super(2, (Continuation) continuation);
        this.manager = cloudStoreManager;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        return ((MivoViaPreloadTask) create(coroutineScope, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new MivoViaPreloadTask(this.manager, continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Iterator it = this.manager.styleSets.iterator();
        int i = 0;
        while (it.hasNext()) {
            Object next = it.next();
            int i2 = i + 1;
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            MivoViaStyleSet mivoViaStyleSet = (MivoViaStyleSet) next;
            Iterator it2 = mivoViaStyleSet.styles.iterator();
            // i3 restarts at 0 for every set, so the threshold applies within each set rather than
            // across all styles.
            int i3 = 0;
            while (it2.hasNext()) {
                Object next2 = it2.next();
                int i4 = i3 + 1;
                if (i3 < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                StoreMivoViaBean storeMivoViaBean = (StoreMivoViaBean) next2;
                // Only videos from the fourth one of each set onwards are queued
                if (i3 >= 3) {
                    // Key example: the fourth style of the second set has i = 1 and i3 = 3, which
                    // gives 1_3. Each position pair yields a distinct key.
                    String str = i + "_" + i3;
                    AppConfig.INSTANCE.getClass();
                    String str2 = AppConfig.label;
                    String portraitCoverUrl = storeMivoViaBean.portraitCoverUrl;
                    // isBlank treats an empty or whitespace-only portrait URL as missing. coverUrl
                    // is used as the fallback without a check of its own.
                    if (StringsKt.isBlank(portraitCoverUrl)) {
                        portraitCoverUrl = storeMivoViaBean.coverUrl;
                    }
                    // The label and URL are concatenated directly, with no separator added between
                    // them.
                    VideoListPlayerPool.INSTANCE.enqueuePreload(str, str2 + portraitCoverUrl);
                }
                i3 = i4;
            }
            i = i2;
        }
        VideoListPlayerPool.INSTANCE.getClass();
        // Runs even when nothing was queued, for example when no set holds four or more styles.
        VideoListPlayerPool.processPreloadQueue();
        return Unit.INSTANCE;
    }
}

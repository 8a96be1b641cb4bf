/*
 * Walks the store manager's template list once and warms caches for entries from position 4
 * onward, leaving the first four untouched. Available templates have their Lottie animations
 * preloaded from the item's negativePrompt value. Templates whose id is 3 have the image named by
 * tagsText fetched into Glide's cache. invoke makes a fresh instance through create and runs
 * invokeSuspend at once; the body has no suspension point and returns Unit after a single pass.
 */
package cloud.talbetia.task;

import app.model.AppConfig;
import app.model.TemplateItem;
import app.ui.misc.AnimationHelper;
import app.util.PathJoiner;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.PreloadTarget;
import com.bumptech.glide.util.Executors;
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

@DebugMetadata(c = "brarovel.ai.alledor.store.CloudStoreManager$preloadMainExploreAnim$2", f = "CloudStoreManager.kt", l = {}, m = "invokeSuspend")
public final class MainExploreAnimPreloadTask extends SuspendLambda implements Function2<Object, Object, Object> {
    // Store manager that supplies the templates list and the Android context; create hands it to
    // every new instance.
    public final /* synthetic */ CloudStoreManager manager;

    public MainExploreAnimPreloadTask(CloudStoreManager cloudStoreManager, Continuation<? super MainExploreAnimPreloadTask> continuation) {
        super(2, (Continuation) continuation);
        this.manager = cloudStoreManager;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        // Each call gets its own instance from create, so two invocations never share the loop's
        // position counter.
        return ((MainExploreAnimPreloadTask) create(coroutineScope, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new MainExploreAnimPreloadTask(this.manager, continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CloudStoreManager cloudStoreManager = this.manager;
        Iterator<TemplateItem> it = cloudStoreManager.templates.iterator();
        // i is the zero-based position of the current template. i2 is computed before the checks
        // so the position still advances when neither branch applies.
        int i = 0;
        while (it.hasNext()) {
            Object next = it.next();
            int i2 = i + 1;
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            TemplateItem item = (TemplateItem) next;
            if (i >= 4 && item.isAvailable()) {
                AnimationHelper.preloadLottieAnimations(cloudStoreManager.getContext(), item.negativePrompt);
            }
            // This branch ignores isAvailable. An id-3 template at position 4 or later is fetched
            // even when unavailable, and an available one gets both preloads.
            if (item.id == 3 && i >= 4) {
                RequestManager requestManager = Glide.with(cloudStoreManager.getContext());
                String path = item.tagsText;
                // Relative paths are resolved against the configured base address
                if (!StringsKt.startsWith(path, "http", false) && !StringsKt.startsWith(path, "file", false)) {
                    AppConfig.INSTANCE.getClass();
                    // For example, a tagsText of img/a.png is joined onto AppConfig.label, while
                    // values starting with http or file pass through unchanged. The prefix test is
                    // case-sensitive because ignoreCase is false.
                    path = PathJoiner.join(AppConfig.label, path);
                }
                RequestBuilder load = requestManager.load(path);
                // Load the image into Glide's cache without showing it
                load.preload();
            }
            i = i2;
        }
        return Unit.INSTANCE;
    }
}

/*
 * Supplier that creates a TabPagerAdapter bound to the FaceSwapModelActivity's support
 * FragmentManager and lifecycle, building a new adapter on every call.
 */
package brarovel.ai.alledor.activity;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import app.explore.TabPagerAdapter;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class FaceSwapViewModelFactory implements Function0 {
    public final FaceSwapModelActivity activity;

    public FaceSwapViewModelFactory(FaceSwapModelActivity faceSwapModelActivity) {
        this.activity = faceSwapModelActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int mode = FaceSwapModelActivity.INITIAL_MODE_FACE_SWAP;
        FaceSwapModelActivity faceSwapModelActivity = this.activity;
        FragmentManager supportFragmentManager = faceSwapModelActivity.getSupportFragmentManager();
        // checkNotNullExpressionValue throws a NullPointerException naming the expression if the
        // manager is null, so a missing manager fails here rather than inside the adapter.
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
        Lifecycle lifecycle = faceSwapModelActivity.getLifecycle();
        Intrinsics.checkNotNullExpressionValue(lifecycle, "<get-lifecycle>(...)");
        return new TabPagerAdapter(supportFragmentManager, lifecycle);
    }
}

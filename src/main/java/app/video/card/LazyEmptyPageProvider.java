/*
 * Function0 whose behaviour depends on kind. Kind 0 returns 12dp as whole pixels from a
 * VideoCardAdapter2's context. Any other kind casts target to FaceSwapModelFragment and returns a
 * new FaceSwapModelAdapter built on the fragment's appContext with a new empty list.
 */
package app.video.card;

import android.util.TypedValue;

import app.explore.FaceSwapModelAdapter;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

import app.explore2.BaseFragment;
import app.explore2.FaceSwapModelFragment;

/**
 * 按 kind 区分的 lazy 取值：kind 0 返回 12dp 对应的像素；
 * 其他 kind 用页面的 context 创建一个空列表的 {@link StyleAdapter2}。
 */
public final class LazyEmptyPageProvider implements Function0 {
    public final int kind;
    public final Object target;

    public LazyEmptyPageProvider(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                // Unit 1 is dip, and the cast truncates: for example, 12dp at density 2.625 is
                // 31.5, which becomes 31.
                return (int) TypedValue.applyDimension(1, 12f, ((VideoCardAdapter2) target).getContext()
                        .getResources().getDisplayMetrics());
            }
            default: {
                BaseFragment bf = (FaceSwapModelFragment) target;
                // Each call creates a separate list and adapter, so the adapter never shares its
                // list with an earlier call.
                ArrayList items = new ArrayList();
                return new FaceSwapModelAdapter(bf.appContext, items);
            }
        }
    }
}

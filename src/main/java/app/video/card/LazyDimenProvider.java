/*
 * Function0 whose behaviour depends on kind. Kind 0 casts target to VideoCardAdapter and returns
 * 100dp as whole pixels. Any other kind casts target to ConfirmDiscardDialog, clears its view
 * model handler's queue, and calls prepareAd unless an ad has already been shown.
 */
package app.video.card;

import kotlin.Unit;

import android.util.TypedValue;

import kotlin.jvm.functions.Function0;

import app.explore2.ConfirmDiscardDialog;

/**
 * 按 kind 区分的 lazy 取值：kind 0 返回 100dp 对应的像素；
 * 其他 kind 清除弹窗的待处理消息，未展示广告时先准备广告。
 */
public final class LazyDimenProvider implements Function0 {
    public final int kind;
    public final Object target;

    public LazyDimenProvider(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // A target whose type does not match the kind throws ClassCastException at the cast.
        switch (kind) {
            case 0:
                // In applyDimension, unit 1 is dip, and the int cast truncates: for example, 100dp
                // at density 2.625 gives 262.5, which becomes 262.
                return (int) TypedValue.applyDimension(1, (float) 100, ((VideoCardAdapter) target).getContext().getResources().getDisplayMetrics());
            default:
                ConfirmDiscardDialog dialog = (ConfirmDiscardDialog) target;
                // A null token removes every pending callback and message on that handler, so
                // nothing queued earlier runs after this point.
                dialog.getViewModel().getHandler().removeCallbacksAndMessages(null);
                Unit result;
                if (dialog.adShown) {
                    result = Unit.INSTANCE;
                } else {
                    dialog.prepareAd();
                    result = Unit.INSTANCE;
                }
                return result;
        }
    }
}

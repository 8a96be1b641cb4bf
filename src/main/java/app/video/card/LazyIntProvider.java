/*
 * Function0 whose behaviour depends on kind. Kind 0 gives 114dp in pixels for a VideoCardAdapter2.
 * Kind 1 sets an OK result on a MivoViaAddActivity carrying its fromSettings flag, and finishes
 * the activity only when fromHome is set. Any other kind reads an int argument from a
 * QuestionAnswerFragment.
 */
package app.video.card;

import strings.StringDecoder;

import kotlin.Unit;

import android.content.Intent;
import android.os.BaseBundle;
import android.util.TypedValue;

import kotlin.jvm.functions.Function0;

import brarovel.ai.alledor.activity.MivoViaAddActivity;

import app.explore2.QuestionAnswerFragment;

/**
 * 按 kind 区分的 lazy 取值。
 *
 * <ul>
 *   <li>kind 0：114dp 换算成像素</li>
 *   <li>kind 1：向 MivoViaAddActivity 的调用方回传结果，需要时关闭页面</li>
 *   <li>其他：从 QuestionAnswerFragment 的参数中读取整数，缺省为 1</li>
 * </ul>
 */
public final class LazyIntProvider implements Function0 {
    public final int kind;
    public final Object target;

    public LazyIntProvider(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        // This is the fallback for the fragment branch, and it is used only when the fragment has
        // no arguments bundle.
        int defaultValue = 1;
        Object target = this.target;
        switch (kind) {
            case 0: {
                return (int) TypedValue.applyDimension(1, 114f, ((VideoCardAdapter2) target).getContext()
                        .getResources().getDisplayMetrics());
            }
            case 1: {
                // 回传结果，需要时关闭页面
                MivoViaAddActivity activity = (MivoViaAddActivity) target;
                int stateNone = MivoViaAddActivity.STATE_NONE;
                Intent data = new Intent();
                data.putExtra(StringDecoder.decode("", ""), activity.fromSettings);
                // -1 is Activity.RESULT_OK. The result is stored now and delivered whenever the
                // activity finishes, whether that happens here or later.
                activity.setResult(-1, data);
                // When fromHome is false the activity stays open, but the result is already set
                // for when it closes.
                if (activity.fromHome) {
                    activity.finish();
                }
                return Unit.INSTANCE;
            }
            default: {
                QuestionAnswerFragment qaf = (QuestionAnswerFragment) target;
                BaseBundle args = qaf.getArguments();
                // Without a bundle the value stays 1. With a bundle, getInt returns 0 rather than
                // 1 when the key is absent.
                if (args != null) {
                    defaultValue = args.getInt(StringDecoder.decode("", ""));
                }
                return defaultValue;
            }
        }
    }
}

/*
 * Function0 whose behaviour depends on kind. Kind 0 returns 150dp as whole pixels for a
 * VideoCardAdapter2. Any other kind builds FAQ content for a QuestionAnswerFragment, picking one
 * of two fixed lists from the int held in its lazyHeader. Each FaqItem pairs a heading string with
 * a list of FaqBlock entries. Here, blocks tagged 1 hold string resources, blocks tagged 2 hold
 * drawables, and some text blocks carry TextLink entries.
 */
package app.video.card;

import android.util.TypedValue;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

import app.faq.FaqBlock;
import app.faq.FaqItem;
import app.faq.TextLink;

import app.explore2.QuestionAnswerFragment;

import brarovel.ai.alledor.R;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

/**
 * 按 kind 区分的 lazy 取值。
 *
 * <ul>
 *   <li>kind 0：150dp 换算成像素</li>
 *   <li>其他：按 QuestionAnswerFragment 当前的类型拼出 FAQ 列表</li>
 * </ul>
 */
public final class LazyTabListProvider implements Function0 {
    public final int kind;
    public final Object target;

    public LazyTabListProvider(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            // The cast truncates: for example, 150dp at density 2.0 gives exactly 300.
            case 0: {
                return (int) TypedValue.applyDimension(1, 150f, ((VideoCardAdapter2) target).getContext()
                        .getResources().getDisplayMetrics());
            }
            default: {
                ArrayList tempList;
                // Reading lazyHeader forces its value, which must be a Number or the cast fails.
                Number tabCount = (Number) ((QuestionAnswerFragment) target).lazyHeader.getValue();
                // Only the value 1 selects the four-item list. Any other value, such as 0 or 2,
                // selects the three-item list below.
                if (tabCount.intValue() == 1) {
                    tempList = new ArrayList();
                    // The first item holds one text block followed by two drawable blocks, in that
                    // order.
                    tempList.add(new FaqItem(R.string.lottery_dialog_top, ArraysKt.toList(new FaqBlock[]{
                            new FaqBlock(R.string.Title_Reward_P7, 1),
                            new FaqBlock(R.drawable.store_logo_app, 2),
                            new FaqBlock(R.drawable.store_logo_brarovel, 2)
                    })));
                    tempList.add(new FaqItem(R.string.lottery_dialog_des, CollectionsKt.listOf(
                            new FaqBlock(R.string.Title_Reward_P8, 1))));
                    // This text block carries two links: one built from a resource, a number and a
                    // web address, and one built from a resource alone.
                    tempList.add(new FaqItem(R.string.lottery_dialog_ad1, CollectionsKt.listOf(
                            new FaqBlock(R.string.Title_Reward_P9, 1, ArraysKt.toList(new TextLink[]{
                                    new TextLink(R.string.Title_Reward_P13, 2,
                                            "https://support.google.com/googleplay/workflow/9813244"),
                                    new TextLink(R.string.lottery_dialog_pri)
                            })))));
                    tempList.add(new FaqItem(R.string.lottery_dialog_ad2, CollectionsKt.listOf(
                            new FaqBlock(R.string.Title_Reward_P10, 1, CollectionsKt.listOf(
                                    new TextLink(2131886708))))));
                } else {
                    // The alternative list has three items, each with one text block; only the
                    // last block carries a link.
                    tempList = new ArrayList();
                    tempList.add(new FaqItem(R.string.lottery_privacy_top, CollectionsKt.listOf(
                            new FaqBlock(R.string.Title_Reward_P3, 1))));
                    tempList.add(new FaqItem(R.string.lottery_privacy_des, CollectionsKt.listOf(
                            new FaqBlock(R.string.Title_Reward_P4, 1))));
                    tempList.add(new FaqItem(R.string.lottery_privacy_ad, CollectionsKt.listOf(
                            new FaqBlock(R.string.Title_Reward_P5, 1, CollectionsKt.listOf(
                                    new TextLink(R.string.lottery_dialog_pri))))));
                }
                // A new mutable list is returned on every invoke, so callers never share one
                // instance between calls.
                return tempList;
            }
        }
    }
}

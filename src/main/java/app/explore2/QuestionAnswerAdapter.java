/*
 * Binds the FAQ list, one expandable row per item. Each bind sets the title and restores the
 * expanded state from the fragment's expandedPosition without animation. It then clears the row's
 * container and rebuilds the answer from the item's blocks, where type 1 is text with optional
 * link spans and type 2 is an image. It hides the divider on the last row and installs a
 * FaqToggleClickListener that remembers this row's position. Collapsing another row works by
 * calling notifyItemChanged, which runs this bind again.
 */
package app.explore2;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.explore.BindingViewHolder;
import app.adapter.BaseListAdapter;
import app.faq.FaqBlock;
import app.faq.FaqItem;
import app.faq.TextLink;
import strings.StringDecoder;
import app.widget.LinkTextView;
import kotlin.jvm.internal.Intrinsics;
import brarovel.ai.alledor.activity.SettingsItemBinderFactory;
import brarovel.ai.alledor.databinding.ItemQuestionAnswerBinding;
import brarovel.ai.alledor.widget.ExpandableLayout;

import kotlin.text.StringsKt;

public final class QuestionAnswerAdapter extends BaseListAdapter {
    public final QuestionAnswerFragment fragment;

    public QuestionAnswerAdapter(QuestionAnswerFragment questionAnswerFragment, List<FaqItem> list) {
        super(list);
        this.fragment = questionAnswerFragment;
    }

    @Override
    public final void bindItem(RecyclerView.ViewHolder viewHolder, int i10, Object obj) {
        BindingViewHolder bindingViewHolder = (BindingViewHolder) viewHolder;
        FaqItem faqItem = (FaqItem) obj;
        // A null item leaves the holder's earlier content untouched.
        if (faqItem != null) {
            ItemQuestionAnswerBinding itemQuestionAnswerBinding = (ItemQuestionAnswerBinding) bindingViewHolder.binding;
            itemQuestionAnswerBinding.title.setText(faqItem.titleRes);
            ExpandableLayout expandableLayout = itemQuestionAnswerBinding.expandableLayout;
            Intrinsics.checkNotNullExpressionValue((Object) expandableLayout, "expandableLayout");
            QuestionAnswerFragment questionAnswerFragment = this.fragment;
            // Here false means no animation, so a row that is re-bound after another row opens
            // snaps shut instead of animating.
            expandableLayout.setExpanded(i10 == questionAnswerFragment.expandedPosition, false);
            AppCompatImageView appCompatImageView = itemQuestionAnswerBinding.ivRight;
            boolean isExpanded = expandableLayout.isExpanded();
            float f10 = 0.0f;
            if (isExpanded) {
                f10 = 180.0f;
            }
            appCompatImageView.setRotation(f10);
            // Holders are recycled, so without this the blocks from earlier binds would pile up in
            // the container.
            itemQuestionAnswerBinding.expandContainer.removeAllViews();
            List<FaqBlock> list = faqItem.blocks;
            for (FaqBlock faqBlock : list) {
                int i11 = faqBlock.type;
                List<TextLink> list2 = faqBlock.links;
                int i12 = faqBlock.resId;
                // Type 1 builds text and type 2 builds an image. Blocks of any other type add
                // nothing.
                if (i11 != 1) {
                    if (i11 == 2) {
                        ViewGroup viewGroup = itemQuestionAnswerBinding.expandContainer;
                        AppCompatImageView appCompatImageView2 = new AppCompatImageView(questionAnswerFragment.requireContext(), null);
                        appCompatImageView2.setAdjustViewBounds(true);
                        // The values are -1 for MATCH_PARENT width and -2 for WRAP_CONTENT height.
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
                        // The margin converts 16 dp to pixels. For example, at density 2.0 it
                        // becomes 32 px, and a fractional result is truncated by the int cast.
                        layoutParams.topMargin = (int) (16 * questionAnswerFragment.getResources().getDisplayMetrics().density);
                        appCompatImageView2.setLayoutParams(layoutParams);
                        appCompatImageView2.setImageResource(i12);
                        viewGroup.addView(appCompatImageView2);
                    }
                } else {
                    ViewGroup viewGroup2 = itemQuestionAnswerBinding.expandContainer;
                    LinkTextView linkTextView = new LinkTextView(questionAnswerFragment.requireContext(), null, 0);
                    LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-1, -2);
                    layoutParams2.topMargin = (int) (12 * questionAnswerFragment.getResources().getDisplayMetrics().density);
                    linkTextView.setLayoutParams(layoutParams2);
                    linkTextView.setTextColor(Color.parseColor(StringDecoder.decode("", "")));
                    linkTextView.setTextSize(13.0f);
                    linkTextView.setTypeface(ResourcesCompat.getFont(questionAnswerFragment.requireContext(), 2131296259));
                    // The line spacing adds 2 dp with a multiplier of 1.0.
                    linkTextView.setLineSpacing((int) (2 * questionAnswerFragment.getResources().getDisplayMetrics().density), 1.0f);
                    // A highlight color of 0 is fully transparent, so tapping a link leaves no
                    // tinted background behind.
                    linkTextView.setHighlightColor(0);
                    // Without links the resource id is set directly, and no spans are built.
                    if (list2.isEmpty()) {
                        linkTextView.setText(i12);
                    } else {
                        String string2 = questionAnswerFragment.getString(i12);
                        Intrinsics.checkNotNullExpressionValue((Object) string2, "getString(...)");
                        SpannableString spannableString = new SpannableString(string2);
                        int color = ContextCompat.getColor(questionAnswerFragment.requireContext(), 2131100250);
                        for (TextLink textLink : list2) {
                            String string3 = questionAnswerFragment.getString(textLink.textRes);
                            Intrinsics.checkNotNullExpressionValue((Object) string3, "getString(...)");
                            // The search is case-sensitive and finds only the first occurrence.
                            // When the link text is absent from the answer, that link is skipped.
                            int indexOf = StringsKt.indexOf(string2, string3, 0, false);
                            if (indexOf != -1) {
                                int length = string3.length() + indexOf;
                                // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either
                                // edge would not extend the spans. The color, underline and click
                                // spans all share one range.
                                spannableString.setSpan(new ForegroundColorSpan(color), indexOf, length, 33);
                                spannableString.setSpan(new UnderlineSpan(), indexOf, length, 33);
                                spannableString.setSpan(new LinkClickSpan(questionAnswerFragment, textLink, color), indexOf, length, 33);
                            }
                        }
                        linkTextView.setText(spannableString);
                    }
                    viewGroup2.addView(linkTextView);
                }
            }
            View view = itemQuestionAnswerBinding.vLine;
            // The divider shows on every row but the last. For example, with 5 items the row at
            // position 4 hides it.
            boolean z10 = i10 != getItemCount() - 1;
            if (view != null) {
                int visibility = z10 ? 0 : 8;
                if (view.getVisibility() != visibility) {
                    view.setVisibility(visibility);
                }
            }
            // A new listener is created on every bind, so it always carries the position this
            // holder currently shows.
            itemQuestionAnswerBinding.getRoot().setOnClickListener(new FaqToggleClickListener(questionAnswerFragment, i10, this, expandableLayout, itemQuestionAnswerBinding));
        }
    }

    @Override
    public final RecyclerView.ViewHolder createItemHolder(Context context, ViewGroup viewGroup, int i10) {
        return new BindingViewHolder(viewGroup, new SettingsItemBinderFactory(1));
    }
}

/*
 * List adapter for the question-and-answer tab strip. Each item is a tab title; binding sets the
 * text, gives the selected colour and a visible underline only to the position that equals the
 * pager's current page, and hands a click on the tab to QaPageClickListener with that position.
 * The highlight is read from the pager at bind time, which is why QaPageChangeCallback redraws the
 * whole list on each page change.
 */
package brarovel.ai.alledor.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.explore.BindingViewHolder;
import app.adapter.BaseListAdapter;
import androidx.core.content.ContextCompat;

import java.util.List;

import strings.StringDecoder;

import brarovel.ai.alledor.databinding.ActivityQuestionAnswerBinding;
import brarovel.ai.alledor.databinding.ItemQaTabBinding;

public final class QaTabAdapter extends BaseListAdapter {
    public final QuestionAnswerActivity activity;

    public QaTabAdapter(QuestionAnswerActivity questionAnswerActivity, List<String> list) {
        super(list);
        activity = questionAnswerActivity;
    }

    @Override
    public final void bindItem(RecyclerView.ViewHolder viewHolder, int i, Object obj) {
        BindingViewHolder bindingViewHolder = (BindingViewHolder) viewHolder;
        String str = (String) obj;
        ViewBinding viewBinding = (ViewBinding) bindingViewHolder.binding;
        // A null title leaves the holder as it was, including colour and click listener from an
        // earlier bind.
        if (str == null) {
            return;
        }
        ItemQaTabBinding itemQaTabBinding = (ItemQaTabBinding) viewBinding;
        itemQaTabBinding.tvTab.setText(str);
        QuestionAnswerActivity questionAnswerActivity = activity;
        // Example: with the pager on page 2, only the item at position 2 gets the selected colour
        // and a visible line; every other item gets the fixed colour and a gone line.
        boolean selected = i == ((ActivityQuestionAnswerBinding) questionAnswerActivity.getVb()).viewPager.getCurrentItem();
        itemQaTabBinding.tvTab.setTextColor(selected ? ContextCompat.getColor(questionAnswerActivity, 2131100250) : Color.parseColor(StringDecoder.decode("", "")));
        View view = itemQaTabBinding.vLine;
        // The binding field can be null when the item layout has no such view; then the line step
        // is skipped.
        if (view != null) {
            // 0 is View.VISIBLE and 8 is View.GONE.
            int visibility = selected ? 0 : 8;
            if (view.getVisibility() != visibility) {
                view.setVisibility(visibility);
            }
        }
        itemQaTabBinding.getRoot().setOnClickListener(new QaPageClickListener(questionAnswerActivity, i));
    }

    @Override
    public final RecyclerView.ViewHolder createItemHolder(Context context, ViewGroup viewGroup, int i) {
        // Every view type gets the same holder kind; the view type and context are not used.
        return new BindingViewHolder(viewGroup, new QaTabBinderFactory());
    }
}

/*
 * Toggles one FAQ row. Each bound row gets its own instance, created with that row's position, the
 * adapter, the row's expandable layout and its binding. The fragment's expandedPosition records
 * the single open row, and the previously open row is re-bound so that it collapses.
 */
package app.explore2;

import android.view.View;

import brarovel.ai.alledor.databinding.ItemQuestionAnswerBinding;
import brarovel.ai.alledor.widget.ExpandableLayout;

public final class FaqToggleClickListener implements View.OnClickListener {
    public final QuestionAnswerFragment fragment;
    public final int position;
    public final QuestionAnswerAdapter adapter;
    public final ExpandableLayout layout;
    public final ItemQuestionAnswerBinding binding;

    public FaqToggleClickListener(QuestionAnswerFragment questionAnswerFragment, int i10, QuestionAnswerAdapter questionAnswerAdapter, ExpandableLayout expandableLayout, ItemQuestionAnswerBinding itemQuestionAnswerBinding) {
        this.fragment = questionAnswerFragment;
        this.position = i10;
        this.adapter = questionAnswerAdapter;
        this.layout = expandableLayout;
        this.binding = itemQuestionAnswerBinding;
    }

    @Override
    public final void onClick(View view) {
        QuestionAnswerFragment questionAnswerFragment = this.fragment;
        int i10 = questionAnswerFragment.expandedPosition;
        int i11 = this.position;
        // For example, with row 2 open and row 5 tapped, expandedPosition becomes 5 and row 2 is
        // re-bound closed. Tapping row 5 again sets it to -1, and no other row is notified.
        questionAnswerFragment.expandedPosition = i10 == i11 ? -1 : i11;
        if (!(i10 == -1 || i10 == i11)) {
            this.adapter.notifyItemChanged(i10);
        }
        ExpandableLayout expandableLayout = this.layout;
        // The state is read before the toggle, so the arrow turns to 180 when expanding and back
        // to 0 when collapsing, in step with the 200 ms rotation.
        boolean isExpanded = expandableLayout.isExpanded();
        expandableLayout.setExpanded(!expandableLayout.isExpanded(), true);
        this.binding.ivRight.animate().rotation(isExpanded ? 0.0f : 180.0f).setDuration(200).start();
    }
}

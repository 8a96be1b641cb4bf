/*
 * Shows the app languages from LocaleHelper in a RecyclerView and marks the saved index as
 * selected at first. Tapping a row stores its position in selectedLanguage and rebinds the whole
 * list, so the highlight and marker move to that row. The OK button and the outer container have
 * their own click listeners.
 */
package app.explore2;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.List;

import app.adapter.BaseListAdapter;
import app.explore.BindingViewHolder;
import strings.StringDecoder;
import app.ui.misc.LocaleHelper;
import brarovel.ai.alledor.activity.PolicyOrSettingsClickListener;
import brarovel.ai.alledor.databinding.FragmentLanguageBinding;
import brarovel.ai.alledor.databinding.ItemSettingsLanguageBinding;
import brarovel.ai.alledor.vm.NoViewModel;

import kotlin.collections.ArraysKt;

public final class LanguageFragment extends BaseFragment<FragmentLanguageBinding, NoViewModel> {
    /**
     * Adapter position of the highlighted row. It starts from LocaleHelper's saved index and is
     * replaced on each row tap.
     */
    public int selectedLanguage;

    public final class LanguageAdapter extends BaseListAdapter {
        public LanguageAdapter(List list) {
            super(list);
        }

        @Override
        public final void bindItem(RecyclerView.ViewHolder viewHolder, int i, Object obj) {
            BindingViewHolder bindingViewHolder = (BindingViewHolder) viewHolder;
            String str = (String) obj;
            ViewBinding viewBinding = (ViewBinding) bindingViewHolder.binding;
            // The selected row gets a colour background and every other row has its background
            // cleared, so a recycled holder does not keep an old highlight.
            if (i == LanguageFragment.this.selectedLanguage) {
                ((ItemSettingsLanguageBinding) viewBinding).tvLanguage.setBackgroundColor(Color.parseColor(StringDecoder.decode("", "")));
            } else {
                ((ItemSettingsLanguageBinding) viewBinding).tvLanguage.setBackground(null);
            }
            // Layout direction 1 is right-to-left, so text is aligned right (Gravity 5) there and
            // left (Gravity 3) otherwise.
            if (LanguageFragment.this.getHostActivity().getResources().getConfiguration().getLayoutDirection() == 1) {
                ((ItemSettingsLanguageBinding) viewBinding).tvLanguage.setGravity(5);
            } else {
                ((ItemSettingsLanguageBinding) viewBinding).tvLanguage.setGravity(3);
            }
            ItemSettingsLanguageBinding binding = (ItemSettingsLanguageBinding) viewBinding;
            View selection = binding.selection;
            // Only the selected language shows its marker
            int visibility = i == LanguageFragment.this.selectedLanguage ? 0 : 8;
            // 0 is VISIBLE and 8 is GONE. The marker is null-checked and only changed when its
            // visibility differs.
            if (selection != null && selection.getVisibility() != visibility) {
                selection.setVisibility(visibility);
            }
            binding.tvLanguage.setText(str);
            // Each bind attaches a new listener holding the current position, so a recycled row
            // reports its new position.
            binding.tvLanguage.setOnClickListener(new LanguageItemClickListener(LanguageFragment.this, i, this));
        }

        @Override
        public final RecyclerView.ViewHolder createItemHolder(Context context, ViewGroup viewGroup, int i) {
            // LanguageItemInflater builds the row binding for each holder; the view type argument
            // is not used.
            return new BindingViewHolder(viewGroup, new LanguageItemInflater());
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.selectedLanguage = LocaleHelper.getSavedIndex();
        getBinding().tvOk.setOnClickListener(new PolicyOrSettingsClickListener(this, 1));
        getBinding().container.setOnClickListener(new LanguageCloseListener(this));
        RecyclerView recyclerView = getBinding().rvLanguage;
        List list = ArraysKt.toList((String[]) LocaleHelper.languages.toArray(new String[0]));
        recyclerView.setAdapter(new LanguageAdapter(list));
        // Scrolls so the selection sits a few rows below the top: index 5 scrolls to 2, while
        // indices 0 to 3 clamp to 0.
        getBinding().rvLanguage.scrollToPosition(Math.max(0, this.selectedLanguage - 3));
    }

    @Override
    public final String getLogTag() {
        return StringDecoder.decode("", "");
    }
}

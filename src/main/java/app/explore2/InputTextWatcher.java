/*
 * Keeps the main image screen in step with the prompt input after each edit. An empty text clears
 * the fragment's stored prompt. The clear icon is shown only while the input is on screen and
 * holds text. A pending promptVisible flag causes the text to be re-set once while the cursor
 * position is kept. Finally, the view model's generate view is refreshed.
 */
package app.explore2;

import fragment.MainImageFragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import brarovel.ai.alledor.databinding.FragmentMainImageBinding;
import brarovel.ai.alledor.vm.MainImageViewModel;

public final class InputTextWatcher implements TextWatcher {
    public final MainImageFragment fragment;

    public InputTextWatcher(MainImageFragment mainImageFragment) {
        this.fragment = mainImageFragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        MainImageFragment mainImageFragment = this.fragment;
        // A null editable leaves the stored prompt unchanged. Only a non-null, zero-length text
        // resets it.
        if (editable != null && editable.length() == 0) {
            mainImageFragment.prompt = "";
        }
        View ivClear = ((FragmentMainImageBinding) mainImageFragment.getBinding()).ivClear;
        View etInput = ((FragmentMainImageBinding) mainImageFragment.getBinding()).etInput;
        boolean z11 = false;
        // While the input is shown or visible, editable must be non-null, because checkNotNull
        // below throws on null.
        if (etInput != null && etInput.isShown() || etInput != null && etInput.getVisibility() == 0) {
            Integer valueOf = editable != null ? Integer.valueOf(editable.length()) : null;
            Intrinsics.checkNotNull(valueOf);
            if (valueOf.intValue() > 0) {
                z11 = true;
            }
        }
        if (ivClear != null) {
            // The values are 0 for VISIBLE and 8 for GONE. Visibility is set only when it changes.
            int visibility = z11 ? 0 : 8;
            if (ivClear.getVisibility() != visibility) {
                ivClear.setVisibility(visibility);
            }
        }
        if (mainImageFragment.promptVisible) {
            int selectionStart = ((FragmentMainImageBinding) mainImageFragment.getBinding()).etInput.getSelectionStart();
            // The flag is cleared before setText. If this watcher is attached to etInput, setText
            // calls back into afterTextChanged, and the cleared flag keeps that nested call from
            // repeating this block.
            mainImageFragment.promptVisible = false;
            ((FragmentMainImageBinding) mainImageFragment.getBinding()).etInput.setText(String.valueOf(editable));
            ((FragmentMainImageBinding) mainImageFragment.getBinding()).etInput.setSelection(selectionStart);
        }
        MainImageViewModel viewModel = mainImageFragment.getViewModel();
        // The generate view is refreshed after every edit, with false as its second argument.
        MainImageViewModel.updateGenerateView(mainImageFragment.getBinding(), false);
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i10, int i11, int i12) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i10, int i11, int i12) {
    }
}

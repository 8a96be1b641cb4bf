/*
 * Text watcher for the main text input that acts only after each edit. An empty input clears
 * selectedInspirationId, and the clear button shows only while there is text. A pending
 * showRatioHint is used up by setting the text again. A playing dice animation is stopped, and the
 * generate view is refreshed through MainTextViewModel.
 */
package app.explore2;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import brarovel.ai.alledor.databinding.FragmentMainTextBinding;
import brarovel.ai.alledor.vm.MainTextViewModel;

public final class MainTextWatcher implements TextWatcher {
    public final MainTextFragment fragment;

    public MainTextWatcher(MainTextFragment mainTextFragment) {
        this.fragment = mainTextFragment;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        MainTextFragment mainTextFragment = this.fragment;
        // Only a fully emptied field drops the selected inspiration.
        if (editable != null && editable.length() == 0) {
            mainTextFragment.selectedInspirationId = "";
        }
        View obj = ((FragmentMainTextBinding) mainTextFragment.getBinding()).ivClear;
        Integer valueOf = editable != null ? Integer.valueOf(editable.length()) : null;
        // A null editable fails here, so the code below relies on non-null text.
        Intrinsics.checkNotNull(valueOf);
        int length = valueOf.intValue() > 0 ? 1 : 0;
        if (obj != null) {
            // The clear button is VISIBLE (0) with any text and GONE (8) when empty. Visibility is
            // set only when it changes.
            int i = length == 0 ? 8 : 0;
            if (obj.getVisibility() != i) {
                obj.setVisibility(i);
            }
        }
        if (mainTextFragment.showRatioHint) {
            int selectionStart = ((FragmentMainTextBinding) mainTextFragment.getBinding()).etInput.getSelectionStart();
            // The flag is cleared before setText, because setText fires this watcher again. With
            // the flag still set, that nested call would enter this block once more. The cursor
            // position saved above is restored afterwards.
            mainTextFragment.showRatioHint = false;
            ((FragmentMainTextBinding) mainTextFragment.getBinding()).etInput.setText(editable.toString());
            ((FragmentMainTextBinding) mainTextFragment.getBinding()).etInput.setSelection(selectionStart);
        }
        // Any edit stops the dice, and MainTextDiceCoroutine replays it only while the field is
        // empty.
        if (((FragmentMainTextBinding) mainTextFragment.getBinding()).lavDice.isAnimating()) {
            ((FragmentMainTextBinding) mainTextFragment.getBinding()).lavDice.cancelAnimation();
        }
        // The refresh is a static call that receives the binding.
        MainTextViewModel mainTextViewModel = mainTextFragment.getViewModel();
        MainTextViewModel.updateGenerateView(mainTextFragment.getBinding());
    }
}

/*
 * Handles a tap on one language row. It records the row's position as the fragment's selected
 * language and redraws the whole list so the highlight moves to that row.
 */
package app.explore2;

import android.view.View;

public final class LanguageItemClickListener implements View.OnClickListener {
    public final LanguageFragment fragment;
    public final int position;
    public final LanguageFragment.LanguageAdapter adapter;

    public LanguageItemClickListener(LanguageFragment languageFragment, int position,
            LanguageFragment.LanguageAdapter adapter) {
        this.fragment = languageFragment;
        this.position = position;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        fragment.selectedLanguage = position;
        adapter.notifyDataSetChanged();
    }
}

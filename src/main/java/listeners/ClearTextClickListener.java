package listeners;

import android.view.View;
import android.widget.EditText;

/** The clear button of the re-edit prompt: empties the field (its text watcher then hides the button). */
public final class ClearTextClickListener implements View.OnClickListener {
    public final EditText editText;

    public ClearTextClickListener(EditText editText) {
        this.editText = editText;
    }

    @Override
    public final void onClick(View view) {
        this.editText.setText("");
    }
}

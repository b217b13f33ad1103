/*
 * Watches the text of an emoji-aware field. Emoji glyphs are drawn by the platform here, so the
 * field's text is left as typed.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public final class TextWatcherAdapter implements TextWatcher {
    public final EditText field;

    public TextWatcherAdapter(EditText field) {
        this.field = field;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}

/*
 * Shows the note-title error string on the fragment's title field each time the errors event
 * fires. The emitted error itself is not read.
 */
package app.notes.ui.note;

import androidx.lifecycle.Observer;

import com.google.android.material.textfield.TextInputEditText;
import com.ipaulpro.statusnotes.R;
import app.notes.ViewIds;

public final class NoteTitleErrorObserver<T> implements Observer {
    public final NoteFragment fragment;

    public NoteTitleErrorObserver(NoteFragment noteFragment) {
        this.fragment = noteFragment;
    }

    @Override
    public void onChanged(Object error) {
        ((TextInputEditText) this.fragment.findCachedViewById(ViewIds.noteTitleField)).setError(this.fragment.getString(R.string.error_note_title));
    }
}

/*
 * Shows one note as a card row in the groupie list: binding hands the note to the card layout's
 * data binding, and the note's row id becomes the adapter's stable id.
 */
package app.notes.list;

import androidx.databinding.ViewDataBinding;

import app.model.Note;
import app.databinding.CardItemBinding;

import com.ipaulpro.statusnotes.R;
import com.xwray.groupie.databinding.BindableItem;

public final class NoteItem extends BindableItem {

    public Note note;

    public NoteItem(Note note) {
        this.note = note;
    }

    @Override
    public void bind(ViewDataBinding binding, int i) {
        CardItemBinding cardItemBinding = (CardItemBinding) binding;
        cardItemBinding.setItem(this.note);
    }

    @Override
    public long getId() {
        // rowId must be set, because unboxing a null Long throws NullPointerException.
        Long l = this.note.rowId;
        return l;
    }

    @Override
    public int getLayout() {
        return R.layout.item_note;
    }

    @Override
    public boolean isLongClickable() {
        return false;
    }
}

package app.notes.ui.note;

import app.model.Note;

// continuation state of saveNote
@d.b.b.a.e_2(c = "com.ipaulpro.statusnotes.ui.main.note.NoteViewModel", f = "NoteViewModel.kt", l = {188, 193}, m = "saveNote")
public final class SaveNoteContinuation2 extends d.b.b.a.c_2 {
    public Object draft;
    public int label;
    public Object note;
    public Object result;
    public Object savedNote;
    public final NoteViewModel viewModel;

    public SaveNoteContinuation2(NoteViewModel noteViewModel, d.b.d_2 continuation) {
        super(continuation);
        this.viewModel = noteViewModel;
    }

    @Override
    public final Object b(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this as a resume, so saveNote reuses this continuation
        // instead of starting a new call.
        this.label |= Integer.MIN_VALUE;
        // On resume, the null note argument is not used, because state is read from this object.
        return this.viewModel.saveNote((Note) null, this);
    }
}

package app.notes.list;

import app.ui.base2.SwipeCallback;

public final class NoteSwipeCallback extends SwipeCallback {

    public final NoteListFragment fragment;

    public NoteSwipeCallback(NoteListFragment fragment) {
        // Passes 0, 0 and 3 to SwipeCallback unchanged; what they select is decided there.
        super(0, 0, 3);
        this.fragment = fragment;
    }
}

/*
 * Pops the host activity's back stack when the note list's bottom sheet is hidden, so hiding the
 * sheet acts as a back step; nothing happens if the fragment's activity is not a BaseActivity.
 */
package app.notes.list;

import androidx.fragment.app.FragmentActivity;

import app.ui.base.BaseActivity;
import app.ui.base2.BottomSheetCallback;

public final class BottomSheetHandler extends BottomSheetCallback {

    public final NoteListFragment fragment;

    public BottomSheetHandler(NoteListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBottomSheetHidden() {
        FragmentActivity fragmentActivity = fragment.getActivity();
        BaseActivity activity = fragmentActivity instanceof BaseActivity ? (BaseActivity) fragmentActivity : null;
        if (activity != null) activity.popBackStack();
    }
}

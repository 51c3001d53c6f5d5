/*
 * Reports a hidden icon bottom sheet to the note view model by posting ICON_LIST_DISMISSED; if the
 * fragment has no presenter, the hide is not reported.
 */
package app.ui.icons;

import app.notes.ui.note.NoteViewModel;

import app.ui.base2.BottomSheetCallback;

public final class IconDismissCallback extends BottomSheetCallback {

    public final IconListFragment owner;

    public IconDismissCallback(IconListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onBottomSheetHidden() {
        NoteViewModel presenter = IconListFragment.getPresenter(owner);
        if (presenter != null) {
            presenter.postAction(NoteViewModel.NoteAction.ICON_LIST_DISMISSED);
        }
    }
}

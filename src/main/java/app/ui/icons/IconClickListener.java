/*
 * Forwards a click on an icon cell to the fragment's note view model as the new icon resource.
 */
package app.ui.icons;

import android.view.View;

import app.notes.ui.note.NoteViewModel;

import com.xwray.groupie.Item;
import com.xwray.groupie.OnItemClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class IconClickListener implements OnItemClickListener {

    public final IconListFragment owner;

    public IconClickListener(IconListFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemClick(Item<?> item, View view) {
        if (item == null) {
            Intrinsics.checkParameterIsNotNull(item, "item");
            throw null;
        }
        if (view == null) {
            Intrinsics.checkParameterIsNotNull(view, "<anonymous parameter 1>");
            throw null;
        }
        // The cast assumes every clicked item is an IconItem; any other item type throws
        // ClassCastException.
        int iconId = ((IconItem) item).icon.drawable;
        NoteViewModel presenter = IconListFragment.getPresenter(owner);
        // When the fragment has no presenter, the click is dropped without effect.
        if (presenter != null) {
            presenter.setIconRes(iconId);
        }
    }
}

package app.ui.icons;

import android.view.View;

import app.notes.ui.note.NoteViewModel;

import c.e.a.g;
import c.e.a.j;
import c.e.a.p;

import d.d.b.h;

public final class IconClickListener implements j {

    public final IconListFragment owner;

    public IconClickListener(IconListFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void a(g<p> item, View view) {
        if (item == null) {
            h.a("item");
            throw null;
        }
        if (view == null) {
            h.a("<anonymous parameter 1>");
            throw null;
        }
        // Assumes every clicked item is an IconItem; anything else throws ClassCastException.
        int iconId = ((IconItem) item).icon.drawable;
        NoteViewModel presenter = IconListFragment.getPresenter(owner);
        // With no presenter the click is ignored.
        if (presenter != null) {
            presenter.setIconRes(iconId);
        }
    }
}

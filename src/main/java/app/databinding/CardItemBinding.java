/*
 * Base binding for a card row that holds its title, subtitle, icon and container views and the
 * Note shown in them; a subclass supplies setItem and fills the views from that Note.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.model.Note;

public abstract class CardItemBinding extends ViewDataBinding {
    public final ConstraintLayout container;
    public final ImageView icon;
    /**
     * The Note last passed to setItem, read on each rebind; it may be null.
     */
    public Note mItem;
    public final TextView subtitle;
    public final TextView title;

    public abstract void setItem(Note note);

    public CardItemBinding(Object obj, View view, int i, TextView textView, ImageView imageView, ConstraintLayout constraintLayout, TextView textView2) {
        super(obj, view, i);
        this.title = textView;
        this.icon = imageView;
        this.container = constraintLayout;
        this.subtitle = textView2;
    }
}

/*
 * Base binding for a frame that wraps one ImageView; it keeps the Icon being shown, and a subclass
 * supplies setItem to put that Icon's drawable in the image.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.model.Icon;

public abstract class FrameImageBinding extends ViewDataBinding {
    public final FrameLayout frame;
    public final ImageView image;
    public Icon mItem;

    public abstract void setItem(Icon icon);

    public FrameImageBinding(Object obj, View view, int i, FrameLayout frameLayout, ImageView imageView) {
        super(obj, view, i);
        this.frame = frameLayout;
        this.image = imageView;
    }
}

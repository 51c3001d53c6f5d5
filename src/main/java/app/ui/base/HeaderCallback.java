package app.ui.base;

import b.l.a.n;

/**
 * Holds the activity it was built for and adds no behaviour of its own.
 */
public final class HeaderCallback implements n.c_2 {

    public final BaseActivity base;

    public HeaderCallback(BaseActivity activity) {
        base = activity;
    }

}

package app.ui.base2;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import d.d.b.h;

@SuppressWarnings("unused")
public abstract class BottomSheetCallback extends BottomSheetBehavior.a_2 {

    @Override
    public void a(View bottomSheet, float slideOffset) {
        if (bottomSheet == null) {
            h.a("bottomSheet");
            throw null;
        }
    }

    @Override
    public void a(View bottomSheet, int newState) {
        if (bottomSheet == null) {
            h.a("bottomSheet");
            throw null;
        }
        // Other states such as collapsed or expanded are ignored.
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            onBottomSheetHidden();
        }
    }

    public abstract void onBottomSheetHidden();
}

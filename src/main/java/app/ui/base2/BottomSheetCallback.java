/*
 * Turns bottom-sheet state changes into one hook: subclasses implement onBottomSheetHidden, which
 * runs only when the sheet reaches STATE_HIDDEN. Slide events and all other states are ignored
 * beyond a null check on the view.
 */
package app.ui.base2;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings("unused")
public abstract class BottomSheetCallback extends BottomSheetBehavior.BottomSheetCallback {

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
        if (bottomSheet == null) {
            Intrinsics.checkParameterIsNotNull(bottomSheet, "bottomSheet");
            throw null;
        }
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        if (bottomSheet == null) {
            Intrinsics.checkParameterIsNotNull(bottomSheet, "bottomSheet");
            throw null;
        }
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            onBottomSheetHidden();
        }
    }

    public abstract void onBottomSheetHidden();
}

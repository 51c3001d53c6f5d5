package app.ui.base;

import androidx.fragment.app.FragmentManager;

/**
 * Finishes the activity it was built for once its back stack is empty.
 */
public final class HeaderCallback implements FragmentManager.OnBackStackChangedListener {

    public final BaseActivity base;

    public HeaderCallback(BaseActivity activity) {
        base = activity;
    }

    @Override
    public void onBackStackChanged() {
        if (base.getSupportFragmentManager().getBackStackEntryCount() == 0) {
            base.finish();
        }
    }

}

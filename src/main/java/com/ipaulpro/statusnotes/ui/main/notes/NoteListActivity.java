/*
 * Shows the list of saved notes: onCreate obtains a NoteListViewModel from the base activity's
 * factory, attaches observers that are given this activity, and on first creation adds the list
 * fragment unless one with its tag already exists. Notes open in NoteActivity through its shared
 * launcher. After a delete, the note's notification is updated and a snackbar offers undo. Views
 * are found through a lazily built cache from id to view.
 */
package com.ipaulpro.statusnotes.ui.main.notes;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import androidx.lifecycle.ViewModelProviders;

import app.notes.ViewIds;
import app.model.Note;
import app.ui.base.BaseActivity;
import app.notes.list.NoteClickListener;
import app.notes.list.NoteEventObserver;
import app.notes.list.NoteListFragment;
import app.notes.list.NoteListViewModel;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.ipaulpro.statusnotes.R;
import com.ipaulpro.statusnotes.ui.main.note.NoteActivity;

import java.util.HashMap;

import unnamed.NoteListObserver;

/**
 * Activity for viewing a list of saved notes.
 */
public final class NoteListActivity extends BaseActivity {

    public NoteListViewModel viewModel;
    /**
     * Maps view ids to views for findCachedViewById; it is created on the first lookup.
     */
    public HashMap viewCache;

    public NoteListActivity() {
    }

    public static final Intent getLaunchIntent(Context context) {
        // REORDER_TO_FRONT brings an existing instance of this activity forward instead of
        // stacking a new one.
        Intent intent = new Intent(context, NoteListActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        return intent;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewModel = obtainViewModel();
        //region ViewModelObservations
        if (viewModel != null) {
            viewModel.getActionEvents().observe(this, new NoteEventObserver(this));

            // The index passed with this activity tells the three NoteListObserver instances
            // apart, one for each event stream.
            viewModel.getNoteClicks().observe(this, new NoteListObserver(0, this));
            viewModel.getNoteDeletes().observe(this, new NoteListObserver(1, this));
            viewModel.getNoteRestores().observe(this, new NoteListObserver(2, this));
        }
        //endregion ViewModelObservations

        if (savedInstanceState == null) {
            // Runs only on first creation: an existing fragment with this tag is popped, otherwise
            // the list fragment is added.
            if (getSupportFragmentManager().findFragmentByTag("NoteListFragment") != null) popFragmentByTag("NoteListFragment");
            else
                addFragment(NoteListFragment.newInstance(), "NoteListFragment");
        }
    }

    public final NoteListViewModel obtainViewModel() {
        NoteListViewModel target_viewModel = this.viewModel;
        if (target_viewModel == null) {
            ViewModelProvider.Factory factory = createViewModelFactory();
            // Reached only when the field is unset; the view model is resolved with the base
            // activity's factory and keyed by class alone.
            ViewModel listViewModel = ViewModelProviders.of(this, factory).get(NoteListViewModel.class);
            target_viewModel = (NoteListViewModel) listViewModel;
        }
        return target_viewModel;
    }

    // Bit 1 of the mask selects the default (null) note id.
    public static void openNoteFor(NoteListActivity activity, Long noteId, int mask) {
        // For example, mask 1 gives 1 & 1 = 1, so null is opened; mask 0 keeps noteId.
        activity.openNote((mask & 1) != 0 ? null : noteId);
    }

    public final void openNote(Long noteId) {
        // No task flags are added, unlike launchNewNote in NoteActivity, so the note opens in the
        // current task.
        Intent intent = NoteActivity.launcher.getLaunchIntent(this, noteId);
        startActivity(intent);
    }

    public static final void openNoteFor(NoteListActivity activity, Long noteId) {
        activity.openNote(noteId);
    }

    public static final void showDeletedSnackbar(NoteListActivity activity, Note deleted) {
        // Updates the notification for the deleted note, then builds the snackbar on the cached
        // container view; duration 0 is Snackbar.LENGTH_LONG.
        activity.updateNoteNotification(deleted);
        Snackbar snackbar = Snackbar.make((CoordinatorLayout) activity
                        .findCachedViewById(ViewIds.container),
                activity.getString(R.string.note_deleted), 0);
        // The undo action gets a listener that holds this activity and the deleted note.
        NoteClickListener undoListener = new NoteClickListener(activity, deleted);
        snackbar.setAction(R.string.undo, undoListener);
        ((TextView) snackbar.getView().findViewById(R.id.snackbar_text))
                .setTextColor(activity.getResources().getColor(R.color.textColorPrimary, null));
        snackbar.show();
    }

    public View findCachedViewById(int viewId) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        // A view missing from the layout is stored as null and looked up again on the next call,
        // because a null entry reads the same as an absent one.
        View view = (View) viewCache.get(viewId);
        if (view == null) {
            view = findViewById(viewId);
            viewCache.put(viewId, view);
        }
        return view;
    }

}

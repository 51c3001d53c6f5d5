/*
 * Hosts the note list and turns NoteListViewModel events into actions: a new-note request or an
 * opened note starts NoteActivity, a navigate-up request finishes, and updates or deletions call
 * updateNoteState. A deletion also shows a snackbar whose listener runs
 * NoteListViewModel.DeleteNoteAction for that note in the view model's scope. On fresh creation it
 * adds NoteListFragment, or shows the one already present.
 */
package com.ipaulpro.statusnotes.note;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.snackbar.Snackbar;
import com.ipaulpro.statusnotes.R;
import com.ipaulpro.statusnotes.ViewIds;
import com.ipaulpro.statusnotes.base.BaseActivity;
import com.ipaulpro.statusnotes.data.model.Note;
import com.ipaulpro.statusnotes.data.viewmodel.NoteListViewModel;

import java.util.HashMap;

import kotlinx.coroutines.ae;

public final class NoteListActivity extends BaseActivity {

    public static final Companion Companion = new Companion((byte) 0);

    private NoteListViewModel viewModel;

    /**
     * Called by the system when the activity is first created. If a previous
     * saved instance exists, the fragment is not added to the layout.
     *
     * @param savedInstanceState A Bundle with the previous state of this
     *                           activity as saved by {@link #onSaveInstanceState(Bundle)}.
     *                           Otherwise, null.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Observe model
        viewModel = getViewModel();
        if (viewModel != null) {
            viewModel
                    .navigationEvents
                    .observe(this, event -> {
                        if (event == null) return;

                        switch (event) {
                            case NEW_NOTE:
                                // A null id reaches NoteActivity as a null extra, which it treats
                                // as a new note.
                                startNoteEditor(null);
                                break;
                            case NAVIGATE_UP:
                                finish();
                                break;
                        }
                    });
            viewModel.noteOpened.observe(this, note -> {
                startNoteEditor(note.id);
            });
            viewModel.noteDeleted.observe(this, this::showDeleteSnackbar);
            viewModel.noteUpdated.observe(this, note -> updateNoteState(note));
        }

        // Only on fresh creation; after recreation the restored fragment is left as it is.
        if (savedInstanceState == null) {
            Fragment notesFragment =
                    getSupportFragmentManager()
                       .findFragmentByTag("NoteListFragment");
            if (notesFragment != null) {
                showFragment("NoteListFragment");
            } else {
                NoteListFragment.Companion companion = NoteListFragment.Companion;
                addFragment(new NoteListFragment(), "NoteListFragment");
            }
        }
    }

    /**
     * Returns the cached field, or asks ViewModelProviders with the base factory; for one activity
     * the provider returns the same instance each time, so the snackbar listener's later call gets
     * the model observed in onCreate.
     */
    public final NoteListViewModel getViewModel() {
        NoteListViewModel model = viewModel;
        if (model == null) {
            ViewModel vm =
                    ViewModelProviders.of(this, getViewModelFactory())
                       .get(NoteListViewModel.class);
            model = (NoteListViewModel) vm;
        }
        return model;
    }

    private void startNoteEditor(Long noteId) {
        NoteActivity.Companion companion = NoteActivity.Companion;
        startActivity(companion.getLaunchIntent(this, noteId));
    }

    /**
     * Lazily created map from view id to view, so findViewById runs again only while no view has
     * been stored for that id.
     */
    private HashMap<Integer, View> viewCache;

    /**
     * The note state change is applied before the user is told. The container view must be a
     * CoordinatorLayout, since it is cast to one for the snackbar.
     */
    private void showDeleteSnackbar(Note note) {
        updateNoteState(note);
        int containerId = ViewIds.Ids.container;
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View container = viewCache.get(containerId);
        if (container == null) {
            container = findViewById(containerId);
            viewCache.put(containerId, container);
        }
        Snackbar snackbar =
                Snackbar
                .a((CoordinatorLayout) container, getString(
                        R.string.note_deleted)
                )
                        .a(v -> {
                            // The model is fetched again at click time, and the deleted note is
                            // wrapped in NoteListViewModel.DeleteNoteAction together with that
                            // model.
                            NoteListViewModel viewModel = getViewModel();
                            kotlinx.coroutines.c.a(ViewModelKt.getViewModelScope(viewModel), ae.c(),
                                    new NoteListViewModel.DeleteNoteAction(viewModel, note, null), 2);
                        }
        );
        View snackView = snackbar.getView();

        // The snackbar text is recolored to textColorPrimary before it is shown.
        TextView tv = snackView.findViewById(R.id.snackbar_text);
        tv.setTextColor(getResources().getColor(R.color.textColorPrimary, null));
        snackbar.show();
    }


    public static final class Companion {
        private Companion() {
        }

        public Companion(byte marker) {
            this();
        }
    }
}

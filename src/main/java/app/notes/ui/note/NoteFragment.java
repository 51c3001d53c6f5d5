/*
 * Hosts the note editor. It reads an optional note id from its arguments, inflates and binds the
 * layout, gets a view model from the hosting NoteActivity and sends toolbar clicks to it. On a
 * fresh start it gives the view model the id to load and applies any shared subject and text. The
 * binding exists only between onCreateView and onDestroyView, so every use checks it and its view
 * model for null first.
 */
package app.notes.ui.note;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import app.notes.ViewIds;
import app.databinding.FragmentNoteBinding;
import app.ui.base2.SingleLiveEvent;

import com.google.android.material.textfield.TextInputEditText;
import com.ipaulpro.statusnotes.R;
import com.ipaulpro.statusnotes.ui.main.note.NoteActivity;

import java.util.HashMap;

public final class NoteFragment extends androidx.fragment.app.Fragment implements Toolbar.OnMenuItemClickListener {
    /**
     * Created lazily by findCachedViewById and emptied when the view is destroyed, so found views
     * do not outlive their layout.
     */
    public HashMap viewCache;
    public FragmentNoteBinding binding;
    public Long noteId;

    /**
     * A null or non-positive id produces a fragment with no arguments, so noteId stays null and
     * the editor starts a new note. For example, newInstance(0L) sets no bundle.
     */
    public static final NoteFragment newInstance(Long l) {
        NoteFragment noteFragment = new NoteFragment();
        if (l != null && l.longValue() > 0) {
            Bundle bundle = new Bundle();
            bundle.putLong("statusnotes.intent.extra.NOTE_ID", l.longValue());
            noteFragment.setArguments(bundle);
        }
        return noteFragment;
    }

    /**
     * The bundle goes through as is. onCreate takes an id from it only if the id key is present,
     * and onActivityCreated reads the shared subject and text from it.
     */
    public static final NoteFragment fromShareExtras(Bundle bundle) {
        NoteFragment noteFragment = new NoteFragment();
        noteFragment.setArguments(bundle);
        return noteFragment;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Only arguments that carry the id key set noteId; shared text without one stays a new note.
        Bundle bundle2 = getArguments();
        if (bundle2 != null && bundle2.containsKey("statusnotes.intent.extra.NOTE_ID")) {
            this.noteId = Long.valueOf(bundle2.getLong("statusnotes.intent.extra.NOTE_ID"));
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // A null item gives a null id, which fails every branch and returns false, meaning the
        // click was not handled.
        Integer valueOf = menuItem != null ? Integer.valueOf(menuItem.getItemId()) : null;
        boolean z = true;
        if (valueOf != null && valueOf.intValue() == R.id.action_share) {
            FragmentNoteBinding fragmentNoteBinding = this.binding;
            NoteViewModel viewModel;
            if (!(fragmentNoteBinding == null || (viewModel = fragmentNoteBinding.viewModel) == null)) {
                viewModel.shareNote();
            }
        } else if (valueOf != null && valueOf.intValue() == R.id.action_delete) {
            FragmentNoteBinding fragmentNoteBinding2 = this.binding;
            NoteViewModel viewModel2;
            if (!(fragmentNoteBinding2 == null || (viewModel2 = fragmentNoteBinding2.viewModel) == null)) {
                viewModel2.emitDeleteRequest();
            }
        } else if (valueOf != null && valueOf.intValue() == R.id.action_new) {
            handleAction(NoteViewModel.NoteAction.LAUNCH_NEW_NOTE);
        } else if (valueOf != null && valueOf.intValue() == R.id.action_view_notes) {
            handleAction(NoteViewModel.NoteAction.LAUNCH_NOTES_LIST);
        } else if (valueOf == null || valueOf.intValue() != R.id.action_settings) {
            z = false;
        } else {
            handleAction(NoteViewModel.NoteAction.LAUNCH_SETTINGS);
        }
        return z;
    }

    @Override
    public void onDestroyView() {
        // mark the base lifecycle callback as called
        super.onDestroyView();
        this.binding = null;
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Checks the cache first, then searches the root view and stores what it finds. With no view
     * it returns null and caches nothing.
     */
    public View findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        NoteViewModel noteViewModel = null;
        // The container is not given the view here, because the fragment manager attaches the
        // returned view itself.
        View inflate = layoutInflater.inflate(R.layout.fragment_note, viewGroup, false);
        this.binding = FragmentNoteBinding.bind(inflate);
        if (getActivity() != null) {
            FragmentNoteBinding fragmentNoteBinding = this.binding;
            if (fragmentNoteBinding != null) {
                androidx.fragment.app.FragmentActivity activity = getActivity();
                // If the host is not a NoteActivity, the binding gets a null view model. Every
                // later call made through binding.viewModel then does nothing.
                NoteActivity noteActivity = (NoteActivity) (!(activity instanceof NoteActivity) ? null : activity);
                if (noteActivity != null) {
                    NoteViewModel viewModel = noteActivity.obtainViewModel(this.noteId);
                    if (viewModel != null) {
                        SingleLiveEvent<Throwable> errors = viewModel.getErrors();
                        androidx.lifecycle.LifecycleOwner owner = getViewLifecycleOwner();
                        // Observing with the view lifecycle owner stops delivery once the view is
                        // destroyed. Each error sets the error on the title field.
                        errors.observe(owner, new NoteTitleErrorObserver(this));
                        noteViewModel = viewModel;
                    }
                }
                fragmentNoteBinding.setViewModel(noteViewModel);
            }
        }
        return inflate;
    }

    /**
     * Always returns true so menu handling counts the click as consumed. Without a view model the
     * action is dropped.
     */
    public final boolean handleAction(NoteViewModel.NoteAction noteAction) {
        FragmentNoteBinding fragmentNoteBinding = this.binding;
        NoteViewModel viewModel;
        if (!(fragmentNoteBinding == null || (viewModel = fragmentNoteBinding.viewModel) == null)) {
            viewModel.postAction(noteAction);
        }
        return true;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // The edit menu group is shown only when the fragment was given a note id, not for a new
        // note.
        boolean z = this.noteId != null;
        Toolbar toolbar = (Toolbar) findCachedViewById(ViewIds.noteToolbar);
        toolbar.setOnMenuItemClickListener(this);
        Menu menu = toolbar.getMenu();
        if (menu != null) {
            menu.setGroupVisible(R.id.group_edit, z);
        }
    }

    /**
     * The title takes the subject, or the text when there is no subject. The body is written only
     * when a subject exists. For example, ("Sub", "Body") sets both fields, while (null, "hi")
     * sets the title to "hi" and leaves the body as it is.
     */
    public final void updateShareText(String str, String str2) {
        if (!(str == null && str2 == null)) {
            FragmentNoteBinding fragmentNoteBinding = this.binding;
            NoteViewModel viewModel2;
            androidx.databinding.ObservableField<String> title;
            if (!(fragmentNoteBinding == null || (viewModel2 = fragmentNoteBinding.viewModel) == null || (title = viewModel2.getTitle()) == null)) {
                title.set(str != null ? str : str2);
            }
        }
        if (str != null) {
            FragmentNoteBinding fragmentNoteBinding2 = this.binding;
            NoteViewModel viewModel;
            androidx.databinding.ObservableField<String> body;
            // store the body and notify observers only when it changed
            if (fragmentNoteBinding2 != null && (viewModel = fragmentNoteBinding2.viewModel) != null && (body = viewModel.getBody()) != null && str2 != body.get()) {
                body.set(str2);
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        // mark the base lifecycle callback as called
        super.onActivityCreated(bundle);
        FragmentNoteBinding fragmentNoteBinding = this.binding;
        NoteViewModel viewModel;
        if (!(fragmentNoteBinding == null || (viewModel = fragmentNoteBinding.viewModel) == null)) {
            // Loaded notes reach the view model's onNoteLoaded through NoteChangeObserver for as
            // long as the view lifecycle lasts.
            viewModel.getNoteLiveData().observe(getViewLifecycleOwner(), new NoteChangeObserver(viewModel));
        }
        // The id, possibly null, is given to the view model only when there is no saved state.
        if (bundle == null) {
            FragmentNoteBinding fragmentNoteBinding2 = this.binding;
            NoteViewModel viewModel2;
            if (!(fragmentNoteBinding2 == null || (viewModel2 = fragmentNoteBinding2.viewModel) == null)) {
                viewModel2.setNoteId(this.noteId);
            }
        }
        // Shared subject and text in the arguments are applied on a fresh start only, so a
        // restore keeps the edits made since.
        Bundle bundle2 = getArguments();
        if (bundle == null && bundle2 != null) {
            updateShareText(bundle2.getString("android.intent.extra.SUBJECT"), bundle2.getString("android.intent.extra.TEXT"));
        }
        // A new note on a fresh start puts focus in the title field so typing can begin at once.
        if (bundle == null && this.noteId == null) {
            ((TextInputEditText) findCachedViewById(ViewIds.noteTitleField)).requestFocus();
        }
    }
}

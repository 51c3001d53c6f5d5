/*
 * Opens one note for editing or for shared text. It reads a note id from the launch extras and
 * gets a NoteViewModel keyed by that id. It then observes the model's events to copy loaded note
 * fields, close, show the icon picker, navigate, share, confirm deletion and refresh. On fresh
 * creation only, it adds or re-shows a NoteFragment: a share intent uses the send tag, and any
 * other intent uses a tag built from the note id. It then restores notifications when
 * AppPreferences enables it and starts NotificationRestoreService.
 */
package com.ipaulpro.statusnotes.note;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.k;
import androidx.databinding.m;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.ipaulpro.statusnotes.R;
import com.ipaulpro.statusnotes.base.BaseActivity;
import com.ipaulpro.statusnotes.data.model.Note;
import com.ipaulpro.statusnotes.data.viewmodel.NoteViewModel;
import com.ipaulpro.statusnotes.note.icon.IconPickerFragment;
import com.ipaulpro.statusnotes.note.icon.IconSettings;
import com.ipaulpro.statusnotes.notif.NotificationRestoreService;
import com.ipaulpro.statusnotes.preferences.AppPreferences;
import com.ipaulpro.statusnotes.preferences.SettingsActivity;
import com.ipaulpro.statusnotes.util.IconHelper;
import com.ipaulpro.statusnotes.util.NotificationUtils;

import java.io.Serializable;

public final class NoteActivity extends BaseActivity {

    public static final Companion Companion = new Companion((byte) 0);

    private NoteViewModel noteModel;

    /**
     * Called by the system when the activity is first created. If a previous
     * saved instance exists, the fragment is not added to the layout.
     *
     * @param savedInstanceState A Bundle with the previous state of this
     *                           activity as saved by {@link #onSaveInstanceState(
     *Bundle)}.
     *                           Otherwise, null.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle noteExtras = getIntent().getExtras();
        // Bundle.getLong yields 0 when the key is absent or holds null, so a launch through
        // Companion.getLaunchIntent with a null id reaches loadNoteModel as 0 and gets the unkeyed
        // model; only an intent with no extras at all passes null.
        noteModel = loadNoteModel(noteExtras != null
                ? Long.valueOf(noteExtras.getLong("statusnotes.intent.extra.NOTE_ID")) : null);

        // Observe note model
        if (noteModel != null) {
            // The loaded note's id, pinned flag and sort order go into plain model fields, and its
            // title, content, notification flag and icon go to the model's matching members; the
            // icon resource is first resolved by IconHelper against the icon set in the model's
            // iconSettings.
            noteModel.note.observe(this, (Note note) -> {
                new StringBuilder("onNoteLoaded: ").append(note);
                noteModel.currentNote = note;
                noteModel.noteId = note.id;
                noteModel.pinned = note.pinned;
                noteModel.sortOrder = note.sortOrder;
                noteModel.loading.a(false);
                noteModel.title.a(note.title);
                noteModel.content.a(note.content);
                noteModel.notificationShown.a(note.notificationShown);
                IconSettings iconSettings = noteModel.iconSettings;
                noteModel.iconRes.b(IconHelper.getIconRes(iconSettings.iconSet, note.iconRes));
            });
            noteModel.noteFinished.observe(this, note -> {
                updateNoteState(note);
                finish();
            });
            noteModel.iconPickerRequest.observe(this, noteId -> {
                showIconPicker(noteId);
            });
            // The new icon is forwarded only when both the model and its iconRes member exist, but
            // the views are refreshed either way.
            noteModel.iconChanged.observe(this, icon -> {
                NoteViewModel vm = NoteActivity.this.getNoteModel();
                if (vm != null) {
                    m iconRes = vm.iconRes;
                    if (iconRes != null) {
                        iconRes.b(icon);
                    }
                }
                refreshViews();
            });
            noteModel.navigation.observe(this, event -> {
                // A null event is ignored, and values without a case below pass through the switch
                // with no effect.
                if (event == null) return;

                switch (event) {
                    case LAUNCH_NOTES_LIST:
                        launchNotesList();
                        break;
                    case LAUNCH_SETTINGS:
                        launchSettings();
                        break;
                    case ICON_LIST_DISMISSED:
                        refreshViews();
                        break;
                }
            });
            noteModel.shareRequest.observe(this, note -> shareNote(note.title, note.content));
            noteModel
                    .deleteRequest
                    .observe(this, event -> new DeleteConfirmDialog()
                            .show(getSupportFragmentManager(), "NoteDeleteConfirmDialog"));
            // Same state update as noteFinished, but the activity stays open and redraws.
            noteModel.noteUpdated.observe(this, note -> {
                updateNoteState(note);
                refreshViews();
            });
            noteModel.finishRequest.observe(this, event -> finish());
        }

        // Runs only on fresh creation; after recreation the fragments come back from saved state
        // and notifications are not restored again.
        if (savedInstanceState == null) {
            String action;

            Intent intent = getIntent();
            action = intent.getAction();

            if (action != null && action.hashCode() == -1173264947 && action
                    .equals(Intent.ACTION_SEND)) {
                Bundle arguments;
                String tag = "statusnotes.intent.tag.SEND";
                Intent intent2 = getIntent();
                arguments = intent2.getExtras();

                Fragment existing = getSupportFragmentManager()
                        .findFragmentByTag(tag);
                NoteFragment fragment = existing instanceof NoteFragment
                        ? (NoteFragment) existing : null;
                // A new fragment gets the whole share extras bundle as arguments, while an
                // existing one receives only subject and text, both null if the intent had no
                // extras, and is brought back with showFragment.
                if (fragment == null) {
                    NoteFragment.Companion companion = NoteFragment.Companion;
                    fragment = new NoteFragment();
                    fragment.setArguments(arguments);
                    addFragment(fragment, tag);
                } else {
                    String subject = null;
                    String text = null;

                    if (arguments != null) {
                        subject = arguments.getString(Intent.EXTRA_SUBJECT);
                    }
                    if (arguments != null) {
                        text = arguments.getString(Intent.EXTRA_TEXT);
                    }
                    fragment.setSharedContent(subject, text);
                    showFragment(tag);
                }
            } else {
                String tag;
                Long noteId = null;
                Intent intent3 = getIntent();
                if (intent3 != null) {
                    Bundle extras = intent3.getExtras();
                    if (extras != null) {
                        // Once any extras exist, a missing key still reads as 0, so noteId is null
                        // only without extras; id 42 gives tag "42NoteFragment", id 0 gives
                        // "0NoteFragment", null gives "NoteFragment".
                        noteId = Long.valueOf(
                                extras.getLong("statusnotes.intent.extra.NOTE_ID"));
                    }
                }

                if (noteId == null || (tag = noteId.toString() + "NoteFragment") == null) {
                    tag = "NoteFragment";
                }
                if (getSupportFragmentManager().findFragmentByTag(tag) != null) {
                    showFragment(tag);
                } else {
                    NoteFragment fragment;
                    NoteFragment.Companion companion = NoteFragment.Companion;
                    fragment = new NoteFragment();

                    // Only positive ids become arguments, so a new note (id 0) gets a fragment
                    // without arguments.
                    if (noteId != null && noteId > 0L) {
                        Bundle args = new Bundle();
                        args.putLong("statusnotes.intent.extra.NOTE_ID", noteId);
                        fragment.setArguments(args);
                    }

                    addFragment(fragment, tag);
                }
            }

            // Notifications are restored only when AppPreferences reports the app enabled, yet the
            // restore service starts on every fresh creation, with false as its second argument.
            if (new AppPreferences(this).isEnabled()) {
                NotificationUtils.restoreNotifications(this);
            }

            NotificationRestoreService.Companion.start(this, false);
        }
    }

    /**
     * Back is held only when a model exists and the value read from its hasChanges holder is true;
     * then DiscardChangesDialog is shown and the activity stays, otherwise normal back handling
     * runs.
     */
    @Override
    public final void onBackPressed() {
        // Ask before discarding unsaved changes
        k hasChanges;
        boolean changed = false;
        if (
            (noteModel != null && (hasChanges = noteModel.hasChanges) != null
             )) {
            changed = hasChanges.b();
        }
        if (changed) {
            new DiscardChangesDialog().show(getSupportFragmentManager(), "NoteDiscardChangesDialo");
        } else {
            super.onBackPressed();
        }
    }

    final NoteViewModel getNoteModel() {
        return noteModel;
    }

    /**
     * Returns the already assigned model if there is one and stores nothing itself; onCreate keeps
     * the result. A nonzero or null id keys the model by its string form, so id 7 uses key "7" and
     * null uses "null", giving each note its own model; only id 0 gets the default, unkeyed model.
     */
    public final NoteViewModel loadNoteModel(Long rowId) {
        NoteViewModel noteViewModel = noteModel;
        if (noteViewModel == null) {
            if (rowId == null || rowId != 0L) {
                noteViewModel = new ViewModelProvider(this, getViewModelFactory()).get(String.valueOf(rowId),
                                                                        NoteViewModel.class);
            } else {
                // Brand new note
                noteViewModel = new ViewModelProvider(this, getViewModelFactory()).get(NoteViewModel.class);
            }
        }
        return noteViewModel;
    }

    /**
     * Tags the picker per note, for example "7IconFragment", or "IconFragment" for a null id, and
     * re-shows an existing one instead of adding another.
     */
    private void showIconPicker(Long noteId) {
        String tag;

        if (noteId == null || (tag = noteId.toString() + "IconFragment") == null) {
            tag = "IconFragment";
        }

        if (getSupportFragmentManager()
                .findFragmentByTag(tag) != null) {
            showFragment(tag);
        } else {
            IconPickerFragment.Companion companion = IconPickerFragment.Companion;
            IconPickerFragment fragment = new IconPickerFragment();

            if (noteId != null) {
                noteId.longValue();
                Bundle args = new Bundle();
                args.putLong("statusnotes.intent.extra.NOTE_ID", noteId.longValue());
                fragment.setArguments(args);
            }

            // prepareFragmentChange runs before the fragment manager check, so it runs even when
            // that check skips the transaction.
            prepareFragmentChange();
            FragmentManager fragmentManager = getSupportFragmentManager();
            if (!fragmentManager.g()) {
                getSupportFragmentManager().beginTransaction().e().a(fragment, tag).a(tag).b();
            }
        }
    }

    private void launchNotesList() {
        NoteListActivity.Companion companion = NoteListActivity.Companion;
        Intent intent = new Intent(this, NoteListActivity.class).addFlags(131072);
        startActivity(intent);
    }

    private void launchSettings() {
        SettingsActivity.Companion companion = SettingsActivity.Companion;
        Intent intent = new Intent(this, SettingsActivity.class).addFlags(131072);
        startActivity(intent);
    }

    /**
     * Empty or null content sends the title alone as text; otherwise the title is also the subject
     * and the text joins both, so "Milk" with "2 litres" sends "Milk - 2 litres".
     */
    private void shareNote(String title, String content) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");

        if (content == null || content.length() == 0) {
            sendIntent.putExtra(
                    Intent.EXTRA_TEXT,
                                title);
        } else {
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, title);
            sendIntent.putExtra(Intent.EXTRA_TEXT, title + " - " + content);
        }

        startActivity(
        Intent.createChooser(sendIntent, getResources().getText(R.string.menu_share)));
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte marker) {
            this();
        }

        /**
         * The id is stored as a Serializable extra, so even a null id creates the key, which
         * NoteActivity reads as 0 and opens as a new note.
         */
        public static Intent getLaunchIntent(Context context, Long rowId) {
            Intent intent = new Intent(context, NoteActivity.class)
                    .putExtra("statusnotes.intent.extra.NOTE_ID", (Serializable) rowId);
            return intent;
        }

        public static Intent getLaunchIntent(Context context) {
            // Launch intent for a new note with a fixed set of extra flags added.
            Intent intent = getLaunchIntent(context, (Long) null).addFlags(402653184);
            return intent;
        }
    }
}

/*
 * Hosts the note editor screen: onCreate reads an optional note id from the launch intent and
 * obtains a NoteViewModel scoped to that id. It then attaches observers that are each handed this
 * activity. On first creation it adds either a plain NoteFragment or, for ACTION_SEND intents from
 * other apps, a fragment seeded with the shared subject and text. The view model's saving flag
 * decides whether back navigation goes through a discard dialog. NoteLauncher builds the intents
 * that open this screen, and its one instance is the static launcher field.
 */
package com.ipaulpro.statusnotes.ui.main.note;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseActivity;
import app.ui.icons.IconListFragment;
import app.notes.ui.note.NoteActionObserver;
import app.notes.ui.note.NoteFragment;
import app.notes.ui.note.NoteViewModel;
import app.ui.note.dialog.DraftDiscardDialog;
import app.text.format.util.StringFormatter;

import com.ipaulpro.statusnotes.R;
import com.ipaulpro.statusnotes.notif.NotificationService;
import com.ipaulpro.statusnotes.ui.main.notes.NoteListActivity;
import com.ipaulpro.statusnotes.ui.main.settings.SettingsActivity;

import unnamed.NoteObserver;
import unnamed.NoteStateObserver;

/**
 * Main activity for creating and managing a note.
 */
public final class NoteActivity extends BaseActivity {

    /**
     * Set once in onCreate through obtainViewModel, which returns this field when it is already
     * set; the null checks in onCreate and onBackPressed guard against it being absent.
     */
    public NoteViewModel viewModel;
    /**
     * Id read from the launch intent; onBackPressed also passes it to the discard dialog.
     */
    public Long noteId;

    public NoteActivity() {}

    // Static entry points used by the view model observers.
    public static final void showIconFragmentFor(NoteActivity activity, Long noteId) {
        // Each static wrapper only forwards to the matching instance method on the activity it is
        // given.
        activity.showIconFragmentFor(noteId);
    }

    public static final void openNoteList(NoteActivity activity) {
        activity.openNoteList();
    }

    public static final void openSettings(NoteActivity activity) {
        activity.openSettings();
    }

    public static final void launchNewNoteFrom(NoteActivity activity) {
        activity.launchNewNote();
    }

    public static final void shareTextFrom(NoteActivity activity, String titleText, String noteText) {
        activity.shareText(titleText, noteText);
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        Bundle extras = intent.getExtras();

        // Bundle.getLong returns a primitive that defaults to 0, so noteId is null only when the
        // intent has no extras at all. Extras without the key yield 0, which obtainViewModel maps
        // to the unkeyed view model.
        noteId = extras != null ? extras.getLong("statusnotes.intent.extra.NOTE_ID") : null;
        viewModel = obtainViewModel(noteId);

        //region ViewModelObservations
        if (viewModel != null) {
            // NoteObserver and NoteStateObserver instances are told apart by the index passed with
            // this activity: 0, 1 and 2 for each type, and each is bound to a different event
            // stream.
            viewModel.getNoteSavedEvent().observe(this, new NoteObserver(0, this));
            viewModel.getEditEvent().observe(this, new NoteStateObserver(0, this));
            viewModel.getActions().observe(this, new NoteActionObserver(this));

            viewModel.getShareEvent().observe(this, new NoteObserver(1, this));
            viewModel.getDeleteRequestEvent().observe(this, new NoteStateObserver(1, this));
            viewModel.getDeletedEvent().observe(this, new NoteObserver(2, this));

            viewModel.getNoteIdEvent().observe(this, new NoteStateObserver(2, this));
        }
        //endregion

        if (savedInstanceState == null) {
            // This block runs only on first creation, so fragments the fragment manager restores
            // after a configuration change are not added a second time.
            if (Intent.ACTION_SEND.equals(getIntent().getAction())) {
                // Sharing to note editor from another app
                Intent sendIntent = getIntent();

                Bundle extrat = sendIntent.getExtras();
                // If a send fragment already exists, it receives the new EXTRA_SUBJECT and
                // EXTRA_TEXT (null when the intent has no extras) and is then popped by its tag;
                // otherwise a new NoteFragment is built from the share extras.
                Fragment found = getSupportFragmentManager().findFragmentByTag("statusnotes.intent.tag.SEND");
                NoteFragment sendFragment = found instanceof NoteFragment ? (NoteFragment) found : null;
                if (sendFragment != null) {
                    sendFragment.updateShareText(extrat != null ? extrat.getString(Intent.EXTRA_SUBJECT) : null, extrat != null ? extrat.getString(Intent.EXTRA_TEXT) : null);
                    popFragmentByTag("statusnotes.intent.tag.SEND");
                } else {
                    addFragment(NoteFragment.fromShareExtras(extrat), "statusnotes.intent.tag.SEND");
                }
            } else {
                Bundle noteExtras = getIntent() != null ? getIntent().getExtras() : null;
                // The same default-0 rule applies: a present bundle without the key gives 0, so
                // the tag is built from "0" rather than falling back to plain "NoteFragment".
                Long rowId = noteExtras != null ? noteExtras.getLong("statusnotes.intent.extra.NOTE_ID") : null;

                // Fragment tags are scoped to the note id when one is present
                String tag = rowId != null ? StringFormatter.concat(String.valueOf(rowId), "NoteFragment") : "NoteFragment";
                // Toggle by tag: an existing fragment is popped rather than added twice.
                if (getSupportFragmentManager().findFragmentByTag(tag) != null) {
                    popFragmentByTag(tag);
                } else {
                    addFragment(NoteFragment.newInstance(rowId), tag);
                }
            }

            showShortcutIfEnabled();
            // The service is started with false here, whereas SettingsActivity passes true.
            NotificationService.Companion.start(this, false);
        }
    }

    @Override
    public void onBackPressed() {
        // With no view model or no saving flag, back behaves normally; only a set flag opens the
        // discard dialog for this note id.
        ObservableBoolean saving = viewModel != null ? viewModel.getSaving() : null;
        if (saving != null && saving.get())
            DraftDiscardDialog.newInstance(noteId).show(getSupportFragmentManager(), "NoteDiscardChangesDialo");
        else super.onBackPressed();
    }

    public final void launchNewNote() {
        // Mask 2 sets bit 2, so NoteLauncher forces the id to null. The new-task and multiple-task
        // flags make the blank note open in a task of its own.
        Intent intent = NoteLauncher.getLaunchIntentWithFlags(launcher, this, null, 2);
        startActivity(intent);
    }

    public final void showIconFragmentFor(Long noteId) {
        // Same toggle as for note fragments: the tag is scoped to the id when there is one, and an
        // existing icon fragment is popped rather than shown again.
        String tag = noteId != null ? StringFormatter.concat(String.valueOf(noteId), "IconFragment") : "IconFragment";
        if (getSupportFragmentManager().findFragmentByTag(tag) != null) {
            popFragmentByTag(tag);
        } else {
            showFragment(IconListFragment.newInstance(noteId), tag);
        }
    }

    public final void shareText(String titleText, String noteText) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");

        // TextUtils.isEmpty covers both null and empty text; in that case only the title is sent
        // as EXTRA_TEXT. Otherwise the title goes into EXTRA_SUBJECT and the text joins title and
        // body, so "Milk" and "2 liters" become "Milk - 2 liters".
        if (TextUtils.isEmpty(noteText))
            sendIntent.putExtra(Intent.EXTRA_TEXT, titleText);
        else {
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, titleText);
            sendIntent.putExtra(Intent.EXTRA_TEXT, String.format("%s - %s", titleText, noteText));
        }
        // The chooser is titled with the menu_share string, so the user picks the receiving app.
        startActivity(Intent.createChooser(sendIntent, (CharSequence) getResources()
                .getText(R.string.menu_share)));
    }

    public final void openNoteList() {
        startActivity(NoteListActivity.getLaunchIntent(this));
    }

    public final void openSettings() {
        startActivity(SettingsActivity.getLaunchIntent(this));
    }

    public final NoteViewModel obtainViewModel(Long noteId) {
        // Returns the field when it is set. Otherwise a null or non-zero id keys the view model by
        // String.valueOf(noteId), so id 42 uses key "42" and null uses "null", giving each note
        // its own instance; id 0 uses the class's default key.
        NoteViewModel viewModel2 = viewModel;
        if (viewModel2 == null) {
            if (noteId == null || noteId != 0L) {
                viewModel2 = new ViewModelProvider(this, createViewModelFactory())
                        .get(String.valueOf(noteId), NoteViewModel.class);
            } else {
                viewModel2 = new ViewModelProvider(this, createViewModelFactory())
                        .get(NoteViewModel.class);
            }
        }

        return viewModel2;
    }

    /**
     * Holds the intent builders for this activity; the private constructor leaves the static
     * launcher field as its only instance.
     */
    public static final class NoteLauncher {
        private NoteLauncher() {}

        public final Intent getLaunchIntent(Context context, Long noteId) {

            Intent intent = new Intent(context, NoteActivity.class)
                    .putExtra("statusnotes.intent.extra.NOTE_ID", noteId);
            return intent;
        }

        // Bit 2 of the mask selects the default (null) note id.
        public static Intent getLaunchIntentWithFlags(NoteLauncher noteLauncher, Context context, Long noteId, int defaultsMask) {
            // For example, mask 2 gives 2 & 2 = 2, so the id becomes null; a mask of 0 or 1 keeps
            // the caller's id.
            if ((2 & defaultsMask) != 0) {
                noteId = null;
            }
            Intent intent = noteLauncher.getLaunchIntent(context, noteId).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            return intent;
        }
    }

    public static final NoteLauncher launcher = new NoteLauncher();
}

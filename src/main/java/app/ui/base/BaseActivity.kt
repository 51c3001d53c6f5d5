/*
 * Hosts fragment navigation, keyboard hiding, note notifications and view-model factory creation
 * for the activities that extend it. Every back stack helper returns without acting once the
 * fragment manager has saved state, because committing or popping after that point throws.
 * showFragment stacks a fragment over the current one, while addFragment replaces it. Both record
 * the tag so that popFragmentByTag can later return to that entry.
 */
package app.ui.base

import android.content.Context
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.notes.db.NoteRepository
import app.data.db.AppSettings
import app.model.Note
import app.notification.cancelNotification
import app.notification.showNoteNotification
import app.notification.showQuickNoteNotification
import app.ui.base2.ContextHolder
import app.ui.base2.NoteViewModelFactory
import app.notes.list.NoteListFragment
import app.notes.ui.note.NoteFragment
import com.ipaulpro.statusnotes.R
import com.ipaulpro.statusnotes.data.local.NoteDatabase

abstract class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // remove activity transitions
        overridePendingTransition(0, 0)

        setContentView(R.layout.activity_main)

        // add a listener when the back stack changes
        supportFragmentManager.addOnBackStackChangedListener(HeaderCallback(this))
    }

    fun showShortcutIfEnabled() {
        PreferenceManager.getDefaultSharedPreferences(this)
            .apply {
                val shortcutKey = getString(R.string.settings_key_shortcut)
                val notifPrivacy = getString(R.string.settings_key_notif_privacy)
                val themeKey = getString(R.string.settings_key_theme)
                val removeAction = getString(R.string.settings_key_remove_action)
                val listSortKey = getString(R.string.settings_key_note_list_sort)
                val listFilterKey = getString(R.string.settings_key_note_list_filter)

                // The shortcut defaults to on, so a user who never changed the setting still gets
                // the quick note notification.
                if (getBoolean(shortcutKey, true)) {
                    this@BaseActivity.showQuickNoteNotification()
                }
            }
    }

    fun showFragment(fragment: Fragment, tag: String) {
        hideKeyboard()

        if (supportFragmentManager.isStateSaved) return

        // Animations are given in the order enter, exit, pop enter, pop exit. Using add leaves the
        // previous fragment in the container underneath the new one.
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.slide_in_up, R.anim.fade_out,
                R.anim.fade_in, R.anim.slide_out_down
            )
            .add(R.id.content, fragment, tag)
            .addToBackStack(tag)
            .commit()
    }

    fun addFragment(fragment: Fragment, tag: String) {
        // The keyboard stays up when opening the note editor. Only the note list gets the slide
        // animation, and other fragments replace without one.
        if (fragment !is NoteFragment) hideKeyboard()

        if (supportFragmentManager.isStateSaved) return

        supportFragmentManager.beginTransaction()
            .apply {
                if (fragment is NoteListFragment) {
                    setCustomAnimations(
                        R.anim.slide_in_up, R.anim.fade_out,
                        R.anim.fade_in, R.anim.slide_out_down
                    )
                }
            }
            .replace(R.id.content, fragment, tag)
            .addToBackStack(tag)
            .commit()
    }

    fun popFragmentByTag(tag: String) {
        if (supportFragmentManager.isStateSaved) return

        // Flag 0 pops every entry above the tagged one but keeps that entry itself. An unknown tag
        // pops nothing.
        supportFragmentManager.popBackStack(tag, 0)
    }

    fun popBackStack() {
        if (supportFragmentManager.isStateSaved) return

        supportFragmentManager.popBackStack()
    }

    fun updateNoteNotification(note: Note) {
        // A notification is shown only while the note is enabled and not deleted. Any other state
        // cancels it by the same notificationId, so turning either flag off clears it.
        if (note.enabled && !note.deleted) {
            showNoteNotification(
                note.rowId,
                note.getIconRes(this),
                note.title,
                note.body,
                note.notificationId,
                note.createdAt
            )
        } else cancelNotification(note.notificationId)
    }

    fun hideKeyboard() {
        // Focus is cleared first so the edited field loses its cursor. When nothing has focus, a
        // fresh View stands in as the token source.
        val view = currentFocus?.apply { clearFocus() } ?: View(this)

        val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    override fun finish() {
        // This runs after super.finish so that the closing activity's exit transition is the one
        // overridden.
        super.finish()
        // remove activity transitions
        overridePendingTransition(0, 0)
    }

    fun createViewModelFactory(): NoteViewModelFactory {
        // Each call builds a new repository, context holder and settings. The database and
        // settings take the application context rather than this activity.
        val repo = NoteRepository(NoteDatabase.getInstance(applicationContext).noteDao())
        val contextHolder = ContextHolder(this)
        val settings = AppSettings(applicationContext)

        return NoteViewModelFactory(this, repo, contextHolder, settings)
    }
}

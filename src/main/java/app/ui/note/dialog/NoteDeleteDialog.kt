/*
 * Confirmation dialog for deleting a note. It takes an optional note id from its arguments and
 * obtains that note's view model from the hosting NoteActivity. Both the dialog and the view model
 * go to the confirm listener, and the dialog alone goes to the cancel listener.
 */
package app.ui.note.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ipaulpro.statusnotes.R
import com.ipaulpro.statusnotes.ui.main.note.NoteActivity

class NoteDeleteDialog : DialogFragment() {

    private var noteId: Long? = null
    private var savedViews: HashMap<*, *>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is null when newInstance was given no id, because no arguments bundle is set in
        // that case.
        noteId = arguments?.getLong("statusnotes.intent.extra.NOTE_ID")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        savedViews?.clear()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val viewModel = (activity as NoteActivity).obtainViewModel(noteId)
        // context!! throws if the fragment is not attached when the dialog is built.
        return MaterialAlertDialogBuilder(context!!).run {
            setTitle(R.string.note_delete_confirm_title)
            setPositiveButton(R.string.note_delete_confirm_btn, DeleteConfirmListener(this@NoteDeleteDialog, viewModel))
            setNegativeButton(android.R.string.cancel, DeleteCancelListener(this@NoteDeleteDialog))
            create()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(noteId: Long?): NoteDeleteDialog {
            return NoteDeleteDialog().apply {
                if (noteId != null) {
                    arguments = Bundle().apply { putLong("statusnotes.intent.extra.NOTE_ID", noteId) }
                }
            }
        }
    }
}

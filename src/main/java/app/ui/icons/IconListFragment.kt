/*
 * Shows a bottom-sheet grid of selectable icons grouped under category subheaders. The optional
 * note id travels through fragment arguments into onCreate, and onCreateView uses it to obtain the
 * NoteViewModel from a hosting NoteActivity. onViewCreated wires the grid, the sheet's dismiss
 * callback and the click listener. onActivityCreated then starts loadIcons, which relies on the
 * adapter's span count already being set. The model reference is dropped in onDestroyView, so
 * getPresenter returns null once the view is gone.
 */
package app.ui.icons

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.notes.DrawableIds
import app.notes.ViewIds
import app.model.Icon
import app.ui.base.RecyclerStateFragment
import app.ui.recycler.items.SelectionAdapter
import app.ui.recycler.items.SubheaderItem
import app.notes.ui.note.NoteViewModel
import com.xwray.groupie.ViewHolder
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ipaulpro.statusnotes.R
import com.ipaulpro.statusnotes.ui.main.note.NoteActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class IconListFragment : RecyclerStateFragment() {

    private var noteId: Long? = null
    private var presenter: NoteViewModel? = null
    private val iconAdapter = SelectionAdapter<ViewHolder>()

    override fun getRecyclerView(): RecyclerView = requireView().findViewById<RecyclerView>(ViewIds.iconListRecyclerView)!!

    companion object {

        @JvmStatic
        fun newInstance(noteId: Long?): IconListFragment {
            return IconListFragment().apply {
                // The argument is written only for a non-null id, so onCreate leaves noteId null
                // when none was given.
                if (noteId != null) {
                    arguments = Bundle().apply { putLong("statusnotes.intent.extra.NOTE_ID", noteId) }
                }
            }
        }

        @JvmStatic
        fun getPresenter(fragment: IconListFragment): NoteViewModel? = fragment.presenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        noteId = arguments?.getLong("statusnotes.intent.extra.NOTE_ID")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_icon_list, container, false)

        // Any host other than NoteActivity leaves presenter null.
        presenter = (activity as? NoteActivity)?.obtainViewModel(noteId)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This span count comes from the same integer resource as the adapter's spanCount set
        // below. The adapter's spanSizeLookup decides how many columns each item covers.
        GridLayoutManager(context, resources.getInteger(R.integer.icon_grid_spans)).apply {
            spanSizeLookup = iconAdapter.spanSizeLookup
        }.also { gridLayoutManager ->
            requireView().findViewById<RecyclerView>(ViewIds.iconListRecyclerView)!!.apply {
                setHasFixedSize(true)
                layoutManager = gridLayoutManager
            }
        }

        // BottomSheetBehavior.from throws unless the container's layout params carry a
        // BottomSheetBehavior, so the layout must place it inside a CoordinatorLayout with that
        // behavior.
        requireView().findViewById<FrameLayout>(ViewIds.iconListContainer)!!
            .let { BottomSheetBehavior.from(it) }.apply {
                addBottomSheetCallback(IconDismissCallback(this@IconListFragment))
            }

        requireView().findViewById<RecyclerView>(ViewIds.iconListRecyclerView)!!.apply {
            iconAdapter.setOnItemClickListener(IconClickListener(this@IconListFragment))
            iconAdapter.spanCount = resources.getInteger(R.integer.icon_grid_spans)

            adapter = iconAdapter
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        presenter = null
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The scope is the view's, so loading is cancelled when the view is destroyed; loadIcons
        // also returns early when context is already null.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            loadIcons()
        }
    }

    suspend fun loadIcons() {
        val context = context ?: return
        // Icons are found by reflection: every DrawableIds field whose name starts with sni_ is
        // passed on, and all other fields are ignored.
        val iconNames = DrawableIds::class.java.fields
            .filter { it.name.startsWith("sni_") }

        Icon.getIcons(context, iconNames)
            .run {
                // group the icons into sorted category sections off the main thread
                withContext(Dispatchers.Default) {
                    // For example, items in categories Travel, Food and Travel become two
                    // sections: Food with one item, then Travel with two. Keys sort in natural
                    // String order, so uppercase names come before lowercase ones.
                    map { IconItem(it) }
                        .groupBy { it.icon.category }
                        .toSortedMap(compareBy<String> { it })
                        .map {
                            IconListSection(
                                SubheaderItem(it.key, iconAdapter.spanCount),
                                it.value
                            )
                        }
                        .toList()
                }
            }.also {
                // Back on the main thread, the saved layout state is applied only after the items
                // exist, so the scroll position lands on real rows.
                iconAdapter.addAll(it)
                if (savedState != null) {
                    recyclerView.layoutManager?.onRestoreInstanceState(savedState)
                }
            }
    }
}

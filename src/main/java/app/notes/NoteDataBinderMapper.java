/*
 * Turns a layout id plus a root view into a binding object. getDataBinder maps the layout id to a
 * local case number 1 to 6 through INTERNAL_LAYOUT_ID_LOOKUP, then checks the view's tag against
 * the one string that layout accepts before constructing its binding class. getLayoutId goes the
 * other way, from tag string to layout id, through LayoutIdLookup. Both tables are filled in
 * static initializers and list the same six layouts, so a new layout needs an entry in each plus a
 * switch case. collectDependencies returns one further mapper, the library's base adapters mapper.
 */
package app.notes;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.NoteBindingImpl;
import app.databinding.NoteListBindingImpl;
import app.databinding.SettingsBinding;
import app.databinding.FrameImageBindingImpl;
import app.databinding.TextBindingImpl;
import app.databinding.CardItemBindingImpl;

import app.common.util.text.StringFormatter;

import com.ipaulpro.statusnotes.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NoteDataBinderMapper extends DataBinderMapper {
  /**
   * SparseIntArray.get returns 0 for a missing key, so the local numbers start at 1 and 0 stands
   * for an unknown layout.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_note, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_note_list, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_icon, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_subheader, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_note, 6);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Unknown layout ids read back as 0, skip this block, and fall through to the null return.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A tagless root fails with an exception instead of returning null, since there is no tag to
      // check.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag; for example R.layout.item_note maps to 6, tag
      // "layout/item_note_0" yields a CardItemBindingImpl, and any other tag throws
      // IllegalArgumentException carrying the received tag.
      switch(localizedLayoutId) {
        case  1: {
          if("layout/fragment_note_0".equals(tag)) {
            return new NoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormatter.format("The tag for fragment_note is invalid. Received: ", tag));
        }
        case  2: {
          if("layout/fragment_note_list_0".equals(tag)) {
            return new NoteListBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormatter.format("The tag for fragment_note_list is invalid. Received: ", tag));
        }
        case  3: {
          if("layout/fragment_settings_0".equals(tag)) {
            return new SettingsBinding(component, view);
          }
          throw new IllegalArgumentException(StringFormatter.format("The tag for fragment_settings is invalid. Received: ", tag));
        }
        case  4: {
          if("layout/item_icon_0".equals(tag)) {
            return new FrameImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormatter.format("The tag for item_icon is invalid. Received: ", tag));
        }
        case  5: {
          if("layout/item_list_subheader_0".equals(tag)) {
            return new TextBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormatter.format("The tag for item_list_subheader is invalid. Received: ", tag));
        }
        case  6: {
          if("layout/item_note_0".equals(tag)) {
            return new CardItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormatter.format("The tag for item_note is invalid. Received: ", tag));
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The lookup result is boxed, so the null check guards against unboxing a missing entry; an
    // unknown tag returns 0, as a null tag does.
    Integer tmpVal = LayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // None of the six layouts has a merge root, so multi-root binding is never handled here.
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // No BR table is kept for these hand-written bindings; null lets another mapper answer.
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class LayoutIdLookup {
    /**
     * Keys are the same tag strings that getDataBinder compares against, each paired with its
     * R.layout id.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/fragment_note_0", R.layout.fragment_note);
      sKeys.put("layout/fragment_note_list_0", R.layout.fragment_note_list);
      sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
      sKeys.put("layout/item_icon_0", R.layout.item_icon);
      sKeys.put("layout/item_list_subheader_0", R.layout.item_list_subheader);
      sKeys.put("layout/item_note_0", R.layout.item_note);
    }
  }
}

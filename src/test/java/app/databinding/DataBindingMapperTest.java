/*
 * Checks that a layout's generated binding class rejects a view inflated from a different layout,
 * and that the error message names both the expected layout and the tag it found.
 */
package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import com.ipaulpro.statusnotes.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBindingMapperTest {

    /** Binding a view as a layout it was not inflated from fails on the root tag check. */
    @Test
    public void bindRejectsViewOfAnotherLayout() {
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        // The subheader is inflated with no parent, so its root is a bare view that carries its
        // own layout tag.
        View subheader = inflater.inflate(R.layout.item_list_subheader, null, false);

        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> FragmentNoteBinding.bind(subheader));
        // The received tag is the subheader root's tag, its layout name with a _0 suffix, so it
        // can never match fragment_note.
        assertEquals("The tag for fragment_note is invalid. Received: layout/item_list_subheader_0",
                e.getMessage());
    }
}

/*
 * Walks elements one at a time with a shared z state that holds an array state.a and a cursor
 * state.b, acting only on elements that are ea instances. SAVE (opcode 1) asks each such element
 * for a value, using the result of state.a(), and stores it in the next slot. RESTORE (opcode 0)
 * reads the slots in the same order and hands each value back to its element. Each call returns
 * the state it received, so that state can be passed on to the next element.
 */
package unnamed;

import d.b.f;
import d.d.a.b_2;
import d.d.b.h;
import d.d.b.i;

import e.a.b.z;
import e.a.ea;
import e.a.o;

public final class ThreadContextFolder extends i implements b_2 {
    public static final ThreadContextFolder SAVE = new ThreadContextFolder(1);
    public static final ThreadContextFolder RESTORE = new ThreadContextFolder(0);

    // 0 restores the saved values into each element, 1 saves each element's current value.
    public final int opcode;

    @Override
    public final Object a(Object stateObj, Object elementObj) {
        switch (opcode) {
            case 0: {
                z state = (z) stateObj;
                f.a_2 element = (f.a_2) elementObj;
                // A null state or element makes the call call h.a with the parameter's name and
                // then throw.
                if (state == null) {
                    h.a("state");
                    throw null;
                }
                if (element == null) {
                    h.a("element");
                    throw null;
                }
                if (element instanceof ea) {
                    f context = state.a();
                    // Reading state.a[state.b++] takes the slot and advances the cursor. With a
                    // cursor starting at 0, the first ea element gets state.a[0] and the second
                    // gets state.a[1]. Restoring in another element order than saving would pair
                    // values with the wrong elements.
                    Object oldValue = state.a[state.b++];
                    ((o) element).a(context, oldValue);
                }
                return state;
            }
            case 1: {
                z state = (z) stateObj;
                f.a_2 element = (f.a_2) elementObj;
                if (state == null) {
                    h.a("state");
                    throw null;
                }
                if (element == null) {
                    h.a("element");
                    throw null;
                }
                if (element instanceof ea) {
                    f context2 = state.a();
                    Object value = ((o) element).a(context2);
                    // Each saved ea element uses one more slot, so the array needs at least as
                    // many slots as such elements. One more element raises
                    // ArrayIndexOutOfBoundsException.
                    state.a[state.b++] = value;
                }
                return state;
            }

        }

        // Any opcode other than 0 or 1 throws NullPointerException.
        throw null;
    }

    public ThreadContextFolder(int opcode) {
        super(2);
        this.opcode = opcode;
    }
}

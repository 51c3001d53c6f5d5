/*
 * Holds the suspended state of IconListFragment.fillList between steps: four saved slots, the last
 * result and a label. b stores the incoming result and calls fillList again with this object so it
 * can carry on.
 */
package app.ui.icons;

@d.b.b.a.e_2(
        c = "com.example.statusnotes.ui.main.icons.IconListFragment",
        f = "IconListFragment.kt",
        l = 136,
        m = "fillList")
@SuppressWarnings("ALL")
public final class FillListContinuation extends d.b.b.a.c_2 {

    public final IconListFragment owner;

    public FillListContinuation(IconListFragment owner, d.b.d_2 completion) {
        super(completion);
        this.owner = owner;
    }

    public Object savedState1;

    public Object savedState2;

    public Object savedState3;

    public Object savedState4;

    public Object result;

    public int label;

    @Override
    public final Object b(Object result) {
        this.result = result;
        // Sets the sign bit of label to mark this object as re-entered, leaving the lower bits
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        return owner.fillList(this);
    }
}

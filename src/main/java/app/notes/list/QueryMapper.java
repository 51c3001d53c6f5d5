package app.notes.list;

import androidx.lifecycle.LiveData;

import b.n.C;
import b.n.q;

/**
 * Remaps a search query to a fresh mediator fed by the repository's notes, so changing the query
 * drops the old source.
 */
public final class QueryMapper<I, O> implements b.c.a.c.a_2 {
  public final ConditionMapper owner;
  public final NoteListViewModel.Condition condition;

  @Override
  public Object apply(Object input) {

    String query = (String) input;

    LiveData allNotes = this.owner.viewModel.repository.allNotes;

    // Captures this query and condition, so the mediator's output always reflects both.
    SearchMapper mapper = new SearchMapper<>(this, query);

    q mediator = new q<>();

    mediator.a(allNotes, new C(mediator, mapper));

    return mediator;
  }

  public QueryMapper(ConditionMapper owner, NoteListViewModel.Condition condition) {
    this.owner = owner;
    this.condition = condition;
  }
}

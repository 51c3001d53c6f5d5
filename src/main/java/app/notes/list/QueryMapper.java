/*
 * Second stage: for each search query it maps the repository's note list through a new
 * SearchMapper, which holds that query and the captured Condition.
 */
package app.notes.list;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.Transformations;

public final class QueryMapper<I, O> implements androidx.arch.core.util.Function {
  public final ConditionMapper owner;
  public final NoteListViewModel.Condition condition;

  @Override
  public Object apply(Object input) {

    String query = (String) input;

    LiveData allNotes = this.owner.viewModel.repository.allNotes;

    SearchMapper mapper = new SearchMapper<>(this, query);

    // map runs again whenever allNotes emits, so the list also refreshes when notes change, not
    // only when the query is edited.
    LiveData mediator = Transformations.map(allNotes, mapper);


    return mediator;
  }

  public QueryMapper(ConditionMapper owner, NoteListViewModel.Condition condition) {
    this.owner = owner;
    this.condition = condition;
  }
}

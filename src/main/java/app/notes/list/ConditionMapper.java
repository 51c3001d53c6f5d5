/*
 * First stage of the note list pipeline: each Condition posted to the view model becomes a
 * LiveData that follows the search query.
 */
package app.notes.list;

import androidx.lifecycle.Transformations;

public final class ConditionMapper<I, O> implements androidx.arch.core.util.Function {
  public final NoteListViewModel viewModel;

  @Override
  public Object apply(Object input) {
    NoteListViewModel.Condition condition = (NoteListViewModel.Condition) input;

    String msg =
        "items: condition = " + condition + ", search query = " + (String) this.viewModel.getSearchQuery().getValue();

    // The Condition is captured here so that the later stages filter and sort by it.
    return Transformations.switchMap(this.viewModel.getSearchQuery(), new QueryMapper(this, condition));
  }

  public ConditionMapper(NoteListViewModel viewModel) {
    this.viewModel = viewModel;
  }
}

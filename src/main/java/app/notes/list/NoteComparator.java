/*
 * Orders notes for the search stage. It reads the sort order from the Condition captured two
 * owners up, then passes both notes to compareBySort.
 */
package app.notes.list;

import app.model.Note;

import java.util.Comparator;

public final class NoteComparator<T> implements Comparator {
  public final SearchMapper mapper;

  @Override
  public int compare(Object first, Object second) {
    Note note1 = (Note) first;
    Note note2 = (Note) second;

    QueryMapper owner = this.mapper.owner;
    NoteListViewModel viewModel = owner.owner.viewModel;
    NoteListViewModel.SortOrder sort = owner.condition.sort;

    return viewModel.compareBySort(sort, note1, note2);
  }

  public NoteComparator(SearchMapper mapper) {
    this.mapper = mapper;
  }
}

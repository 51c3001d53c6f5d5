/*
 * Final stage: takes the full note list and keeps the notes that pass the Condition's filter. Of
 * those, it keeps the ones whose title or body contains the query. It then sorts them by the
 * Condition's sort order and wraps each one in a NoteItem.
 */
package app.notes.list;

import app.model.Note;

import kotlin.collections.CollectionsKt;

import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class SearchMapper<I, O> implements androidx.arch.core.util.Function {
  public final QueryMapper owner;
  public final String query;

  @Override
  public Object apply(Object input) {

    List notes = (List) input;

    QueryMapper queryMapper = this.owner;
    NoteListViewModel viewModel = queryMapper.owner.viewModel;
    NoteListViewModel.NoteFilter filter = queryMapper.condition.filter;

    Iterable filtered = viewModel.filterNotes(filter, notes);

    Collection matches = new ArrayList();

    // For example, the query "mil" keeps a note titled "Milk run" and a note whose body says
    // "Family", because the match ignores case.
    for (Object element : filtered) {
      Note note = (Note) element;
      CharSequence text = this.query;
      // an empty query matches every note; otherwise title or body must contain it, ignoring case
      if (text == null || text.length() == 0 || StringsKt.contains(note.title, this.query.toString(), true) || StringsKt.contains(
          note.body, this.query.toString(), true)) {
        matches.add(element);
      }
    }

    // sortedWith is stable, so notes that compare equal keep their filtered order.
    Iterable sorted = CollectionsKt.sortedWith(matches, new NoteComparator(this));

    // sorted is a List, so its exact size presizes the result; 10 would apply only to an iterable
    // of unknown size.
    Collection items = new ArrayList(CollectionsKt.collectionSizeOrDefault(sorted, 10));

    for (Object item : sorted) {
      Note note = (Note) item;
      items.add(new NoteItem(note));
    }

    return items;
  }

  public SearchMapper(QueryMapper owner, String query) {
    this.owner = owner;
    this.query = query;
  }
}

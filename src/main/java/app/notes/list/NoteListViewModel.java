/*
 * Holds the state of the note list screen: a sort order and filter pair, a search query, the
 * resulting list of NoteItems, and event streams for clicks and actions. items is built from three
 * chained functions. Each posted Condition switches to a stream over searchQuery, each query
 * switches to a mapping of the repository's notes, and that mapping filters, searches and sorts
 * them. compareBySort and filterNotes hold the rules those stages call back into. The note
 * operations return the Job started by helper launch functions.
 */
package app.notes.list;

import androidx.lifecycle.LiveData;

import app.model.Note;
import app.notes.db.NoteRepository;
import app.ui.base2.SingleLiveEvent;

import androidx.lifecycle.Transformations;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Job;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class NoteListViewModel extends ViewModel {

    /**
     * Supplies allNotes, the LiveData that the search stage turns into items.
     */
    public final NoteRepository repository;
    public final SingleLiveEvent<Note> noteClicks;
    public final SingleLiveEvent<Note> noteRestores;
    public final SingleLiveEvent<NoteListViewModel.NoteAction> actionEvents;
    public final SingleLiveEvent<Note> noteDeletes;
    /**
     * Starts as an empty string, so the query stage has a value as soon as the first Condition
     * arrives.
     */
    public final MutableLiveData<String> searchQuery;
    /**
     * Starts with no value, so items emits nothing until setSortOrder, setFilter or
     * updateCondition posts the first Condition.
     */
    public final MutableLiveData<NoteListViewModel.Condition> condition;
    /**
     * Rebuilt whenever the Condition, the query or the stored notes change; each list it holds is
     * already filtered, searched and sorted.
     */
    public final LiveData<List<NoteItem>> items;

    /**
     * postValue lets this be called from any thread; observers receive the value on the main
     * thread.
     */
    public final void onQueryTextChange(String query) {
        searchQuery.postValue(query);
    }

    public final SingleLiveEvent<Note> getNoteClicks() {
        return noteClicks;
    }

    public final SingleLiveEvent<Note> getNoteRestores() {
        return noteRestores;
    }

    public final SingleLiveEvent<NoteListViewModel.NoteAction> getActionEvents() {
        return actionEvents;
    }

    public final SingleLiveEvent<Note> getNoteDeletes() {
        return noteDeletes;
    }

    public final MutableLiveData<String> getSearchQuery() {
        return searchQuery;
    }

    public final MutableLiveData<NoteListViewModel.Condition> getCondition() {
        return condition;
    }

    public final LiveData<List<NoteItem>> getItems() {
        return items;
    }

    /**
     * Replaces only the sort order and keeps the current filter, or ALL when no Condition has been
     * posted yet.
     */
    public final void setSortOrder(SortOrder sort) {
        if (sort == null) {
            Intrinsics.checkParameterIsNotNull(sort, "sort");
            throw null;
        }
        // postValue applies later on the main thread, so a call made right after another setter
        // still reads the earlier Condition here.
        Condition current = condition.getValue();
        NoteFilter filter;
        if (current == null || (filter = current.filter) == null) {
            filter = NoteFilter.Companion.getDEFAULT();
        }
        condition.postValue(new NoteListViewModel.Condition(sort, filter));
    }

    /**
     * Replaces only the filter and keeps the current sort order, or CREATED_AT when no Condition
     * exists yet.
     */
    public final void setFilter(NoteFilter filter) {
        if (filter == null) {
            Intrinsics.checkParameterIsNotNull(filter, "filter");
            throw null;
        }
        Condition current = condition.getValue();
        SortOrder sort;
        if (current == null || (sort = current.sort) == null) {
            sort = SortOrder.Companion.getDEFAULT();
        }
        condition.postValue(new NoteListViewModel.Condition(sort, filter));
    }

    /**
     * Sets both parts at once, so nothing is read from the current Condition.
     */
    public final void updateCondition(SortOrder sort, NoteFilter filter) {
        if (sort == null) {
            Intrinsics.checkParameterIsNotNull(sort, "sort");
            throw null;
        }
        if (filter == null) {
            Intrinsics.checkParameterIsNotNull(filter, "filter");
            throw null;
        }
        condition.postValue(new NoteListViewModel.Condition(sort, filter));
    }

    /**
     * Comparator rule used by the search stage: dates and icons sort in descending order, titles
     * in ascending order. For example, a note created on the 3rd comes before one created on the
     * 1st, because note2 is compared to note1.
     */
    public final int compareBySort(NoteListViewModel.SortOrder sort, Note note1, Note note2) {
        switch (sort) {
            case CREATED_AT:
                return note2.createdAt.compareTo(note1.createdAt);
            case UPDATED_AT:
                // Compared by update date only when both notes have one, else by creation date.
                if (note2.updatedAt != null && note1.updatedAt != null) {
                    Date updatedAt = note2.updatedAt;
                    return updatedAt.compareTo(note1.updatedAt);
                }

                return note2.createdAt.compareTo(note1.createdAt);
            // Descending order by icon, following the icon type's own compareTo.
            case ICON:
                return note2.icon.compareTo(note1.icon);
            // TITLE lands here; it is the only case in ascending order, using the titles' own
            // compareTo.
            default:
                return note1.title.compareTo(note2.title);
        }
    }

    /**
     * Returns a new list in the input's order. Deleted notes appear only under DELETED. For
     * example, with A enabled, B disabled and C deleted, the results are ALL [A, B], ACTIVE [A],
     * INACTIVE [B] and DELETED [C].
     */
    public final List<Note> filterNotes(NoteFilter filter, List<Note> notes) {
        List<Note> result;
        switch (filter) {
            case ALL:
                result = new ArrayList<>();
                for (Note note : notes) {
                    if (!note.deleted) {
                        result.add(note);
                    }
                }
                return result;
            case ACTIVE:
                result = new ArrayList<>();
                for (Note note : notes) {
                    if (note.enabled && !note.deleted) {
                        result.add(note);
                    }
                }
                return result;
            case INACTIVE:
                result = new ArrayList<>();
                for (Note note : notes) {
                    if (!note.enabled && !note.deleted) {
                        result.add(note);
                    }
                }
                return result;
            case DELETED:
                result = new ArrayList<>();
                for (Note note : notes) {
                    if (note.deleted) {
                        result.add(note);
                    }
                }
                return result;
            // Only reachable by a constant that has no case of its own above.
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }

    /**
     * Returns the Job from launchOnNoteDeleted, which the caller can use to cancel or join the
     * work.
     */
    public final Job archiveNote(Note note) {
        return OnNoteDeletedContinuationKt.launchOnNoteDeleted(this, note);
    }

    public final Job restoreNote(Note note) {
        return OnNoteRestoredContinuationKt.launchOnNoteRestored(this, note);
    }

    public final Job undoDelete(Note note) {
        if (note == null) {
            Intrinsics.checkParameterIsNotNull(note, "note");
            throw null;
        }
        // Unlike the other note operations, this one runs on Dispatchers.IO, not Dispatchers.Main.
        return NoteDeleteContinuationKt.launchUndoDelete(this, note);
    }

    /**
     * Returns nothing, unlike the other note operations.
     */
    public final void deleteNoteById(Long id) {
        String msg = "onDelete() called with id " + id;
        NoteDeleteContinuationKt.launchNoteDelete(this, id);
    }

    /**
     * setValue must run on the main thread, unlike the postValue calls used for the query and the
     * Condition.
     */
    public final void publishNoteClick(Note note) {
        if (note == null) {
            Intrinsics.checkParameterIsNotNull(note, "note");
            throw null;
        }
        noteClicks.setValue(note);
    }

    /**
     * Publishes NAVIGATE_UP or NEW_NOTE to observers of actionEvents, also through setValue on the
     * main thread.
     */
    public final void publishAction(NoteListViewModel.NoteAction action) {
        if (action == null) {
            Intrinsics.checkParameterIsNotNull(action, "action");
            throw null;
        }
        actionEvents.setValue(action);
    }

    /**
     * Null arguments are rejected before any field is set.
     */
    public NoteListViewModel(NoteRepository repository, SavedStateHandle state) {
        if (repository == null) {
            Intrinsics.checkParameterIsNotNull(repository, "repository");
            throw null;
        }
        if (state == null) {
            Intrinsics.checkParameterIsNotNull(state, "state");
            throw null;
        }

        this.repository = repository;
        noteClicks = new SingleLiveEvent<>();
        actionEvents = new SingleLiveEvent<>();
        noteDeletes = new SingleLiveEvent<>();
        noteRestores = new SingleLiveEvent<>();
        searchQuery = new MutableLiveData<>("");
        condition = new MutableLiveData<>();

        // ConditionMapper starts the chain; switchMap drops the previous inner source each time a
        // new Condition arrives.
        LiveData switchMap = Transformations.switchMap(condition, new ConditionMapper(this));

        Intrinsics.checkExpressionValueIsNotNull(switchMap, "Transformations.switchMa…        }\n        }\n    }");
        items = switchMap;
    }

    /**
     * Immutable pair of a sort order and a filter; the constructor rejects null for either part.
     */
    public static final class Condition {
        public final NoteListViewModel.SortOrder sort;
        public final NoteFilter filter;

        public Condition(SortOrder sort, NoteFilter filter) {
            if (sort == null) {
                Intrinsics.checkParameterIsNotNull(sort, "sort");
                throw null;
            }
            if (filter == null) {
                Intrinsics.checkParameterIsNotNull(filter, "filter");
                throw null;
            }

            this.sort = sort;
            this.filter = filter;
        }

        @Override
        public String toString() {
            return "Condition(sort=" + this.sort + ", filter=" + this.filter + ")";
        }

        /**
         * The sort hash times 31, plus the filter hash, which keeps it consistent with equals
         * below.
         */
        @Override
        public int hashCode() {
            SortOrder sortValue = this.sort;
            int result = (sortValue != null ? sortValue.hashCode() : 0) * 31;
            NoteFilter filterValue = this.filter;
            result += filterValue != null ? filterValue.hashCode() : 0;
            return result;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof Condition) {
                    Condition that = (Condition) other;
                    if (Intrinsics.areEqual(this.sort, that.sort) && Intrinsics.areEqual(this.filter, that.filter)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Navigation requests published through publishAction.
     */
    public enum NoteAction {
        NAVIGATE_UP,
        NEW_NOTE;

        NoteAction() {
        }
    }

    public enum SortOrder {
        CREATED_AT,
        UPDATED_AT,
        TITLE,
        ICON;

        public static final Companion Companion = new Companion();

        public static final class Companion {
            /**
             * Used by setFilter when no Condition has been posted yet.
             */
            public final SortOrder getDEFAULT() {
                return CREATED_AT;
            }

            private Companion() {
            }
        }

        SortOrder() {
        }
    }

    public enum NoteFilter {
        ALL,
        ACTIVE,
        INACTIVE,
        DELETED;

        public static final Companion Companion = new Companion();

        public static final class Companion {
            /**
             * Used by setSortOrder when no Condition has been posted yet.
             */
            public final NoteFilter getDEFAULT() {
                return ALL;
            }

            private Companion() {
            }
        }

        NoteFilter() {
        }
    }
}

/*
 * Builds the note, note-list and settings view models from the repository, context holder and
 * settings object passed in. Each also gets the SavedStateHandle that the saved-state factory base
 * supplies for each key. The three dependencies are null-checked once here and shared by every
 * view model this factory creates.
 */
package app.ui.base2;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.notes.db.NoteRepository;
import app.data.db.AppSettings;
import app.notes.list.NoteListViewModel;
import app.notes.ui.note.NoteViewModel;
import app.ui.settings.SettingsViewModel;

import androidx.savedstate.SavedStateRegistryOwner;

import kotlin.jvm.internal.Intrinsics;

/**
 * Factory for creating {@link androidx.lifecycle.ViewModel}s with their dependencies.
 *
 * This is an extension of
 * {@link androidx.lifecycle.AbstractSavedStateViewModelFactory}.
 */
public final class NoteViewModelFactory extends AbstractSavedStateViewModelFactory {

    public final NoteRepository noteRepository;
    public final ContextHolder iconProvider;
    public final AppSettings appPreferences;

    public NoteViewModelFactory(SavedStateRegistryOwner savedStateRegistryOwner,
                                NoteRepository noteRepository,
                                ContextHolder iconProvider,
                                AppSettings appPreferences) {
        // Java requires the super call first, so the owner reaches the base class before its own
        // null check runs; null is passed for the default arguments.
        super(savedStateRegistryOwner, null);
        // Each check throws an exception naming the parameter when given null, so the throw null
        // after it is not reached.
        if (savedStateRegistryOwner == null) {
            Intrinsics.checkParameterIsNotNull(savedStateRegistryOwner, "savedStateRegistryOwner");
            throw null;
        }
        if (noteRepository == null) {
            Intrinsics.checkParameterIsNotNull(noteRepository, "noteRepository");
            throw null;
        }
        if (iconProvider == null) {
            Intrinsics.checkParameterIsNotNull(iconProvider, "iconProvider");
            throw null;
        }
        if (appPreferences == null) {
            Intrinsics.checkParameterIsNotNull(appPreferences, "appPreferences");
            throw null;
        }
        this.noteRepository = noteRepository;
        this.iconProvider = iconProvider;
        this.appPreferences = appPreferences;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected <T extends ViewModel> T create(String key, Class<T> modelClass, SavedStateHandle handle) {
        // isAssignableFrom also matches any supertype of the candidate, so order matters: a
        // request for ViewModel.class itself returns a NoteViewModel because this test comes
        // first.
        if (modelClass.isAssignableFrom(NoteViewModel.class)) {
            return (T) new NoteViewModel(noteRepository, iconProvider, handle);
        }
        if (modelClass.isAssignableFrom(NoteListViewModel.class)) {
            return (T) new NoteListViewModel(noteRepository, handle);
        }
        if (modelClass.isAssignableFrom(SettingsViewModel.class)) {
            // SettingsViewModel gets only the settings object; the handle is not passed on.
            return (T) new SettingsViewModel(appPreferences);
        }
        // Any other class ends here, including a subclass of one of the three, because a subclass
        // is not assignable from its parent.
        throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
    }
}

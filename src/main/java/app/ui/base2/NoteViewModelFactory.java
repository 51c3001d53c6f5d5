package app.ui.base2;

import androidx.lifecycle.AbstractSavedStateVMFactory;

import app.notes.db.NoteRepository;
import app.data.db.AppSettings;

import b.r.c_2;

import d.d.b.h;

/**
 * Factory for creating {@link androidx.lifecycle.ViewModel}s with their dependencies.
 *
 * This is an extension of
 * {@link androidx.lifecycle.AbstractSavedStateVMFactory}.
 */
public final class NoteViewModelFactory extends AbstractSavedStateVMFactory {

    /**
     * Dependencies handed to the view models this factory creates.
     */
    public final NoteRepository noteRepository;
    public final ContextHolder iconProvider;
    public final AppSettings appPreferences;

    public NoteViewModelFactory(c_2 savedStateRegistryOwner,
                                NoteRepository noteRepository,
                                ContextHolder iconProvider,
                                AppSettings appPreferences) {
        // The super call comes first, so the null check on the registry owner runs only after
        // super has already received it.
        super(savedStateRegistryOwner, null);
        if (savedStateRegistryOwner == null) {
            h.a("savedStateRegistryOwner");
            throw null;
        }
        if (noteRepository == null) {
            h.a("noteRepository");
            throw null;
        }
        if (iconProvider == null) {
            h.a("iconProvider");
            throw null;
        }
        if (appPreferences == null) {
            h.a("appPreferences");
            throw null;
        }
        this.noteRepository = noteRepository;
        this.iconProvider = iconProvider;
        this.appPreferences = appPreferences;
    }
}

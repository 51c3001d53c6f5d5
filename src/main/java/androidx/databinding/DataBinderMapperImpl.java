package androidx.databinding;

/**
 * Entry point that DataBindingUtil instantiates by name: the mapper set of the app module, as the
 * data binding compiler would generate it.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // Registers the notes module's mapper, so its layouts resolve to their binding classes.
    addMapper(new app.notes.NoteDataBinderMapper());
  }
}

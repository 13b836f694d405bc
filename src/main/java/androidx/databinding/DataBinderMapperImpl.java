/*
 * Connects the app's own binding mapper to a merged mapper, so binding lookups that reach this
 * class also search that mapper.
 */
package androidx.databinding;

/**
 * DataBindingUtil does "new DataBinderMapperImpl()" of exactly this class (the data-binding
 * compiler normally writes it into the app): it chains the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new nortetor.app.DataBinderMapperImpl());
    }
}

/*
 * Retrofit converter that returns ApiConverters.fromString for the given string; the int argument
 * is ignored.
 */
package nortetor.app.model.api;

import retrofit2.Converter;

public final class StringConverter implements Converter<String, Object> {
    public StringConverter() {}

    @Override public final Object convert(String value) {
        return ApiConverters.fromString(value);
    }

    public StringConverter(int unused) {}
}

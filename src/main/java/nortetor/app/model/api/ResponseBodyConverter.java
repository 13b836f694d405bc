/*
 * Retrofit converter that turns a response body into an object by delegating to
 * ApiConverters.fromResponseBody; the int constructor ignores its argument.
 */
package nortetor.app.model.api;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public final class ResponseBodyConverter implements Converter<ResponseBody, Object> {
    public ResponseBodyConverter() {}

    @Override public final Object convert(ResponseBody body) throws IOException {
        return ApiConverters.fromResponseBody(body);
    }

    public ResponseBodyConverter(int unused) {}
}

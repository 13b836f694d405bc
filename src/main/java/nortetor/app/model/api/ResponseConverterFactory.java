/*
 * Retrofit asks each registered factory in turn; returning null for non-String types passes the
 * reply on to the next factory, while String replies get a ResponseBodyConverter.
 */
package nortetor.app.model.api;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Answers only for String replies, which RetroConnect.parseResponse parses itself; every other
 * type is left to the Gson factory after it.
 */
public final class ResponseConverterFactory extends Converter.Factory {
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return type == String.class ? new ResponseBodyConverter() : null;
    }
}

/*
 * Turns a reply body into its full text and closes the body even when reading throws; string
 * inputs pass through unchanged.
 */
package nortetor.app.model.api;

import java.io.IOException;

import okhttp3.ResponseBody;

/** What ResponseBodyConverter and StringConverter hand their input to: the body as plain text. */
public final class ApiConverters {
    private ApiConverters() {}

    public static Object fromResponseBody(ResponseBody body) throws IOException {
        try {
            return body.string();
        } finally {
            body.close();
        }
    }

    public static Object fromString(String value) {
        return value;
    }
}

/*
 * Holds a no-argument init hook whose body does nothing.
 */
package nortetor.app.fcm;

public final class FcmHelper {

    public static void init() {}

}

/*
 * Holds two int flag constants: FLAG_NONE as zero and FLAG_SET as one.
 */
package nortetor.app;

public class Flags {

    public static final int FLAG_NONE = 0;
    public static final int FLAG_SET = 1;
}

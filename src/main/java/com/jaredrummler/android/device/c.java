/*
 * Declares an empty final class with no fields, methods or constructors.
 */
package com.jaredrummler.android.device;

public final class c {
}

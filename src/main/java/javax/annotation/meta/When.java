/*
 * Lists the four answers a qualifier check can give: ALWAYS, UNKNOWN, MAYBE or NEVER.
 */
package javax.annotation.meta;

public enum When { ALWAYS, UNKNOWN, MAYBE, NEVER }

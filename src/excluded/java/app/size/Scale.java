/*
 * Lists two scaling modes, FILL and FIT.
 */
package app.size;

public enum Scale {
    FILL,
    FIT;
}

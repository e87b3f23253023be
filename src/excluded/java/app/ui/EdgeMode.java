/*
 * Four edge choices: none, top only, bottom only, or both.
 */
package app.ui;

public enum EdgeMode {
   NONE,
   TOP_ONLY,
   BOTTOM_ONLY,
   TOP_AND_BOTTOM;
}

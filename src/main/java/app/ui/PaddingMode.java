/*
 * Two ways to apply values: as padding or as margin.
 */
package app.ui;

public enum PaddingMode {
   PADDING,
   MARGIN;
}

/*
 * Button style for an Action: ordinal 0 is primary and 1 is secondary.
 */
package app.infocard;

public enum Priority {
    PRIMARY,
    SECONDARY;

    Priority() {
    }
}

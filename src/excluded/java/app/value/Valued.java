/*
 * Gives every implementing type one shared ValuedCompanion instance, named COMPANION.
 */
package app.value;

public interface Valued {

    ValuedCompanion COMPANION = ValuedCompanion.INSTANCE;
}

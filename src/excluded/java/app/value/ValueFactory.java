/*
 * Declares creating and migrating a Value through a driver, plus a length.
 */
package app.value;

import f3.i;

public interface ValueFactory {
    Value create(i sqlDriver);

    Value migrate(i sqlDriver, long from, long to, MigrationCallback... params);

    long getLength();
}

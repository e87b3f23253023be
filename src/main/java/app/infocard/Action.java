/*
 * Immutable description of one card button: a title, a Priority that chooses the button style, and
 * a one-argument onClick callback. InfoCardItem.bind reads these to inflate and label the buttons,
 * and equals and hashCode use all three fields.
 */
package app.infocard;

import kotlin.jvm.functions.Function1;

public final class Action {
    public final String title;
    public final Priority priority;
    public final Function1 onClick;

    public Action(String title, Priority priority, Function1 onClick) {
        this.title = title;
        this.priority = priority;
        this.onClick = onClick;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Action) {
                Action action = (Action) other;
                // Equality needs all three fields to match, and this item's title and onClick must
                // be non-null, or equals throws.
                if (this.title.equals(action.title) && this.priority == action.priority && this.onClick.equals(action.onClick)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: title hash 1 and priority hash 2 give (31 + 2) * 961 = 31713 before onClick's
        // hash is added.
        int hashCode = this.title.hashCode() * 31;
        int i = (hashCode + this.priority.hashCode()) * 961;
        return i + this.onClick.hashCode();
    }

    @Override
    public final String toString() {
        return "Action(title=" + this.title + ", priority=" + this.priority + ", iconRes=null, onClick=" + this.onClick + ")";
    }
}

/*
 * Presents the groups of the Matcher read from matcherHolder.j as a collection, building each
 * MatchGroup on demand in group(index).
 */
package text;

import java.util.Iterator;
import java.util.regex.Matcher;

import kotlin.jvm.internal.Intrinsics;

public final class MatchGroupCollection extends i9.a_2 {
    public final a0.c_2 matcherHolder;

    public MatchGroupCollection(a0.c_2 matcherHolder) {
        this.matcherHolder = matcherHolder;
    }

    @Override
    public final int b() {
        // Group 0, the whole match, is counted along with the numbered groups, so a pattern with
        // two groups gives size 3; this is also why isEmpty returns false.
        return ((Matcher) this.matcherHolder.j).groupCount() + 1;
    }

    public final MatchGroup group(int index) {
        Matcher matcher = (Matcher) this.matcherHolder.j;
        ba.c_2 range = okhttp3.internal.platform.c_2.K(matcher.start(index), matcher.end(index));
        // Matcher.start and end give -1 for a group that took no part in the match, and null is
        // returned whenever the range's i field is negative.
        if (range.i < 0) {
            return null;
        }
        String group = matcher.group(index);
        Intrinsics.checkNotNullExpressionValue(group, "group(...)");
        return new MatchGroup(group, range);
    }

    @Override
    public final boolean contains(Object obj) {
        // A null argument passes this check and reaches super.contains, while any other object
        // that is not a MatchGroup gives false.
        if (obj != null ? obj instanceof MatchGroup : true) {
            return super.contains((MatchGroup) obj);
        }
        return false;
    }

    @Override
    public final boolean isEmpty() {
        return false;
    }

    @Override
    public final Iterator iterator() {
        return new da.q_2(new da.p_2(i9.j_2.n0(new ba.c_2(0, size() - 1, 1)), new d3.a_2(5, this), 1));
    }
}

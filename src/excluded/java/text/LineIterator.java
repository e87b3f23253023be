/*
 * Splits a character sequence into lines lazily. hasNext scans from start to the next CR or LF and
 * caches the line end and the break length, and next returns that slice and moves start past the
 * break. The state field stops repeated hasNext calls from rescanning.
 */
package text;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class LineIterator implements Iterator, KMappedMarker {
    public final CharSequence string;

    // 0 = next line not computed yet, 1 = next line ready, 2 = no more lines
    public int state;
    public int start;

    // Length of the line break after the current line, -1 once the end of the text was reached
    public int delimiterLength;
    public int end;

    public LineIterator(CharSequence string) {
        Intrinsics.checkNotNullParameter(string, "string");
        this.string = string;
    }

    @Override
    public final boolean hasNext() {
        int currentState = this.state;
        if (currentState != 0) {
            return currentState == 1;
        }
        // A negative length means the last line ran to the end of the text, so nothing is left. As
        // a result "a\n" yields "a" and then "", and an empty text yields one empty line.
        if (this.delimiterLength < 0) {
            this.state = 2;
            return false;
        }
        CharSequence charSequence = this.string;
        int length = charSequence.length();
        int index = this.start;
        int lineEnd;
        int newDelimiterLength;
        while (true) {
            if (index >= length) {
                lineEnd = charSequence.length();
                newDelimiterLength = -1;
                break;
            }
            char charAt = charSequence.charAt(index);
            if (charAt != '\n' && charAt != '\r') {
                index++;
                continue;
            }
            int next;
            // CR followed by LF counts as one two-character break, while a lone CR or a lone LF is
            // one character, so "a\r\nb" gives "a" and "b".
            newDelimiterLength = (charAt != '\r' || (next = index + 1) >= charSequence.length() || charSequence.charAt(next) != '\n') ? 1 : 2;
            lineEnd = index;
            break;
        }
        this.state = 1;
        this.delimiterLength = newDelimiterLength;
        this.end = lineEnd;
        return true;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        this.state = 0;
        int lineEnd = this.end;
        int lineStart = this.start;
        // After the last line the length is -1, so start lands one before the end, but hasNext
        // returns false before start is read again.
        this.start = this.delimiterLength + lineEnd;
        return this.string.subSequence(lineStart, lineEnd).toString();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}

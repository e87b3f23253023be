/*
 * Packs a length of time into one long and does its arithmetic on that raw form. addRaw sums raw
 * values, convertTo and the component methods split a value into days, hours, minutes, seconds and
 * sub-second parts, and formatDuration joins those parts into text. Two fixed millisecond values
 * stand for positive and negative infinity. Instances only wrap the raw long for comparison,
 * equality and printing.
 */
package util.duration;

import jvm.Intrinsics;

import parcel.MiscUtils;

import text.Strings;

/**
 * The raw value keeps the amount shifted left by one; the lowest bit is 0 for nanoseconds and 1 for milliseconds.
 */
public final class Duration implements Comparable {
    public static final MiscUtils Companion = new MiscUtils();
    /**
     * Positive infinity. formatDuration, convertTo and isInfinite recognize it only by this exact
     * raw value.
     */
    public static final long INFINITE = DurationMath.fromMillis(4611686018427387903L);
    public static final long NEG_INFINITE = DurationMath.fromMillis(-4611686018427387903L);
    /**
     * Sentinel from DurationMath.addMillis that addRaw treats as the sum of opposite infinities
     * and rejects.
     */
    public static final long UNDEFINED = 9223372036854759646L;
    public final long rawValue;

    public Duration(long rawValue) {
        this.rawValue = rawValue;
    }

    /**
     * Adds two raw values. Equal unit bits add the shifted amounts in that unit. Different bits
     * pass the millisecond amount and then the nanosecond amount to plusMixedUnits.
     */
    public static final long addRaw(long first, long second) {
        int unitBit = ((int) first) & 1;
        if (unitBit == (((int) second) & 1)) {
            if (unitBit == 0) {
                long sum = (second >> 1) + (first >> 1);
                // A nanosecond sum this large no longer fits once shifted, so it falls back to
                // whole milliseconds. For example, 5000000000000000000 ns becomes 5000000000000
                // ms.
                if (-4611686018426999999L > sum || sum >= 4611686018427000000L) {
                    return DurationMath.fromMillis(sum / 1000000);
                }
                int flags = DurationConfig.flags;
                return sum << 1;
            }
            long millis = DurationMath.addMillis(first >> 1, second >> 1);
            if (millis == UNDEFINED) {
                throw new IllegalArgumentException("Summing infinite durations of different signs yields an undefined result.");
            }
            if (millis == 4611686018427387903L || millis == -4611686018427387903L) {
                return DurationMath.fromMillis(millis);
            }
            // Millisecond sums small enough are turned back into nanoseconds. For example, 1500 ms
            // gives raw 1500000000 << 1 = 3000000000.
            if (-4611686018426L <= millis && millis < 4611686018427L) {
                int flags = DurationConfig.flags;
                return millis * 1000000 << 1;
            }
            return DurationMath.fromMillis(okhttp3.internal.platform.c_2.h(millis, -4611686018427387903L, 4611686018427387903L));
        }
        if (unitBit == 1) {
            return plusMixedUnits(first >> 1, second >> 1);
        }
        return plusMixedUnits(second >> 1, first >> 1);
    }

    /**
     * Appends whole, then the fraction as digits characters from Strings.padStart with trailing
     * zeros cut, then unit. The kept length rounds up to a multiple of three when fixedGroups is
     * set or at least three digits are significant. For padded 120000000 the last non-zero index
     * is 1, so 12 is kept. For 123400000 it is 3, and (4 + 2) / 3 * 3 = 6 characters give 123400.
     */
    public static final void appendFraction(StringBuilder sb, int whole, int fraction, int digits, String unit, boolean fixedGroups) {
        sb.append(whole);
        if (fraction != 0) {
            sb.append('.');
            String padded = Strings.padStart(String.valueOf(fraction), digits);
            int length = padded.length() - 1;
            int lastNonZero = -1;
            if (length >= 0) {
                while (true) {
                    int previous = length - 1;
                    if (padded.charAt(length) == '0') {
                        if (previous < 0) {
                            break;
                        } else {
                            length = previous;
                        }
                    } else {
                        lastNonZero = length;
                        break;
                    }
                }
            }
            int significant = lastNonZero + 1;
            if (fixedGroups || significant >= 3) {
                sb.append((CharSequence) padded, 0, (((significant + 2) / 3) * 3) + 0);
            } else {
                sb.append((CharSequence) padded, 0, significant);
            }
        }
        sb.append(unit);
    }

    /**
     * Zero and the two infinities get fixed text. Other values print the magnitude as d, h, m and
     * s parts, and a lone sub-second part uses ms, us or ns.
     */
    public static String formatDuration(long rawValue) {
        int hours;
        if (rawValue == 0) {
            return "0s";
        }
        if (rawValue == INFINITE) {
            return "Infinity";
        }
        if (rawValue == NEG_INFINITE) {
            return "-Infinity";
        }
        boolean negative = rawValue < 0;
        StringBuilder sb = new StringBuilder();
        if (negative) {
            sb.append('-');
        }
        // Negates the amount but keeps the unit bit, so the parts below are computed on a
        // non-negative value. For example, -3 ns, raw -6, becomes raw 6.
        if (rawValue < 0) {
            long half = rawValue >> 1;
            rawValue = (((int) rawValue) & 1) + ((-half) << 1);
            int flags = DurationConfig.flags;
        }
        long days = convertTo(rawValue, DurationUnit.DAYS);
        if (isInfinite(rawValue)) {
            hours = 0;
        } else {
            hours = (int) (convertTo(rawValue, DurationUnit.HOURS) % 24);
        }
        int minutes = minutesComponent(rawValue);
        int seconds = secondsComponent(rawValue);
        int nanoseconds = nanosecondsComponent(rawValue);
        boolean hasDays = days != 0;
        boolean hasHours = hours != 0;
        boolean hasMinutes = minutes != 0;
        boolean hasSeconds = (seconds == 0 && nanoseconds == 0) ? false : true;
        int components = 0;
        if (hasDays) {
            sb.append(days);
            sb.append('d');
            components = 1;
        }
        // Middle units print as zeros when both a larger and a smaller unit are present, so 1 day
        // and 30 seconds prints 1d 0h 0m 30s.
        if (hasHours || (hasDays && (hasMinutes || hasSeconds))) {
            int next = components + 1;
            if (components > 0) {
                sb.append(' ');
            }
            sb.append(hours);
            sb.append('h');
            components = next;
        }
        if (hasMinutes || (hasSeconds && (hasHours || hasDays))) {
            int next = components + 1;
            if (components > 0) {
                sb.append(' ');
            }
            sb.append(minutes);
            sb.append('m');
            components = next;
        }
        if (hasSeconds) {
            int next = components + 1;
            if (components > 0) {
                sb.append(' ');
            }
            // With any larger part, the seconds carry the full nine-digit fraction. Alone, 1500000
            // ns becomes appendFraction(1, 500000, 6, ms) and prints 1.5ms.
            if (seconds != 0 || hasDays || hasHours || hasMinutes) {
                appendFraction(sb, seconds, nanoseconds, 9, "s", false);
            } else if (nanoseconds >= 1000000) {
                appendFraction(sb, nanoseconds / 1000000, nanoseconds % 1000000, 6, "ms", false);
            } else if (nanoseconds >= 1000) {
                appendFraction(sb, nanoseconds / 1000, nanoseconds % 1000, 3, "us", false);
            } else {
                sb.append(nanoseconds);
                sb.append("ns");
            }
            components = next;
        }
        // A negative value with several parts is bracketed after the sign, as in -(1h 30m).
        if (negative && components > 1) {
            sb.insert(1, '(').append(')');
        }
        return sb.toString();
    }

    public static final int minutesComponent(long rawValue) {
        if (isInfinite(rawValue)) {
            return 0;
        }
        return (int) (convertTo(rawValue, DurationUnit.MINUTES) % 60);
    }

    /**
     * Millisecond values give their sub-second milliseconds scaled to nanoseconds, so 1234 ms
     * gives 234000000. Nanosecond values give the remainder below one second.
     */
    public static final int nanosecondsComponent(long rawValue) {
        if (isInfinite(rawValue)) {
            return 0;
        }
        if ((((int) rawValue) & 1) == 1) {
            return (int) ((rawValue >> 1) % 1000) * 1000000;
        }
        return (int) ((rawValue >> 1) % 1000000000);
    }

    public static final int secondsComponent(long rawValue) {
        if (isInfinite(rawValue)) {
            return 0;
        }
        return (int) (convertTo(rawValue, DurationUnit.SECONDS) % 60);
    }

    /**
     * Infinities map to Long.MAX_VALUE and Long.MIN_VALUE. Otherwise the shifted amount is
     * converted from the unit named by bit 0 through the timeUnit fields.
     */
    public static final long convertTo(long rawValue, DurationUnit unit) {
        Intrinsics.checkNotNullParameter(unit, "unit");
        if (rawValue == INFINITE) {
            return Long.MAX_VALUE;
        }
        if (rawValue == NEG_INFINITE) {
            return Long.MIN_VALUE;
        }
        long value = rawValue >> 1;
        DurationUnit sourceUnit;
        if ((((int) rawValue) & 1) == 0) {
            sourceUnit = DurationUnit.NANOSECONDS;
        } else {
            sourceUnit = DurationUnit.MILLISECONDS;
        }
        Intrinsics.checkNotNullParameter(sourceUnit, "sourceUnit");
        return unit.timeUnit.convert(value, sourceUnit.timeUnit);
    }

    public static final boolean isInfinite(long rawValue) {
        return rawValue == INFINITE || rawValue == NEG_INFINITE;
    }

    /**
     * Splits nanos into whole milliseconds and a remainder, then adds the milliseconds. Millis 2
     * and nanos 3500000 give sum 5 and raw (5000000 + 500000) << 1 = 11000000. Sums outside the
     * nanosecond range stay in milliseconds and the remainder is dropped.
     */
    public static final long plusMixedUnits(long millis, long nanos) {
        long nanosAsMillis = nanos / 1000000;
        long sum = DurationMath.addMillis(millis, nanosAsMillis);
        if (-4611686018426L <= sum && sum < 4611686018427L) {
            int flags = DurationConfig.flags;
            return ((sum * 1000000) + (nanos - (nanosAsMillis * 1000000))) << 1;
        }
        return DurationMath.fromMillis(sum);
    }

    /**
     * A finite millisecond value already holds whole milliseconds in its shifted bits. Every other
     * value goes through convertTo.
     */
    public static final long getInWholeMilliseconds(long rawValue) {
        if ((((int) rawValue) & 1) != 1 || isInfinite(rawValue)) {
            return convertTo(rawValue, DurationUnit.MILLISECONDS);
        }
        return rawValue >> 1;
    }

    @Override
    public final int compareTo(Object obj) {
        long other = ((Duration) obj).rawValue;
        long self = this.rawValue;
        long xor = self ^ other;
        // Same sign but different units: the unit bit decides
        if (xor >= 0 && (((int) xor) & 1) != 0) {
            // The millisecond value ranks higher when both are non-negative and lower when both
            // are negative.
            int diff = (((int) self) & 1) - (((int) other) & 1);
            return self < 0 ? -diff : diff;
        }
        return Intrinsics.compare(self, other);
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof Duration) && this.rawValue == ((Duration) obj).rawValue;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.rawValue);
    }

    @Override
    public final String toString() {
        return formatDuration(this.rawValue);
    }
}

/*
 * Holds the list of versions read or written by AppVersionsSerializer, which is reached through
 * Companion. Equality, hashing and toString look only at that list. The static serializers array
 * holds, at index 0, the list's element serializer, built lazily from LogEvent(7) in PUBLICATION
 * mode: concurrent first calls may each compute it, but one value is kept.
 */
package app.updates;

import activityresult.LogEvent;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlin.collections.CollectionsKt;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AppVersions {
    public static final AppVersionsCompanion Companion = new AppVersionsCompanion();
    public static final Lazy[] serializers;
    public final List versions;

    static {
        LogEvent logEvent = new LogEvent(7);
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
        serializers = new Lazy[]{LazyKt.lazy(mode, logEvent)};
    }

    // Bit 0 of the mask tells whether the versions were present
    public AppVersions(int mask, List list) {
        // An absent element gives an empty list rather than the null the serializer passes.
        if ((mask & 1) == 0) {
            this.versions = CollectionsKt.emptyList();
        } else {
            this.versions = list;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppVersions)) {
            return false;
        }
        AppVersions appVersions = (AppVersions) obj;
        return Intrinsics.areEqual(this.versions, appVersions.versions);
    }

    @Override
    public final int hashCode() {
        return this.versions.hashCode();
    }

    @Override
    public final String toString() {
        return "AppVersions(versions=" + this.versions + ")";
    }
}

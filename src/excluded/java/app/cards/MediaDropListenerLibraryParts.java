/*
 * Splits a dropped ContentInfo into a pair: first holds the clip items that carry a URI, second
 * holds the rest, and a side is null when it would be empty. A one-item clip goes whole to one
 * side. A longer clip is scanned item by item. Only when it mixes both kinds are two new clips
 * built, each wrapped in a copy of the original content by a builder chosen by SDK level.
 */
package app.cards;

/**
 * Library code inlined into MediaDropListener. The build calls the real library instead, so these
 * lines stay out of the build.
 */
final class MediaDropListenerLibraryParts {
  // androidx.core ContentInfoCompat.partition(predicate) inlined with the predicate item.getUri() != null; the build calls contentInfo.partition(...)
        contentinfo.ContentData compat = contentInfo.compat;
        ClipData primary = compat.getClip();
        Pair pair;
        /**
         * With exactly one item no new clip is built: the original content goes to the side that
         * matches that item.
         */
        if (primary.getItemCount() == 1) {
            boolean hasUri = primary.getItemAt(0).getUri() != null;
            pair = Pair.create(hasUri ? contentInfo : null, hasUri ? null : contentInfo);
        } else {
            int i = 0;
            // Each list is created on first use, so a null list afterwards means no item of that
            // kind. An empty clip leaves both null and ends as (null, contentInfo).
            ArrayList uriItems = null;
            ArrayList otherItems = null;
            Pair clipPair;
            while (i < primary.getItemCount()) {
                ClipData.Item itemAt = primary.getItemAt(i);
                if (itemAt.getUri() != null) {
                    if (uriItems == null) {
                        uriItems = new ArrayList();
                    }
                    uriItems.add(itemAt);
                } else {
                    if (otherItems == null) {
                        otherItems = new ArrayList();
                    }
                    otherItems.add(itemAt);
                }
                i++;
            }
            if (uriItems == null) {
                clipPair = Pair.create(null, primary);
            } else if (otherItems == null) {
                clipPair = Pair.create(primary, null);
            } else {
                // Both halves keep the original description. For example, three items of which two
                // carry URIs give clips of two and one items.
                ClipData uriClip = contentinfo.ContentInfo.buildClipData(primary.getDescription(), uriItems);
                ClipData otherClip = contentinfo.ContentInfo.buildClipData(primary.getDescription(), otherItems);
                clipPair = Pair.create(uriClip, otherClip);
            }
            // When one half is empty, the original content object is returned on its side and no
            // builder runs.
            if (clipPair.first == null) {
                pair = Pair.create(null, contentInfo);
            } else if (clipPair.second == null) {
                pair = Pair.create(contentInfo, null);
            } else {
                int sdkInt = Build.VERSION.SDK_INT;
                contentinfo.ContentBuilder mediaBuilder;
                // Below API 31 the legacy builder is filled by hand with clip, source, flags, link
                // URI and extras, so each copy differs from the original only in the clip set
                // next.
                if (sdkInt >= 31) {
                    mediaBuilder = new platform.ContentBuilder31(contentInfo);
                } else {
                    contentinfo.LegacyContentBuilder legacy = new contentinfo.LegacyContentBuilder();
                    mediaBuilder = legacy;
                    legacy.clip = compat.getClip();
                    legacy.source = compat.getSource();
                    legacy.flags = compat.getFlags();
                    legacy.linkUri = compat.getLinkUri();
                    legacy.extras = compat.getExtras();
                }
                mediaBuilder.setClip((ClipData) clipPair.first);
                contentinfo.ContentInfo mediaContent = mediaBuilder.build();
                contentinfo.ContentBuilder remainingBuilder;
                if (sdkInt >= 31) {
                    remainingBuilder = new platform.ContentBuilder31(contentInfo);
                } else {
                    contentinfo.LegacyContentBuilder legacy = new contentinfo.LegacyContentBuilder();
                    legacy.clip = compat.getClip();
                    legacy.source = compat.getSource();
                    legacy.flags = compat.getFlags();
                    legacy.linkUri = compat.getLinkUri();
                    legacy.extras = compat.getExtras();
                    remainingBuilder = legacy;
                }
                remainingBuilder.setClip((ClipData) clipPair.second);
                pair = Pair.create(mediaContent, remainingBuilder.build());
            }
        }
}

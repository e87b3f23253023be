package app.purchases;

import android.os.Bundle;
import java.util.ArrayList;
import java.util.List;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Ref;

/**
 * Cases of PurchaseDialogAction that are library code merged into it. Nothing in the app constructs these
 * kinds, so they stay out of the build; the build's PurchaseDialogAction throws for them.
 */
final class PurchaseDialogActionLibraryCases {
  Object run() {
    switch (kind) {
      default: {
        Ref.BooleanRef visited = (Ref.BooleanRef) title;
        ArrayList entries = (ArrayList) learnMoreUrl;
        Ref.IntRef nextIndex = (Ref.IntRef) helpUrl;
        p1.h entry = (p1.h) input;
        // Marked visited even when the entry is not found.
        visited.element = true;
        // indexOf uses equals, so the first equal entry decides the range.
        int indexOf = entries.indexOf(entry);
        List list;
        // Takes entries from the last consumed index through this entry, then advances the index;
        // an absent entry yields an empty list and leaves the index alone.
        if (indexOf != -1) {
          int start = nextIndex.element;
          int end = indexOf + 1;
          // subList is a view backed by entries, not a copy. With nextIndex 2 and the entry at
          // index 4, it holds entries 2 to 4, and nextIndex becomes 5.
          list = entries.subList(start, end);
          nextIndex.element = end;
        } else {
          list = EmptyList.INSTANCE;
        }
        ((s1.g_2) binding).a(entry.j, (Bundle) activity, entry, list);
        break;
      }
    }
  }
}

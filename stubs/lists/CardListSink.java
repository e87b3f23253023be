package lists;

import com.xwray.groupie.Group;

import java.util.Collection;

/** Groupie stand-in (see com.xwray.groupie.Group), under the name and member names the app's decompiled callers use. */
public class CardListSink extends cards.CardListSink {
  public void submit(Collection<? extends Group> items) {
    update(items);
  }
}

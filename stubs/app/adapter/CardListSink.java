package app.adapter;

import com.xwray.groupie.Group;
import com.xwray.groupie.Section;

import java.util.Collection;

/** Groupie stand-in (see com.xwray.groupie.Group), under the name and member names the app's decompiled callers use. */
public class CardListSink extends Section {
  public void setItems(Collection<? extends Group> items) {
    update(items);
  }
}

package app.adapter;

import com.xwray.groupie.Group;
import com.xwray.groupie.Section;

import java.util.Collection;

/** A Groupie Section under the name and member (setItems, Section.update) the paywall sheet's trial card code uses. */
public class CardListSink extends Section {
  public void setItems(Collection<? extends Group> items) {
    update(items);
  }
}

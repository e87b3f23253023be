package app.adapter;

import com.xwray.groupie.Group;
import com.xwray.groupie.GroupieAdapter;

/** Groupie stand-in (see com.xwray.groupie.Group), under the name and member names the app's decompiled callers use. */
public class ListAdapter extends GroupieAdapter {
  public void addSection(Group section) {
    add(section);
  }

  /** Whether the rows keep stable ids (the purchase sheet turns them off). */
  public void setEnabled(boolean enabled) {
    setHasStableIds(enabled);
  }
}

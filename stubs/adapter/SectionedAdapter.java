package adapter;

import com.xwray.groupie.Group;
import com.xwray.groupie.GroupieAdapter;

/** Groupie stand-in (see com.xwray.groupie.Group), under the name and member names the app's decompiled callers use. */
public class SectionedAdapter extends GroupieAdapter {
  public void addSection(Group section) {
    add(section);
  }

  public void setStableIds(boolean stable) {
    setHasStableIds(stable);
  }
}

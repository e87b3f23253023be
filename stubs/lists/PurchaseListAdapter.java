package lists;

import com.xwray.groupie.Group;
import com.xwray.groupie.GroupieAdapter;

/** Groupie stand-in (see com.xwray.groupie.Group), under the name and member names the app's decompiled callers use. */
public class PurchaseListAdapter extends GroupieAdapter {
  public void addAdapter(Group group) {
    add(group);
  }

  public void setStableIdsEnabled(boolean stable) {
    setHasStableIds(stable);
  }
}

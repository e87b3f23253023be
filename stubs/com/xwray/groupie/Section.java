package com.xwray.groupie;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** Groupie stand-in (see Group): a run of items that can be replaced as a whole. */
public class Section implements Group {
  private final List<Group> children = new ArrayList<>();
  private GroupieAdapter adapter;
  private Group header;

  /** The row shown above the section's items (null for none). */
  public Group getHeader() {
    return header;
  }

  public void setHeader(Group header) {
    this.header = header;
  }

  /** Tells the adapter that rows of [group] were removed. */
  public void onItemRangeRemoved(Group group, int positionStart, int itemCount) {
    notifyChanged();
  }

  /** Replaces the section's items with [groups]. */
  public void update(Collection<? extends Group> groups) {
    // This refreshes every row, while Groupie's Section diffs the old and new items and notifies
    // only the changes.
    children.clear();
    children.addAll(groups);
    notifyChanged();
  }

  /** Moves child [from] to where child [to] is (a drag); the caller tells the adapter (notifyItemMoved). */
  public boolean move(Group from, Group to) {
    int fromIndex = children.indexOf(from);
    int toIndex = children.indexOf(to);
    if (fromIndex < 0 || toIndex < 0) {
      return false;
    }
    children.add(toIndex, children.remove(fromIndex));
    return true;
  }

  public void notifyItemRangeInserted(int positionStart, int itemCount) {
    notifyChanged();
  }

  private void notifyChanged() {
    if (adapter != null) {
      adapter.notifyDataSetChanged();
    }
  }

  @Override
  public int getItemCount() {
    int count = header != null ? header.getItemCount() : 0;
    for (Group child : children) {
      count += child.getItemCount();
    }
    return count;
  }

  @Override
  public Item getItem(int position) {
    if (header != null) {
      if (position < header.getItemCount()) {
        return header.getItem(position);
      }
      position -= header.getItemCount();
    }
    for (Group child : children) {
      if (position < child.getItemCount()) {
        return child.getItem(position);
      }
      position -= child.getItemCount();
    }
    throw new IndexOutOfBoundsException("No item at " + position);
  }

  @Override
  public void setAdapter(GroupieAdapter adapter) {
    this.adapter = adapter;
  }
}

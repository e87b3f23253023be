package com.xwray.groupie;

/**
 * Stand-in for the Groupie list library (com.github.lisawray.groupie, not served by a registry):
 * the members the app calls, written for this app. A group is one item or a section of items.
 */
public interface Group {
  int getItemCount();

  Item getItem(int position);

  /** The adapter to tell when this group's items change (null to detach). */
  void setAdapter(GroupieAdapter adapter);
}

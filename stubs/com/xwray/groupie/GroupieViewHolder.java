package com.xwray.groupie;

import android.view.View;

/** Groupie stand-in (see Group): the view holder of one row, with what the item bound into it (and the item, v7.b_2.u). */
public class GroupieViewHolder extends v7.b_2 {
  public final Object binding;

  public GroupieViewHolder(View itemView, Object binding) {
    super(itemView);
    this.binding = binding;
  }
}

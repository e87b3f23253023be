package com.xwray.groupie;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Groupie stand-in (see Group): the view holder of one row, with the item bound last and what it bound into it. */
public class GroupieViewHolder extends RecyclerView.ViewHolder {
  public final Object binding;
  private Item item;

  public GroupieViewHolder(View itemView, Object binding) {
    super(itemView);
    this.binding = binding;
  }

  public Item getItem() {
    return item;
  }

  void setItem(Item item) {
    this.item = item;
  }
}

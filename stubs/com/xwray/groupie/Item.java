package com.xwray.groupie;

import android.view.View;

import java.util.concurrent.atomic.AtomicLong;

/** Groupie stand-in (see Group): one row of a list, with its layout and a stable id. */
public abstract class Item implements Group {
  private static final AtomicLong nextId = new AtomicLong();
  private final long id = nextId.decrementAndGet();

  public abstract int getLayout();

  /** The row's stable id; by default one unique per item. */
  public long getId() {
    return id;
  }

  /** Drag directions (ItemTouchHelper flags); none by default. */
  public int getDragDirs() {
    return 0;
  }

  public abstract GroupieViewHolder createViewHolder(View itemView);

  public abstract void bind(GroupieViewHolder holder, int position);

  @Override
  public int getItemCount() {
    return 1;
  }

  @Override
  public Item getItem(int position) {
    return this;
  }

  @Override
  public void setAdapter(GroupieAdapter adapter) {}
}

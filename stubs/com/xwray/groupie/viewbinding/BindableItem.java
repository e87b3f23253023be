package com.xwray.groupie.viewbinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.xwray.groupie.GroupieViewHolder;
import com.xwray.groupie.Item;

/** Groupie stand-in (see com.xwray.groupie.Group): an item bound through a view binding. */
public abstract class BindableItem<T extends ViewBinding> extends Item {
  /**
   * This stub takes no position, unlike Groupie's abstract bind(binding, position).
   */
  public abstract void bind(T viewBinding);

  public abstract T initializeViewBinding(View view);

  @Override
  public final GroupieViewHolder createViewHolder(View itemView) {
    return new GroupieViewHolder(itemView, initializeViewBinding(itemView));
  }

  @Override
  @SuppressWarnings("unchecked")
  public final void bind(GroupieViewHolder holder, int position) {
    bind((T) holder.binding);
  }
}

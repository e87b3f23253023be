package com.xwray.groupie;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Groupie stand-in (see Group): a RecyclerView adapter over groups, one view type per layout. */
public class GroupieAdapter extends RecyclerView.Adapter<GroupieViewHolder> {
  private final List<Group> groups = new ArrayList<>();
  private final Map<Integer, Item> itemForLayout = new HashMap<>();

  public void add(Group group) {
    groups.add(group);
    group.setAdapter(this);
    // This stub redraws every row on each add, whereas Groupie notifies only the inserted range.
    notifyDataSetChanged();
  }

  public Item getItem(int position) {
    for (Group group : groups) {
      if (position < group.getItemCount()) {
        return group.getItem(position);
      }
      position -= group.getItemCount();
    }
    throw new IndexOutOfBoundsException("No item at " + position);
  }

  @Override
  public int getItemCount() {
    int count = 0;
    for (Group group : groups) {
      count += group.getItemCount();
    }
    return count;
  }

  @Override
  public int getItemViewType(int position) {
    Item item = getItem(position);
    itemForLayout.put(item.getLayout(), item);
    return item.getLayout();
  }

  @Override
  public long getItemId(int position) {
    return getItem(position).getId();
  }

  @Override
  public GroupieViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
    return itemForLayout.get(viewType).createViewHolder(view);
  }

  @Override
  public void onBindViewHolder(GroupieViewHolder holder, int position) {
    holder.setItem(getItem(position));
    getItem(position).bind(holder, position);
  }
}

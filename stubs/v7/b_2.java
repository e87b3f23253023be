package v7;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.xwray.groupie.Item;

/** Groupie stand-in: GroupieViewHolder under the name the app's decompiled callers use; [u] is the item bound last. */
public class b_2 extends RecyclerView.ViewHolder {
  public Item u;

  public b_2(View itemView) {
    super(itemView);
  }
}

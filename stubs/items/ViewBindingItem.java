package items;

import androidx.viewbinding.ViewBinding;

import com.xwray.groupie.viewbinding.BindableItem;

/** Groupie stand-in (see com.xwray.groupie.Group), under the name and member names the app's decompiled callers use. */
public abstract class ViewBindingItem extends BindableItem<ViewBinding> {
}

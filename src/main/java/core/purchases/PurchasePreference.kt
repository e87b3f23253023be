/*
 * Shows in-app purchase options as a preference backed by a RecyclerView, configured from XML
 * attributes. The init block reads a comma-separated product id list and three optional texts from
 * styled attributes. onBindViewHolder binds the layout and attaches a Groupie adapter holding the
 * header section and the product section. It fills the header section with one product info row
 * per id. When all three texts are present, it gives the product section a spacing header and a
 * single tips row.
 */
package core.purchases

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivenia.gigatext.R
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Section
import androidx.viewbinding.ViewBindings
import app.purchases.AttrIds
import app.purchases.ListItem
import app.purchases.ProductId
import app.purchases.ProductInfoItem
import app.purchases.TipsItem
import ui.BindingRoot
import app.util.Helpers.findActivity as getActivity

/**
 * Displays a list of IAP options as a preference.
 */
class PurchasePreference @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet,
  defStyleAttr: Int = android.R.attr.preferenceStyle,
  defStyleRes: Int = 0,
) : Preference(context, attrs, defStyleAttr, defStyleRes) {
  /**
   * Set again on every bind, so reading it before the first bind throws
   * UninitializedPropertyAccessException.
   */
  lateinit var binding: BindingRoot

  @JvmField val headerSection = Section()

  @JvmField val productSection = Section()

  @JvmField var products: List<ProductId> = emptyList()

  @JvmField val titleText: String?

  @JvmField val footerText: String?

  @JvmField val summaryText: String?

  init {
    layoutResource = R.layout.preference_purchase
    isSelectable = false
    val a = context.obtainStyledAttributes(attrs, AttrIds.attrIds, 0, 0)
    val productIds = a.getString(3)
    if (productIds != null) {
      // Each entry is trimmed, so "a, b" gives ProductId("a") and ProductId("b"); a trailing comma
      // yields an empty id.
      products = productIds.split(",").map { ProductId(it.trim()) }
    }
    titleText = a.getString(0)
    footerText = a.getString(2)
    summaryText = a.getString(1)
    // Recycling releases the TypedArray, so every read must come before this call.
    a.recycle()
  }

  override fun onBindViewHolder(holder: PreferenceViewHolder) {
    super.onBindViewHolder(holder)
    val root = holder.itemView
    // Holds whichever view lookup failed, so the exception names the right id.
    var missingId = R.id.preference_purchase_icon
    if (ViewBindings.findChildViewById<ImageView>(root, R.id.preference_purchase_icon) != null) {
      missingId = R.id.preference_purchase_list
      val recyclerView = ViewBindings.findChildViewById<RecyclerView>(root, R.id.preference_purchase_list)
      if (recyclerView != null) {
        binding = BindingRoot(root as ConstraintLayout, recyclerView)
        val layoutManager = LinearLayoutManager(context)
        val purchaseList = binding.list as RecyclerView
        purchaseList.layoutManager = layoutManager
        val purchaseListAdapter = GroupieAdapter()
        purchaseListAdapter.add(headerSection)
        purchaseListAdapter.add(productSection)
        purchaseListAdapter.setHasStableIds(false)
        purchaseList.adapter = purchaseListAdapter
        // These areas won't be scrolled, but may change in size as the number rows are updated.
        purchaseList.setHasFixedSize(false)

        // The context's activity must implement LifecycleOwner, or this cast throws.
        val lifecycleOwner = getActivity(context) as LifecycleOwner
        val noProducts = products.isEmpty()
        val title = titleText
        val footer = footerText
        val summary = summaryText
        // Tips are shown only when all three texts are set; if any one is missing, no tips row
        // appears.
        val hasTips = title != null && footer != null && summary != null

        if (!noProducts) {
          headerSection.update(products.map { ProductInfoItem(lifecycleOwner, it.productId, false) })
        }
        if (!noProducts && hasTips) {
          // Replace the header of the product list and notify about the changed rows.
          val spacing = context.resources.getDimension(R.dimen.spacing_150).toInt()
          // The counts before and after the header swap drive the change notifications; for
          // example, 0 before and 2 after reports only an insert of 2 rows at position 0.
          val previousCount = productSection.itemCount
          productSection.header = ListItem(spacing)
          val newCount = productSection.itemCount
          if (previousCount > 0) {
            productSection.onItemRangeRemoved(productSection, 0, previousCount)
          }
          if (newCount > 0) {
            productSection.notifyItemRangeInserted(0, newCount)
          }
        }
        if (hasTips) {
          productSection.update(listOf(TipsItem(lifecycleOwner, title!!, footer!!, summary!!)))
        }
        return
      }
    }
    // Reached when either the icon or the list is missing from the bound layout.
    throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
  }
}

package purchaseui

/** The product row's binding, under the name its binder imports it by. */
typealias ProductViewBinding = databinding.ItemProductInfoBinding

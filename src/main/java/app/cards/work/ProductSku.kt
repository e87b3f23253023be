package app.cards.work

import app.purchases.Product

/** The product's store id. */
val Product.sku: String get() = id

package app.purchases

/** Runs [block] once [productId] is owned or on trial; the other callbacks follow the paywall. */
fun DoIfEligible(
    productId: String,
    onPaywallShown: () -> Unit,
    onTrialAccepted: () -> Unit,
    block: Function0<Any?>,
): DoIfEligible = DoIfEligible(productId, null, onPaywallShown, onTrialAccepted, block, 2)

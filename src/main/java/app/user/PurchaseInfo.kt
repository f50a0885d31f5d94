package app.user

/**
 * Stand-in for the purchase record of the vendor's billing service, which can't be had here: the
 * account's VIP level (2 is the pro level) and whether a purchase was made. It answers unpaid
 * (level 0, not purchased), and nothing in the app changes that.
 */
class PurchaseInfo(val level: Int = 0, val purchased: Boolean = false)

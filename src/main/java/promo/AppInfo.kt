package promo

/** A promoted app of the cross-promotion card: the package that is checked for being installed. */
class AppInfo(@JvmField val packageName: String?)

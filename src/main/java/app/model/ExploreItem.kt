package app.model

/** The element of an explore section as ExploreItemAdapter names it: the same item as [MivoViaItem]. */
typealias ExploreItem = MivoViaItem

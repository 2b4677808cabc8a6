package unnamed

/** The end of a home popup as its helpers report it. */
typealias PopupShowResult = PopupResult

package unnamed

/** The home tab model under the name the tab bar container uses. */
typealias TabInfo = TabInfo3

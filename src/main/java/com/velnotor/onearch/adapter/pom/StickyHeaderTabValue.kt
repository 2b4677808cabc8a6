/*
 * Mutable, Serializable holder for one sticky header tab's display data; every field defaults to 0
 * or null.
 */
package com.velnotor.onearch.adapter.pom

import java.io.Serializable

class StickyHeaderTabValue: Serializable{
    var componentType = 0
    var text: String? = null
    var barType: String? = null
    var iconType = 0
    var iconUrl: String? = null
    var tip: String? = null
    var bubbles: List<String>? = null
}

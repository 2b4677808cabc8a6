/*
 * Serializable holder for two nullable strings, a banner URL and a jump URL.
 */
package com.taobao.movie.android.integration.oscar.model

import java.io.Serializable

class OrderBannerDTO: Serializable {
    var bannerUrl: String? = null
    var jumpUrl: String? = null
}

/*
 * Serializable holder for an A/B test response, with the scenario name and its parameters, both
 * nullable.
 */
package com.taobao.movie.android.app.common.abtask.model

import com.taobao.movie.android.integration.oscar.model.DarwinAbInfoModel

import java.io.Serializable

class ABTestResponseModel : Serializable {
    var scenario: String? = null
    var params: DarwinAbInfoModel.Params? = null
}

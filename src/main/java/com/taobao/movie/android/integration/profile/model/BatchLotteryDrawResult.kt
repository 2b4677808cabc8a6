/*
 * Serializable result of a batch lottery draw, holding per-item results plus overall status and
 * message fields.
 */
package com.taobao.movie.android.integration.profile.model

import java.io.Serializable

class BatchLotteryDrawResult : Serializable {

  companion object {
    /**
     * Status strings for a failed, successful or partial batch.
     */
    const val FAIL = "fail"
    const val SUCCESS = "success"
    const val PART_SUCCESS = "part_success"
  }

  var drawResults: List<BatchLotteryResult>? = null
  var batchStatus: String? = null
  var batchStatusV2 : String? = null
  var batchMessage: String? = null
  var batchMessageV2 : String? = null
}

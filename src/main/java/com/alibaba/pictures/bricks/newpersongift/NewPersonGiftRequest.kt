/*
 * Describes the report request, which yields a Boolean; the API name and version are fixed in
 * init, and bizType defaults to TASK.
 */
package com.alibaba.pictures.bricks.newpersongift

import com.alibaba.pictures.request.BaseRequest

/**
 * @title: 请求
 */
class NewPersonGiftRequest : BaseRequest<Boolean>() {
    var bizType: String = "TASK"
    var bizId: String? = null
    var dataId: String? = null

    init {
        API_NAME = "mtop.film.MtopInteractionReportAPI.report"
        VERSION = "1.0"
    }
}

package unnamed

/** The dolores utilities name the response of the dolores request layer by this name. */
typealias DoloresResponse<BizResponse> = com.alibaba.pictures.dolores.response.DoloresResponse<BizResponse>

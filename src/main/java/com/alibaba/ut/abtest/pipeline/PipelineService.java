/*
 * Contract for running one request config and returning its Response.
 */
package com.alibaba.ut.abtest.pipeline;

import unnamed.RequestConfig2;

public interface PipelineService {
    public Response executeRequest(RequestConfig2 request);
}

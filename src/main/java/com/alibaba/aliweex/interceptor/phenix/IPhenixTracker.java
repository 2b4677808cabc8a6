/*
 * Contract for reporting an image load request with its headers.
 */
package com.alibaba.aliweex.interceptor.phenix;

import com.taobao.phenix.intf.PhenixCreator;

import java.util.Map;

public interface IPhenixTracker {
    void trackRequest(PhenixCreator creator, Map<String, String> headers);
}

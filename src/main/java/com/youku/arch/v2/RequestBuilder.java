/*
 * Turns a parameter map into an IRequest; parameters can also be set separately.
 */
package com.youku.arch.v2;

import com.youku.arch.v2.io.IRequest;

import java.util.Map;

public interface RequestBuilder {

    IRequest build(Map<String, Object> map);

    void setRequestParams(Map<String,Object> map);
}

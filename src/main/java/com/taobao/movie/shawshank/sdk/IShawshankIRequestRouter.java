/*
 * Lets a router intercept a ShawshankRequest, told whether it is a query.
 */
package com.taobao.movie.shawshank.sdk;

import com.taobao.movie.shawshank.ShawshankRequest;

public interface IShawshankIRequestRouter {
	public boolean onRequestIntercept(ShawshankRequest request, boolean isQuery);
}

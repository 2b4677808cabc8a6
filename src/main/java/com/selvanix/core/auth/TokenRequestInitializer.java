/*
 * Prepares each token HTTP request by applying the token request's own initializer, if one is set.
 * It then wraps whatever interceptor is left on the request in a ChainedInterceptor, so the
 * existing one runs first and the token request's interceptor runs second.
 */
package com.selvanix.core.auth;

import com.google.api.client.b.n;

import java.io.IOException;

class TokenRequestInitializer implements n {

    final TokenRequest tokenRequest;

    TokenRequestInitializer(TokenRequest tokenRequest) {
        this.tokenRequest = tokenRequest;
    }

    @Override
    public void initialize(com.google.api.client.b.k httpRequest) throws IOException {
        // 如果已经有初始化程序  则初始化程序
        if (tokenRequest.requestInitializer != null) {
            tokenRequest.requestInitializer.initialize(httpRequest);
        }
        // 获取http interceptor
        com.google.api.client.b.g interceptor = httpRequest.getInterceptor();
        // 用组合拦截器替换原拦截器
        httpRequest.setInterceptor( new ChainedInterceptor( this, interceptor));
    }

}

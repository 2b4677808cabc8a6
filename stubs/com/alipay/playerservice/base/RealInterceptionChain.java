package com.alipay.playerservice.base;

import java.util.List;

/* Stand-in for the wallet video SDK's interceptor chain: each interceptor in turn, the last does the work. */
public class RealInterceptionChain<T> implements Chain<T> {
    private final List<Interceptor<T>> interceptors;
    private final int index;
    private final T param;

    public RealInterceptionChain(List<Interceptor<T>> interceptors) {
        this(interceptors, 0, null);
    }

    public RealInterceptionChain(List<Interceptor<T>> interceptors, int index, T param) {
        this.interceptors = interceptors;
        this.index = index;
        this.param = param;
    }

    @Override
    public void proceed() {
        if (index < interceptors.size()) {
            interceptors.get(index).intercept(new RealInterceptionChain<T>(interceptors, index + 1, param));
        }
    }
}

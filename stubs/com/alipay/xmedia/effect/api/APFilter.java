package com.alipay.xmedia.effect.api;

/** Stand-in for the wallet media effect SDK's filter choice (see APVideoEffect). */
public class APFilter {
    private int filterId;

    public void setFilterId(int filterId) {
        this.filterId = filterId;
    }

    public int getFilterId() {
        return filterId;
    }
}

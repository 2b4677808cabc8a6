// Stand-in for the mini-app favourites SDK's RPC answer (no package registry serves it).
package com.alipay.mobile.aompfavorite.common;

public class FavoriteResponse {
    public boolean success;
    public int resultIntCode;
    public Object resultData;
}

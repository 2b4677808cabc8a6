/*
 * Answers the getDefaultAddress bridge call with one address string built from the user's address
 * list. interceptEvent first runs the inherited blacklist gate, which replies with an empty result
 * for blacklisted pages. Otherwise it requests the address list through OrderExtServiceImpl and
 * replies later from the callback. The reply uses the address with status "1" if one exists, else
 * the first in the list. Province, city, area and detail are joined with no separators. An empty
 * string is sent on failure or for an empty list.
 */
package com.taobao.movie.android.common.h5nebula.plugin.movie;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.taobao.movie.android.app.order.biz.service.impl.OrderExtServiceImpl;
import com.taobao.movie.android.common.h5common.H5pluginHelper;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.integration.CommonConstants;
import com.taobao.movie.android.app.presenter.bricks.MtopResultListener;
import com.taobao.movie.android.integration.order.model.AddressMo;
import com.taobao.movie.appinfo.util.DataUtil;
import com.taobao.movie.appinfo.util.LogUtil;

import java.util.ArrayList;

/**
 * 处理H5获取默认地址的请求
 *
 */
public class MovieDefaultAddressPlugin extends MovieBasePlugin {


    @Override
    public void onPrepare(H5EventFilter filter) {

        filter.addAction("getDefaultAddress");
    }

    @Override
    public boolean checkBlackList(H5Event event, H5BridgeContext bc) {
        String url = getPageUrl(event);
        // Blacklisting applies only when MovieNavigator.getUrlType returns 4 and
        // H5pluginHelper.isUrlInBlackList, given the "addrPluginBlackList" key and
        // CommonConstants.DEFAULT_ADDR_BLACK_LIST, reports the page URL.
        return MovieNavigator.getUrlType(url) == 4 && H5pluginHelper.isUrlInBlackList(url, "addrPluginBlackList", CommonConstants.DEFAULT_ADDR_BLACK_LIST);
    }

    @Override
    public boolean interceptEvent(H5Event event, H5BridgeContext bc) {
        boolean intercept = false;
        String action = event.getAction();
        if ("getDefaultAddress".equals(action)){
            LogUtil.log("MovieDefaultAddressPlug","interceptIntent: action=" + action);
            // When the page is blacklisted, the base call has already sent the empty reply, so the
            // fetch is skipped and the page never receives a second reply.
            intercept = super.interceptEvent(event, bc);
            if(!intercept){
                fetchDefaultAddress(event, bc);
            }
            // The action is reported as intercepted in both branches; the real answer arrives
            // later through the bridge context.
            return true;
        }
        return false;
    }

    @Override
    public boolean handleEvent(H5Event event, H5BridgeContext bc) {
        // handleEvent also claims this action but does no work, since interceptEvent has already
        // started the request.
        if ("getDefaultAddress".equals(event.getAction())){
            return true;
        }
        return false;
    }

    private void sendBackResponse(String defaultAddress, H5BridgeContext bc) {
        LogUtil.log("MovieDefaultAddressPlug","sendBackResponse: result=" + defaultAddress);
        JSONObject resultData = new JSONObject();
        resultData.put("ret", defaultAddress);
        bc.sendBridgeResult(resultData);
    }

    @SuppressWarnings("unchecked")
    private void fetchDefaultAddress(final H5Event event, final H5BridgeContext bc) {
        // With a null event or bridge context, no request is made and no reply is ever sent.
        if(event != null && bc != null){
            // fetch default address
            OrderExtServiceImpl orderExtService = new OrderExtServiceImpl();
            orderExtService.getAddressList(hashCode(), new MtopResultListener() {
                @Override
                public void onPreExecute() {
                }

                @Override
                public void onFail(int bizErrorCode, int networkCode, String msg) {
                    // On failure the page still gets a reply, with an empty ret.
                    sendBackResponse("", bc);
                }

                @Override
                public void onSuccess(Object data) {
                    try {
                        ArrayList<AddressMo> addrList = (ArrayList<AddressMo>) data;
                        if (!DataUtil.isEmpty(addrList)) {
                            for (int i = 0; i < addrList.size(); i++) {
                                AddressMo addr = addrList.get(i);
                                // The first address whose status equals "1" wins and the loop
                                // returns at once; for example, with A (status "0") then B (status
                                // "1"), B's joined text is sent.
                                if ("1".equals(addr.status)) {
                                    sendBackResponse(addr.province + addr.city + addr.area + addr.addressDetail, bc);
                                    return;
                                }
                            }

                            // Reached only when no entry has status "1"; the list is known to be
                            // non-empty here, so index 0 exists.
                            AddressMo firstAddr = addrList.get(0);
                            sendBackResponse(firstAddr.province + firstAddr.city + firstAddr.area + firstAddr.addressDetail, bc);
                        } else {
                            sendBackResponse("", bc);
                        }
                    } catch (Exception e) {
                    }
                }

                @Override
                public void hitCache(boolean isfromCache, Object data) {

                }
            });
        }
    }
}

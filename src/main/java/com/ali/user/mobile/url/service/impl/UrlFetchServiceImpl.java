package com.ali.user.mobile.url.service.impl;

import com.ali.user.mobile.url.service.UrlFetchService;
import com.alipay.aliusergw.biz.shared.processer.common.vo.H5UrlRes;

/**
 * Stand-in for the sign-in SDK's H5 address service: there is no sign-in gateway in this build, so
 * no page address is found (null), and the callers take their "no page" path.
 */
public class UrlFetchServiceImpl implements UrlFetchService {

    @Override
    public H5UrlRes foundH5urls(String scene, String riskData) {
        return null;
    }
}

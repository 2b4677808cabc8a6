package com.ali.user.mobile.url.service;

import com.alipay.aliusergw.biz.shared.processer.common.vo.H5UrlRes;

/**
 * Stand-in for the sign-in SDK's service that asks its gateway for the address of an H5 page of a
 * scene ("bindalipay", "foundpassword"), sending risk data with it.
 */
public interface UrlFetchService {

    H5UrlRes foundH5urls(String scene, String riskData);
}

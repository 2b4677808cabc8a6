/*
 * Holds built-in default switch values, keyed by config name, that H5ConfigUtil.getConfig reads.
 * Most of the values are JSON object strings whose fields use "NO" to turn a feature off.
 */
package com.alipay.mobile.nebulauc.util;

import java.util.HashMap;
import java.util.Map;

/** 
* @ClassName: H5DefaultConfig 
* @Description: save default configuration info in H5
*/
public class H5DefaultConfig {

    /**
     * Double-brace initialisation fills an anonymous HashMap subclass once, when the class loads.
     * The field is public and non-final, so changes made at runtime are seen by every later
     * getConfig call.
     */
    public static Map<String, String> sSwitchMap = new HashMap<String, String>() {
        {
            put("h5_ucKernelConfig", "");
            // Ad blocking defaults to "NO". The whitelist is a single string of domain suffixes,
            // each starting with a dot and separated by "^^".
            put("h5_ucADBlock",
                    "{\"h5_enableADBlock\":\"NO\",\"h5_ADBlockWhiteList\":\".taobao.com^^.taobao.cn^^.taobao.net^^.taobao.hk^^.tmall.com^^.tmall.cn^^.tmall.net^^.tmall.hk^^.juhuasuan.com^^.juhuasuan.cn^^.juhuasuan.net^^.juhuasuan.hk^^.selvanix.com^^.xiami.cn^^.xiami.net^^.xiami.hk^^.taohua.com^^.taohua.cn^^.taohua.net^^.taohua.hk^^.amap.com^^.amap.cn^^.amap.net^^.amap.hk^^.hitao.com^^.hitao.cn^^.hitao.net^^.hitao.hk^^.taobaocdn.com^^.taobaocdn.cn^^.taobaocdn.net^^.taobaocdn.hk^^.alipay.com^^.alipay.cn^^.alipay.net^^.alipay.hk^^.etao.com^^.etao.cn^^.etao.net^^.etao.hk^^.alibaba.com^^.alibaba.cn^^.alibaba.net^^.alibaba.hk^^.aliyun.com^^.aliyun.cn^^.aliyun.net^^.aliyun.hk^^.alimama.com^^.alimama.cn^^.alimama.net^^.alimama.hk^^.alicdn.com^^.alicdn.cn^^.alicdn.net^^.alicdn.hk^^.tbcdn.com^^.tbcdn.cn^^.tbcdn.net^^.tbcdn.hk^^.laiwang.com^^.laiwang.cn^^.laiwang.net^^.laiwang.hk^^.yunos.com^^.yunos.cn^^.yunos.net^^.yunos.hk^^.alipayobjects.com^^.alipayobjects.cn^^.alipayobjects.net^^.alipayobjects.hk^^.alipay-inc.com^^.alipay-inc.cn^^.alipay-inc.net^^.alipay-inc.hk^^.weibo.com^^.weibo.cn^^.weibo.net^^.weibo.hk^^.1688.com^^.1688.cn^^.1688.net^^.1688.hk^^.alitrip.com^^.alitrip.cn^^.alitrip.net^^.alitrip.hk^^.mybank.com^^.mybank.cn^^.mybank.net^^.mybank.hk^^.antfortune.com^^.antfortune.cn^^.antfortune.net^^.antfortune.hk\"}");
            // Collocation is switched off by default.
            put("h5_ucCollocation", "{\"useCollocation\":\"NO\"}");
        }
    };
}

package com.alipay.xmedia.effect.api;

/** Stand-in for the wallet media effect SDK's entry (see APVideoEffect). */
public class APEffectService {
    public static APVideoEffect createVideoEffector(String business) {
        return new APVideoEffect();
    }
}

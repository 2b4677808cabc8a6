/*
 * Turns an ad slot's payload string into native ads: the payload is Base64-decoded, AES-decrypted,
 * parsed as JSON, and its adm markup is built into one inner ad chosen by the ver field. The
 * result, or error code 10000, is passed to the listener synchronously on the caller's thread.
 */
package com.youku.insightvision.sdk.openadsdk.loader;

import android.text.TextUtils;
import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.youku.insightvision.sdk.openadsdk.AdSlot;
import com.youku.insightvision.sdk.openadsdk.IAdLoader;
import com.youku.oneadsdkbase.INativeAd;
import com.youku.oneadsdkbase.INativeAdListener;
import com.youku.oneadsdkbase.entity.BaseInnerNativeAd;
import com.youku.oneadsdkbase.entity.InnerNativeFactory;
import com.youku.oneadsdkbase.entity.UnifyAdInfo;
import com.youku.oneadsdkbase.loader.InnerAdLoader;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class OneAdLoader implements IAdLoader {

    public OneAdLoader() {
    }

    @Override
    public void loadNativeAd(AdSlot adSlot, final INativeAdListener listener) {
        // A null adSlot fails here with a NullPointerException before any listener is called.
        if (!TextUtils.isEmpty(adSlot.getPayload())) {

            new InnerAdLoader();

            String pa = adSlot.getPayload();
            String source = null ;
            try{
                // Uses the same cipher transformation, key and NO_WRAP Base64 flag as
                // OneAdManager.getAdToken.
                Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
                SecretKeySpec key = new SecretKeySpec("AES_KEY_16_BYTES".getBytes("UTF-8"), "AES");
                cipher.init(Cipher.DECRYPT_MODE, key);
                byte[] bytes = null;
                try {
                    bytes = Base64.decode(pa.getBytes("UTF-8"), Base64.NO_WRAP);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // Any failure in cipher setup, decoding or decryption is caught below and leaves
                // source null.
                byte[] decrypted = cipher.doFinal(bytes);
                source =  new String(decrypted,"UTF-8");
            }catch (Exception e){
                e.printStackTrace();
            }
            JSONObject adObject = JSON.parseObject(source);

            // The decoded text must be a JSON object holding an adm key; otherwise the listener,
            // if any, gets code 10000 with an empty message and nothing is loaded.
            if (adObject == null || !adObject.containsKey("adm")) {
                if (listener != null) {
                    listener.onError(10000,"");
                }
                return ;
            }
         // The ver string picks how adm is turned into an inner ad; a null result from the factory
         // is reported with the same 10000 code.
         BaseInnerNativeAd baseInnerNativeAd = InnerNativeFactory.createInnerNativeByVer(adObject.getString("ver"), adObject.getString("adm"));
            if (baseInnerNativeAd == null) {
                if (listener != null) {
                    listener.onError(10000,"");
                }
                return;
            }
            // Wraps the single ad in a one-element list, the shape onNativeAdLoad takes.
            UnifyAdInfo adInfo = new UnifyAdInfo(baseInnerNativeAd);
            List<INativeAd> list = new ArrayList<>();
            list.add(adInfo);
            if (listener != null) {
                listener.onNativeAdLoad(list);
            }

        } else {
            // An empty or null payload is rejected with an exception instead of a listener error.
            throw new IllegalStateException("no implement yet !");
        }

    }

    @Override
    public void loadTemplateAd(AdSlot adSlot, ITemplateAdListener listener) {
        throw new IllegalStateException("has not implement!");

    }


}

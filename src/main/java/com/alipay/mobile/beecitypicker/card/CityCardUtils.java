/*
 * Static helpers for city cards. They scan a feed response for sub-actions, look up the card
 * service in the micro-application context, and open a link either as a web page through app
 * "20000067" or through SchemeService. They also compare two feed responses by card template data
 * and by template id and version.
 */
package com.alipay.mobile.beecitypicker.card;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.contentfusion.biz.export.rpc.resp.FetchBizCardFeedsResp;
import com.alipay.contentfusion.biz.export.rpc.vo.AtomicTemplateVO;
import com.alipay.contentfusion.biz.export.rpc.vo.ContentCardVO;
import com.alipay.mobile.antcardsdk.api.CSService;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.SchemeService;

/**
 * @ClassName: CityCardUtils
 * @Description: 城市卡片工具类
 */
public class CityCardUtils {

    /**
     * Each card's cardTemplateData is parsed as a JSON array whose objects hold a "data" object.
     * The method returns true on the first non-empty "subAction". Any exception, such as null
     * cardFeeds or a missing "data", stops the scan and returns false, even if a later card would
     * have matched.
     */
    public static boolean hasSubAction(FetchBizCardFeedsResp resp){
        boolean hasSubAction = false;
        if(resp == null){
            return hasSubAction;
        }
        try{
            for(ContentCardVO card : resp.cardFeeds){
                JSONArray jsonArray = JSON.parseArray(card.cardTemplateData);
                JSONObject cardData;
                JSONObject data;
                int size = jsonArray.size();
                for(int i=0;i<size;i++){
                    cardData = jsonArray.getJSONObject(i);
                    data = cardData.getJSONObject("data");
                    if(!TextUtils.isEmpty(data.getString("subAction"))){
                        return true;
                    }
                }
            }
        }catch (Throwable throwable){
            // 数据解析失败时视为没有subAction
        }
        return hasSubAction;
    }

    /**
     * 获取卡片服务
     */
    public static CSService getCardService(){
        CSService cardService;
        // Null when no CSService is registered; callers check for this.
        cardService = (CSService)LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .findServiceByInterface(CSService.class.getName());
        return cardService;
    }

    /**
     * 打开对应的链接
     */
    public static void openLink(String link){
        try {
            if(TextUtils.isEmpty(link)){
                return ;
            }
            // "https" links also match this prefix. The url is passed in a Bundle and started as
            // app "20000067" from the top running app's context.
            if(link.startsWith("http")){
                Bundle bundle = new Bundle();
                bundle.putString("url", link);
                LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                        .findTopRunningApp().getMicroApplicationContext()
                        .startApp(null, "20000067", bundle);
            }else {
                // Any other link is parsed as a Uri and handed to SchemeService. Nothing happens
                // if that service is missing, and exceptions are logged.
                SchemeService schemeService = (SchemeService)LauncherApplicationAgent.getInstance()
                        .getMicroApplicationContext()
                        .findServiceByInterface(SchemeService.class.getName());
                if (schemeService != null) {
                    schemeService.process(Uri.parse(link));
                }
            }
        }catch (Exception ex){
            RVLogger.e("CityCardUtils", ex);
        }
    }

    /**
     * 判断两个卡片数据是否相同
     */
    public static boolean isSameFeeds(FetchBizCardFeedsResp feeds1, FetchBizCardFeedsResp feeds2){
        // 对象不能为空
        if(feeds1 == null || feeds2 == null){
            return false;
        }

        // 卡片数据必须一样
        boolean same = false;
        // Cards are compared pairwise by index on their cardTemplateData text. Null lists,
        // different sizes or a null card fail the check. Two empty lists also fail, because the
        // loop never sets same to true.
        if(feeds1.cardFeeds != null
                && feeds2.cardFeeds != null
                && feeds1.cardFeeds.size() == feeds2.cardFeeds.size()){

            int count = feeds1.cardFeeds.size();
            ContentCardVO card1;
            ContentCardVO card2;
            for(int i=0;i<count;i++){
                card1 = feeds1.cardFeeds.get(i);
                card2 = feeds2.cardFeeds.get(i);
                if(!(card1 != null && card2 != null && TextUtils.equals(card1.cardTemplateData, card2.cardTemplateData))){
                    same = false;
                    break;
                }
                same = true;
            }
        }
        if(!same){
            return false;
        }

        // 模板的元数据必须一样
        same = feeds1.templateInfos == feeds2.templateInfos;
        if(feeds1.templateInfos != null
                && feeds2.templateInfos != null
                && feeds1.templateInfos.size() == feeds2.templateInfos.size()){
            int count = feeds1.templateInfos.size();
            AtomicTemplateVO template1;
            AtomicTemplateVO template2;
            for(int i=0;i<count;i++){
                template1 = feeds1.templateInfos.get(i);
                template2 = feeds2.templateInfos.get(i);
                if(!(template1 != null && template2 != null && TextUtils.equals(template1.templateId, template2.templateId))){
                    same = false;
                    break;
                }
                // A null version on either side counts as a mismatch.
                if(!((template1.version != null && template2.version != null && template1.version.equals(template2.version)))){
                    same = false;
                    break;
                }
                same = true;
            }
        }
        if(!same){
            return false;
        }

        return true;
    }
}

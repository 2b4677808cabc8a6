/*
 * Reads two A/B config values and turns one of them into a two-dimensional binarizer order for
 * MaDecode. When the second key has a value, it is parsed as a JSON array of integer arrays, and
 * each inner array becomes one row. Otherwise the first key is parsed as a flat integer list, and
 * each value becomes a row holding one element. A parse or conversion failure is logged, and
 * setBinarizerOrder is not called.
 */
package com.alipay.ma.aiboost;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.ma.CommentGuideBiz;
import com.alipay.ma.decode.MaDecode;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.util.List;

public class BinarizeOrderManager {

    public static final String KEY_SCAN_BIN_ORDER2 = "SCAN_BIN_ORDER2";
    public static final String KEY_SCAN_BIN_ORDER = "SCAN_BIN_ORDER";

    public static void update(){
        ConfigService configService = LauncherApplicationAgent.getInstance()
                .getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName());
        String orderConfig = configService.getConfigForAB(KEY_SCAN_BIN_ORDER, "a48.b136.c2826");
        String orderConfig2 = configService.getConfigForAB(KEY_SCAN_BIN_ORDER2, "a48.b136.c2826");
        // The nested form wins whenever it is non-empty. For example, "[[1,2],[3]]" becomes
        // {{1,2},{3}}, and the rows may differ in length.
        if(!TextUtils.isEmpty(orderConfig2)){
            try{
                JSONArray jsonArray = JSONObject.parseArray(orderConfig2);
                int[][] orders = new int[jsonArray.size()][];
                for(int i =0;i<jsonArray.size();i++){
                    JSONArray binList = (JSONArray) jsonArray.get(i);
                    orders[i] = new int[binList.size()];
                    for(int j=0;j<binList.size();j++){
                        orders[i][j] = binList.getInteger(j);
                    }
                }
                // This line is reached only if every element converted. A non-array inner element
                // gives a ClassCastException, which goes to the catch below and is logged.
                MaDecode.setBinarizerOrder(orders);
            }catch (Throwable e){
                CommentGuideBiz.logError("BinarizeOrderManager", "set binary order2 failed ", e);
            }
        }else{
            try{
                List<Integer> binaryOrder = JSONObject.parseArray(orderConfig, Integer.class);
                // The flat form is wrapped one value per row. For example, "[2,0,1]" becomes
                // {{2},{0},{1}}.
                int[][] orders = new int[binaryOrder.size()][1];
                for(int i =0; i<binaryOrder.size();i++){
                    orders[i][0] = binaryOrder.get(i);
                }
                MaDecode.setBinarizerOrder(orders);
            }catch (Throwable e){
                CommentGuideBiz.logError("BinarizeOrderManager", "set binary order failed ", e);
            }
        }



    }
}

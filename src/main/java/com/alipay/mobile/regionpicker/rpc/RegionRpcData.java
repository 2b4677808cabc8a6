/*
 * Supplies the region tree for the picker, either from RegionCacheData (memory first, then stored
 * copies) or from the geo select RPC service, which the calling thread waits on. A successful RPC
 * response is saved through RegionCacheData, then converted by buildRegionModel into a nested
 * province, city and county JSON tree. That tree is also set as the in-memory model, so later
 * loads find it first. Callers learn freshness or RPC success through an AtomicBoolean they pass
 * in.
 */
package com.alipay.mobile.regionpicker.rpc;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.ariver.kernel.common.utils.JSONUtils;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.regionpicker.api.RegionConfigUtils;
import com.alipay.mobile.regionpicker.api.RegionUtils;
import com.alipay.mobilelbs.rpc.geo.GeoSelectService;
import com.alipay.mobilelbs.rpc.geo.req.GeoSelectRequestPB;
import com.alipay.mobilelbs.rpc.geo.resp.CityRespPB;
import com.alipay.mobilelbs.rpc.geo.resp.CountyRespPB;
import com.alipay.mobilelbs.rpc.geo.resp.GeoSelectResponsePB;
import com.alipay.mobilelbs.rpc.geo.resp.ProvinceRespPB;

import java.util.concurrent.atomic.AtomicBoolean;

public class RegionRpcData {
	/**
	 * Code of the overseas province; buildRegionModel compares the last province's id with it to
	 * decide whether to append one.
	 */
	private static String overseaAdCode = "990000";
	
    /**
     * 可以直接使用，为访问cache加载的过程
     * 该方法连rpc都不会访问，可能返回null或无效数据，需要做判断
     */
    public static RegionCacheData.RegionChinaModel loadRegionModel(Context context, AtomicBoolean needUpdate) {
    	RegionCacheData.RegionChinaModel cacheModel;
    	
    	// first try the cached model
    	cacheModel = RegionCacheData.cache.getCachedModel();
		if (cacheModel != null && cacheModel.data != null && cacheModel.data.size() > 0) {
			// The in-memory model is returned as is; a refresh is requested only if that model
			// reports itself expired.
			needUpdate.set(cacheModel.isExpired());
			return cacheModel;
		}
		
		// secondary try the stored cache
		cacheModel = RegionCacheData.cache.loadModel(context);
		if (cacheModel != null && cacheModel.data != null && cacheModel.data.size() > 0) {
			needUpdate.set(false);
			return cacheModel;
		}
		
		// finally accept data that needs an update
		cacheModel = RegionCacheData.cache.loadModel(context, false);
		if (cacheModel != null && cacheModel.data != null && cacheModel.data.size() > 0) {
			needUpdate.set(true);
			return cacheModel;
		}
		
		// all caches invalid, can't provide valid data
		if (cacheModel == null) 
			needUpdate.set(true);
		return cacheModel;
    }

	/**
	 * Returns the first non-empty model from memory, then from stored cache, then from a waiting
	 * RPC fetch. The RPC success flag is discarded, so null comes back when the fetch fails or
	 * yields no provinces.
	 */
	public static RegionCacheData.RegionChinaModel getRegionModel(Context context) {
		RegionCacheData.RegionChinaModel model = RegionCacheData.cache.getCachedModel();
		if (model == null || model.data == null || model.data.size() <= 0) {
			model = RegionCacheData.cache.loadModel(context);
			if (model == null || model.data == null || model.data.size() <= 0) {
				AtomicBoolean atomicBoolean = new AtomicBoolean();
				model = fetchRegionModelFromRpc(context, atomicBoolean);
			}
		}

		return model;
	}

    public static RegionCacheData.RegionChinaModel fetchRegionModelFromRpc(Context context, AtomicBoolean atomicBoolean) {
        RpcService rpcService = (RpcService) LauncherApplicationAgent.getInstance().
        		getMicroApplicationContext().findServiceByInterface(RpcService.class.getName());
        
        // Without the RPC service nothing is fetched: the flag is set to false and null is
        // returned.
        if (rpcService == null) {
        	atomicBoolean.set(false);
        	return null;
        }        
        
		RegionCacheData.RegionChinaModel model = null;
		try {
			String udid = RegionUtils.getDeviceId();
			GeoSelectRequestPB rpcRequest = new GeoSelectRequestPB();
			// Sets bits 0, 1 and 2, so loadType is 1 + 2 + 4 = 7.
			rpcRequest.loadType = 1 + (1 << 1) + (1 << 2);
			rpcRequest.appKey = "and-ds-" + udid;

			GeoSelectService rpcService_ = rpcService.getRpcProxy(GeoSelectService.class);
			GeoSelectResponsePB rpcResponse_ = rpcService_.loadDistrict(rpcRequest);
			
			// The raw response is saved before conversion; if it has no provinces,
			// buildRegionModel returns null and that null is still passed to setCachedModel.
			if (rpcResponse_.succeed) {
				RegionCacheData.cache.saveResponse(context, rpcResponse_);
				model = buildRegionModel(rpcResponse_);
				RegionCacheData.cache.setCachedModel(model);			
			}
			// The flag mirrors the server's succeed field, so it can be true while model is null.
			atomicBoolean.set(rpcResponse_.succeed);
			
			return model;
		} catch (Throwable throwable) {
			RVLogger.e("RegionRpcData", throwable);
			atomicBoolean.set(false);
			return model;
		}
	}
    
    /**
     * Returns null for a null response or an empty province list. Otherwise each level becomes a
     * JSON object with id and name, plus subList only when it has children; a city without
     * counties is just {id, name}.
     */
    public static RegionCacheData.RegionChinaModel buildRegionModel(GeoSelectResponsePB selectResponsePB) {
    	RegionCacheData.RegionChinaModel model = null;
        if (selectResponsePB == null
        		|| selectResponsePB.provinceLists == null
        		|| selectResponsePB.provinceLists.size() == 0) {
            return model;
        }
        
        JSONArray provinceLists = new JSONArray();
        for (ProvinceRespPB provinceRespPB : selectResponsePB.provinceLists) {
        	JSONObject provinceObj = new JSONObject();
        	provinceObj.put("id", provinceRespPB.adCode);
        	// The short name wins unless it is null or empty, in which case the full name is used.
        	provinceObj.put("name", TextUtils.isEmpty(provinceRespPB.simpleName) ? provinceRespPB.name : provinceRespPB.simpleName);
            if (provinceRespPB.subCityLists == null || provinceRespPB.subCityLists.size() == 0) {
                provinceLists.add(provinceObj);
                continue;
            }

            JSONArray cityLists = new JSONArray();
            // The array is attached before it is filled; the object holds the same array, so
            // cities added below appear in it.
            provinceObj.put("subList", cityLists);
            for (CityRespPB cityRespPB : provinceRespPB.subCityLists) {
            	JSONObject cityObj = new JSONObject();
            	cityObj.put("id", cityRespPB.adCode);
            	cityObj.put("name", TextUtils.isEmpty(cityRespPB.simpleName) ? cityRespPB.name : cityRespPB.simpleName);
                if (cityRespPB.subCountyLists == null || cityRespPB.subCountyLists.size() == 0) {
                    cityLists.add(cityObj);
                    continue;
                }
                JSONArray countyLists = new JSONArray();
                cityObj.put("subList", countyLists);
                for (CountyRespPB countyRespPB : cityRespPB.subCountyLists) {
                	JSONObject countyObj = new JSONObject();
                	countyObj.put("id", countyRespPB.adCode);
                	countyObj.put("name", TextUtils.isEmpty(countyRespPB.simpleName) ? countyRespPB.name : countyRespPB.simpleName);
                	countyLists.add(countyObj);
                }
                cityLists.add(cityObj);
            }
            provinceLists.add(provinceObj);
        }
        
        // With the config flag on (default true), only the last province is checked. If its id is
        // not 990000, a province 990000 holding one city 990100 is appended, so a list ending in
        // 650000 grows by one and one ending in 990000 is unchanged.
        if (RegionConfigUtils.getBoolean("picker_region_wrap_oversea", true) && provinceLists.size() != 0) {
        	JSONObject lastProvince = provinceLists.getJSONObject(provinceLists.size() - 1);
        	if (!overseaAdCode.equals(JSONUtils.getString(lastProvince, "id"))) {
        		JSONObject overseaCityObj = new JSONObject();
        		overseaCityObj.put("id", "990100");
        		overseaCityObj.put("name", "\u6d77\u5916");
        		JSONArray overseaCityObjArray = new JSONArray();
        		overseaCityObjArray.add(overseaCityObj);
        		JSONObject overseaProvinceObj = new JSONObject();
    			overseaProvinceObj.put("id", overseaAdCode);
        		overseaProvinceObj.put("name", "\u6d77\u5916");
        		overseaProvinceObj.put("subList", overseaCityObjArray);
        		provinceLists.add(overseaProvinceObj);
        	}
        }
        // The response's md5Value is stored with the tree whether or not an overseas entry was
        // appended.
        model = new RegionCacheData.RegionChinaModel(provinceLists, selectResponsePB.md5Value);
		return model;
	}
}

/*
 * Runnable that inspects an outgoing request for missing fields and reports each gap through
 * statisticManager.putFieldError under category "de". The constructor captures the manager, the
 * request JSON, the request config, the parameter map and the operation type. run first checks the
 * JSON for action, bp, session and tid. It then checks the parameter map against one of two field
 * sets, chosen by operation type. A gap is neither returned nor thrown; each missing field adds
 * its own error entry.
 */
package com.alipay.android.msp.framework.statistics;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.msp.network.model.RequestConfig;

import java.util.Map;

class RequestFieldChecker implements Runnable {


	RequestFieldChecker(StatisticManager statisticManager, JSONObject mspReqData, RequestConfig requestConfig, Map params, String operationType) {
        this.statisticManager = statisticManager;
        this.mspReqData = mspReqData;
        this.requestConfig = requestConfig;
        this.params = params;
        this.operationType = operationType;
    }

    final StatisticManager statisticManager;

	/**
	 * 请求数据
	 */
	final JSONObject mspReqData;

	final RequestConfig requestConfig;

	final Map params;

	final String operationType;

	@Override
	public void run() {

		// A null request JSON skips every mspm_ check. A key that is absent and a key that maps to
		// an empty string both count as missing.
		if(null != mspReqData){
			if(!mspReqData.containsKey("action") || TextUtils.isEmpty(mspReqData.getString("action"))){
				statisticManager.putFieldError("de","mspm_action", "");
			}
			if(!mspReqData.containsKey("bp") || TextUtils.isEmpty(mspReqData.getString("bp"))){
				statisticManager.putFieldError("de","mspm_bp", "");
			}
			if(!mspReqData.containsKey("session") || TextUtils.isEmpty(mspReqData.getString("session"))){
				// A missing session is tolerated only for a tpl request that uses the get method;
				// with a null requestConfig it is reported.
				if(requestConfig != null && TextUtils.equals(requestConfig.getType(), "tpl") && TextUtils.equals(requestConfig.getMethod(), "get")){

				}else {
					statisticManager.putFieldError("de", "mspm_session", "");
				}
			}
			if(!mspReqData.containsKey("tid") || TextUtils.isEmpty(mspReqData.getString("tid"))){
				statisticManager.putFieldError("de","mspm_tid", "");
			}
		}

		if(null != params) {

			//登录检查接口的特别字段判断
			if("alipay.msp.cashier.dispatch.logincheck.v2".equals(operationType)){
				if(TextUtils.isEmpty((CharSequence) params.get("api_nsp"))){
					statisticManager.putFieldError("de","fm_api_nsp", operationType);
				}
				if(TextUtils.isEmpty((CharSequence) params.get("api_nm"))){
					statisticManager.putFieldError("de","fm_api_nm", operationType);
				}
				if(TextUtils.isEmpty((CharSequence) params.get("action"))){
					statisticManager.putFieldError("de","fm_action", operationType);
				}
				if(TextUtils.isEmpty((CharSequence) params.get("synch"))){
					statisticManager.putFieldError("de","fm_synch", operationType);
				}
				if(TextUtils.isEmpty((CharSequence) params.get("decay"))){
					statisticManager.putFieldError("de","fm_decay", operationType);
				}
				if(TextUtils.isEmpty((CharSequence) params.get("external_info"))){
					statisticManager.putFieldError("de","fm_external_info", operationType);
				}
				if(TextUtils.isEmpty((CharSequence) params.get("user_id"))){
					statisticManager.putFieldError("de","fm_user_id", operationType);
				}
				if(TextUtils.isEmpty((CharSequence) params.get("subua1"))){
					statisticManager.putFieldError("de","fm_subua1", operationType);
				}
				if(TextUtils.isEmpty((CharSequence) params.get("subua2"))){
					statisticManager.putFieldError("de","fm_subua2", operationType);
				}
				if(TextUtils.isEmpty((CharSequence) params.get("mqp_apiver"))){
					statisticManager.putFieldError("de","fm_mqp_apiver", operationType);
				}

				if(TextUtils.isEmpty((CharSequence) params.get("mqp_bp"))){
					statisticManager.putFieldError("de","fm_mqp_bp", operationType);
				}

				if(TextUtils.isEmpty((CharSequence) params.get("mqp_tid"))){
					statisticManager.putFieldError("de","fm_mqp_tid", operationType);
				}
				// Codes do not always echo the key: an empty utdid is reported as fm_mqp_utdid,
				// and an empty subua3 as fm_mqp_subua3.
				if(TextUtils.isEmpty((CharSequence) params.get("utdid"))){
					statisticManager.putFieldError("de","fm_mqp_utdid", operationType);
				}

				//mqp_ua 非空但不含 ")(1)(" 时记录 apdidToken 错误
				String s1 = (String) params.get("mqp_ua");
				// The two mqp_ua checks never both fire. An empty value gives only fm_mqp_ua,
				// while a value such as "x(0)y" gives only fm_mqp_apdidToken because it lacks
				// ")(1)(".
				if(!TextUtils.isEmpty(s1) && !s1.contains(")(1)(")){
					statisticManager.putFieldError("de","fm_mqp_apdidToken", operationType);
				}

				if(TextUtils.isEmpty((CharSequence) params.get("mqp_ua"))){
					statisticManager.putFieldError("de","fm_mqp_ua", operationType);
				}
				if(TextUtils.isEmpty((CharSequence) params.get("subua3"))){
					statisticManager.putFieldError("de","fm_mqp_subua3", operationType);
				}
				if(TextUtils.isEmpty((CharSequence) params.get("mqp_pa"))){
					statisticManager.putFieldError("de","fm_mqp_pa", operationType);
				}
			}else {
				if (TextUtils.isEmpty((CharSequence) params.get("action"))) {
					statisticManager.putFieldError("de", "cm_action", operationType);
				}
				if (TextUtils.isEmpty((CharSequence) params.get("mqp_bp"))) {
					statisticManager.putFieldError("de", "cm_mqp_bp", operationType);
				}
				// Either mqp_ua or session is enough; the error is raised only when both are
				// empty.
				if (TextUtils.isEmpty((CharSequence) params.get("mqp_ua")) && TextUtils.isEmpty((CharSequence) params.get("session"))) {
					statisticManager.putFieldError("de", "cm_mqp_session", operationType);
				}
				if (TextUtils.isEmpty((CharSequence) params.get("mqp_apiver"))) {
					statisticManager.putFieldError("de", "cm_mqp_apiver", operationType);
				}
				if (TextUtils.isEmpty((CharSequence) params.get("mqp_tid"))) {
					// Unlike the session check above, a null requestConfig suppresses this error,
					// and so does a request whose method is gentid.
					if(requestConfig != null && !TextUtils.equals(requestConfig.getMethod(), "gentid")){
						statisticManager.putFieldError("de", "cm_mqp_tid", operationType);
					}
				}
			}
		}

	}



}

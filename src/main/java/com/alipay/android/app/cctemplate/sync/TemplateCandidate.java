/*
 * Runs a throttled background compensation sync: at most once per 24 hours since the last stored
 * run, it asks the wallet transport for templates awaiting sync, keys their JSON by template id
 * and hands them to the template engine for loading. syncTplsCandidate starts a new thread that
 * calls syncCandidate and reports any throwable, so callers never block. The time of the last run
 * is kept in TemplateSetting under last_candidate_time and is written only when the transport
 * query returns a list.
 */
package com.alipay.android.app.cctemplate.sync;

import com.alibaba.fastjson.JSON;
import com.alipay.android.app.cctemplate.CdynamicTemplateEngine;
import com.alipay.android.app.cctemplate.api.ITplProvider;
import com.alipay.android.app.cctemplate.api.ITplTransport;
import com.alipay.android.app.cctemplate.api.TemplateService;
import com.alipay.android.app.cctemplate.model.Template;
import com.alipay.android.app.cctemplate.storage.TemplateSetting;
import com.alipay.android.app.cctemplate.utils.DateUtil;
import com.alipay.android.app.safepaylog.api.LogFactory;
import com.alipay.android.app.safepaylogv2.api.StatisticCollector;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 升级模板补偿：距上次补偿满 24h 后查询待同步模板并加载
 */
public class TemplateCandidate {

    /**
     * Lazily created singleton; instance() builds it on the first call and returns that same
     * object afterwards.
     */
    private static TemplateCandidate instance;

    private TemplateCandidate() {
    }

    public static TemplateCandidate instance() {
        if (null == instance) {
            instance = new TemplateCandidate();
        }
        return instance;
    }

    public void syncTplsCandidate(final ITplProvider tplProvider) {
        final Runnable i = new Runnable() {
            @Override
            public void run() {
                try {
                    syncCandidate(tplProvider);
                } catch (Throwable e) {
                	LogFactory.traceException("tpl","TplCandidateEx", e);
                    StatisticCollector.addError(StatisticCollector.GLOBAL_AGENT,"tpl","TplCandidateEx", e);
                }
            }
        };

        // Each call starts its own thread, so the 24-hour check and the network query in
        // syncCandidate run off the caller's thread.
        new Thread(i).start();
    }

    final void syncCandidate(final ITplProvider tplProvider) {
		Long lastCandidateTime = TemplateSetting.getLong(tplProvider.getContext(), "last_candidate_time",0L);
		long currentTime = System.currentTimeMillis();
		Long timeInterval = currentTime - lastCandidateTime;
		// 24*3600*1000 is 86,400,000 ms. With the default 0L on the first run, the interval equals
		// the current epoch time, so the pass proceeds; a run stored one hour ago gives 3,600,000
		// and returns here.
		if(timeInterval < 24*3600*1000){
			LogFactory.traceInfo("TemplateCandidate::syncCandidate", "距离模板补偿时间不到24h，上次时间："+DateUtil.format(lastCandidateTime));
			return;
		}
		LogFactory.traceInfo("TemplateCandidate::syncCandidate", "start");
		LogFactory.traceCount("tpl","TplCandidateCount", DateUtil.format());
		StatisticCollector.addCount(StatisticCollector.GLOBAL_AGENT,"tpl","TplCandidateCount", DateUtil.format());
		CdynamicTemplateEngine mTemplateEngine = new CdynamicTemplateEngine(tplProvider);
		ITplTransport walletTransport = TemplateService.getWalletTransport();
		String ext = mTemplateEngine.birdParams(null);
		List<String> templateList = walletTransport.querySyncTpls(ext);
		// A null list returns before the timestamp write, so the next call tries again instead of
		// waiting another 24 hours.
		if(templateList == null){
			LogFactory.traceInfo("TemplateCandidate::syncCandidate", "templateList is null");
			return;
		}
		//按模板ID整理模板
		Map<String,String> mPlainTemplate = new HashMap<String, String>();
		// Each entry is parsed only to read tplId, and the raw JSON string is what gets stored. An
		// entry that fails to parse is logged and skipped, and a later entry with the same tplId
		// replaces an earlier one.
		for(String templateJson:templateList){
			try{
				Template template = JSON.parseObject(templateJson,Template.class);
				mPlainTemplate.put(template.tplId, templateJson);
			}catch(Throwable t){
				LogFactory.traceException("tpl", "TplCandidateTplsParseEx", t);
				StatisticCollector.addError(StatisticCollector.GLOBAL_AGENT, "tpl", "TplCandidateTplsParseEx", t);
			}
		}
		if(!mPlainTemplate.isEmpty()){
			HashMap<String, Object> mDevParam = new HashMap<String, Object>();
			mDevParam.put("opt_sync_candidate", true);
			mTemplateEngine.loadTemplates(mPlainTemplate, mDevParam, walletTransport, null, StatisticCollector.GLOBAL_AGENT);
		}
		// The timestamp is refreshed even when no entry parsed, so an empty result still waits a
		// full day before the next query.
		TemplateSetting.putLong(tplProvider.getContext(), "last_candidate_time", System.currentTimeMillis());
	}
}

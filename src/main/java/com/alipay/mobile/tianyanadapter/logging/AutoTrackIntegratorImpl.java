/*
 * Adapts IAutoTrackIntegrator calls to the TrackIntegrator singleton. Each page add, update,
 * remove and view content tag is forwarded, and SPM PageInfo objects are converted into
 * TrackIntegrator.PageInfo on the way.
 */
package com.alipay.mobile.tianyanadapter.logging;

import android.view.View;

import com.alipay.mobile.monitor.track.TrackIntegrator;
import com.alipay.mobile.monitor.track.spm.IAutoTrackIntegrator;
import com.alipay.mobile.monitor.track.spm.PageInfo;

public class AutoTrackIntegratorImpl implements IAutoTrackIntegrator {
	@Override
	public void addPageInfo(String activityName, PageInfo pageInfo) {
		TrackIntegrator.getInstance().addPageInfo(activityName, toTrackPageInfo(pageInfo));
	}

	@Override
	public void updatePageInfo(String activityName, PageInfo pageInfo) {
		TrackIntegrator.getInstance().updatePageInfo(activityName, toTrackPageInfo(pageInfo));
	}

	@Override
	public void removePageInfo(String activityName) {
		TrackIntegrator.getInstance().removePageInfo(activityName);
	}

	@Override
	public void tagViewEntityContentId(View view, String ctt) {
		TrackIntegrator.getInstance().tagViewEntityContentId(view, ctt);
	}

	/**
	 * A null input gives null, which the add and update calls pass on unchanged. Only the fields
	 * listed are copied, so a field added to either PageInfo is dropped unless it is copied here
	 * too.
	 */
	private TrackIntegrator.PageInfo toTrackPageInfo(PageInfo pageInfo) {
		TrackIntegrator.PageInfo target = null;
		if (pageInfo == null) {
			return target;
		}

		target = new TrackIntegrator.PageInfo();
		target.pageStartTime10 = pageInfo.pageStartTime10;
		target.pageStartTime64 = pageInfo.pageStartTime64;
		target.pageId = pageInfo.pageId;
		target.pageStayTime = pageInfo.pageStayTime;
		target.spm = pageInfo.spm;
		target.refer = pageInfo.refer;
		target.isEnd = pageInfo.isEnd;
		target.spmStatus = pageInfo.spmStatus;
		target.miniPageId = pageInfo.miniPageId;
		target.needRpc = pageInfo.needRpc;
		target.referClickSpm = pageInfo.referClickSpm;
		target.className = pageInfo.className;
		target.srcSpm = pageInfo.srcSpm;
		target.lastClickSpm = pageInfo.lastClickSpm;
		target.lastClickSem = pageInfo.lastClickSem;
		return target;
	}
}

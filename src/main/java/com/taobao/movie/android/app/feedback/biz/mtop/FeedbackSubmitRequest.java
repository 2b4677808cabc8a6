/*
 * Describes the batch negative-feedback submission request as a BaseRequest typed to Boolean. Its
 * public instance fields hold the API name, the version string, the ecode and session flags, and
 * the FeedbackOverallModel list to send. Each getter and setter first asks InstrumentAPI whether
 * the shared $surgeonFlag handler supports its numeric key. If it does, the call is forwarded with
 * this and the argument, and the result comes back from the handler; otherwise the field is read
 * or written directly. A new request starts with both flags true until a setter changes them.
 */
package com.taobao.movie.android.app.feedback.biz.mtop;

import com.alibaba.pictures.request.BaseRequest;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.feedback.model.FeedbackOverallModel;

import java.util.List;

public class FeedbackSubmitRequest extends BaseRequest<Boolean> {
	/**
	 * 入口
	 */
	public String API_NAME = "mtop.film.MtopRecommendAPI.addFeedbackBatch";

	/**
	 * 版本号
	 */
	public String VERSION = "8.0";

	/**
	 * 是否需要 ecode
	 */
	public boolean NEED_ECODE = true;

	/**
	 * 是否需要登录
	 */
	public boolean NEED_SESSION = true;

	/**
	 * 反向反馈列表数据
	 */
	public List<FeedbackOverallModel> negativeFeedbackListJson;

	/**
	 * The handler must return a Boolean for key 7, because the result is cast and unboxed before
	 * it is returned.
	 */
	public boolean isNEED_SESSION() {
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "7")) {
			return ((Boolean) surgeon.surgeon$dispatch("7", new Object[]{this})).booleanValue();
		}
		return NEED_SESSION;
	}

	public void setNEED_SESSION(boolean nEED_SESSION) {
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "8")) {
			surgeon.surgeon$dispatch("8", new Object[]{this, nEED_SESSION});
			// Returning here means a forwarded call leaves NEED_SESSION unwritten, so the field
			// changes only on the local path.
			return;
		}
		NEED_SESSION = nEED_SESSION;
	}

	/**
	 * This handler is static, so every instance of the class shares it, and it decides for all of
	 * them which accessor keys are forwarded.
	 */
	private static transient ISurgeon $surgeonFlag;

	public String getAPI_NAME() {
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "1")) {
			return (String) surgeon.surgeon$dispatch("1", new Object[]{this});
		}
		return API_NAME;
	}

	public void setAPI_NAME(String aPI_NAME) {
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "2")) {
			surgeon.surgeon$dispatch("2", new Object[]{this, aPI_NAME});
			return;
		}
		API_NAME = aPI_NAME;
	}

	public String getVERSION() {
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "3")) {
			return (String) surgeon.surgeon$dispatch("3", new Object[]{this});
		}
		return VERSION;
	}

	public void setVERSION(String vERSION) {
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "4")) {
			surgeon.surgeon$dispatch("4", new Object[]{this, vERSION});
			return;
		}
		VERSION = vERSION;
	}

	public boolean isNEED_ECODE() {
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "5")) {
			return ((Boolean) surgeon.surgeon$dispatch("5", new Object[]{this})).booleanValue();
		}
		return NEED_ECODE;
	}

	public void setNEED_ECODE(boolean nEED_ECODE) {
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "6")) {
			surgeon.surgeon$dispatch("6", new Object[]{this, nEED_ECODE});
			return;
		}
		NEED_ECODE = nEED_ECODE;
	}

	/**
	 * Reads the same field that setNegativeFeedbackListJson writes and returns the stored
	 * reference as it is.
	 */
	public List<FeedbackOverallModel> getNegativeFeedbackList() {
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "9")) {
			return (List<FeedbackOverallModel>) surgeon.surgeon$dispatch("9", new Object[]{this});
		}
		return negativeFeedbackListJson;
	}

	/**
	 * Only the caller's list reference is kept, so later changes the caller makes to that list
	 * also show up in this request.
	 */
	public void setNegativeFeedbackListJson(List<FeedbackOverallModel> feedbackList) {
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "10")) {
			surgeon.surgeon$dispatch("10", new Object[]{this, feedbackList});
			return;
		}
		this.negativeFeedbackListJson = feedbackList;
	}
}

/*
 * Holds the state of one payment frame. It stores its ids, an integer type where 1 marks a
 * top-level frame, loading and pending flags that are true only for state 1, result fields, JSON
 * payloads and the view bound to it. FrameStack stacks these frames and calls releaseResources
 * when it disposes them. buildResultString and the static helpers render results as "key={value}"
 * pairs joined by semicolons.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.alipay.android.app.json.JSONObject;

public class PayFrame extends PayFrameBase {
	private String bizId;
	private String callbackId;
	private int frameType;
	private boolean dismissed = false;
	private boolean closed = false;
	private String resultStatus = "";
	private String resultText = "";
	private String memo = "";
	private String extraInfo = "";
	private String tradeInfo = "";

	private JSONObject resultJson = null;
	private JSONObject dataJson = null;
	private JSONObject payloadJson;
	private View contentView = null;

	private int loadingState = 0;
	private int pendingState = 0;
	/**
	 * Starts at -1 until setSourceType is called.
	 */
	private int sourceType = -1;

	public String getBizId() {
		return this.bizId;
	}

	public void setBizId(String bizId) {
		this.bizId = bizId;
	}

	public String getCallbackId() {
		return this.callbackId;
	}

	public void setCallbackId(String callbackId) {
		this.callbackId = callbackId;
	}

	public void setPendingState(int state) {
		this.pendingState = state;
	}

	public boolean isPending() {
		return this.pendingState == 1;
	}

	public JSONObject getResultJson() {
		return this.resultJson;
	}

	public void setResultJson(JSONObject resultJson) {
		this.resultJson = resultJson;
	}

	public JSONObject getDataJson() {
		return this.dataJson;
	}

	public void setDataJson(JSONObject dataJson) {
		this.dataJson = dataJson;
	}

	public JSONObject getPayloadJson() {
		return this.payloadJson;
	}

	public void setPayloadJson(JSONObject payload) {
		this.payloadJson = payload;
	}

	public String getTradeInfo() {
		return this.tradeInfo;
	}

	public void setResultStatus(String resultStatus) {
		this.resultStatus = resultStatus;
	}

	public void setResultText(String resultText) {
		this.resultText = resultText;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getExtraInfo() {
		return this.extraInfo;
	}

	public boolean isTopLevel() {
		return this.frameType == 1;
	}

	public int getFrameType() {
		return this.frameType;
	}

	public void setFrameType(int type) {
		this.frameType = type;
	}

	public boolean isLoading() {
		return this.loadingState == 1;
	}

	public void setLoadingState(int state) {
		this.loadingState = state;
	}

	public void releaseResources() {
		try {
			// Any Throwable is logged and swallowed so disposal of the remaining frames can
			// continue.
			AppContext.releaseView(this.bizId, this.contentView);
		} catch (Throwable e) {
			LogManager.logError("ex", "dispose", e);
		}
	}

	public String buildResultString() {
		// An empty or null status yields "" and skips every other field.
		if (TextUtils.isEmpty(this.resultStatus)) {
			return "";
		}
		String strResult;
		try {
			strResult = "resultStatus={" + this.resultStatus + "}";

			strResult = strResult + ";";
			strResult = strResult + "memo={" + this.memo + "}";

			strResult = strResult + ";";
			strResult = strResult + "result={" + this.resultText + "}";

			// Example: resultText success="true"&call_back_url="u" gives startPostion just past
			// the first quote after call_back_url and endPostion at the next quote, so
			// ";callBackUrl={u}" is appended.
			if (this.resultText.contains("success=\"true\"")) {
				int indexOfCallBackUrl = this.resultText
						.indexOf("call_back_url");
				if (indexOfCallBackUrl != -1) {
					int startPostion = this.resultText.indexOf("\"",
							indexOfCallBackUrl) + 1;
					int endPostion = this.resultText
							.indexOf("\"", startPostion);

					// With no quote after the key, indexOf returns -1 and startPostion becomes 0,
					// so this check skips the URL.
					if (startPostion > 0 && endPostion > startPostion) {
						String callbackUrl = this.resultText.substring(
								startPostion, endPostion);

						strResult = strResult + ";";
						strResult = strResult + "callBackUrl={" + callbackUrl
								+ "}";
					}
				}
			}
			long openTime = TrackLogger.getElapsedTime();
			// The openTime field is only added when the tracked elapsed time is positive.
			if (openTime > 0L) {
				strResult = strResult + ";";
				strResult = strResult + "openTime={" + openTime + "}";
			}
			return strResult;
		} catch (Exception e) {
			// On any failure while building, the raw result text is returned instead.
			strResult = this.resultText;
			LogUtil2.logException(e);
		}
		return strResult;
	}

	public static String formatResult(String memo, String resultStatus,
			String result) {
		String format = "resultStatus={" + resultStatus + "};memo={" + memo
				+ "};result={" + result + "}";
		return format;
	}

	public static String parseResult(String extraInfo) {
		JSONObject jsonRet = new JSONObject(extraInfo);
		String memo = "";
		String resultStatus = "";
		String result = "";
		// Missing keys leave empty strings in their place.
		if (jsonRet != null) {
			if (jsonRet.has("resultStatus"))
				resultStatus = jsonRet.optString("resultStatus");
			if (jsonRet.has("memo"))
				memo = jsonRet.optString("memo");
			if (jsonRet.has("result")) {
				result = jsonRet.optString("result");
				// Example: a result of "{abc}" loses its first and last characters and becomes
				// "abc", giving resultStatus={S};memo={};result={abc} for status S.
				if (result.indexOf("{") == 0)
					result = result.substring(1, result.length() - 1);
			}
		}
		return formatResult(memo, resultStatus, result);
	}

	public View getContentView() {
		return this.contentView;
	}

	public void bindContentView(View view) {
		this.contentView = view;
	}

	public void setSourceType(int sourceType) {
		this.sourceType = sourceType;
	}

	public int getSourceType() {
		return this.sourceType;
	}
}

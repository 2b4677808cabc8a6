/*
 * Turns failures into user-facing errors and posts them to the message center. handleError sorts
 * the throwable into three cases. An I/O failure is wrapped in a NetErrorException whose code
 * depends on its type. A NetErrorException or AppErrorException passes through unchanged. Anything
 * else is wrapped in an AppErrorException that carries the generic error string. Each case logs
 * first. The resulting exception is posted as message 1014, and its message type depends on
 * whether a result handler is registered for the business id.
 */
package unnamed;

import android.text.TextUtils;

import com.alipay.android.app.exception.AppErrorException;
import com.alipay.android.app.exception.NetErrorException;
import com.alipay.android.app.json.JSONException;

import java.io.IOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;

import org.apache.http.conn.ConnectTimeoutException;

import pnf.this_.object.does.not.Exist;

public class ErrorHelper {
	public static String getErrorMessage(int paramInt) {
		Exist.b(Exist.a() ? 1 : 0);
		return buildErrorMessage((String) null, paramInt);
	}

	/**
	 * Falls back to the "mini_app_error" string when the text is null or empty, then appends the
	 * code in parentheses. Positive codes get the prefix "c" and others get "s", so code 25 gives
	 * "<text>(c25)" and code 0 gives "<text>(s0)".
	 */
	public static String buildErrorMessage(String paramString, int paramInt) {
		Exist.b(Exist.a() ? 1 : 0);
		StringBuilder localStringBuilder = new StringBuilder();
		localStringBuilder
				.append(TextUtils.isEmpty(paramString) ? AppContext.getContext()
						.getString(
								ResourceLookup.getStringId("mini_app_error"))
						: paramString);
		if (paramInt > 0)
			localStringBuilder.append("(c");
		else {
			localStringBuilder.append("(s");
		}
		return localStringBuilder.append(paramInt).append(")").toString();
	}

	public static void handleError(int paramInt, Throwable paramThrowable) {
		Exist.b(Exist.a() ? 1 : 0);

		if ((paramThrowable instanceof IOException)) {
			LogManager.logError("ne", paramThrowable.getClass().getName(),
					paramThrowable);
			NetErrorException localNetErrorException = new NetErrorException(
					paramThrowable);
			if ((paramThrowable instanceof ConnectTimeoutException)) {
				LogManager.logError("ne", "0040002", paramThrowable);
				localNetErrorException.setErrorCode(21);
			} else if ((paramThrowable instanceof SocketTimeoutException))
				localNetErrorException.setErrorCode(22);
			else if ((paramThrowable instanceof SocketException))
				localNetErrorException.setErrorCode(23);
			else {
				// Any other IOException falls through to code 24.
				localNetErrorException.setErrorCode(24);
			}

			// Records the network type and a stack summary while the original exception is still
			// at hand, before it is replaced by the wrapper.
			TrackLogger.logConnectError(NetworkUtil2.getNetworkType(), paramThrowable,
					NetworkUtil2.summarizeStackTrace(paramThrowable));
			// From here on, the wrapper is what gets posted, not the original exception.
			paramThrowable = localNetErrorException;
		} else if (((paramThrowable instanceof NetErrorException))
				|| ((paramThrowable instanceof AppErrorException))) {
			LogManager.logError("ex", paramThrowable.getClass().getName(),
					paramThrowable);
			if (paramThrowable.getCause() != null)
				TrackLogger.logException(paramThrowable.getCause(), false);
		} else {
			LogManager.logError("ex", paramThrowable.getClass().getName(),
					paramThrowable);
			String str = AppContext
					.getContext()
					.getString(ResourceLookup.getStringId("mini_app_error"));
			// Only JSON failures get code 25 appended, which gives the message a "(c25)" suffix.
			if ((paramThrowable instanceof JSONException))
				str = buildErrorMessage(str, 25);
			AppErrorException localAppErrorException = new AppErrorException(
					str, paramThrowable);
			TrackLogger.logException(paramThrowable, false);
			paramThrowable = localAppErrorException;
		}
		MspMessage localMspMessage = new MspMessage();
		localMspMessage.bizId = paramInt;
		// The message type is 16 when a result handler is registered for this business id, and 10
		// otherwise.
		if (ResultHandlerRegistry.getInstance().isRegistered(paramInt))
			localMspMessage.msgType = 16;
		else {
			localMspMessage.msgType = 10;
		}
		localMspMessage.what = 1014;
		localMspMessage.obj = paramThrowable;
		MessageCenter.getInstance().postMessage(localMspMessage);
	}
}

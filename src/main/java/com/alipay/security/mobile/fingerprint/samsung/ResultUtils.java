/*
 * Maps agent result types to callback codes and error texts, and pulls tagged values out of raw
 * response messages. getResult and getItemValue are static helpers used by the operations.
 * resolveResult and setErrorMessage keep the last error text in an instance field, which
 * getErrorMessage reads.
 */
package com.alipay.security.mobile.fingerprint.samsung;

import com.garletra.android.framework.agent.api.ResultType;

public class ResultUtils {

	public static int getResult(ResultType type) {
		// Codes follow the enum's declaration order: the first ResultType constant yields 100 and
		// the next 101, so reordering the enum changes every reported code.
		return type.ordinal()+100;
	}

	private String errorMessage = null;

    public final static String noMatch = "no more authenticators are found for this operation";
    public static String notInstalled = "MFAC is not installed";
    public static String notSupport = "The Phone didn't support FingerPrint ";
    public static String notRegister = "The Phone didn't register any FingerPrint ";

    public final String getErrorMessage() {
        return errorMessage;
    }

    protected final ResultUtils$Status resolveResult(ResultUtils$TaskResult result) {
        ResultUtils$Status status;
        // The lock is the class object, shared by every instance, so concurrent resolutions on any
        // instance run one at a time.
        synchronized (ResultUtils.class) {
            switch (result.getResultStatus()) {
                case SUCCESS:
                    status = ResultUtils$Status.SUCCESS;
                    break;

                case UPDATE:
                    status = ResultUtils$Status.UPDATE;
                    break;
                // Every status other than SUCCESS and UPDATE counts as FAILED and records an error
                // text first.
                default:
                    setErrorMessage(result);
                    status = ResultUtils$Status.FAILED;
                    break;
            }
        }
        return status;
    }

    /**
     * conditionally sets the error message, based on ResultType received from MFAC TaskResult
     */
    protected final void setErrorMessage(ResultUtils$TaskResult result) {
        switch (result.getResultStatus()) {
            case NO_MATCH:
                errorMessage = noMatch;
                break;

            case NOT_INSTALLED:
                errorMessage = notInstalled;
                break;

            default:
            	// A message set through setServerErrorMessage wins; otherwise the status's own
            	// toString text is used.
            	if(result.getServerErrorMessage() != null) {
            		errorMessage = result.getServerErrorMessage();
            	}
            	else {
					errorMessage = result.getResultStatus().toString();
				}
                break;
        }
    }
	/**
	 * 从异步返回值中取出某指定成员元素
	 * @param source
	 * 		异步返回值
	 * @param type
	 * 		需要取出的某指定值
	 * @return
	 * 		成员元素的值
	 */
	public static String getItemValue(String source,String type){
		String item = null;
		StringBuffer begin = new StringBuffer();
		begin.append('<').append(type).append('>');
		String tag =begin.toString();
		// Only the first opening tag and the first closing tag are used. For
		// "<TokenID>abc</TokenID>" the tag "<TokenID>" is 9 characters and the closing tag starts
		// at 12, so substring(9, 12) gives "abc". If either tag is missing the result is null.
		int begin_index=source.indexOf(tag);
		int end_index = begin_index + tag.length();
		if(begin_index != -1){
			StringBuffer end = new StringBuffer();
			end.append('<').append('/').append(type).append('>');
			int index = source.indexOf(end.toString());
			if(index != -1){
				 int valueLen=index;
				 item = source.substring(end_index, valueLen);
			}
		}
		return item;
	}

}

/*
 * Outcome of a qualification call: a success flag, the lottery mix id, and a sub error code and
 * message.
 */
package com.taobao.movie.android.integration.product.model;

import java.io.Serializable;

public class MultipleQualificationResult implements Serializable {
    public boolean result;
    public String lotteryMixId;
    public String subErrorCode;
    public String subErrorMessage;
}

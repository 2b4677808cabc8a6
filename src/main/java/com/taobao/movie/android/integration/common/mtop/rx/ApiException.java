/*
 * Unchecked exception for a failed request, holding the message plus two integer codes that stay
 * at 1 and -1 unless the three-argument constructor sets them.
 */
package com.taobao.movie.android.integration.common.mtop.rx;

import android.support.annotation.Nullable;

public class ApiException extends RuntimeException {
    public int resultCode = 1;
    public int returnCode = -1;
    public ApiException(){}
    public ApiException(String errorMsg) {
        super(errorMsg);
    }

    public ApiException(int resultCode, int returnCode, String errorMsg) {
        super(errorMsg);
        this.resultCode = resultCode;
        this.returnCode = returnCode;
    }

    @Nullable
    @Override
    public String getMessage() {
        return super.getMessage();
    }
}

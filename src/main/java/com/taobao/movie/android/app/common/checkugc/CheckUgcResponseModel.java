/*
 * Serializable holder for a check result: an int status, a display message, and two status
 * constants, -1 and 1.
 */
package com.taobao.movie.android.app.common.checkugc;

import java.io.Serializable;

public class CheckUgcResponseModel implements Serializable {
    public int checkStatus;
    public String displayMsg;
    public static int FORBIDEN_WORD_NO_PASS = -1;
    public static int FORBIDEN_WORD_PASS = 1;
}

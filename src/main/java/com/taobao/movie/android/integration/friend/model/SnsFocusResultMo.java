/*
 * Serializable result carrying a status string, count, interval, SnsUserMo list and app key; three
 * static strings give import status names.
 */
package com.taobao.movie.android.integration.friend.model;

import java.io.Serializable;
import java.util.List;

public class SnsFocusResultMo implements Serializable {
    public static String SNS_IMPORTING = "SNS_IMPORTING";
    public static String SNS_IMPORT_SUCCESS = "SNS_IMPORT_SUCCESS";
    public static String SNS_IMPORT_FAILED = "SNS_IMPORT_FAILED";

    public String status;

    public long count;

    public long interval;

    public List<SnsUserMo> snsUsers;

    public String focusAppKey;
}

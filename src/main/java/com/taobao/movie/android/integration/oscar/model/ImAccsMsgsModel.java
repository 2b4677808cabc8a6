/*
 * A serializable wrapper holding a list of ImMsgInfoModel messages in accsMsgs.
 */
package com.taobao.movie.android.integration.oscar.model;

import java.io.Serializable;
import java.util.List;

public class ImAccsMsgsModel implements Serializable {
    public List<ImMsgInfoModel> accsMsgs;
}

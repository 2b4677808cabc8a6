/*
 * Serializable value holding two FeedDataModel lists, the main feedData and a separate topData;
 * each stays null unless filled.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.integration.oscar.model.FeedDataModel;

import java.io.Serializable;
import java.util.ArrayList;

public class FeedDoubleRowListInfoResponseVo implements Serializable {
    public ArrayList<FeedDataModel> feedData;
    public ArrayList<FeedDataModel> topData;
}

package com.alibaba.yymidservice.popup.request.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The popups the server returned for a page, in the order to show them.
 */
public class PopupResponseBean implements Serializable {

    public ArrayList<PopupDetailBean> show;

}

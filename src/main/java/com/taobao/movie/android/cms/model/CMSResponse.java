/*
 * Serializable top-level CMS payload: its layers plus a return code and message.
 */
package com.taobao.movie.android.cms.model;

import java.io.Serializable;
import java.util.ArrayList;

public class CMSResponse implements Serializable {
    public ArrayList<CMSLayer> layers;
    public int returnCode;
    public String returnMsg;
}

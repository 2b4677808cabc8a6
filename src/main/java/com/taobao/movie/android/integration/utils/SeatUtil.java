/*
 * Joins the extId values of a seat list with "|" and the names with ",". A separator goes only
 * between items, so one seat gives its value alone and an empty list gives "".
 */
package com.taobao.movie.android.integration.utils;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;
import com.taobao.movie.android.integration.oscar.model.SeatMo;

import java.util.List;

public class SeatUtil {

    public static   String getSelectedIds(List<SeatMo> list) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        StringBuffer sb = new StringBuffer();
        for(int i=0; i<list.size(); i++){
            SeatMo mo = list.get(i);
            // This holds for every element but the last. Example: extIds 7 and 8 give "7|8".
            if(i+1 < list.size()){
                sb.append(mo.extId).append("|");
            }else{
                sb.append(mo.extId);
            }
        }
        return sb.toString();
    }

    public static String getSelectedNames(List<SeatMo> list) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        StringBuffer sb = new StringBuffer();
        // A null list throws NullPointerException at size(); a null name is appended as "null".
        for(int i=0; i<list.size(); i++){
            SeatMo mo = list.get(i);
            if(i+1 < list.size()){
                sb.append(mo.name).append(",");
            }else{
                sb.append(mo.name);
            }
        }
        return sb.toString();
    }
}

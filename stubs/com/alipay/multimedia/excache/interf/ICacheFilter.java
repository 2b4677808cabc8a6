// Stand-in for the media player kit (no package registry serves it): no music player, local proxy or media cache runs here.
package com.alipay.multimedia.excache.interf;

public interface ICacheFilter {
    boolean onFilterSupportCache(String fileId, String spmId);
}

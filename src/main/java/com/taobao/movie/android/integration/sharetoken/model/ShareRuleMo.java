package com.taobao.movie.android.integration.sharetoken.model;

import java.io.Serializable;

/**
 * <pre>
 *  shareInfo	分享信息	shareInfo{...}
 * </pre>
 */
public class ShareRuleMo implements Serializable {
    /**
     * Holds the share info; null unless set.
     */
    public ShareInfoMo shareInfo;
}

package com.taobao.movie.android.integration.skin.model;

import java.io.Serializable;

/**
 * <pre>
 *
 * startDate:	开始时间		string
 * endDate:	结束时间		string
 * titleBar	顶部小标题栏	titleBar{...}
 * banner:	顶部banner	banner{...}
 * breadBanner	banner面包屑	breadBanner{...}
 * bizEntry	四大业务入口	bizEntry{...}
 * pullRefresh	下拉刷新	pullRefresh{...}
 * weex	weex	weex{...}
 * zipUrl	换肤zip包	string
 * </pre>
 */
public class HomeThemeMo implements Serializable {
    /**
     * The dates stay strings here; nothing in this class parses or compares them.
     */
    public String startDate;
    public String endDate;
    public TitleBarMo titleBar;
    public BannerMo banner;
    public BreadBannerMo breadBanner;
    public BizEntryMo bizEntry;
    public PullRefreshMo pullRefresh;
    public WeexMo weex;
    /**
     * A string address, unlike the Bitmap backgrounds in the nested parts.
     */
    public String zipUrl;
}

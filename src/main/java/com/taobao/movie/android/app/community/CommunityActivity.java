/*
 * Opens a Weex page for one of several topic screens, picked by the intent's "action" extra.
 * onCreate runs initConfig, which resolves the page URL from pageUrls into pageUri and the
 * tracking name from pageSpms into pageSpm. When the superclass calls loadFragment, createFragment
 * builds a CommunityFragment and writes the URL, the spm and a JSON init-data string with the city
 * code and topic target into its arguments. Except loadFragment, each method first hands the call
 * to $ipChange when it is set and skips its own body.
 */
package com.taobao.movie.android.app.community;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.android.alibaba.ip.runtime.IpChange;
import com.google.gson.Gson;
import com.taobao.movie.android.common.Region.RegionExtServiceImpl;
import com.taobao.movie.android.common.weex.TppBaseWeexPageFragment;
import com.taobao.movie.android.common.weex.TppWeexPageFragment;
import com.taobao.movie.android.common.weex.WeexLoadingStatusPageActivity;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.orange.ConfigUtil;

import java.util.HashMap;
import java.util.Map;

import unnamed.ActivityConfigHelper;
import unnamed.Logger2;

public class CommunityActivity extends WeexLoadingStatusPageActivity {

    public static transient volatile IpChange $ipChange;
    /**
     * Static, so a remote config assigned in initConfig replaces this table for every later
     * instance too.
     */
    private static Map<String, String> pageUrls = new TopicPageUrls();
    private static Map<String, String> pageSpms = new TopicPageSpms();
    private CommunityFragment fragment2;
    private String action;
    private String pageSpm;
    private RegionExtServiceImpl regionService;

    @Override
    public TppBaseWeexPageFragment loadFragment(String url) {
        return createFragment(url);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        IpChange ipChange = $ipChange;
        if (ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("onCreate.(Landroid/os/Bundle;)V", new Object[]{this, savedInstanceState});
            return;
        }
        // initConfig must run first so that action, pageSpm and pageUri are already set when the
        // superclass's onCreate runs.
        initConfig();
        super.onCreate(savedInstanceState);
        ActivityConfigHelper.Companion.register(this);
    }

    private void initConfig() {
        IpChange ipChange = $ipChange;
        if (ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("c.()V", new Object[]{this});
            return;
        }
        // Remote config, when present, replaces the built-in page URLs
        try {
            Map config = ConfigUtil.getConfigCenterObj(Map.class, "weexPagePathConfig");
            // A missing or empty config keeps the current table, and any exception from the lookup
            // is logged and also keeps it.
            if (config != null && !config.isEmpty()) {
                pageUrls = config;
            }
        } catch (Exception e) {
            Logger2.logException(e);
        }
        this.action = getIntent().getStringExtra("action");
        String str = null;
        // The two discussion-list actions prefer their "2" keys; e.g. "topicdiscusslist" reads
        // "topicdiscusslist2" first and falls back to "topicdiscusslist" only when that entry is
        // empty or absent.
        if ("movietopicdiscusslist".equals(this.action)) {
            str = pageUrls.get("movietopicdiscusslist2");
        } else if ("topicdiscusslist".equals(this.action)) {
            str = pageUrls.get("topicdiscusslist2");
        }
        if (TextUtils.isEmpty(str)) {
            str = pageUrls.get(this.action);
        }
        this.pageSpm = pageSpms.get(this.action);
        // For an action with no URL entry, pageUri is not assigned here.
        if (!TextUtils.isEmpty(str)) {
            try {
                this.pageUri = Uri.parse(str);
            } catch (Exception e2) {
                Logger2.logException("WeexPageActivity", e2);
            }
        }
    }

    /**
     * Also keeps the fragment in fragment2. For action "topicdiscusslist" with extra topicid "42",
     * the init data holds cityCode, targetId "42" and targetType "2"; other actions outside the
     * two lists carry only cityCode.
     */
    public CommunityFragment createFragment(String pageUrl) {
        CommunityFragment communityFragment;
        IpChange ipChange = $ipChange;
        if (ipChange instanceof IpChange) {
            communityFragment = (CommunityFragment) ipChange.ipc$dispatch("a.(Ljava/lang/String;)Lcom/taobao/movie/android/app/community/CommunityFragment;", new Object[]{this, pageUrl});
        } else {
            this.fragment2 = (CommunityFragment) CommunityFragment.newInstance(this, CommunityFragment.class, pageUrl, R.id.root_layout);
            this.fragment2.setRenderListener(createRenderListener());
            Bundle bundle = this.fragment2.getArguments();
            // Arguments may be absent after newInstance, so an empty Bundle is attached before
            // anything is written.
            if (bundle == null) {
                bundle = new Bundle();
                this.fragment2.setArguments(bundle);
            }
            bundle.putString("weexUrl", pageUrl);
            bundle.putString("weexSpm", this.pageSpm);
            Map<String, String> data = new HashMap<>();
            data.put("cityCode", initLoadingView());
            if ("movietopicdiscusslist".equals(this.action)) {
                data.put("targetId", getIntent().getStringExtra("discussid"));
                data.put("targetType", "1");
            } else if ("topicdiscusslist".equals(this.action)) {
                data.put("targetId", getIntent().getStringExtra("topicid"));
                data.put("targetType", "2");
            }
            bundle.putString(TppWeexPageFragment.FRAGMENT_ARG_INIT_DATA, new Gson().toJson(data));
            communityFragment = this.fragment2;
        }
        return communityFragment;
    }

    /**
     * Returns the intent's "cityCode" extra when non-empty, else the user region's city code from
     * a RegionExtServiceImpl created on first need and kept in regionService.
     */
    public String initLoadingView() {
        IpChange ipChange = $ipChange;
        if (ipChange instanceof IpChange) {
            return (String) ipChange.ipc$dispatch("a.()Ljava/lang/String;", new Object[]{this});
        }
        String cityCode = getIntent().getStringExtra("cityCode");
        if (!TextUtils.isEmpty(cityCode)) {
            return cityCode;
        }
        if (this.regionService == null) {
            this.regionService = new RegionExtServiceImpl();
        }
        return this.regionService.getUserRegion().cityCode;
    }
}

/*
 * Image view that handles its own taps in three steps: it records a tracking event, opens a
 * description page, then forwards the tap to any listener the caller set. The page address comes
 * from the config value masterDetailUrl when that is non-empty. Otherwise it comes from a fixed
 * map keyed by the current environment mode. setOnClickListener is overridden to store the
 * caller's listener rather than replace the view's handler, which initView installs through the
 * superclass. Each method first lets the $surgeonFlag hook take the call when it supports that
 * method's index.
 */
package com.taobao.movie.android.app.ui.filmcomment.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.integration.orange.ConfigUtil;

import java.util.HashMap;
import java.util.Map;

import mtopsdk.mtop.domain.EnvModeEnum;

import unnamed.AppEntry;
import unnamed.Logger4;
import unnamed.UtTracker2;

public class CommentMasterImageView extends AppCompatImageView implements View.OnClickListener {

    private static transient ISurgeon $surgeonFlag;
    /**
     * One description page address per environment mode, filled once in the static block. A mode
     * without an entry yields null.
     */
    private static Map<EnvModeEnum, String> rankDescUrls = new HashMap<>();
    /**
     * The caller's listener, run after the built-in handling in onClick.
     */
    View.OnClickListener onClickListener;

    /**
     * Page name for the log line. If it is empty at tap time, it is taken from the hosting
     * BaseActivity.
     */
    private String pageName;
    static {
        rankDescUrls.put(EnvModeEnum.TEST, "https://m.waptest.movietickets.example/tickets/movie/pages/master-desc/index.html?__webview_options__=showOptionMenu%3dNO");
        rankDescUrls.put(EnvModeEnum.PREPARE, "https://m.wapa.movietickets.example/tickets/movie/pages/master-desc/index.html?__webview_options__=showOptionMenu%3dNO");
        rankDescUrls.put(EnvModeEnum.ONLINE, "https://m.movietickets.example/tickets/movie/pages/master-desc/index.html?__webview_options__=showOptionMenu%3dNO");
    }

    public CommentMasterImageView(Context context) {
        super(context);
        initView();
    }

    public CommentMasterImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CommentMasterImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * An empty or null config string falls back to the map entry for the current environment mode.
     */
    public static String getRandDescUrls(){
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (String) surgeon.surgeon$dispatch("5", new Object[0]);
        }
        String string = ConfigUtil.getConfigCenterString("masterDetailUrl");
        if(TextUtils.isEmpty(string)) {
            return rankDescUrls.get(AppEntry.getDispatcher().getEnv().getEnvMode());
        } else {
            return string;
        }
    }

    private void initView(){
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        // Goes to the superclass setter because the overridden setter here only stores a listener
        // and would not attach this view's own handler.
        super.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, view});
            return;
        }
        if (getContext() != null) {
            // The cast throws when the context is not a BaseActivity. The catch still sends the
            // same tracking event, so only the page-name lookup and the log line are skipped.
            try {
                BaseActivity activity = (BaseActivity) getContext();
                if(TextUtils.isEmpty(pageName)){
                    pageName = activity.getUTPageName();
                }
                UtTracker2.trackControl("MasterTagClicked");
                Logger4.e("CommentMasterImageView", pageName);
            } catch (Exception e) {
                UtTracker2.trackControl("MasterTagClicked");
            }
            // The page opens whenever a context exists, even if the cast above failed.
            AppEntry.getSession().handleUrl(getContext(), getRandDescUrls());
        }
        // Runs even when there is no context.
        if(onClickListener != null){
            onClickListener.onClick(view);
        }
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener clickListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, clickListener});
            return;
        }
        // Keeps the listener for onClick, while this view's own handler stays attached.
        this.onClickListener = clickListener;
    }

    /**
     * A name set here is kept, since onClick only looks one up when the field is empty.
     */
    public void setUTPageName(String pageName){
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, pageName});
            return;
        }
        this.pageName = pageName;
    }
}

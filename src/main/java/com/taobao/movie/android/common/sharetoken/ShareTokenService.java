/*
 * Looks for a share token on the clipboard and reports the outcome to an overlay task.
 * tryDecodeToken is the entry point. If a showable token was handed in, it finishes the task at
 * once. Otherwise getShareToken filters the clipboard text by length and prefix, pulls a
 * checksummed token out through TokenWrapperNew and Base64-encodes it, and the ext service is
 * asked to decode it asynchronously. Every path with nothing to show ends in skip, so the overlay
 * queue moves on. setOverlayTaskDelegate must come before tryDecodeToken, or finishing and
 * skipping do nothing.
 */
package com.taobao.movie.android.common.sharetoken;

import unnamed.ServiceLocator;
import android.app.Activity;
import android.text.TextUtils;
import android.util.Base64;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.common.orangemodel.ShareTokenOrangeModel;
import com.taobao.movie.android.integration.orange.ConfigUtil;
import com.taobao.movie.android.integration.sharetoken.model.ShareTokenMo;
import com.taobao.movie.android.integration.sharetoken.service.ShareTokenExtService;
import com.taobao.movie.android.net.listener.MtopResultListener;
import com.taobao.movie.android.overlay.OverlayTaskDelegate;
import com.taobao.movie.android.overlay.OverlayTaskManager;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.movie.shawshank.service.ShawshankServiceManager;
import com.taobao.movie.android.utils.DataUtil;

import java.util.ArrayList;
import java.util.Iterator;

public class ShareTokenService {
    private static transient ISurgeon $surgeonFlag;
    private static ShareTokenService instance;
    /**
     * Loaded from the config key "tppShareToken" when the singleton is built; it may be null, and
     * getShareToken retries the load in that case.
     */
    private ShareTokenOrangeModel orangeConfig = (ShareTokenOrangeModel) ConfigUtil.getConfigCenterObj(ShareTokenOrangeModel.class, "tppShareToken");

    /** True while a share-token prompt is on screen, so other pop-ups wait. */
    private boolean showing;

    /** The overlay task that shows the prompt; it is told when there is something to show. */
    private OverlayTaskDelegate overlayTaskDelegate;
    /** The decoded token, handed in by the overlay data or fetched by tryDecodeToken. */
    private ShareTokenMo shareTokenMo;
    /**
     * Looked up lazily and cached; if the locator has no such service it stays null and
     * tryDecodeToken skips.
     */
    private ShareTokenExtService shareTokenExtService;

    /**
     * Private, so the only instance is the one getInstance creates.
     */
    private ShareTokenService() {
    }

    public void setOverlayTaskDelegate(OverlayTaskDelegate overlayTaskDelegate) {
        this.overlayTaskDelegate = overlayTaskDelegate;
    }

    public void setShareTokenMo(ShareTokenMo shareTokenMo) {
        this.shareTokenMo = shareTokenMo;
    }

    /**
     * The whole chain mo.shareRule.shareInfo must be non-null; a result missing any link counts as
     * nothing to show.
     */
    private static boolean canShow(ShareTokenMo mo) {
        return mo != null && mo.shareRule != null && mo.shareRule.shareInfo != null;
    }

    /** Lets the overlay queue go on without this prompt. */
    private void skip() {
        if (overlayTaskDelegate != null) {
            OverlayTaskManager.getInstance().runNext(overlayTaskDelegate.classify());
        }
    }

    /**
     * Finishes the overlay task when a token is there to show: the one handed in, or else the
     * clipboard token decoded by the server. Unless forceShow, nothing is shown while a prompt is
     * already on screen.
     */
    public void tryDecodeToken(boolean forceShow) {
        // Without forceShow, a prompt on screen causes a skip before the stored token is even
        // looked at.
        if (!forceShow && isShowing()) {
            skip();
            return;
        }
        // A showable token set through setShareTokenMo takes priority over the clipboard, and no
        // request is sent.
        if (canShow(shareTokenMo)) {
            if (overlayTaskDelegate != null) {
                overlayTaskDelegate.finish();
            }
            return;
        }
        String token = getShareToken();
        if (TextUtils.isEmpty(token)) {
            skip();
            return;
        }
        if (shareTokenExtService == null) {
            shareTokenExtService = (ShareTokenExtService) ServiceLocator.getService(ShareTokenExtService.class.getName());
        }
        if (shareTokenExtService == null) {
            skip();
            return;
        }
        // The request is tagged with this instance's hashCode so cancelRequest can cancel it by
        // the same key; onPreExecute and hitCache do nothing, so only success or failure decides
        // the outcome.
        shareTokenExtService.tppShareTokenDecode(hashCode(), token, new MtopResultListener<ShareTokenMo>() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void hitCache(boolean isCacheValid, ShareTokenMo cacheResult) {
            }

            @Override
            public void onSuccess(ShareTokenMo result) {
                // The result is stored even when canShow rejects it, so a later call finds it
                // unshowable and reads the clipboard again.
                shareTokenMo = result;
                // A showable result with no delegate also goes to skip, which in turn does nothing
                // without a delegate.
                if (canShow(result) && overlayTaskDelegate != null) {
                    overlayTaskDelegate.finish();
                } else {
                    skip();
                }
            }

            @Override
            public void onFail(int errorType, int code, String msg) {
                skip();
            }
        });
    }

    public void cancelRequest() {
        if (shareTokenExtService != null) {
            // Before the service has first been looked up there is no request to cancel, so
            // nothing happens.
            shareTokenExtService.cancel(hashCode());
        }
    }

    /** Shows the prompt for the decoded token over the top activity. */
    public void openShareTokenActivity() {
        Activity activity = MovieAppInfo.getInstance().getTopActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        ShareTokenActivity.start(activity, shareTokenMo);
    }

    public boolean isShowing() {
        return showing;
    }

    /** True while a share token is being handled (its dialog is showing). */
    public boolean isTokenHandled() {
        return isShowing();
    }

    public void setShowing(boolean showing) {
        this.showing = showing;
    }

    private boolean hasAllowedPrefix(String content) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "5")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("5", new Object[]{this, content})).booleanValue();
        }
        ArrayList arrayList = new ArrayList();
        arrayList.add("http://");
        arrayList.add("https://");
        ShareTokenOrangeModel shareTokenOrangeModel = this.orangeConfig;
        if (shareTokenOrangeModel != null && !DataUtil.isEmpty(shareTokenOrangeModel.configCheckArray)) {
            arrayList = this.orangeConfig.configCheckArray;
        }
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            if (content.startsWith((String) it.next())) {
                return true;
            }
        }
        return false;
    }

    public static ShareTokenService getInstance() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            return (ShareTokenService) iSurgeon.surgeon$dispatch("1", new Object[0]);
        }
        // Created on the first call without locking; later calls return the same object.
        if (instance == null) {
            instance = new ShareTokenService();
        }
        return instance;
    }

    public String getShareToken() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            return (String) iSurgeon.surgeon$dispatch("2", new Object[]{this});
        }
        try {
            if (this.orangeConfig == null) {
                this.orangeConfig = (ShareTokenOrangeModel) ConfigUtil.getConfigCenterObj(ShareTokenOrangeModel.class, "tppShareToken");
            }
            ShareTokenOrangeModel shareTokenOrangeModel = this.orangeConfig;
            // Both isOpen and isOpen520 must be true, or the clipboard is never read and null
            // comes back.
            if (shareTokenOrangeModel != null && shareTokenOrangeModel.isOpen && shareTokenOrangeModel.isOpen520) {
                String clipText = ClipBoardHelper.getClipboardText();
                if (TextUtils.isEmpty(clipText)) {
                    return null;
                }
                int maxLength = 100;
                ISurgeon iSurgeon2 = $surgeonFlag;
                if (InstrumentAPI.support(iSurgeon2, "4")) {
                    if (((Boolean) iSurgeon2.surgeon$dispatch("4", new Object[]{this, clipText})).booleanValue()) {
                        return null;
                    }
                } else {
                    ShareTokenOrangeModel shareTokenOrangeModel2 = this.orangeConfig;
                    // The cap comes from configMaxLength, falling back to 100 when that is zero or
                    // negative. For example, a value of 0 gives 100, and a value of 150 lets a
                    // 120-character clip through.
                    if (shareTokenOrangeModel2 != null && (maxLength = shareTokenOrangeModel2.configMaxLength) <= 0) {
                        maxLength = 100;
                    }
                    if (clipText.length() > maxLength) {
                        return null;
                    }
                }
                if (hasAllowedPrefix(clipText)) {
                    return null;
                }
                String extractToken = extractToken(clipText, true);
                if (TextUtils.isEmpty(extractToken)) {
                    return null;
                }
                // Flag 2 is Base64.NO_WRAP, so the encoded token has no line breaks; getBytes uses
                // the platform default charset.
                return new String(Base64.encode(extractToken.getBytes(), 2));
            }
            return null;
        } catch (Exception unused) {
            return null;
        }
    }

    private String extractToken(String content, boolean containChecksum) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            return (String) iSurgeon.surgeon$dispatch("3", new Object[]{this, content, Boolean.valueOf(containChecksum)});
        }
        // Tag length 8 (a 10-character window with its checksum) is tried first; only if it finds
        // nothing are the configured lengths tried, in list order.
        String parseToken = TokenWrapperNew.parseToken(content, 8, "", "", containChecksum);
        if (!TextUtils.isEmpty(parseToken)) {
            return parseToken;
        }
        ArrayList<Integer> arrayList = null;
        ShareTokenOrangeModel shareTokenOrangeModel = this.orangeConfig;
        if (shareTokenOrangeModel != null) {
            arrayList = shareTokenOrangeModel.kernelTokenLengthArray;
        }
        // Without configured lengths, 9, 10 and 11 are used and the first that parses wins. If
        // none parses, the empty result of the last attempt is returned, which callers treat as no
        // token.
        if (DataUtil.isEmpty(arrayList)) {
            ArrayList<Integer> defaultLengths = new ArrayList<>();
            defaultLengths.add(9);
            defaultLengths.add(10);
            defaultLengths.add(11);
            arrayList = defaultLengths;
        }
        for (Integer num : arrayList) {
            parseToken = TokenWrapperNew.parseToken(content, num.intValue(), "", "", containChecksum);
            if (!TextUtils.isEmpty(parseToken)) {
                return parseToken;
            }
        }
        return parseToken;
    }
}

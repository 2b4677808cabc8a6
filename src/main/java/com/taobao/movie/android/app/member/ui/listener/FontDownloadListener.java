/*
 * Tracks one font archive download for a comment share template and reports it as
 * FontDownloadEvent posts on the default EventBus. A static map from font URL to the active
 * listener lets isFontDownloading check, by template, whether a download is under way. Start and
 * progress callbacks add the listener to the map; a stop or a successful unpack removes it. When a
 * file arrives, an AsyncTask unzips it next to the template's font file and deletes the archive,
 * then posts state 1 on success or -1 on failure.
 */
package com.taobao.movie.android.app.member.ui.listener;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.downloader.request.DownloadListener;
import com.taobao.downloader.request.Param;
import com.taobao.movie.android.app.member.ui.event.FontDownloadEvent;
import com.taobao.movie.android.app.member.utils.FilmCommentTemplateUitlsKt;
import com.taobao.movie.android.common.theme.SkinFileUtils;
import com.taobao.movie.android.integration.member.model.ShareTemplateMo;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.HashMap;

public class FontDownloadListener implements DownloadListener {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Shared by all instances and keyed by fontUrl, so a second listener for the same URL replaces
     * the first in the map.
     */
    private static HashMap<String, FontDownloadListener> listenersByUrl = new HashMap<>(2);
    private String fontUrl;
    // -1: not started, -2: failed, otherwise the last reported percentage
    private int progress = -1;
    private ShareTemplateMo.CommentShareTemplate template;

    public FontDownloadListener(ShareTemplateMo.CommentShareTemplate template) {
        this.template = template;
        this.fontUrl = template.fontUrl;
    }

    public static boolean isFontDownloading(ShareTemplateMo.CommentShareTemplate template) {
        FontDownloadListener listener;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return ((Boolean) surgeon.surgeon$dispatch("2", new Object[]{template})).booleanValue();
        }
        // A null template, or a URL with no registered listener, counts as not downloading.
        if (template == null || (listener = listenersByUrl.get(template.fontUrl)) == null) {
            return false;
        }
        int progress = listener.progress;
        // Any progress of 0 or more counts as downloading; for example progress 35 returns true,
        // while -1 and -2 return false.
        return (progress == -1 || progress == -2) ? false : true;
    }

    @Override // com.taobao.downloader.request.DownloadListener
    public void onDownloadError(String errorUrl, int errorCode, String desc) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, errorUrl, Integer.valueOf(errorCode), desc});
            return;
        }
        // Once progress is -2, later errors are ignored, so one failure yields one state -1 event;
        // the map entry stays, but isFontDownloading reports false for it.
        if (TextUtils.isEmpty(errorUrl) || this.progress == -2) {
            return;
        }
        this.progress = -2;
        FontDownloadEvent event = new FontDownloadEvent(this.template);
        event.state = -1;
        EventBus.getDefault().post(event);
    }

    @Override // com.taobao.downloader.request.DownloadListener
    public void onDownloadFinish(String successUrl, final String filePath) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, successUrl, filePath});
            return;
        }
        // An empty successUrl drops the callback: no unpack, no event, and the map entry stays.
        if (TextUtils.isEmpty(successUrl)) {
            return;
        }
        // unpack the downloaded archive off the main thread
        new AsyncTask<Void, Void, Boolean>() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public Boolean doInBackground(Void... params) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    return (Boolean) surgeon.surgeon$dispatch("1", new Object[]{this, params});
                }
                if (TextUtils.isEmpty(filePath)) {
                    return Boolean.FALSE;
                }
                File file = new File(filePath);
                if (!file.exists()) {
                    return Boolean.FALSE;
                }
                // The target is derived from the template; the archive is unpacked into the font
                // file's parent directory, not onto the path itself.
                File fontFile = FilmCommentTemplateUitlsKt.getFontFile(FontDownloadListener.this.template);
                if (fontFile == null) {
                    return Boolean.FALSE;
                }
                File unzip = SkinFileUtils.unzip(file, fontFile.getParent());
                // The archive is deleted whether or not unzipping worked, so a failed unpack needs
                // a fresh download; success means only that unzip returned non-null.
                file.delete();
                return unzip != null;
            }

            @Override
            public void onPostExecute(Boolean isSuccess) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "2")) {
                    surgeon.surgeon$dispatch("2", new Object[]{this, isSuccess});
                    return;
                }
                // onPostExecute runs on the main thread; isSuccess is never null because each
                // return in doInBackground yields TRUE or FALSE.
                if (isSuccess.booleanValue()) {
                    // Removing the entry makes isFontDownloading false again even though progress
                    // keeps its last value.
                    FontDownloadListener.listenersByUrl.remove(FontDownloadListener.this.fontUrl);
                    FontDownloadEvent event = new FontDownloadEvent(FontDownloadListener.this.template);
                    event.state = 1;
                    EventBus.getDefault().post(event);
                    return;
                }
                // A failed unpack leaves the map entry in place, but -2 makes isFontDownloading
                // false and makes a later start callback take the failure branch.
                FontDownloadListener.this.progress = -2;
                FontDownloadEvent event2 = new FontDownloadEvent(FontDownloadListener.this.template);
                event2.state = -1;
                EventBus.getDefault().post(event2);
            }
        }.execute(new Void[0]);
    }

    @Override // com.taobao.downloader.request.DownloadListener
    public void onDownloadProgress(int progressPercent) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, Integer.valueOf(progressPercent)});
        } else if (!TextUtils.isEmpty(this.fontUrl) && this.progress != progressPercent && progressPercent % 5 == 0) {
            this.progress = progressPercent;
            listenersByUrl.put(this.fontUrl, this);
            EventBus.getDefault().post(new FontDownloadEvent(this.template));
        }
    }

    @Override // com.taobao.downloader.request.DownloadListener
    public void onDownloadStateChange(String url, boolean isStart) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this, url, Boolean.valueOf(isStart)});
            return;
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (!isStart) {
            // Removes by this.fontUrl, not by the url argument, which is only checked for
            // emptiness.
            listenersByUrl.remove(this.fontUrl);
            return;
        }
        listenersByUrl.put(this.fontUrl, this);
        int i = this.progress;
        // After a failure (-2) a start resets progress to 0 and posts a state -1 event; from not
        // started (-1) it resets to 0 and posts a state 0 event; any other progress is left alone
        // and nothing is posted.
        if (i == -2) {
            this.progress = 0;
            FontDownloadEvent event = new FontDownloadEvent(this.template);
            event.state = -1;
            EventBus.getDefault().post(event);
        } else if (i == -1) {
            this.progress = 0;
            EventBus.getDefault().post(new FontDownloadEvent(this.template));
        }
    }

    /**
     * Apart from the surgeon dispatch, onFinish and onNetworkLimit have no effect on progress, the
     * map or events.
     */
    @Override // com.taobao.downloader.request.DownloadListener
    public void onFinish(boolean isContinue) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this, Boolean.valueOf(isContinue)});
        }
    }

    @Override // com.taobao.downloader.request.DownloadListener
    public void onNetworkLimit(int i, Param param, DownloadListener.NetworkLimitCallback networkLimitCallback) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon.surgeon$dispatch("9", new Object[]{this, Integer.valueOf(i), param, networkLimitCallback});
        }
    }
}

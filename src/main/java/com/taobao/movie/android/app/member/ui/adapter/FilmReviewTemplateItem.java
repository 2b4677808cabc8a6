/*
 * Holds one share-template tile, showing its thumbnail, name and one of five visual states.
 * syncState works out the state from the template. If its font is still missing, FontDownloadState
 * picks progress, failed or download; otherwise checked_Local picks checked or normal. A click
 * reports to the listener, recomputes the state, then either asks to check the template or starts
 * a font download into a zip under the app files directory. The static helpers place the font at
 * filesDir/<getFontUrlMD5>/<fontName> and the zip at filesDir/<getFontUrlMD5>.zip, adding a
 * numeric suffix when that name is taken.
 */
package com.taobao.movie.android.app.member.ui.adapter;

import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.taobao.movie.android.app.member.ui.listener.FontDownloadState;
import com.taobao.movie.android.app.member.ui.listener.TemplateItemListener;
import com.taobao.movie.android.commonui.widget.ShadowDrawable;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.member.model.ShareTemplateMo.CommentShareTemplate;
import com.taobao.movie.android.utils.CacheUtils;
import com.taobao.movie.android.utils.DensityUtils;
import com.taobao.movie.android.utils.ImageViewUtils;
import com.taobao.movie.appinfo.MovieAppInfo;

import java.io.File;

public class FilmReviewTemplateItem  extends RecyclerView.ViewHolder implements View.OnClickListener {
    private ShadowDrawable shadowDrawable;
    /**
     * Records which show method ran last; onClick reads it right after syncState to choose an
     * action.
     */
    private int state = STATE_NORMAL;
    private TemplateItemListener listener;

    public static final int STATE_NORMAL = 0;
    public static final int STATE_DOWNLOAD = 2;
    public static final int STATE_DOWNLOAD_PROGRESS = 3;
    public static final int STATE_DOWNLOAD_FAILED = 4;
    public static final int STATE_CHECKED = 5;

    private View templateRoot;
    public SimpleDraweeView templateImage;
    public View checkedImage;
    public TextView templateName;

    public View disableForeground;
    public View downloadView;
    public ProgressBar downloadProgressView;
    public View downloadFailedView;

    /**
     * Set by bindView and read by syncState and onClick; it keeps the last non-null template
     * bound.
     */
    public CommentShareTemplate data;

    public FilmReviewTemplateItem(View v, TemplateItemListener listener) {
        super(v);
        this.listener = listener;
        templateRoot = v.findViewById(R.id.template_root);
        templateImage = v.findViewById(R.id.template_image);
        checkedImage = v.findViewById(R.id.checked_image);
        templateName = v.findViewById(R.id.template_name);

        disableForeground = v.findViewById(R.id.disable_foreground);

        downloadView = v.findViewById(R.id.template_download);
        downloadProgressView = v.findViewById(R.id.template_download_progress);
        downloadFailedView = v.findViewById(R.id.template_download_failed);

        templateRoot.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // The whole tile is the click target, not just the image.
        v.setOnClickListener(this);
    }

    public void bindView(CommentShareTemplate mo) {
        // A null template is ignored, so the holder keeps its earlier data and display.
        if (null == mo) {
            return;
        }
        this.data = mo;
        templateImage.setUrl(mo.miniThumb);
        templateName.setText(mo.miniName);
        syncState();
    }

    private void syncState() {
        // The font check comes first, so a template whose font is missing is never shown as
        // checked, even when checked_Local is true.
        if (needDownloadFont(data)) {
            if (FontDownloadState.isDownloading(data)) {
                showDownloadProgress(FontDownloadState.getDownloadProgress(data));
            } else {
                if (FontDownloadState.isDownloadFailed(data)) {
                    showDownloadFailed();
                } else {
                    showDownload();
                }
            }
        } else {
            if (data.checked_Local) {
                showChecked();
            } else {
                showNormal();
            }
        }
    }

    private void showShadow() {
        // Built once per holder and reused by every state. The dp values become pixels: a shadow
        // offset 4dp down, a 6dp blur, and padding of 15, 6, 15 and 10dp for left, top, right and
        // bottom.
        if (shadowDrawable == null) {
            ShadowDrawable.Property property = new  ShadowDrawable.Property()
                    .setShadowColor(0x66000000)
                    .setBgColor(Color.BLACK)
                    .setShadowDx(0)
                    .setShadowDy((int)DensityUtils.dp2px(4.0F))
                    .setShadowRadius((int)DensityUtils.dp2px(6.0F))
                    .setBgRadius(0)
                    .setPadding(new Rect((int) DensityUtils.dp2px(15.0F), (int)DensityUtils.dp2px(6.0F), (int)DensityUtils.dp2px(15.0F), (int)DensityUtils.dp2px(10.0F)));
            shadowDrawable = new ShadowDrawable(property);
        }
        ImageViewUtils.setBackground(templateRoot, shadowDrawable);
    }

    private void showNormal() {
        state = STATE_NORMAL;
        downloadView.setVisibility(View.GONE);
        downloadProgressView.setVisibility(View.GONE);
        downloadFailedView.setVisibility(View.GONE);

        disableForeground.setVisibility(View.GONE);
        checkedImage.setVisibility(View.GONE);
        showShadow();
    }

    private void showChecked() {
        state = STATE_CHECKED;
        downloadView.setVisibility(View.GONE);
        downloadProgressView.setVisibility(View.GONE);
        downloadFailedView.setVisibility(View.GONE);

        disableForeground.setVisibility(View.GONE);
        checkedImage.setVisibility(View.VISIBLE);
        showShadow();
    }

    private void showDownload() {
        state = STATE_DOWNLOAD;
        downloadView.setVisibility(View.VISIBLE);
        downloadProgressView.setVisibility(View.GONE);
        downloadFailedView.setVisibility(View.GONE);

        disableForeground.setVisibility(View.VISIBLE);
        checkedImage.setVisibility(View.GONE);
        showShadow();
    }

    private void showDownloadProgress(int progress) {
        state = STATE_DOWNLOAD_PROGRESS;
        downloadView.setVisibility(View.GONE);
        downloadProgressView.setVisibility(View.VISIBLE);
        // A progress value outside 0 to 100 still shows the bar but keeps its previous value.
        if (progress >= 0 && progress <= 100) {
            downloadProgressView.setProgress(progress);
        }
        downloadFailedView.setVisibility(View.GONE);

        disableForeground.setVisibility(View.VISIBLE);
        checkedImage.setVisibility(View.GONE);
        showShadow();
    }

    private void showDownloadFailed() {
        state = STATE_DOWNLOAD_FAILED;
        downloadView.setVisibility(View.GONE);
        downloadProgressView.setVisibility(View.GONE);
        downloadFailedView.setVisibility(View.VISIBLE);

        disableForeground.setVisibility(View.VISIBLE);
        checkedImage.setVisibility(View.GONE);
        showShadow();
    }

    @Override
    public void onClick(View v) {
        // The listener hears about every click, before the state is worked out.
        if (listener != null) {
            listener.onItemClick(data);
        }

        // The state is recomputed at click time, so a download that finished or failed since the
        // last bind is acted on correctly.
        syncState();
        switch (state) {
            case STATE_NORMAL:
                if (listener != null) {
                    listener.checkTemplate(data);
                }
                break;
            case STATE_DOWNLOAD:
                if (listener != null) {
                    // getFontZip deletes any unpacked font directory for this URL as a side
                    // effect. The listener receives the target as a parent path plus a file name.
                    File zip = getFontZip(data);
                    if (zip != null && zip.getParentFile() != null) {
                        listener.downloadFont(data, zip.getParentFile().getAbsolutePath(), zip.getName());
                    }
                }
                break;
            // Clicks do nothing while a download is running or when the template is already
            // checked.
            case STATE_DOWNLOAD_PROGRESS:
                break;
            case STATE_DOWNLOAD_FAILED:
                if (listener != null) {
                    File zip = getFontZip(data);
                    if (zip != null && zip.getParentFile() != null) {
                        listener.downloadFont(data, zip.getParentFile().getAbsolutePath(), zip.getName());
                    }
                }
                break;
            case STATE_CHECKED:
                break;
        }
    }

    /**
     * True only when the template has a font URL and a positive font size, a font path can be
     * built, and no file exists there yet. A null fontName makes getFontFile return null, so the
     * result is false.
     */
    public static boolean needDownloadFont(CommentShareTemplate data) {
        if (data == null) {
            return false;
        }

        if (TextUtils.isEmpty(data.fontUrl)) {
            return false;
        }

        if (data.getFontSizeLong() <= 0) {
            return false;
        }

        File font = getFontFile(data);
        if (font == null || TextUtils.isEmpty(font.getAbsolutePath())) {
            return false;
        }
        return !font.exists();
    }

    @Nullable
    public static File getFontZip(CommentShareTemplate data) {
        if (data == null) {
            return null;
        }

        String urlMd5 = data.getFontUrlMD5();
        if (TextUtils.isEmpty(urlMd5)) {
            return null;
        }
        File cacheDir = MovieAppInfo.getInstance().getContext().getFilesDir();
        if (cacheDir == null) {
            return null;
        }

        // clear a stale unpacked font directory, then pick a zip name not yet in use
        File fontDir = new File(cacheDir, urlMd5);
        // Every call wipes the unpacked directory, so the download that follows unpacks into a
        // fresh one.
        if (fontDir.exists()) {
            CacheUtils.delete(fontDir.getPath());
        }

        // Example: if hash.zip and hash-1.zip both exist, the loop tries hash-1.zip (index becomes
        // 2) and then hash-2.zip (index becomes 3), and returns hash-2.zip.
        int index = 1;
        File zip = new File(cacheDir, urlMd5 + ".zip");
        while (zip.exists()) {
            zip = new File(cacheDir, urlMd5 + "-" + index + ".zip");
            index++;
        }
        return zip;
    }

    @Nullable
    public static File getFontFile(CommentShareTemplate data) {
        if (data == null) {
            return null;
        }
        if (TextUtils.isEmpty(data.fontName)) {
            return null;
        }

        String urlMd5 = data.getFontUrlMD5();
        if (TextUtils.isEmpty(urlMd5)) {
            return null;
        }
        File cacheDir = MovieAppInfo.getInstance().getContext().getFilesDir();
        if (cacheDir == null) {
            return null;
        }

        // Only builds the path; nothing is created here, and needDownloadFont checks whether the
        // file exists.
        File fontDir = new File(cacheDir, urlMd5);
        return new File(fontDir, data.fontName);
    }
}

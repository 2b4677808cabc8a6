/*
 * Shows one zoomable picture taken from the fragment arguments and lets the user save it, either
 * from a long-press dialog or from any context-menu item. onCreate reads the arguments.
 * onCreateView builds the zoom view, loads the first URL and keeps the returned share URL. The
 * title bar is built lazily in getMTitleBar, and its share button sends that URL. The source
 * argument picks the behaviour: 1 and 2 get back and share buttons and ignore taps, 3 switches the
 * save event names, and other values close the screen on tap.
 */
package com.taobao.movie.android.app.common.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.movie.android.app.share.ShareKind;
import com.taobao.movie.android.commonui.component.BaseFragment;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.commonui.widget.MZoomImageView;
import com.taobao.movie.android.commonui.widget.PhotoDraweeView.OnPhotoTapListener;
import com.taobao.movie.android.commonui.widget.PullUpDialogDefault;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.picviewer.SaveImageService;
import com.taobao.movie.android.utils.TppShareUtils;

import java.util.ArrayList;

import unnamed.BooleanUtil;
import unnamed.CollectionUtils6;
import unnamed.TrackLogger;
import unnamed.UiUtils;

public class PictureViewFragment extends BaseFragment implements SaveImageService.SaveListener {
    /**
     * Read from the "source" argument with a default of 0; values 1 and 2 add the title-bar
     * buttons, and 3 changes the tracking event names.
     */
    private int source;
    private String id;
    private String shareUrl;
    private MTitleBar titleBar;
    private boolean noTitle;
    private boolean hasWaterMark;
    private int position;
    private ArrayList<String> imageUrls;
    /**
     * Flags that go with imageUrls; only the first entry is read, and it is passed along with the
     * first URL.
     */
    private ArrayList<Boolean> imageAttrs;
    /**
     * Created in onCreateView; saveCommentShareToLocal reads its full URL, so saving needs the
     * view to exist first.
     */
    private MZoomImageView zoomImageView;

    private void updateTitle() {
        // When the fragment has no arguments at all, noTitle keeps its field default of false,
        // while a bundle lacking "notitle" sets it to true.
        if (titleBar == null || noTitle) {
            return;
        }
        // The index text is always filled with 1 and 1 because the fragment shows a single
        // picture.
        titleBar.setTitle(getActivity().getString(R.string.pic_index_num, 1, 1));
    }

    @Override
    public MTitleBar getMTitleBar() {
        // Built once and cached, so the buttons and listeners are attached only on the first call.
        if (titleBar == null) {
            titleBar = new MTitleBar(getActivity());
            titleBar.setType(3);
            // trailer sources get a back button and a share button
            if (source == 1 || source == 2) {
                titleBar.setLeftButtonText(getString(R.string.icon_font_titlebar_back));
                titleBar.setLeftButtonListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getActivity().finish();
                    }
                });
                // 0 is View.VISIBLE.
                titleBar.setRightButtonVisable(0);
                titleBar.setRightButtonText(getString(R.string.icon_font_share));
                titleBar.setRightButtonListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        TppShareUtils.INSTANCE.recordShareClick(ShareKind.IMAGE.getKindName());
                        // shareUrl is set only when imageUrls was non-empty; with none, the click
                        // is still recorded but no share sheet opens.
                        if (UiUtils.isActivityAlive(getBaseActivity()) && !TextUtils.isEmpty(shareUrl)) {
                            TppShareUtils.INSTANCE.showImageShare(getBaseActivity(), shareUrl, "", "");
                        }
                    }
                });
            }
            // Called after the bar is assigned, so the guard in updateTitle passes.
            updateTitle();
        }
        return titleBar;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            id = getArguments().getString("id");
            source = BooleanUtil.getInt(getArguments(),"source", 0);
            noTitle = BooleanUtil.getBoolean(getArguments(),"notitle", true);
            hasWaterMark = getArguments().getBoolean("waterMark", false);
            position = BooleanUtil.getInt(getArguments(),"position", 0);
            imageUrls = getArguments().getStringArrayList("imgUrls");
            // May be null when the key is absent; onCreateView checks before reading it.
            imageAttrs = (ArrayList<Boolean>) getArguments().getSerializable("imageAttrs");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        zoomImageView = new MZoomImageView(getActivity());
        zoomImageView.getImageView().setOnPhotoTapListener(new OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                // Ignores taps that arrive once the activity is no longer alive.
                if(UiUtils.isActivityAlive(getBaseActivity())){
                    if(source == 1 || source == 2){
                        // 预告类型的图片列表不处理
                    }else {
                        onUTButtonClick("Closeview_Click");
                        getActivity().onBackPressed();
                    }
                }
            }
        });
        zoomImageView.getImageView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onUTButtonClick("Longpress");
                // Returning false when detached leaves the long press unconsumed and shows no
                // dialog.
                if (getContext() == null) {
                    return false;
                }

                PullUpDialogDefault pullUpDialogDefault = new PullUpDialogDefault(getContext(),
                        null, "保存图片", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        saveCommentShareToLocal();
                    }
                }, null, null);
                pullUpDialogDefault.show();
                return true;
            }
        });

        // Only the first URL and first flag are used; e.g. imgUrls [a, b] with imageAttrs [true]
        // loads a with true, and an empty imageAttrs gives false.
        if (!CollectionUtils6.isEmpty(imageUrls)) {
            boolean attr = false;
            if (!CollectionUtils6.isEmpty(imageAttrs)) {
                attr = imageAttrs.get(0);
            }
            // The returned value becomes the URL the title-bar share button sends.
            shareUrl = zoomImageView.setImageUrl(imageUrls.get(0),attr);

        }
        // Logged on every view creation, with -1 as the second argument.
        if (source == 1) {
            TrackLogger.trackShowTrailer(id, -1);
        } else if (source == 2) {
            TrackLogger.trackCineasteTrailer(id, -1);
        }
        return zoomImageView;
    }

    private void saveCommentShareToLocal() {
        // Source 3 uses the article-specific event name; every other source uses the generic one.
        if(source == 3) {
            onUTButtonClick("Article_Save_Picture");
        } else {
            onUTButtonClick("Save_Picture");
        }
        // Each save builds a new service carrying the watermark flag; registering this fragment
        // routes the result to onSaveSuccess.
        SaveImageService service = new SaveImageService(getBaseActivity(), hasWaterMark);
        service.setSaveListener(this);
        service.saveImage(zoomImageView.getFullUrl());

    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Any context item triggers a save, whichever item was picked.
        saveCommentShareToLocal();
        return super.onContextItemSelected(item);
    }

    @Override
    public void onSaveSuccess() {
        // Same source split as the click event, so success is logged under the matching name.
        if(source == 3) {
            onUTButtonClick("Article_Save_Picture_Success");
        } else {
            onUTButtonClick("Save_Picture_Success");
        }
        TrackLogger.trackPictureRestore(source, id, -1);
    }
}

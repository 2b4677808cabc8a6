/*
 * Shows a full-screen, horizontally paged gallery of the image URLs passed in the fragment
 * arguments. A tap toggles or closes the view, a long press offers saving, and a vertical drag can
 * dismiss it; in comment mode an extra last page leads to the comment detail. onCreate reads the
 * arguments, and onCreateView builds the toolbar and a PictureViewAdapter whose instantiateItem
 * creates one MZoomImageView per page and attaches touch, tap and long-press listeners. The
 * listeners and adapter share drag state kept on the fragment (startX, startY, rawTop, canMove,
 * pointerUpTime, lastAlpha) through static accessors. Moving a finger shifts the pager's top and
 * fades the host PictureViewActivity background; lifting either animates the pager back or slides
 * it out and presses back. Most methods first hand their call to $surgeonFlag when InstrumentAPI
 * reports it supports that method's key.
 */
package com.taobao.movie.android.app.common.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.pictures.subsamplingscaleimageview.SubsamplingScaleImageView;
import com.alibaba.pictures.ut.DogCat;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.common.activity.PictureViewActivity;
import com.taobao.movie.android.app.oscar.ui.film.activity.FilmShowSingleCommentActivity;
import com.taobao.movie.android.app.share.ShareKind;
import com.taobao.movie.android.common.authority60.SimplePermissionListener;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.common.util.StoragePermission;
import com.taobao.movie.android.commonui.component.BaseFragment;
import com.taobao.movie.android.commonui.component.BasePagerAdapter;
import com.taobao.movie.android.commonui.utils.UiUtils;
import com.taobao.movie.android.commonui.widget.MPhotoView;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.commonui.widget.MToolBar;
import com.taobao.movie.android.commonui.widget.MZoomImageView;
import com.taobao.movie.android.commonui.widget.PhotoDraweeView.OnViewTapListener;
import com.taobao.movie.android.commonui.widget.PullUpDialogDefault;
import com.taobao.movie.android.commonui.widget.SafeViewPager;
import com.taobao.movie.android.commonutil.kotlin.ExtensionsKt;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.model.comment.ShowComment;
import com.taobao.movie.android.utils.DataUtil;
import com.taobao.movie.android.utils.DisplayUtil;
import com.taobao.movie.android.utils.TppShareUtils;
import com.taobao.movie.appinfo.util.LogUtil;
import com.taobao.movie.shawshank.utils.ShawshankLog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import unnamed.ClickTracker;
import unnamed.LogMessageBuilder;
import unnamed.TrackLogger;

/**
 * Implements SaveImageService.SaveListener so that the save service started after the storage
 * permission is granted reports success back through onSaveSuccess.
 */
public class PictureViewPagerFragment extends BaseFragment implements SaveImageService.SaveListener {
    /**
     * Static dispatch target. When InstrumentAPI reports that it supports a method's key, that
     * method passes its receiver and arguments to it, returns its result and skips its own body.
     */
    private static transient ISurgeon $surgeonFlag;
    /**
     * Created in onCreateView and null before that, which is why getCurrentUrl and updateTitle
     * check it.
     */
    private PictureViewAdapter adapter;
    private MToolBar toolBar;
    /**
     * Index of the page currently shown. It starts from the "position" argument and is overwritten
     * in onPageSelected, which reads the old value first to compute the swipe step.
     */
    private int position;
    private SafeViewPager viewPager;
    /**
     * Captured once at construction. It scales the drag fade (a third of it fades fully) and the
     * dismiss threshold (a seventh of it).
     */
    private int screenHeight = DisplayUtil.getScreenHeight();
    /**
     * Raw screen Y at ACTION_DOWN; every vertical drag offset is measured from it.
     */
    private float startY;
    /**
     * Raw screen X at ACTION_DOWN; used only to decide whether a move is mostly vertical.
     */
    private float startX;
    /**
     * Compared with the pager's current top everywhere: equal means the page is at rest, different
     * means a drag is in progress.
     */
    private int rawTop;//最初的 top 值
    /**
     * Any lift within 100 ms after this time is treated as the end of a pinch rather than a drag,
     * and moves in that window do not start a drag.
     */
    private long pointerUpTime;// 多指操作，其中一指 up 的时间
    private String TAG = getClass().getSimpleName();
    /**
     * Cleared when a second finger goes down and set again when one lifts, so a pinch never starts
     * a drag.
     */
    private boolean canMove = true; // 多指操作中，能够移动viewpage
    /**
     * Background alpha (0 to 255) left by the last drag move; the reset animation fades from this
     * value back to opaque.
     */
    private int lastAlpha;
    /**
     * Read from arguments. Values 1, 2 and 10 get back and share buttons; 1 and 2 also keep the
     * tap-to-toggle toolbar and slide tracking, and any other value makes a tap close the page.
     */
    private int source;
    /**
     * Picks tracking labels together with source. Value 4 combined with a ShowComment argument
     * turns on comment mode.
     */
    private int subSource;
    /**
     * When true, updateTitle hides the whole toolbar and never sets a title.
     */
    private boolean noTitle;
    private MTitleBar titleBar;
    /**
     * Taken from the "id" argument and passed as the id to tracking, sharing and the all-photos
     * navigation.
     */
    private String id_2;
    /**
     * Original URL of the page shown, reported with the save-button tracking event.
     */
    private String mCurrentOriUrl;
    /**
     * Value returned by MZoomImageView.setImageUrl for the page shown; the share button does
     * nothing while it is empty.
     */
    private String shareUrl;
    /**
     * One page per entry, in order. Null or empty gives a pager with no image pages.
     */
    private ArrayList<String> imageUrls;
    /**
     * Passed to SaveImageService when saving the current image.
     */
    private boolean hasWaterMark;
    /**
     * Per-image watermark flags for setImageUrl, used only when their count equals the number of
     * pages.
     */
    private ArrayList<Boolean> imageAttrs;
    private ShowComment showComment;
    /* 影评单图浏览模式时用 */
    private int mLastState;
    /**
     * Built lazily by instantiateItem for the comment-mode last page and reused afterwards;
     * onPageScrolled finds its description text by id.
     */
    private LinearLayout mRightBottomView;
    /**
     * Set as soon as a jump to the comment detail starts, so that further onPageScrolled callbacks
     * during the same settle do not navigate again. Nothing in this class clears it.
     */
    private boolean mHasJumpToCommentDetailFlag = false;
    /* 影评大图查看可以查看全部图片时用 */
    private boolean showAllPhoto = false;

    /**
     * 获取当前显示图URL
     */
    private String getCurrentUrl() {
        // Asks the adapter for the full URL held by the view of the pager's current item. This
        // gives null before onCreateView has built the adapter, or when that page's view is no
        // longer held.
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            return (String) surgeon.surgeon$dispatch("9", new Object[]{this});
        }
        if (adapter == null) {
            return null;
        }
        return adapter.getFullUrlAt(viewPager.getCurrentItem());
    }

    @Override
    public void onCreate(Bundle bundle) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, bundle});
            return;
        }
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            id_2 = arguments.getString("id");
            // Missing int and boolean keys fall back to the defaults given here, so a missing
            // "position" opens the first page.
            source = ExtensionsKt.getBundleInt(arguments, "source", 0);
            subSource = ExtensionsKt.getBundleInt(arguments, "subsource", 0);
            noTitle = ExtensionsKt.getBundleBoolean(arguments, "notitle", false);
            showComment = (ShowComment) arguments.getSerializable("showCommentMo");
            hasWaterMark = arguments.getBoolean("waterMark", false);
            position = ExtensionsKt.getBundleInt(arguments, "position", 0);
            imageUrls = arguments.getStringArrayList("imgUrls");
            // Null when absent; instantiateItem then passes false as the watermark for every page.
            imageAttrs = (ArrayList<Boolean>) arguments.getSerializable("imageAttrs");
            showAllPhoto = ExtensionsKt.getBundleBoolean(arguments, "showAllPhoto", false);
        }
    }

    @Override
    public MTitleBar getMTitleBar() {
        // Returns null here. The title bar lives inside the toolbar and is looked up in
        // initToolbar instead.
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            return (MTitleBar) surgeon.surgeon$dispatch("11", new Object[]{this});
        }
        return null;
    }

    private boolean isFromFilmCommentItemPicView() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (Boolean) surgeon.surgeon$dispatch("4", new Object[]{this});
        }
        // Comment mode needs both subSource 4 and a ShowComment argument. In this mode the adapter
        // adds one extra page after the images, which links to the comment detail.
        return subSource == 4 && showComment != null;
    }

    private void saveCommentShareToLocal() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this});
            return;
        }
        // The click is logged before the permission request, so it is counted even if the
        // permission is then denied.
        onUTButtonClick("Save_Picture");
        // The save runs only from the granted callback; on denial nothing is saved.
        StoragePermission.requestSavePicPermission(getContext(), new SimplePermissionListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onPermissionGranted() {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this});
                    return;
                }

                SaveImageService service = new SaveImageService(getBaseActivity(), hasWaterMark);
                // The listener is registered before saveImage starts, so that a success can reach
                // onSaveSuccess.
                service.setSaveListener(PictureViewPagerFragment.this);
                // The URL is read when permission is granted, not when the user tapped. If the
                // user swiped in the meantime, the page then shown is saved.
                service.saveImage(getCurrentUrl());
            }
        });
    }

    private void updateTitle() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this});
            return;
        }
        // With noTitle the toolbar is removed from layout and no title is set below.
        if (noTitle) {
            if (toolBar != null) {
                toolBar.setVisibility(View.GONE);
            }
        }

        if (titleBar != null && !noTitle) {
            if (adapter != null) {
                int count = adapter.getCount();
                // The pre-decrement runs only in comment mode because of the short-circuit. There
                // it turns the page count into the image count. Example: 3 images give getCount 4
                // and count 3; position 3 is the link page and keeps the previous title, while
                // position 1 is titled with 2 and 3.
                if (isFromFilmCommentItemPicView() && position == --count) {
                    return;
                }
                // Outside comment mode count is the full page count, so position 0 of 5 pages is
                // formatted with 1 and 5.
                titleBar.setTitle(getString(R.string.pic_index_num, position + 1, count));
            }
        }
    }

    private void utPhotoSlide(int step, int source, int subsource) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, step, source, subsource});
            return;
        }
        // A step of 0 means the same page was reported again; nothing is tracked.
        if (step == 0) {
            return;
        }
        String from = "", type = "";
        // Positive step (swiped to a later page) gives direction "0", negative gives "1".
        if (step > 0) {
            from = "0";
        } else {
            from = "1";
        }

        // Type labels: source 1 maps subsource 1 and 2 to "0" and "1", source 2 maps them to "2"
        // and "3". Any other combination leaves type empty and sends nothing. Example: source 2,
        // subsource 1, moving from page 3 to page 2 gives step -1, type "2", direction "1".
        if (source != 1) {
            if (source == 2) {
                if (subsource == 1) {
                    type = "2";
                } else if (subsource == 2) {
                    type = "3";
                }
                if (!TextUtils.isEmpty(type)) {
                    onUTButtonClick("photoSlide", "type", type, "direction", from);
                }
            }
        } else {
            if (subsource == 1) {
                type = "0";
            } else if (subsource == 2) {
                type = "1";
            }
            if (!TextUtils.isEmpty(type)) {
                onUTButtonClick("photoSlide", "type", type, "direction", from);
            }
        }
    }


    public void initToolbar(MToolBar toolBar) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon.surgeon$dispatch("10", new Object[]{this, toolBar});
            return;
        }
        // onCreateView passes the toolbar found in the layout; without one there is nothing to set
        // up.
        if (toolBar == null) {
            return;
        }
        toolBar.setType(2);
        // The title bar is looked up and wired only once; later calls with titleBar already set do
        // nothing at all, including the title update.
        if (titleBar == null) {
            titleBar = toolBar.findViewById(R.id.titlebar);
            // Only these sources get back and share buttons. For others the title bar stays
            // unwired, and toggleToolBar closes the page on a tap instead.
            if (source == 1 || source == 2 || source == 10) {
                titleBar.setLeftButtonText(getString(R.string.icon_font_titlebar_back));
                titleBar.setLeftButtonListener(new View.OnClickListener() {
                    private static transient ISurgeon $surgeonFlag;

                    @Override
                    public void onClick(View view) {
                        ISurgeon surgeon = $surgeonFlag;
                        if (InstrumentAPI.support(surgeon, "1")) {
                            surgeon.surgeon$dispatch("1", new Object[]{this, view});
                            return;
                        }
                        // Back finishes the hosting activity directly rather than popping this
                        // fragment.
                        getActivity().finish();
                    }
                });
                titleBar.setRightButtonVisable(View.VISIBLE);
                titleBar.setRightButtonText(getString(R.string.icon_font_share));
                titleBar.setRightButtonListener(new View.OnClickListener() {
                    private static transient ISurgeon $surgeonFlag;

                    @Override
                    public void onClick(View view) {
                        ISurgeon surgeon = $surgeonFlag;
                        if (InstrumentAPI.support(surgeon, "1")) {
                            surgeon.surgeon$dispatch("1", new Object[]{this, view});
                            return;
                        }
                        // The share click is recorded first, even if the activity is already gone
                        // or no share URL exists yet.
                        TppShareUtils.INSTANCE.recordShareClick(ShareKind.IMAGE.getKindName());
                        if (!UiUtils.isActivityAlive(getBaseActivity())) {
                            return;
                        }
                        String from = "";
                        // The share origin label is filled only for source 1 (subSource 1, 2, 3
                        // give "top", "photos", "allphoto"); other sources share with an empty
                        // label.
                        if (source == 1) {
                            if (subSource == 1) {
                                from = "top";
                            } else if (subSource == 2) {
                                from = "photos";
                            } else if (subSource == 3) {
                                from = "allphoto";
                            }
                        }
                        // shareUrl is set once the current page has loaded a URL. Until then the
                        // share button silently does nothing.
                        if (!TextUtils.isEmpty(shareUrl)) {
                            TppShareUtils.INSTANCE.showImageShare(getBaseActivity(), shareUrl, id_2, from);
                        }
                    }
                });
            }
            updateTitle();
        }
    }



    public void jumpToCommentDetail(ShowComment comment) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, comment});
            return;
        }
        // Does nothing when the fragment was opened without a ShowComment argument. Otherwise the
        // flag is set before starting the activity, so onPageScrolled will not start a second
        // jump.
        if (showComment == null) return;
        mHasJumpToCommentDetailFlag = true;
        Intent intent = new Intent();
        intent.setClass(getActivity(), FilmShowSingleCommentActivity.class);
        // The detail screen receives the comment id and show id and is asked to open with the
        // keyboard shown.
        intent.putExtra("commentid", comment.id);
        intent.putExtra("showid", comment.showId);
        intent.putExtra("KEY_COMMENT_FORCE_SHOW_KEYBOARD", true);
        getActivity().startActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (View) surgeon.surgeon$dispatch("3", new Object[]{this, inflater, container, savedInstanceState});
        }
        // Inflated without attaching; the returned view is attached by the fragment host.
        View v = inflater.inflate(R.layout.picture_viewpager_fragment, container, false);
        toolBar = (MToolBar) v.findViewById(R.id.toolbar);
        // The toolbar is set up before the adapter exists, so the updateTitle inside initToolbar
        // cannot set a title; the call after the pages are added does that.
        initToolbar(toolBar);
        viewPager = v.findViewById(R.id.viewpager);
        viewPager.setPageMargin((int) (DisplayUtil.dp2pxFloat(20)));
        // Keeps one page on each side alive, so at most three pages are instantiated and tracked
        // in imageViews at a time.
        viewPager.setOffscreenPageLimit(1);

        adapter = new PictureViewAdapter(getActivity());
        if (!DataUtil.isEmpty(imageUrls)) {
            for (String url : imageUrls) {
                adapter.addItem(new PicViewItem(url));
            }
        }

        updateTitle();

        // Read right after inflation, before the pager has been laid out. All drag code treats
        // this value as the resting position.
        rawTop = viewPager.getTop();
        viewPager.setAdapter(adapter);
        // The page-change listener is added only after this jump, so the initial page triggers no
        // selection tracking. instantiateItem sets shareUrl and playback for that page instead.
        viewPager.setCurrentItem(position, true);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onPageScrollStateChanged(int state) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "3")) {
                    surgeon.surgeon$dispatch("3", new Object[]{this, state});
                    return;
                }
                // Stored for onPageScrolled, which must not jump to the comment detail while the
                // state is 1 (ViewPager.SCROLL_STATE_DRAGGING, finger still down).
                mLastState = state;
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "2")) {
                    surgeon.surgeon$dispatch("2", new Object[]{this, position, positionOffset, positionOffsetPixels});
                    return;
                }
                // Only comment mode has the trailing link page, so all other modes ignore scroll
                // progress.
                if (!isFromFilmCommentItemPicView() || adapter == null || adapter.getCount() <= 0) {
                    return;
                }

                // Distance, in pixels, that the link page must slide in before releasing opens the
                // comment detail.
                float stepToJump = DisplayUtil.dp2px(60);
                // ViewPager reports the left of the two visible pages. Index count-2 is the last
                // image while the link page is sliding in. Example: 3 images give count 4, so
                // positions 2 and above qualify. The view must be attached before its text is
                // changed.
                if (position >= adapter.getCount() - 2 && mRightBottomView != null && mRightBottomView.isAttachedToWindow()) {
                    TextView des = mRightBottomView.findViewById(R.id.pictureviewpage_rightbottom_des);
                    // Example: at a density of 3, 60 dp is 180 px, so once the link page has moved
                    // 180 px into view the text asks the user to release.
                    if (positionOffsetPixels >= stepToJump) {
                        des.setText(R.string.pictureviewpage_release_goto_commentdetail);
                        // Navigation waits until the finger is up (settling). If the user drags
                        // back below the threshold first, the text reverts and no jump happens.
                        if (mLastState != 1) {
                            if (adapter != null && !mHasJumpToCommentDetailFlag) {
                                // A comment with an outId opens a web comment page for that id;
                                // otherwise the native detail screen is used.
                                if (!TextUtils.isEmpty(showComment.outId)) {
                                    mHasJumpToCommentDetailFlag = true;
                                    MovieNavigator.navigateUrl(getActivity(), "https" + "://m.tickets.example/shows/pages/comment-detail.html?mainCommentId=" + showComment.outId);
                                } else {
                                    jumpToCommentDetail(showComment);
                                }
                                // An end value of 0 is not positive, so the pager slides upward
                                // and the activity then presses back.
                                PictureViewAdapter.dismissView(adapter, viewPager, 0f);
                            }
                        }
                    } else {
                        des.setText(R.string.pictureviewpage_scroll_to_commentdetail);
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, position});
                    return;
                }
                super.onPageSelected(position);
                // The step must be computed before the stored position is overwritten. Example:
                // going from page 4 to page 3 gives -1.
                int step = position - PictureViewPagerFragment.this.position;
                PictureViewPagerFragment.this.position = position;
                updateTitle();
                // Trailer and slide tracking are sent only for sources 1 and 2; the scroll click
                // event below goes out for every source.
                if (source == 1) {
                    TrackLogger.trackShowTrailer(id_2, position);
                    utPhotoSlide(step, source, subSource);
                } else if (source == 2) {
                    TrackLogger.trackCineasteTrailer(id_2, position);
                    utPhotoSlide(step, source, subSource);
                }
                onUTButtonClick("PictureView_Scroll");
                // shareUrl and mCurrentOriUrl follow the newly selected page, so share and save
                // act on what is shown.
                if (position < adapter.getCount() && adapter.getItem(position) != null) {
                    shareUrl = adapter.getItem(position).shareUrl;
                    mCurrentOriUrl = adapter.getItem(position).oriUrl;
                }
                /*
                 * 自动播放部分代码的开始
                 */
                if (adapter != null && PictureViewPagerFragment.PictureViewAdapter.getImageViews(adapter) != null) {
                    // Playback on the selected page is restarted from the beginning by stopping it
                    // first. Nothing happens when that page's view is no longer held.
                    WeakReference<MZoomImageView> r = PictureViewPagerFragment.PictureViewAdapter.getImageViews(adapter).get(position);
                    if (r != null && r.get() != null && r.get().getImageView() != null) {
                        r.get().getImageView().stopPlay();
                        r.get().getImageView().startPlay();
                    }
                }
                /*
                 * 自动播放部分代码的结束
                 */
            }
        });

        return v;
    }

    @Override
    public void onSaveSuccess() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this});
            return;
        }
        onUTButtonClick("Save_Picture_Success");
        // The restore event is sent only when a positive source was passed; the success click is
        // always logged.
        if (source > 0) {
            TrackLogger.trackPictureRestore(source, id_2, -1);
        }
    }

    // 供同包的监听器类访问本类成员
    static void triggerSaveCommentShare(PictureViewPagerFragment fragment) {
        fragment.saveCommentShareToLocal();
    }

    /**
     * This and the accessors below give the static listener classes read and write access to the
     * fragment's drag state and identity fields.
     */
    static String getTag(PictureViewPagerFragment fragment) {
        return fragment.TAG;
    }

    static boolean isCanMove(PictureViewPagerFragment fragment) {
        return fragment.canMove;
    }

    static void setCanMove(PictureViewPagerFragment fragment, boolean canMove) {
        fragment.canMove = canMove;
    }

    static String getId2(PictureViewPagerFragment fragment) {
        return fragment.id_2;
    }

    static String getCurrentOriUrl(PictureViewPagerFragment fragment) {
        return fragment.mCurrentOriUrl;
    }

    static long getPointerUpTime(PictureViewPagerFragment fragment) {
        return fragment.pointerUpTime;
    }

    /**
     * Written by the touch listeners on ACTION_POINTER_UP and read on every move and lift to apply
     * the 100 ms rule.
     */
    static void setPointerUpTime(PictureViewPagerFragment fragment, long pointerUpTime) {
        fragment.pointerUpTime = pointerUpTime;
    }

    static int getRawTop(PictureViewPagerFragment fragment) {
        return fragment.rawTop;
    }

    static int getSource(PictureViewPagerFragment fragment) {
        return fragment.source;
    }

    static int getSubSource(PictureViewPagerFragment fragment) {
        return fragment.subSource;
    }

    static float getStartX(PictureViewPagerFragment fragment) {
        return fragment.startX;
    }

    static void setStartX(PictureViewPagerFragment fragment, float startX) {
        fragment.startX = startX;
    }

    static float getStartY(PictureViewPagerFragment fragment) {
        return fragment.startY;
    }

    static void setStartY(PictureViewPagerFragment fragment, float startY) {
        fragment.startY = startY;
    }

    static SafeViewPager getViewPager(PictureViewPagerFragment fragment) {
        return fragment.viewPager;
    }

    /**
     * One page of the gallery. oriUrl comes from the argument list; shareUrl stays null until the
     * page is instantiated and setImageUrl returns it.
     */
    public class PicViewItem {
        public String shareUrl;
        public String oriUrl;

        public PicViewItem(String url) {
            this.oriUrl = url;
        }
    }

    /**
     * Inner (non-static) class, so it reads and writes the fragment's fields directly. It extends
     * the project's pager adapter over PicViewItem and supplies the page views, tap and long-press
     * handling, and the drag animations.
     */
    public class PictureViewAdapter extends BasePagerAdapter<PicViewItem> {
        private static transient ISurgeon $surgeonFlag;

        /**
         * Page views keyed by page index, filled in instantiateItem and cleared in destroyItem.
         * Holding them weakly means this map alone does not keep a page view alive, so every read
         * must check for null.
         */
        private SparseArray<WeakReference<MZoomImageView>> imageViews = null;

        public PictureViewAdapter(Context context) {
            super(context);
            imageViews = new SparseArray<>();
        }

        @Override
        public int getCount() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                return (Integer) surgeon.surgeon$dispatch("1", new Object[]{this});
            }
            // Comment mode adds one page after the images for the comment-detail link; otherwise
            // the count is the item count.
            if (isFromFilmCommentItemPicView()) {
                return super.getCount() + 1;
            }
            return super.getCount();
        }

        public String getFullUrlAt(int position) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                return (String) surgeon.surgeon$dispatch("2", new Object[]{this, position});
            }
            // Returns null when no view is held for that index or it has been collected; callers
            // such as the save path pass the result on unchecked.
            if (imageViews == null) {
                return null;
            }
            WeakReference<MZoomImageView> r = imageViews.get(position);
            if (r != null && r.get() != null) {
                return r.get().getFullUrl();
            }
            return null;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "3")) {
                surgeon.surgeon$dispatch("3", new Object[]{this, container, position, object});
                return;
            }
            if (object instanceof MZoomImageView) {
                MZoomImageView view = (MZoomImageView) object;
            }
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "8")) {
                surgeon.surgeon$dispatch("8", new Object[]{this, container, position, object});
                return;
            }
            // Every page, the link page included, is removed from the container and its index
            // dropped from imageViews.
            if (object instanceof View) {
                container.removeView((View) object);
                imageViews.remove(position);
            }
        }

        @Override
        public Object instantiateItem(final ViewGroup container, final int position) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "7")) {
                return surgeon.surgeon$dispatch("7", new Object[]{this, container, position});
            }
            // 影评模式下最后一页为跳转影评详情的提示页
            if (isFromFilmCommentItemPicView() && position == getCount() - 1) {
                View view;
                // The link view can also come from the dispatch target under its own key.
                if (InstrumentAPI.support(surgeon, "9")) {
                    view = (View) surgeon.surgeon$dispatch("9", new Object[]{this});
                } else {
                    // Built once and reused, so it is never added to two containers at once only
                    // as long as the pager has destroyed its earlier instance.
                    if (mRightBottomView == null) {
                        mRightBottomView = new LinearLayout(PictureViewPagerFragment.this.getContext());
                        mRightBottomView.setOrientation(LinearLayout.VERTICAL);
                        mRightBottomView.setGravity(Gravity.CENTER_VERTICAL);
                        mRightBottomView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                        mRightBottomView.setPadding(DisplayUtil.dp2px(10), 0, 0, 0);

                        TextView arrow = new TextView(PictureViewPagerFragment.this.getContext());
                        arrow.setText(">>");
                        arrow.setTextColor(Color.WHITE);
                        ViewGroup.MarginLayoutParams arrowParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        arrowParams.setMargins(0, DisplayUtil.dp2px(4), 0, 0);
                        arrow.setLayoutParams(arrowParams);

                        TextView des = new TextView(PictureViewPagerFragment.this.getContext());
                        // The id lets onPageScrolled find this text to switch between the scroll
                        // and release hints.
                        des.setId(R.id.pictureviewpage_rightbottom_des);
                        des.setText(R.string.pictureviewpage_scroll_to_commentdetail);
                        des.setTextColor(Color.WHITE);
                        des.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

                        // Added in this order in a vertical layout, so the hint text sits above
                        // the arrow.
                        mRightBottomView.addView(des);
                        mRightBottomView.addView(arrow);
                    }
                    view = mRightBottomView;
                }
                container.addView(view);
                return view;
            }

            // A new zoom view for each instantiation. It holds two image views, a photo view and a
            // large film image, and each gets its own touch listener.
            final MZoomImageView imageView = new MZoomImageView(getActivity());

            if (InstrumentAPI.support(surgeon, "10")) {
                surgeon.surgeon$dispatch("10", new Object[]{this, imageView});
            } else {
                final MPhotoView photoView = imageView.getImageView();
                final SubsamplingScaleImageView filmView = imageView.getFilmBigImage();

                // Each listener keeps its own view so that it can tell zoomed from unzoomed when
                // deciding whether a vertical move is a drag.
                filmView.setmOnTouchListener(new FilmImageTouchListener(this, filmView));
                photoView.setmOnTouchListener(new PhotoTouchListener(this, photoView));
            }


            imageView.getImageView().setOnViewTapListener(new OnViewTapListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onViewTap(View view, float x, float y) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "1")) {
                        surgeon.surgeon$dispatch("1", new Object[]{this, view, x, y});
                        return;
                    }
                    // A tap on the photo view goes through toggleToolBar: it closes the page or
                    // shows or hides the toolbar, depending on source.
                    PictureViewPagerFragment.PictureViewAdapter.handleTap(PictureViewPagerFragment.PictureViewAdapter.this);
                }
            });

            imageView.getImageView().setOnLongClickListener(new View.OnLongClickListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public boolean onLongClick(View v) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "1")) {
                        return (Boolean) surgeon.surgeon$dispatch("1", new Object[]{this, v});
                    }
                    // A long press on the photo view offers the save dialog, but only while the
                    // page is not being dragged.
                    return PictureViewPagerFragment.PictureViewAdapter.handleLongPress(PictureViewPagerFragment.PictureViewAdapter.this);
                }
            });

            // The film image gets the same tap behaviour as the photo view.
            imageView.getFilmBigImage().setmOnViewTapListener((view, x, y) -> PictureViewPagerFragment.PictureViewAdapter.this.toggleToolBar());

            imageView.getFilmBigImage().setOnLongClickListener(new View.OnLongClickListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public boolean onLongClick(View v) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "1")) {
                        return (Boolean) surgeon.surgeon$dispatch("1", new Object[]{this, v});
                    }
                    return PictureViewPagerFragment.PictureViewAdapter.handleLongPress(PictureViewPagerFragment.PictureViewAdapter.this);
                }
            });

            // The all-photos button is shown only when the "showAllPhoto" argument asked for it;
            // its exposure is reported as soon as the page is built.
            if (showAllPhoto) {
                imageView.getAllPhotoView().setVisibility(View.VISIBLE);
                imageView.getAllPhotoView().setOnClickListener(new View.OnClickListener() {
                    private static transient ISurgeon $surgeonFlag;

                    @Override
                    public void onClick(View v) {
                        ISurgeon surgeon = $surgeonFlag;
                        if (InstrumentAPI.support(surgeon, "1")) {
                            surgeon.surgeon$dispatch("1", new Object[]{this, v});
                            return;
                        }
                        // Opens the photo wall for the same id with source 1 and subsource 3,
                        // which the share and save tracking of that gallery label "allphoto".
                        Bundle bundle = new Bundle();
                        bundle.putString("showid", id_2);
                        bundle.putInt("source", 1);
                        bundle.putInt("subsource", 3);
                        bundle.putString("id", id_2);
                        MovieNavigator.navigate(getActivity(), "filmPinterest", bundle);

                        ClickTracker.track(DogCat.INSTANCE.clickBuilder(v)
                                .controlName("AllPhotoButtonClick")
                                .spm("allphoto.ditem"), "show_id", id_2, true);
                    }
                });
                DogCat.INSTANCE.exposeBuilder(imageView.getAllPhotoView()).exposeName("AllPhotoButtonExpose").exposeSpm("allphoto.ditem").property("show_id", id_2).send();
            } else {
                imageView.getAllPhotoView().setVisibility(View.GONE);
            }


            // items comes from the base adapter and has one entry per image. Because the link page
            // returned earlier, position is a valid index here.
            String oriUrl = items.get(position).oriUrl;

            boolean waterMark = false;
            // Flags apply only when there is exactly one per image. Example: 3 images with 3 flags
            // use the flag at each index; 3 images with 2 flags make every page false.
            if (!DataUtil.isEmpty(imageAttrs) && items.size() == imageAttrs.size()) {
                waterMark = imageAttrs.get(position);
            }
            // An empty URL loads nothing and leaves shareUrl null for that page.
            if (!TextUtils.isEmpty(oriUrl)) {
                items.get(position).shareUrl = imageView.setImageUrl(oriUrl, waterMark);
            }

            // The page matching the fragment's position is the one shown. This covers the first
            // page, which never gets onPageSelected, so it also takes over the share and original
            // URLs and starts playing.
            if (position == PictureViewPagerFragment.this.position) {
                shareUrl = items.get(position).shareUrl;
                mCurrentOriUrl = items.get(position).oriUrl;
                /**
                 * 自动播放部分代码的开始
                 */
                imageView.getImageView().startPlay();
                /**
                 * 自动播放部分代码的结束
                 */
            }
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Registered only after the view is in the container, so getFullUrlAt and the playback
            // code in onPageSelected can find it.
            imageViews.put(position, new WeakReference<>(imageView));
            return imageView;
        }

        private void toggleToolBar() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "5")) {
                surgeon.surgeon$dispatch("5", new Object[]{this});
                return;
            }
            // For sources other than 1 and 2, a tap closes the page through the activity's back
            // handling.
            if (UiUtils.isActivityAlive(getBaseActivity())
                    && source != 1
                    && source != 2) {
                onUTButtonClick("Closeview_Click");
                getActivity().onBackPressed();
                return;
            }

            // A translationY of 0 means the toolbar is shown. It then slides up by its own height
            // while fading to transparent over 200 ms; any other value animates it back from above
            // while fading in.
            if (toolBar.getTranslationY() == 0) {
                ObjectAnimator hidden = ObjectAnimator.ofFloat(toolBar, "translationY", 0, -toolBar.getHeight());
                ObjectAnimator alpha = ObjectAnimator.ofFloat(toolBar, "alpha", 1.0f, 0.0f);
                AnimatorSet set = new AnimatorSet();
                set.setDuration(200).setInterpolator(new AccelerateInterpolator());
                set.playTogether(hidden, alpha);
                set.start();
            } else {
                ObjectAnimator show = ObjectAnimator.ofFloat(toolBar, "translationY", -toolBar.getHeight(), 0);
                ObjectAnimator alpha = ObjectAnimator.ofFloat(toolBar, "alpha", 0.0f, 1.0f);
                AnimatorSet set = new AnimatorSet();
                set.setDuration(200).setInterpolator(new AccelerateInterpolator());
                set.playTogether(show, alpha);
                set.start();
            }

        }

        private void animateResetTop(View view) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "13")) {
                surgeon.surgeon$dispatch("13", new Object[]{this, view});
                return;
            }
            // Already at rest: no animation runs and the background alpha is left as it is.
            if (view.getTop() == rawTop) {
                return;
            }
            // With a single value, the animator moves top from its current value to rawTop.
            ObjectAnimator oa = ObjectAnimator.ofInt(view, "top", rawTop);
            oa.setInterpolator(new DecelerateInterpolator());

            oa.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "1")) {
                        surgeon.surgeon$dispatch("1", new Object[]{this, animation});
                        return;
                    }
                    // Each frame also fades the background back toward opaque, starting from
                    // lastAlpha.
                    updateBackgroundAlpha(animation);
                }
            });

            oa.setDuration(200).start();

        }

        private void slideOutView(View view, float end) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "12")) {
                surgeon.surgeon$dispatch("12", new Object[]{this, view, end});
                return;
            }
            // Direction follows the drag. A positive offset (dragged down) slides the view down by
            // its height; zero or a negative offset slides it up.
            int endY = end > 0 ? view.getHeight() : -view.getHeight();
            // 移动的幅度
            TranslateAnimation show = new TranslateAnimation(0, 0,
                    0, endY);
            show.setDuration(200);
            show.setInterpolator(getActivity(),
                    android.R.anim.accelerate_interpolator);
            // Keeps the view where the animation ended, so it does not jump back before the
            // activity goes away.
            show.setFillAfter(true);
            show.setAnimationListener(new Animation.AnimationListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onAnimationStart(Animation animation) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "1")) {
                        surgeon.surgeon$dispatch("1", new Object[]{this, animation});
                    }
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "2")) {
                        surgeon.surgeon$dispatch("2", new Object[]{this, animation});
                        return;
                    }
                    // The fragment may already be detached when the 200 ms animation ends; then
                    // nothing is done.
                    if (!UiUtils.isFragmentAlive(PictureViewPagerFragment.this)) {
                        return;
                    }
                    try {
                        // Back is pressed first, then the exit transition is replaced with a fade.
                        // Any failure here is only logged.
                        getActivity().onBackPressed();
                        getActivity().overridePendingTransition(android.R.anim.fade_in,
                                android.R.anim.fade_out);
                    } catch (Exception e) {
                        LogUtil.logStackTrace(e);
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "3")) {
                        surgeon.surgeon$dispatch("3", new Object[]{this, animation});
                    }
                }
            });
            view.startAnimation(show);
        }

        private void updateBackgroundAlpha(ValueAnimator animation) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "16")) {
                surgeon.surgeon$dispatch("16", new Object[]{this, animation});
                return;
            }
            // Runs only while the fragment is alive and the host activity's root view has a
            // background. The casts require the host to be a PictureViewActivity.
            if (UiUtils.isFragmentAlive(getFragment()) && ((PictureViewActivity) getFragment().getActivity()).getRootView() != null
                    && ((PictureViewActivity) getFragment().getActivity()).getRootView().getBackground() != null) {
                // Interpolates from lastAlpha up to 255 by the animation's progress. Example:
                // lastAlpha 128 at fraction 0.5 gives 128 + 127 × 0.5 = 191.5, applied as 191.
                float startAlpha = lastAlpha;
                float endAlpha = 255 - lastAlpha;
                float f = startAlpha + endAlpha * animation.getAnimatedFraction();
                // Clamped so that a lastAlpha outside 0 to 255 still yields a valid alpha.
                if (f > 255) {
                    f = 255;
                } else if (f < 0) {
                    f = 0;
                }
                try {
                    ((PictureViewActivity) getFragment().getActivity()).getRootView().getBackground().mutate().setAlpha((int) f);
                    if (toolBar != null) {
                        // The toolbar fades with the background, on a 0 to 1 scale.
                        toolBar.setAlpha(f / 255.0f);
                    }
                } catch (Exception e) {
                    LogUtil.logStackTrace(e);
                }
            }
        }

        private void handleMove(MotionEvent event) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "14")) {
                surgeon.surgeon$dispatch("14", new Object[]{this, event});
                return;
            }
            // Offset from the finger-down point: positive when dragging down, negative when
            // dragging up.
            float offset = event.getRawY() - startY;
            updateBackgroundAlpha(offset);
            // The pager's top is set to the offset itself. Example: a 200 px drag down puts the
            // top at 200; once it differs from rawTop, the listeners treat the page as dragged.
            viewPager.setTop((int) offset);
        }

        private void updateBackgroundAlpha(float offset) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "15")) {
                surgeon.surgeon$dispatch("15", new Object[]{this, offset});
                return;
            }
            if (UiUtils.isFragmentAlive(PictureViewPagerFragment.this) && ((PictureViewActivity) PictureViewPagerFragment.this.getActivity()).getRootView() != null
                    && ((PictureViewActivity) PictureViewPagerFragment.this.getActivity()).getRootView().getBackground() != null) {
                // A drag of a third of the screen height fades fully. Example: screenHeight 2100
                // gives 700 px, so an offset of ±350 yields 127, and any offset beyond ±700 is
                // clamped to 255.
                int alpha = (int) Math.abs(offset / (screenHeight / (float) 3) * 255);
                if (alpha > 255) {
                    alpha = 255;
                } else if (alpha < 0) {
                    alpha = 0;
                }
                ShawshankLog.log(TAG, "滑动距离" + offset);
                ShawshankLog.log(TAG, "滑动距离:alpha" + Math.abs(alpha));
                try {
                    // mutate() gives this background its own drawable state, so changing its alpha
                    // does not affect other drawables built from the same resource.
                    Drawable bg = ((PictureViewActivity) getFragment().getActivity()).getRootView().getBackground().mutate();
                    // The opacity is stored inverted, so a larger drag means a more transparent
                    // background. The reset animation later starts from this value.
                    lastAlpha = 255 - alpha;
                    bg.setAlpha(lastAlpha);
                    if (toolBar != null) {
                        toolBar.setAlpha(lastAlpha / 255.0f);
                    }
                } catch (Exception e) {
                    LogUtil.logStackTrace(e);
                }
            }
        }

        static void resetView(PictureViewAdapter pictureViewAdapter, View view) {
            pictureViewAdapter.animateResetTop(view);
        }

        static void handleTap(PictureViewAdapter pictureViewAdapter) {
            pictureViewAdapter.toggleToolBar();
        }

        static void dismissView(PictureViewAdapter pictureViewAdapter, View view, float f) {
            pictureViewAdapter.slideOutView(view, f);
        }

        /**
         * Decides what a finger lift does after an unzoomed drag: return to rest or dismiss.
         */
        static void handleUp(PictureViewAdapter pictureViewAdapter, MotionEvent motionEvent) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "11")) {
                surgeon.surgeon$dispatch("11", new Object[]{pictureViewAdapter, motionEvent});
                return;
            }
            PictureViewPagerFragment fragment = pictureViewAdapter.getFragment();
            float offset = motionEvent.getRawY() - fragment.startY;
            ShawshankLog.log(fragment.TAG, "end:" + offset);
            // The threshold is a seventh of the screen height. Example: with 2100 px, a lift at
            // 250 px animates back, while 400 px, up or down, slides the pager out and presses
            // back.
            if (Math.abs(offset) < (float) fragment.screenHeight / 7) {
                pictureViewAdapter.animateResetTop(fragment.viewPager);
            } else {
                pictureViewAdapter.slideOutView(fragment.viewPager, offset);
            }
        }

        static void handleMove(PictureViewAdapter pictureViewAdapter, MotionEvent motionEvent) {
            pictureViewAdapter.handleMove(motionEvent);
        }

        static boolean handleLongPress(PictureViewAdapter pictureViewAdapter) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "6")) {
                return (Boolean) surgeon.surgeon$dispatch("6", new Object[]{pictureViewAdapter});
            }
            PictureViewPagerFragment fragment = pictureViewAdapter.getFragment();
            // Only at rest; a long press during a drag is not consumed.
            if (fragment.viewPager.getTop() == fragment.rawTop) {
                fragment.onUTButtonClick("Longpress");
                if (fragment.getContext() != null) {
                    // A pull-up dialog with one save item, whose click goes to SaveClickListener.
                    // Returning true marks the long press as handled; with no context it returns
                    // false.
                    new PullUpDialogDefault(fragment.getContext(), null, "保存图片",
                            new SaveClickListener(pictureViewAdapter), null, null).show();
                    return true;
                }
            }

            return false;
        }

        static SparseArray<WeakReference<MZoomImageView>> getImageViews(PictureViewAdapter adapter) {
            return adapter.imageViews;
        }

        PictureViewPagerFragment getFragment() {
            return PictureViewPagerFragment.this;
        }

        /**
         * Drag handling for the film image of one page. "Unzoomed" here means the view's scale
         * equals its initial scale, which is the only state in which a vertical move drags the
         * pager.
         */
        static class FilmImageTouchListener implements View.OnTouchListener {
            private static transient ISurgeon $surgeonFlag;
            final PictureViewPagerFragment.PictureViewAdapter adapter;
            final SubsamplingScaleImageView filmView;

            FilmImageTouchListener(PictureViewPagerFragment.PictureViewAdapter adapter, SubsamplingScaleImageView filmView) {
                this.adapter = adapter;
                this.filmView = filmView;
            }

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    return (Boolean) surgeon.surgeon$dispatch("1", new Object[]{this, view, event});
                } else {
                    // Masking with ACTION_MASK drops the pointer index bits, so secondary-finger
                    // down and up events match their cases.
                    switch(event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        PictureViewPagerFragment.setStartY(this.adapter.getFragment(), event.getRawY());
                        PictureViewPagerFragment.setStartX(this.adapter.getFragment(), event.getRawX());
                        ShawshankLog.log(PictureViewPagerFragment.getTag(this.adapter.getFragment()), LogMessageBuilder.of("Y:").append(event.getRawY()).toString());
                        break;
                    case MotionEvent.ACTION_UP:
                        ShawshankLog.log(PictureViewPagerFragment.getTag(this.adapter.getFragment()), LogMessageBuilder.of("ACTION_UP:").append(event.getRawY()).toString());
                        ShawshankLog.log(PictureViewPagerFragment.getTag(this.adapter.getFragment()), LogMessageBuilder.of("pointerUpTime:").append(System.currentTimeMillis() - PictureViewPagerFragment.getPointerUpTime(this.adapter.getFragment())).toString());
                        // A lift more than 100 ms after a second finger was lifted ends a real
                        // drag. A lift sooner than that is treated as the end of a pinch and only
                        // animates the pager back.
                        if (System.currentTimeMillis() - PictureViewPagerFragment.getPointerUpTime(this.adapter.getFragment()) > 100L) {
                            if (this.filmView.getScale() == this.filmView.getScaleInit()) {
                                PictureViewPagerFragment.PictureViewAdapter.handleUp(this.adapter, event);
                            } else {
                                // When zoomed, the pager snaps straight back to rawTop without an
                                // animation or a background fade.
                                PictureViewPagerFragment.getViewPager(this.adapter.getFragment()).setTop(PictureViewPagerFragment.getRawTop(this.adapter.getFragment()));
                            }
                        } else {
                            PictureViewPagerFragment.PictureViewAdapter.resetView(this.adapter, PictureViewPagerFragment.getViewPager(this.adapter.getFragment()));
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float distanceX = Math.abs(event.getRawX() - PictureViewPagerFragment.getStartX(this.adapter.getFragment()));
                        float distanceY = Math.abs(event.getRawY() - PictureViewPagerFragment.getStartY(this.adapter.getFragment()));
                        // The drag starts only when the move is at least as vertical as it is
                        // horizontal. Example: dx 30 and dy 50 drags, while dx 60 and dy 50 is
                        // left to the pager's horizontal paging.
                        if (distanceY >= distanceX && this.filmView.getScale() == this.filmView.getScaleInit()) {
                            // Parsed as "already displaced OR (canMove AND more than 100 ms since
                            // the last pointer up)". A drag that is already under way keeps
                            // following the finger even during a pinch.
                            if (PictureViewPagerFragment.getViewPager(this.adapter.getFragment()).getTop() != PictureViewPagerFragment.getRawTop(this.adapter.getFragment()) || PictureViewPagerFragment.isCanMove(this.adapter.getFragment()) && System.currentTimeMillis() - PictureViewPagerFragment.getPointerUpTime(this.adapter.getFragment()) > 100L) {
                                PictureViewPagerFragment.PictureViewAdapter.handleMove(this.adapter, event);
                            }

                            ShawshankLog.log(PictureViewPagerFragment.getTag(this.adapter.getFragment()), "onMove(event);");
                        }

                        ShawshankLog.log(PictureViewPagerFragment.getTag(this.adapter.getFragment()), LogMessageBuilder.of("vPage.getTop():").append(PictureViewPagerFragment.getViewPager(this.adapter.getFragment()).getTop()).toString());
                        // While the pager is displaced from rawTop, horizontal paging is locked;
                        // it unlocks as soon as the top is back at rest.
                        if (PictureViewPagerFragment.getViewPager(this.adapter.getFragment()).getTop() != PictureViewPagerFragment.getRawTop(this.adapter.getFragment())) {
                            // 拖动图片时禁止 ViewPager 翻页
                            PictureViewPagerFragment.getViewPager(this.adapter.getFragment()).setLocked(true);
                            ShawshankLog.log(PictureViewPagerFragment.getTag(this.adapter.getFragment()), "vPage.setScrollEnabled(false);");
                        } else {
                            PictureViewPagerFragment.getViewPager(this.adapter.getFragment()).setLocked(false);
                            ShawshankLog.log(PictureViewPagerFragment.getTag(this.adapter.getFragment()), "vPage.setScrollEnabled(true);");
                        }
                        break;
                    case MotionEvent.ACTION_POINTER_DOWN:
                        ShawshankLog.log(PictureViewPagerFragment.getTag(this.adapter.getFragment()), LogMessageBuilder.of("ACTION_POINTER_DOWN:").append(event.getRawY()).toString());
                        PictureViewPagerFragment.setCanMove(this.adapter.getFragment(), false);
                        break;
                    case MotionEvent.ACTION_POINTER_UP:
                        ShawshankLog.log(PictureViewPagerFragment.getTag(this.adapter.getFragment()), LogMessageBuilder.of("ACTION_POINTER_UP:").append(event.getRawY()).toString());
                        PictureViewPagerFragment.setCanMove(this.adapter.getFragment(), true);
                        PictureViewPagerFragment.setPointerUpTime(this.adapter.getFragment(), System.currentTimeMillis());
                    }

                    // Reports whether the pager is currently displaced from its resting top.
                    return PictureViewPagerFragment.getViewPager(this.adapter.getFragment()).getTop() != PictureViewPagerFragment.getRawTop(this.adapter.getFragment());
                }
            }
        }

        /**
         * Same drag handling for the photo view of a page. Here "unzoomed" means a scale of
         * exactly 1.0.
         */
        static class PhotoTouchListener implements View.OnTouchListener {
            private static transient ISurgeon $surgeonFlag;
            final PictureViewPagerFragment.PictureViewAdapter adapter;
            final MPhotoView photoView;

            PhotoTouchListener(PictureViewPagerFragment.PictureViewAdapter adapter, MPhotoView photoView) {
                this.adapter = adapter;
                this.photoView = photoView;
            }

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    return (Boolean) surgeon.surgeon$dispatch("1", new Object[]{this, view, event});
                } else {
                    switch(event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        PictureViewPagerFragment.setStartY(this.adapter.getFragment(), event.getRawY());
                        PictureViewPagerFragment.setStartX(this.adapter.getFragment(), event.getRawX());
                        ShawshankLog.log(PictureViewPagerFragment.getTag(this.adapter.getFragment()), LogMessageBuilder.of("Y:").append(event.getRawY()).toString());
                        break;
                    case MotionEvent.ACTION_UP:
                        ShawshankLog.log(PictureViewPagerFragment.getTag(this.adapter.getFragment()), LogMessageBuilder.of("ACTION_UP:").append(event.getRawY()).toString());
                        ShawshankLog.log(PictureViewPagerFragment.getTag(this.adapter.getFragment()), LogMessageBuilder.of("pointerUpTime:").append(System.currentTimeMillis() - PictureViewPagerFragment.getPointerUpTime(this.adapter.getFragment())).toString());
                        if (System.currentTimeMillis() - PictureViewPagerFragment.getPointerUpTime(this.adapter.getFragment()) > 100L) {
                            // Only an unzoomed photo can end in a reset or dismiss; a zoomed one
                            // snaps back to rawTop.
                            if (this.photoView.getScale() == 1.0F) {
                                PictureViewPagerFragment.PictureViewAdapter.handleUp(this.adapter, event);
                            } else {
                                PictureViewPagerFragment.getViewPager(this.adapter.getFragment()).setTop(PictureViewPagerFragment.getRawTop(this.adapter.getFragment()));
                            }
                        } else {
                            PictureViewPagerFragment.PictureViewAdapter.resetView(this.adapter, PictureViewPagerFragment.getViewPager(this.adapter.getFragment()));
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float distanceX = Math.abs(event.getRawX() - PictureViewPagerFragment.getStartX(this.adapter.getFragment()));
                        float distanceY = Math.abs(event.getRawY() - PictureViewPagerFragment.getStartY(this.adapter.getFragment()));
                        if (distanceY >= distanceX && this.photoView.getScale() == 1.0F) {
                            if (PictureViewPagerFragment.getViewPager(this.adapter.getFragment()).getTop() != PictureViewPagerFragment.getRawTop(this.adapter.getFragment()) || PictureViewPagerFragment.isCanMove(this.adapter.getFragment()) && System.currentTimeMillis() - PictureViewPagerFragment.getPointerUpTime(this.adapter.getFragment()) > 100L) {
                                PictureViewPagerFragment.PictureViewAdapter.handleMove(this.adapter, event);
                            }

                            ShawshankLog.log(PictureViewPagerFragment.getTag(this.adapter.getFragment()), "onMove(event);");
                        }

                        ShawshankLog.log(PictureViewPagerFragment.getTag(this.adapter.getFragment()), LogMessageBuilder.of("vPage.getTop():").append(PictureViewPagerFragment.getViewPager(this.adapter.getFragment()).getTop()).toString());
                        if (PictureViewPagerFragment.getViewPager(this.adapter.getFragment()).getTop() != PictureViewPagerFragment.getRawTop(this.adapter.getFragment())) {
                            // 拖动图片时还原缩放并禁止 ViewPager 翻页
                            this.photoView.setScale(1.0F, false);
                            PictureViewPagerFragment.getViewPager(this.adapter.getFragment()).setLocked(true);
                            ShawshankLog.log(PictureViewPagerFragment.getTag(this.adapter.getFragment()), "vPage.setScrollEnabled(false);");
                        } else {
                            PictureViewPagerFragment.getViewPager(this.adapter.getFragment()).setLocked(false);
                            ShawshankLog.log(PictureViewPagerFragment.getTag(this.adapter.getFragment()), "vPage.setScrollEnabled(true);");
                        }
                        break;
                    case MotionEvent.ACTION_POINTER_DOWN:
                        ShawshankLog.log(PictureViewPagerFragment.getTag(this.adapter.getFragment()), LogMessageBuilder.of("ACTION_POINTER_DOWN:").append(event.getRawY()).toString());
                        PictureViewPagerFragment.setCanMove(this.adapter.getFragment(), false);
                        break;
                    case MotionEvent.ACTION_POINTER_UP:
                        ShawshankLog.log(PictureViewPagerFragment.getTag(this.adapter.getFragment()), LogMessageBuilder.of("ACTION_POINTER_UP:").append(event.getRawY()).toString());
                        PictureViewPagerFragment.setCanMove(this.adapter.getFragment(), true);
                        PictureViewPagerFragment.setPointerUpTime(this.adapter.getFragment(), System.currentTimeMillis());
                    }

                    return PictureViewPagerFragment.getViewPager(this.adapter.getFragment()).getTop() != PictureViewPagerFragment.getRawTop(this.adapter.getFragment());
                }
            }
        }

        /**
         * Click handler for the save item in the long-press dialog; it acts on the fragment
         * through the adapter.
         */
        static class SaveClickListener implements View.OnClickListener {
            private static transient ISurgeon $surgeonFlag;
            final PictureViewPagerFragment.PictureViewAdapter adapter;

            SaveClickListener(PictureViewPagerFragment.PictureViewAdapter adapter) {
                this.adapter = adapter;
            }

            @Override
            public void onClick(View view) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, view});
                } else {
                    // Starts the permission request and save first, then sends tracking with the
                    // show id, the original URL of the page shown and the origin label.
                    PictureViewPagerFragment.triggerSaveCommentShare(this.adapter.getFragment());
                    String from = "";
                    // Same origin labels as the share button: filled only for source 1 with
                    // subSource 1, 2 or 3, otherwise empty.
                    if (PictureViewPagerFragment.getSource(this.adapter.getFragment()) == 1) {
                        if (PictureViewPagerFragment.getSubSource(this.adapter.getFragment()) == 1) {
                            from = "top";
                        } else if (PictureViewPagerFragment.getSubSource(this.adapter.getFragment()) == 2) {
                            from = "photos";
                        } else if (PictureViewPagerFragment.getSubSource(this.adapter.getFragment()) == 3) {
                            from = "allphoto";
                        }
                    }

                    this.adapter.getFragment().onUTButtonClick("Page_FilmDetailPicture_Button_Save_Picture", new String[]{"show_id", PictureViewPagerFragment.getId2(this.adapter.getFragment()), "url", PictureViewPagerFragment.getCurrentOriUrl(this.adapter.getFragment()), "from", from});
                }
            }
        }
    }
}

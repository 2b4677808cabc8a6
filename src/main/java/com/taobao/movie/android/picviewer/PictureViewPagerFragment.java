/*
 * Shows a full-screen pager of pictures whose URLs come from the fragment arguments, with one
 * zoomable MZoomImageView per page. Dragging a picture vertically moves the pager and fades the
 * activity background; a short drag snaps back, and a long one slides the pager off screen and
 * closes the viewer. Tapping either toggles the toolbar or closes the viewer, and a long press
 * offers a save dialog that saves through SaveImageService. When subSource is 4 and a ShowComment
 * was passed, the adapter adds a trailing hint page, and swiping past the last picture and
 * releasing opens that comment's detail. The inner adapter and listeners share the outer fields
 * (position, shareUrl, lastAlpha, rawTop, startY) through static accessors, and onCreate must fill
 * the arguments before onCreateView builds the toolbar, the adapter and the pager in that order.
 */
package com.taobao.movie.android.picviewer;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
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

import com.alibaba.pictures.cornerstone.protocol.INavigator;
import com.alibaba.pictures.subsamplingscaleimageview.SubsamplingScaleImageView;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.share.ShareKind;
import com.taobao.movie.android.bricks.R;
import com.taobao.movie.android.commonui.component.BaseFragment;
import com.taobao.movie.android.commonui.component.BasePagerAdapter;
import com.taobao.movie.android.commonui.widget.MPhotoView;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.commonui.widget.MToolBar;
import com.taobao.movie.android.commonui.widget.MZoomImageView;
import com.taobao.movie.android.commonui.widget.PhotoDraweeView.OnViewTapListener;
import com.taobao.movie.android.commonui.widget.PullUpDialogDefault;
import com.taobao.movie.android.commonui.widget.SafeViewPager;
import com.taobao.movie.android.model.comment.ShowComment;
import com.taobao.movie.android.utils.TppShareUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import unnamed.AppEntry;
import unnamed.BooleanUtil;
import unnamed.CollectionUtils6;
import unnamed.ChooserPermissionRequester;
import unnamed.DensityUtil4;
import unnamed.Logger4;
import unnamed.PermissionListenerAdapter;
import unnamed.StringBuilderUtil2;
import unnamed.TrackFieldUtil;
import unnamed.TrackLogger;
import unnamed.UiUtils;
import unnamed.UtTracker;

/**
 * Registered as its own SaveImageService listener in saveCommentShareToLocal, so onSaveSuccess
 * runs when a save started from this fragment completes.
 */
public class PictureViewPagerFragment extends BaseFragment implements SaveImageService.SaveListener {
    /**
     * Each method starts by asking InstrumentAPI.support with its own string key. When that
     * returns true, the arguments go to surgeon$dispatch and the body below is skipped, so the
     * behaviour described in these comments holds only when no override is reported. The inner
     * classes repeat the same pattern with their own flag.
     */
    private static transient ISurgeon $surgeonFlag;
    /**
     * Taken from the runtime class's simple name and used as the log tag by the drag handlers.
     */
    private String TAG = getClass().getSimpleName();
    private PictureViewAdapter adapter;
    /**
     * Read and written only through the static getCanMove and setCanMove accessors.
     */
    private boolean canMove = true;
    private boolean hasWaterMark;
    /**
     * Per-picture flags, matched by index, that become the second argument of setImageUrl. They
     * are used only when the list has as many entries as the adapter has items; otherwise every
     * page gets false.
     */
    private ArrayList<Boolean> imageAttrs;
    private ArrayList<String> imageUrls;
    /**
     * Background alpha, from 0 (clear) to 255 (opaque), left by the last drag move. snapBack fades
     * from this value back to 255.
     */
    private int lastAlpha;
    private String mCurrentOriUrl;
    private boolean mHasJumpToCommentDetailFlag = false;
    /**
     * Last scroll state reported by the pager. onPageScrolled treats 1 (SCROLL_STATE_DRAGGING) as
     * "finger still down" and opens the comment detail only once the state has moved on, after the
     * finger lifts.
     */
    private int mLastState;
    /**
     * Trailing hint page, built lazily the first time instantiateItem asks for the last index. It
     * is cached here so the same view is reused and onPageScrolled can find its description text.
     */
    private LinearLayout mRightBottomView;
    private boolean noTitle;
    /**
     * Only read and written through the static accessors.
     */
    private long pointerUpTime;
    private String pictureId;
    /**
     * Index of the selected page. It starts from the "position" argument and is overwritten in
     * onPageSelected, which first reads the old value to work out the slide direction.
     */
    private int position;
    /**
     * Pager top captured in onCreateView. snapBack animates back to it, and showSaveDialog
     * compares against it to tell whether a drag is in progress.
     */
    private int rawTop;
    /**
     * Read once when the fragment is constructed. A drag of a third of this height fades the
     * background fully, and a seventh of it is the threshold for dismissing the viewer.
     */
    private int screenHeight = DensityUtil4.getScreenHeight();
    /**
     * Share URL of the current page, as returned by setImageUrl. The share button does nothing
     * while it is empty.
     */
    private String shareUrl;
    private boolean showAllPhoto = false;
    private ShowComment showComment;
    private int source;
    /**
     * Raw touch coordinates where the current drag began. The drag handlers subtract startY from
     * the current raw Y to get the drag distance.
     */
    private float startX;
    private float startY;
    private int subSource;
    private MTitleBar titleBar;
    private MToolBar toolBar;
    private SafeViewPager viewPager;

    /**
     * The static accessors from here on give the inner adapter and the anonymous listeners read
     * and write access to the fragment's private fields and methods through an explicit instance.
     */
    static void setCurrentOriUrl(PictureViewPagerFragment pictureViewPagerFragment, String str) {
        pictureViewPagerFragment.mCurrentOriUrl = str;
    }

    static void setHasJumpToCommentDetailFlag(PictureViewPagerFragment pictureViewPagerFragment, boolean z) {
        pictureViewPagerFragment.mHasJumpToCommentDetailFlag = z;
    }

    static void setLastState(PictureViewPagerFragment pictureViewPagerFragment, int i) {
        pictureViewPagerFragment.mLastState = i;
    }

    static void setRightBottomView(PictureViewPagerFragment pictureViewPagerFragment, LinearLayout linearLayout) {
        pictureViewPagerFragment.mRightBottomView = linearLayout;
    }

    static void setPointerUpTime(PictureViewPagerFragment pictureViewPagerFragment, long j) {
        pictureViewPagerFragment.pointerUpTime = j;
    }

    static void setPosition(PictureViewPagerFragment pictureViewPagerFragment, int i) {
        pictureViewPagerFragment.position = i;
    }

    static void setShareUrl(PictureViewPagerFragment pictureViewPagerFragment, String str) {
        pictureViewPagerFragment.shareUrl = str;
    }

    static void setStartX(PictureViewPagerFragment pictureViewPagerFragment, float f) {
        pictureViewPagerFragment.startX = f;
    }

    static void setStartY(PictureViewPagerFragment pictureViewPagerFragment, float f) {
        pictureViewPagerFragment.startY = f;
    }

    static String accessGetCurrentUrl(PictureViewPagerFragment pictureViewPagerFragment) {
        return pictureViewPagerFragment.getCurrentUrl();
    }

    static boolean accessIsFromFilmCommentItemPicView(PictureViewPagerFragment pictureViewPagerFragment) {
        return pictureViewPagerFragment.isFromFilmCommentItemPicView();
    }

    static void accessSaveCommentShareToLocal(PictureViewPagerFragment pictureViewPagerFragment) {
        pictureViewPagerFragment.saveCommentShareToLocal();
    }

    static void accessUpdateTitle(PictureViewPagerFragment pictureViewPagerFragment) {
        pictureViewPagerFragment.updateTitle();
    }

    static void accessUtPhotoSlide(PictureViewPagerFragment pictureViewPagerFragment, int i, int i2, int i3) {
        pictureViewPagerFragment.utPhotoSlide(i, i2, i3);
    }

    static String getLogTag(PictureViewPagerFragment pictureViewPagerFragment) {
        return pictureViewPagerFragment.TAG;
    }

    static PictureViewAdapter getAdapter(PictureViewPagerFragment pictureViewPagerFragment) {
        return pictureViewPagerFragment.adapter;
    }

    static boolean getCanMove(PictureViewPagerFragment pictureViewPagerFragment) {
        return pictureViewPagerFragment.canMove;
    }

    static boolean getHasWaterMark(PictureViewPagerFragment pictureViewPagerFragment) {
        return pictureViewPagerFragment.hasWaterMark;
    }

    static String getPictureId(PictureViewPagerFragment pictureViewPagerFragment) {
        return pictureViewPagerFragment.pictureId;
    }

    static ArrayList getImageAttrs(PictureViewPagerFragment pictureViewPagerFragment) {
        return pictureViewPagerFragment.imageAttrs;
    }

    static int getLastAlpha(PictureViewPagerFragment pictureViewPagerFragment) {
        return pictureViewPagerFragment.lastAlpha;
    }

    static String getCurrentOriUrl(PictureViewPagerFragment pictureViewPagerFragment) {
        return pictureViewPagerFragment.mCurrentOriUrl;
    }

    static boolean getHasJumpToCommentDetailFlag(PictureViewPagerFragment pictureViewPagerFragment) {
        return pictureViewPagerFragment.mHasJumpToCommentDetailFlag;
    }

    static int getLastState(PictureViewPagerFragment pictureViewPagerFragment) {
        return pictureViewPagerFragment.mLastState;
    }

    static LinearLayout getRightBottomView(PictureViewPagerFragment pictureViewPagerFragment) {
        return pictureViewPagerFragment.mRightBottomView;
    }

    static long getPointerUpTime(PictureViewPagerFragment pictureViewPagerFragment) {
        return pictureViewPagerFragment.pointerUpTime;
    }

    static int getPosition(PictureViewPagerFragment pictureViewPagerFragment) {
        return pictureViewPagerFragment.position;
    }

    static int getRawTop(PictureViewPagerFragment pictureViewPagerFragment) {
        return pictureViewPagerFragment.rawTop;
    }

    static int getScreenHeight(PictureViewPagerFragment pictureViewPagerFragment) {
        return pictureViewPagerFragment.screenHeight;
    }

    static String getShareUrl(PictureViewPagerFragment pictureViewPagerFragment) {
        return pictureViewPagerFragment.shareUrl;
    }

    static boolean getShowAllPhoto(PictureViewPagerFragment pictureViewPagerFragment) {
        return pictureViewPagerFragment.showAllPhoto;
    }

    static ShowComment getShowComment(PictureViewPagerFragment pictureViewPagerFragment) {
        return pictureViewPagerFragment.showComment;
    }

    static int getSource(PictureViewPagerFragment pictureViewPagerFragment) {
        return pictureViewPagerFragment.source;
    }

    static float getStartX(PictureViewPagerFragment pictureViewPagerFragment) {
        return pictureViewPagerFragment.startX;
    }

    static float getStartY(PictureViewPagerFragment pictureViewPagerFragment) {
        return pictureViewPagerFragment.startY;
    }

    /**
     * Logs a "photoSlide" event from a page offset (i), source (i2) and subSource (i3). A positive
     * offset gives direction "0" and a negative one "1". Source 1 maps subSource 1 and 2 to types
     * "0" and "1", and source 2 maps them to "2" and "3". Example: with source 2, subSource 1 and
     * an offset of -1, it logs type "2" and direction "1".
     */
    private void utPhotoSlide(int i, int i2, int i3) {
        String str;
        String str2;
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "6")) {
            iSurgeon.surgeon$dispatch("6", new Object[]{this, new Integer(i), new Integer(i2), new Integer(i3)});
            return;
        }
        // An offset of zero, meaning the same page was reselected, logs nothing.
        if (i != 0) {
            if (i > 0) {
                str = "0";
            } else {
                str = "1";
            }
            String str3 = null;
            // Any subSource other than 1 or 2 leaves the type null, so the empty check below skips
            // logging.
            if (i2 == 1) {
                if (i3 == 1) {
                    str2 = "0";
                } else if (i3 == 2) {
                    str2 = "1";
                } else {
                    str2 = null;
                }
                if (!TextUtils.isEmpty(str2)) {
                    onUTButtonClick("photoSlide", "type", str2, "direction", str);
                    return;
                }
                return;
            }
            // Any source other than 1 or 2 falls through without logging.
            if (i2 == 2) {
                if (i3 == 1) {
                    str3 = "2";
                } else if (i3 == 2) {
                    str3 = "3";
                }
                if (!TextUtils.isEmpty(str3)) {
                    onUTButtonClick("photoSlide", "type", str3, "direction", str);
                }
            }
        }
    }

    static int getSubSource(PictureViewPagerFragment pictureViewPagerFragment) {
        return pictureViewPagerFragment.subSource;
    }

    static MToolBar getToolBar(PictureViewPagerFragment pictureViewPagerFragment) {
        return pictureViewPagerFragment.toolBar;
    }

    static SafeViewPager getViewPager(PictureViewPagerFragment pictureViewPagerFragment) {
        return pictureViewPagerFragment.viewPager;
    }

    static void setCanMove(PictureViewPagerFragment pictureViewPagerFragment, boolean z) {
        pictureViewPagerFragment.canMove = z;
    }

    static void setLastAlpha(PictureViewPagerFragment pictureViewPagerFragment, int i) {
        pictureViewPagerFragment.lastAlpha = i;
    }

    /**
     * Returns null on the normal path; the fragment's own bar is kept in the titleBar field
     * instead.
     */
    @Override
    public MTitleBar getMTitleBar() {
        ISurgeon iSurgeon = $surgeonFlag;
        return InstrumentAPI.support(iSurgeon, "11") ? (MTitleBar) iSurgeon.surgeon$dispatch("11", new Object[]{this}) : null;
    }

    @Override
    public void onCreate(Bundle bundle) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this, bundle});
            return;
        }
        super.onCreate(bundle);
        // Without an arguments bundle every field keeps its default: position 0, source 0 and a
        // null URL list, which gives an empty pager.
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.pictureId = arguments.getString("id");
            this.source = BooleanUtil.getInt(arguments, "source", 0);
            this.subSource = BooleanUtil.getInt(arguments, "subsource", 0);
            this.noTitle = BooleanUtil.getBoolean(arguments, "notitle", false);
            // May be null. isFromFilmCommentItemPicView requires it to be present, so the trailing
            // comment page is never added without it.
            this.showComment = (ShowComment) arguments.getSerializable("showCommentMo");
            this.hasWaterMark = arguments.getBoolean("waterMark", false);
            this.position = BooleanUtil.getInt(arguments, "position", 0);
            this.imageUrls = arguments.getStringArrayList("imgUrls");
            this.imageAttrs = (ArrayList) arguments.getSerializable("imageAttrs");
            this.showAllPhoto = BooleanUtil.getBoolean(arguments, "showAllPhoto", false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            return (View) iSurgeon.surgeon$dispatch("3", new Object[]{this, layoutInflater, viewGroup, bundle});
        }
        View inflate = layoutInflater.inflate(R.layout.picture_viewpager_fragment, viewGroup, false);
        MToolBar mToolBar = inflate.findViewById(R.id.toolbar);
        this.toolBar = mToolBar;
        // This runs before the adapter exists, so the updateTitle call inside initToolbar can only
        // hide the toolbar; the page title is set by the updateTitle call below, once the items
        // are added.
        initToolbar(mToolBar);
        SafeViewPager safeViewPager = inflate.findViewById(R.id.viewpager);
        this.viewPager = safeViewPager;
        // Inserts 20 dp between pages, converted to pixels.
        safeViewPager.setPageMargin((int) DensityUtil4.dp2pxFloat(20.0f));
        // Keeps one page on each side of the current one, so itemRefs normally holds only the
        // current page and its neighbours.
        this.viewPager.setOffscreenPageLimit(1);
        this.adapter = new PictureViewAdapter(getActivity());
        // Each URL becomes one PhotoItem, holding only its original URL until instantiateItem
        // fills in shareUrl.
        if (!CollectionUtils6.isEmpty(this.imageUrls)) {
            for (String str : this.imageUrls) {
                this.adapter.addItem(new PhotoItem(str));
            }
        }
        updateTitle();
        // Stored as the baseline top that the drag handlers move the pager away from and back to.
        this.rawTop = this.viewPager.getTop();
        this.viewPager.setAdapter(this.adapter);
        // This runs before the page-change listener is registered, so onPageSelected does not fire
        // for the first page; instantiateItem sets the first page's URLs and starts its playback
        // instead.
        this.viewPager.setCurrentItem(this.position, true);
        this.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onPageScrollStateChanged(int i) {
                ISurgeon iSurgeon = $surgeonFlag;
                if (InstrumentAPI.support(iSurgeon, "3")) {
                    iSurgeon.surgeon$dispatch("3", new Object[]{this, Integer.valueOf(i)});
                    return;
                }
                PictureViewPagerFragment.setLastState(PictureViewPagerFragment.this, i);
            }

            @Override
            public void onPageScrolled(int i, float f, int i2) {
                ISurgeon iSurgeon = $surgeonFlag;
                if (InstrumentAPI.support(iSurgeon, "2")) {
                    iSurgeon.surgeon$dispatch("2", new Object[]{this, Integer.valueOf(i), Float.valueOf(f), Integer.valueOf(i2)});
                    return;
                }
                // Overscrolling past the last picture leads to the comment detail page
                if (PictureViewPagerFragment.accessIsFromFilmCommentItemPicView(PictureViewPagerFragment.this)
                        && PictureViewPagerFragment.getAdapter(PictureViewPagerFragment.this) != null
                        && PictureViewPagerFragment.getAdapter(PictureViewPagerFragment.this).getCount() > 0) {
                    // This is 60 dp in pixels; for example, it is 180 px on a screen with a
                    // density of 3.
                    float threshold = DensityUtil4.dp2px(60.0f);
                    // The trailing page is at count - 1, so i is count - 2 while the last picture
                    // is being dragged toward it. Example: with 3 pictures plus the trailing page,
                    // count is 4 and the check fires from i = 2.
                    if (i >= PictureViewPagerFragment.getAdapter(PictureViewPagerFragment.this).getCount() - 2
                            && PictureViewPagerFragment.getRightBottomView(PictureViewPagerFragment.this) != null
                            && PictureViewPagerFragment.getRightBottomView(PictureViewPagerFragment.this).isAttachedToWindow()) {
                        TextView textView = (TextView) PictureViewPagerFragment.getRightBottomView(PictureViewPagerFragment.this)
                                .findViewById(R.id.pictureviewpage_rightbottom_des);
                        // Example: with a 180 px threshold, 200 px of overscroll switches the hint
                        // to its "release" text, while 100 px keeps the "scroll" text.
                        if (((float) i2) >= threshold) {
                            textView.setText(R.string.pictureviewpage_release_goto_commentdetail);
                            // The jump happens only once the state is no longer dragging, that is
                            // after release. The flag stops the repeated onPageScrolled calls that
                            // follow from opening the detail more than once.
                            if (PictureViewPagerFragment.getLastState(PictureViewPagerFragment.this) != 1
                                    && PictureViewPagerFragment.getAdapter(PictureViewPagerFragment.this) != null
                                    && !PictureViewPagerFragment.getHasJumpToCommentDetailFlag(PictureViewPagerFragment.this)) {
                                // A non-empty outId opens a web comment-detail page keyed by
                                // outId; otherwise jumpToCommentDetail opens the in-app page.
                                // isFromFilmCommentItemPicView already guarantees that showComment
                                // is not null here.
                                if (!TextUtils.isEmpty(PictureViewPagerFragment.getShowComment(PictureViewPagerFragment.this).outId)) {
                                    PictureViewPagerFragment.setHasJumpToCommentDetailFlag(PictureViewPagerFragment.this, true);
                                    AppEntry.getSession().handleUrl(PictureViewPagerFragment.this.getActivity(),
                                            StringBuilderUtil2.create("https://m.tickets.example/shows/pages/comment-detail.html?mainCommentId=")
                                                    .append(PictureViewPagerFragment.getShowComment(PictureViewPagerFragment.this).outId)
                                                    .toString());
                                } else {
                                    PictureViewPagerFragment pictureViewPagerFragment = PictureViewPagerFragment.this;
                                    pictureViewPagerFragment.jumpToCommentDetail(PictureViewPagerFragment.getShowComment(pictureViewPagerFragment));
                                }
                                // An offset of 0.0 is not positive, so slideOut moves the pager
                                // upward before closing the viewer.
                                PictureViewAdapter.dismissView(PictureViewPagerFragment.getAdapter(PictureViewPagerFragment.this),
                                        PictureViewPagerFragment.getViewPager(PictureViewPagerFragment.this), 0.0f);
                            }
                        } else {
                            textView.setText(R.string.pictureviewpage_scroll_to_commentdetail);
                        }
                    }
                }
            }

            @Override
            public void onPageSelected(int i) {
                ISurgeon iSurgeon = $surgeonFlag;
                if (InstrumentAPI.support(iSurgeon, "1")) {
                    iSurgeon.surgeon$dispatch("1", new Object[]{this, Integer.valueOf(i)});
                    return;
                }
                super.onPageSelected(i);
                // The offset must be taken before setPosition overwrites the old index. Example:
                // moving from page 2 to page 3 gives +1, which utPhotoSlide logs as direction "0".
                int offset = i - PictureViewPagerFragment.getPosition(PictureViewPagerFragment.this);
                PictureViewPagerFragment.setPosition(PictureViewPagerFragment.this, i);
                PictureViewPagerFragment.accessUpdateTitle(PictureViewPagerFragment.this);
                // Page tracking and slide logging run only for sources 1 and 2, while the generic
                // scroll click below is logged for every source.
                if (PictureViewPagerFragment.getSource(PictureViewPagerFragment.this) == 1) {
                    TrackLogger.trackShowTrailer(PictureViewPagerFragment.getPictureId(PictureViewPagerFragment.this), i);
                    PictureViewPagerFragment pictureViewPagerFragment = PictureViewPagerFragment.this;
                    PictureViewPagerFragment.accessUtPhotoSlide(pictureViewPagerFragment, offset, PictureViewPagerFragment.getSource(pictureViewPagerFragment),
                            PictureViewPagerFragment.getSubSource(PictureViewPagerFragment.this));
                } else if (PictureViewPagerFragment.getSource(PictureViewPagerFragment.this) == 2) {
                    TrackLogger.trackCineasteTrailer(PictureViewPagerFragment.getPictureId(PictureViewPagerFragment.this), i);
                    PictureViewPagerFragment pictureViewPagerFragment = PictureViewPagerFragment.this;
                    PictureViewPagerFragment.accessUtPhotoSlide(pictureViewPagerFragment, offset, PictureViewPagerFragment.getSource(pictureViewPagerFragment),
                            PictureViewPagerFragment.getSubSource(PictureViewPagerFragment.this));
                }
                PictureViewPagerFragment.this.onUTButtonClick("PictureView_Scroll");
                // Copies the selected item's URLs so the share button and getCurrentUrl refer to
                // the page now shown.
                if (i < PictureViewPagerFragment.getAdapter(PictureViewPagerFragment.this).getCount()
                        && PictureViewPagerFragment.getAdapter(PictureViewPagerFragment.this).getItem(i) != null) {
                    PictureViewPagerFragment pictureViewPagerFragment = PictureViewPagerFragment.this;
                    PictureViewPagerFragment.setShareUrl(pictureViewPagerFragment, PictureViewPagerFragment.getAdapter(pictureViewPagerFragment).getItem(i).shareUrl);
                    PictureViewPagerFragment pictureViewPagerFragment2 = PictureViewPagerFragment.this;
                    PictureViewPagerFragment.setCurrentOriUrl(pictureViewPagerFragment2, PictureViewPagerFragment.getAdapter(pictureViewPagerFragment2).getItem(i).originalUrl);
                }
                // itemRefs holds only views that are still alive, so the page may have no live
                // entry, or its view may already have been collected; in either case playback is
                // left alone.
                if (PictureViewPagerFragment.getAdapter(PictureViewPagerFragment.this) != null
                        && PictureViewAdapter.getItemRefs(PictureViewPagerFragment.getAdapter(PictureViewPagerFragment.this)) != null) {
                    WeakReference weakReference = (WeakReference) PictureViewAdapter.getItemRefs(PictureViewPagerFragment.getAdapter(PictureViewPagerFragment.this)).get(i);
                    if (weakReference != null && weakReference.get() != null
                            && ((MZoomImageView) weakReference.get()).getImageView() != null) {
                        // Restart playback of the newly selected picture
                        ((MZoomImageView) weakReference.get()).getImageView().stopPlay();
                        ((MZoomImageView) weakReference.get()).getImageView().startPlay();
                    }
                }
            }
        });
        return inflate;
    }

    /**
     * True only when subSource is 4 and a ShowComment was passed in the arguments. This single
     * check switches on the extra trailing page, the reduced title count and the overscroll
     * navigation.
     */
    private boolean isFromFilmCommentItemPicView() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "4")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("4", new Object[]{this})).booleanValue();
        }
        return this.subSource == 4 && this.showComment != null;
    }

    /**
     * Sets up the title bar inside the given toolbar; a null toolbar leaves everything untouched.
     */
    public void initToolbar(MToolBar mToolBar) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "10")) {
            iSurgeon.surgeon$dispatch("10", new Object[]{this, mToolBar});
        } else if (mToolBar != null) {
            mToolBar.setType(2);
            // The title bar is looked up and wired only on the first call; later calls change
            // nothing except the type set on the toolbar.
            if (this.titleBar == null) {
                MTitleBar mTitleBar = mToolBar.findViewById(R.id.titlebar);
                this.titleBar = mTitleBar;
                int i = this.source;
                // The back and share buttons are wired only for sources 1, 2 and 10; other sources
                // keep the title bar's defaults.
                if (i == 1 || i == 2 || i == 10) {
                    mTitleBar.setLeftButtonText(getString(R.string.icon_font_titlebar_back));
                    this.titleBar.setLeftButtonListener(new View.OnClickListener() {
                        private static transient ISurgeon $surgeonFlag;

                        @Override
                        public void onClick(View view) {
                            ISurgeon iSurgeon = $surgeonFlag;
                            if (InstrumentAPI.support(iSurgeon, "1")) {
                                iSurgeon.surgeon$dispatch("1", new Object[]{this, view});
                            } else {
                                // The back button finishes the whole activity rather than popping
                                // this fragment.
                                PictureViewPagerFragment.this.getActivity().finish();
                            }
                        }
                    });
                    this.titleBar.setRightButtonVisable(0);
                    this.titleBar.setRightButtonText(getString(R.string.icon_font_share));
                    this.titleBar.setRightButtonListener(new View.OnClickListener() {
                        private static transient ISurgeon $surgeonFlag;

                        @Override
                        public void onClick(View view) {
                            String str;
                            ISurgeon iSurgeon = $surgeonFlag;
                            if (InstrumentAPI.support(iSurgeon, "1")) {
                                iSurgeon.surgeon$dispatch("1", new Object[]{this, view});
                                return;
                            }
                            // The share click is recorded before the activity check, so it is
                            // counted even when no share sheet can be shown.
                            TppShareUtils.INSTANCE.recordShareClick(ShareKind.IMAGE.getKindName());
                            if (UiUtils.isActivityAlive(PictureViewPagerFragment.this.getBaseActivity())) {
                                // The share label is set only for source 1, by subSource: 1 gives
                                // "top", 2 gives "photos" and 3 gives "allphoto". Every other
                                // combination passes an empty label.
                                if (PictureViewPagerFragment.getSource(PictureViewPagerFragment.this) != 1) {
                                    str = "";
                                } else if (PictureViewPagerFragment.getSubSource(PictureViewPagerFragment.this) == 1) {
                                    str = "top";
                                } else if (PictureViewPagerFragment.getSubSource(PictureViewPagerFragment.this) == 2) {
                                    str = "photos";
                                } else if (PictureViewPagerFragment.getSubSource(PictureViewPagerFragment.this) == 3) {
                                    str = "allphoto";
                                } else {
                                    str = "";
                                }
                                // No share sheet opens until a share URL has been set for the
                                // current page by instantiateItem or onPageSelected.
                                if (!TextUtils.isEmpty(PictureViewPagerFragment.getShareUrl(PictureViewPagerFragment.this))) {
                                    TppShareUtils.INSTANCE.showImageShare(PictureViewPagerFragment.this.getBaseActivity(), PictureViewPagerFragment.getShareUrl(PictureViewPagerFragment.this), PictureViewPagerFragment.getPictureId(PictureViewPagerFragment.this), str);
                                }
                            }
                        }
                    });
                }
                updateTitle();
            }
        }
    }

    /**
     * Opens the in-app comment detail with the keyboard forced open. It sets the jump flag first
     * so that onPageScrolled will not open the detail again.
     */
    public void jumpToCommentDetail(ShowComment showComment2) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "5")) {
            iSurgeon.surgeon$dispatch("5", new Object[]{this, showComment2});
        } else if (this.showComment != null) {
            this.mHasJumpToCommentDetailFlag = true;
            Bundle bundle = new Bundle();
            bundle.putString("commentid", showComment2.id);
            bundle.putString("showid", showComment2.showId);
            bundle.putBoolean("KEY_COMMENT_FORCE_SHOW_KEYBOARD", true);
            AppEntry.getSession().handleUrl(getActivity(), "appmovie://app.example/commentdetail", bundle);
        }
    }

    /**
     * Returns the full URL of the current page's live view, or null when there is no adapter or
     * the view for the current page is no longer held.
     */
    private String getCurrentUrl() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "9")) {
            return (String) iSurgeon.surgeon$dispatch("9", new Object[]{this});
        }
        PictureViewAdapter pictureViewAdapter = this.adapter;
        if (pictureViewAdapter == null) {
            return null;
        }
        return pictureViewAdapter.getFullUrlAt(this.viewPager.getCurrentItem());
    }

    @Override
    public void onSaveSuccess() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "7")) {
            iSurgeon.surgeon$dispatch("7", new Object[]{this});
            return;
        }
        // The restore event is tracked only when a positive source was passed in the arguments,
        // and it always passes -1 as its last value.
        onUTButtonClick("Save_Picture_Success");
        int i = this.source;
        if (i > 0) {
            TrackLogger.trackPictureRestore(i, this.pictureId, -1);
        }
    }

    /**
     * Logs the save click and then asks for permission. Only after permission is granted does it
     * create a SaveImageService, honouring the watermark flag, and save the current page's full
     * URL, with this fragment receiving the success callback.
     */
    private void saveCommentShareToLocal() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "8")) {
            iSurgeon.surgeon$dispatch("8", new Object[]{this});
            return;
        }
        onUTButtonClick("Save_Picture");
        ChooserPermissionRequester.requestPermission(getContext(), new PermissionListenerAdapter() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onPermissionGranted() {
                ISurgeon iSurgeon = $surgeonFlag;
                if (InstrumentAPI.support(iSurgeon, "1")) {
                    iSurgeon.surgeon$dispatch("1", new Object[]{this});
                    return;
                }
                SaveImageService saveImageService = new SaveImageService(PictureViewPagerFragment.this.getBaseActivity(), PictureViewPagerFragment.getHasWaterMark(PictureViewPagerFragment.this));
                saveImageService.setSaveListener(PictureViewPagerFragment.this);
                saveImageService.saveImage(PictureViewPagerFragment.accessGetCurrentUrl(PictureViewPagerFragment.this));
            }
        });
    }

    /**
     * Shows "position + 1 of count" in the title bar, or hides the toolbar when noTitle is set.
     * Nothing changes until both the title bar and the adapter exist.
     */
    private void updateTitle() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon.surgeon$dispatch("2", new Object[]{this});
            return;
        }
        // noTitle hides the whole toolbar, and the check below then prevents any title from being
        // set.
        if (this.noTitle) {
            MToolBar mToolBar = this.toolBar;
            if (mToolBar != null) {
                mToolBar.setVisibility(View.GONE);
            }
        }
        if (this.titleBar != null && !this.noTitle) {
            PictureViewAdapter pictureViewAdapter = this.adapter;
            if (pictureViewAdapter != null) {
                int count = pictureViewAdapter.getCount();
                // The extra trailing page leads to the comment detail and gets no title
                if (isFromFilmCommentItemPicView()) {
                    // Example: 3 pictures plus the trailing page give a count of 4, which becomes
                    // 3, so position 1 shows 2 and 3. On position 3, the trailing page, it returns
                    // and leaves the previous title showing.
                    count--;
                    if (this.position == count) {
                        return;
                    }
                }
                MTitleBar mTitleBar = this.titleBar;
                Object[] objArr = new Object[2];
                objArr[0] = Integer.valueOf(this.position + 1);
                objArr[1] = Integer.valueOf(count);
                mTitleBar.setTitle(getString(R.string.pic_index_num, objArr));
            }
        }
    }

    /**
     * One pager item. originalUrl is fixed when the item is built, and shareUrl stays null until
     * instantiateItem stores the value returned by setImageUrl.
     */
    public class PhotoItem {
        public String shareUrl;
        public String originalUrl;

        public PhotoItem(String str) {
            this.originalUrl = str;
        }
    }

    /**
     * Builds the page views, handles dragging, tapping and long-pressing on them, and runs the
     * snap-back and slide-out animations. It reads and changes the fragment's state through the
     * static accessors.
     */
    public class PictureViewAdapter extends BasePagerAdapter<PhotoItem> {
        private static transient ISurgeon $surgeonFlag;
        final PictureViewPagerFragment pagerFragment = PictureViewPagerFragment.this;
        /**
         * Maps each page index to a weak reference to its MZoomImageView, so holding an entry does
         * not keep a destroyed view alive. Entries are added in instantiateItem and removed in
         * destroyItem; the trailing page is never stored here.
         */
        private SparseArray<WeakReference<MZoomImageView>> itemRefs = null;

        public PictureViewAdapter(Context context) {
            super(context);
            this.itemRefs = new SparseArray<>();
        }

        /**
         * Runs on every frame of snapBack and fades the background and the toolbar from lastAlpha
         * back to opaque. With lastAlpha 128 and fraction 0.5 it sets 128 + 0.5 × 127 = 191.
         */
        static void applyBackgroundAlpha(PictureViewAdapter pictureViewAdapter, ValueAnimator valueAnimator) {
            ISurgeon iSurgeon = $surgeonFlag;
            if (InstrumentAPI.support(iSurgeon, "16")) {
                iSurgeon.surgeon$dispatch("16", new Object[]{pictureViewAdapter, valueAnimator});
            } else if (UiUtils.isFragmentAttached(pictureViewAdapter.getOuterFragment()) && ((PictureViewActivity) pictureViewAdapter.getOuterFragment().getActivity()).getRootView() != null && ((PictureViewActivity) pictureViewAdapter.getOuterFragment().getActivity()).getRootView().getBackground() != null) {
                float g = (float) PictureViewPagerFragment.getLastAlpha(pictureViewAdapter.getOuterFragment());
                float g2 = (float) (255 - PictureViewPagerFragment.getLastAlpha(pictureViewAdapter.getOuterFragment()));
                float animatedFraction = (valueAnimator.getAnimatedFraction() * g2) + g;
                // Clamps the value so setAlpha always gets a number between 0 and 255.
                if (animatedFraction > 255.0f) {
                    animatedFraction = 255.0f;
                } else if (animatedFraction < 0.0f) {
                    animatedFraction = 0.0f;
                }
                try {
                    ((PictureViewActivity) pictureViewAdapter.getOuterFragment().getActivity()).getRootView().getBackground().mutate().setAlpha((int) animatedFraction);
                    if (PictureViewPagerFragment.getToolBar(pictureViewAdapter.getOuterFragment()) != null) {
                        PictureViewPagerFragment.getToolBar(pictureViewAdapter.getOuterFragment()).setAlpha(animatedFraction / 255.0f);
                    }
                } catch (Exception e) {
                    Logger4.printException(e);
                }
            }
        }

        /**
         * The sign of f picks the direction: a positive value slides down, and zero or a negative
         * value slides up.
         */
        static void dismissView(PictureViewAdapter pictureViewAdapter, View view, float f) {
            pictureViewAdapter.slideOut(view, f);
        }

        static SparseArray getItemRefs(PictureViewAdapter pictureViewAdapter) {
            return pictureViewAdapter.itemRefs;
        }

        /**
         * Called while a picture is being dragged. It fades the background and toolbar in
         * proportion to the vertical drag distance, saves that alpha in lastAlpha, and moves the
         * pager's top edge with the finger.
         */
        static void handleTouchMove(PictureViewAdapter pictureViewAdapter, MotionEvent motionEvent) {
            ISurgeon iSurgeon = $surgeonFlag;
            if (InstrumentAPI.support(iSurgeon, "14")) {
                iSurgeon.surgeon$dispatch("14", new Object[]{pictureViewAdapter, motionEvent});
                return;
            }
            // The drag distance is signed: it is positive when dragging down and negative when
            // dragging up.
            float rawY = motionEvent.getRawY() - PictureViewPagerFragment.getStartY(pictureViewAdapter.getOuterFragment());
            ISurgeon iSurgeon2 = $surgeonFlag;
            if (InstrumentAPI.support(iSurgeon2, "15")) {
                iSurgeon2.surgeon$dispatch("15", new Object[]{pictureViewAdapter, Float.valueOf(rawY)});
            } else if (UiUtils.isFragmentAttached(pictureViewAdapter.getOuterFragment()) && ((PictureViewActivity) pictureViewAdapter.getOuterFragment().getActivity()).getRootView() != null && ((PictureViewActivity) pictureViewAdapter.getOuterFragment().getActivity()).getRootView().getBackground() != null) {
                // Fade the background as the picture is dragged vertically
                int abs = (int) Math.abs((rawY / (((float) PictureViewPagerFragment.getScreenHeight(pictureViewAdapter.getOuterFragment())) / 3.0f)) * 255.0f);
                // Example: on a 1800 px screen a third is 600 px, so a 300 px drag in either
                // direction gives 127, which leaves the background at 255 - 127 = 128. Any drag of
                // 600 px or more makes the background fully clear.
                int i = abs > 255 ? 255 : abs < 0 ? 0 : abs;
                Logger4.debug(PictureViewPagerFragment.getLogTag(pictureViewAdapter.getOuterFragment()), "滑动距离" + rawY);
                Logger4.debug(PictureViewPagerFragment.getLogTag(pictureViewAdapter.getOuterFragment()), StringBuilderUtil2.create("滑动距离:alpha").append(Math.abs(i)).toString());
                try {
                    Drawable mutate = ((PictureViewActivity) pictureViewAdapter.getOuterFragment().getActivity()).getRootView().getBackground().mutate();
                    PictureViewPagerFragment outerFragment = pictureViewAdapter.getOuterFragment();
                    int alpha = 255 - i;
                    // Stored so that snapBack can fade from this alpha back to opaque.
                    PictureViewPagerFragment.setLastAlpha(outerFragment, alpha);
                    mutate.setAlpha(alpha);
                    if (PictureViewPagerFragment.getToolBar(pictureViewAdapter.getOuterFragment()) != null) {
                        PictureViewPagerFragment.getToolBar(pictureViewAdapter.getOuterFragment()).setAlpha(PictureViewPagerFragment.getLastAlpha(pictureViewAdapter.getOuterFragment()) / 255.0f);
                    }
                } catch (Exception e) {
                    Logger4.printException(e);
                }
            }
            // This runs even when the fragment check above fails, so the pager still follows the
            // finger without the fade.
            PictureViewPagerFragment.getViewPager(pictureViewAdapter.getOuterFragment()).setTop((int) rawY);
        }

        static void handleTouchUp(PictureViewAdapter pictureViewAdapter, MotionEvent motionEvent) {
            ISurgeon iSurgeon = $surgeonFlag;
            if (InstrumentAPI.support(iSurgeon, "11")) {
                iSurgeon.surgeon$dispatch("11", new Object[]{pictureViewAdapter, motionEvent});
                return;
            }
            float rawY = motionEvent.getRawY() - PictureViewPagerFragment.getStartY(pictureViewAdapter.getOuterFragment());
            Logger4.debug(PictureViewPagerFragment.getLogTag(pictureViewAdapter.getOuterFragment()), "end:" + rawY);
            // A short drag snaps back, a long one dismisses the viewer
            if (Math.abs(rawY) < ((float) PictureViewPagerFragment.getScreenHeight(pictureViewAdapter.getOuterFragment())) / 7.0f) {
                // Example: on a 1800 px screen the threshold is about 257 px. A 200 px drag snaps
                // back, while a -400 px drag slides the pager upward and closes the viewer.
                pictureViewAdapter.snapBack(PictureViewPagerFragment.getViewPager(pictureViewAdapter.getOuterFragment()));
            } else {
                pictureViewAdapter.slideOut(PictureViewPagerFragment.getViewPager(pictureViewAdapter.getOuterFragment()), rawY);
            }
        }

        static void onImageTap(PictureViewAdapter pictureViewAdapter) {
            pictureViewAdapter.exitOrToggleToolBar();
        }

        static void resetView(PictureViewAdapter pictureViewAdapter, View view) {
            pictureViewAdapter.snapBack(view);
        }

        /**
         * Shows the save dialog on a long press, but only when the pager sits at rawTop, so a
         * press during a drag is not consumed. It returns false without a context, and true once
         * the dialog is shown.
         */
        static boolean showSaveDialog(PictureViewAdapter pictureViewAdapter) {
            ISurgeon iSurgeon = $surgeonFlag;
            if (InstrumentAPI.support(iSurgeon, "6")) {
                return ((Boolean) iSurgeon.surgeon$dispatch("6", new Object[]{pictureViewAdapter})).booleanValue();
            } else if (PictureViewPagerFragment.getViewPager(pictureViewAdapter.getOuterFragment()).getTop() != PictureViewPagerFragment.getRawTop(pictureViewAdapter.getOuterFragment())) {
                return false;
            } else {
                pictureViewAdapter.getOuterFragment().onUTButtonClick("Longpress");
                if (pictureViewAdapter.getOuterFragment().getContext() == null) {
                    return false;
                }
                // The dialog's save action goes to SaveButtonClickListener, which receives this
                // adapter.
                new PullUpDialogDefault(pictureViewAdapter.getOuterFragment().getContext(), null, "保存图片", new SaveButtonClickListener(pictureViewAdapter), null, null).show();
                return true;
            }
        }

        private PictureViewPagerFragment getOuterFragment() {
            return PictureViewPagerFragment.this;
        }

        /**
         * Only View items are removed, and the matching itemRefs entry is dropped at the same time
         * so getFullUrlAt returns null for that index.
         */
        @Override
        public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
            ISurgeon iSurgeon = $surgeonFlag;
            if (InstrumentAPI.support(iSurgeon, "8")) {
                iSurgeon.surgeon$dispatch("8", new Object[]{this, viewGroup, Integer.valueOf(i), obj});
            } else if (obj instanceof View) {
                viewGroup.removeView((View) obj);
                this.itemRefs.remove(i);
            }
        }

        @Override
        public int getCount() {
            ISurgeon iSurgeon = $surgeonFlag;
            if (InstrumentAPI.support(iSurgeon, "1")) {
                return ((Integer) iSurgeon.surgeon$dispatch("1", new Object[]{this})).intValue();
            } else if (PictureViewPagerFragment.accessIsFromFilmCommentItemPicView(PictureViewPagerFragment.this)) {
                return super.getCount() + 1;
            } else {
                return super.getCount();
            }
        }

        @Override
        public void setPrimaryItem(ViewGroup viewGroup, int i, Object obj) {
            MZoomImageView mZoomImageView;
            ISurgeon iSurgeon = $surgeonFlag;
            if (InstrumentAPI.support(iSurgeon, "3")) {
                iSurgeon.surgeon$dispatch("3", new Object[]{this, viewGroup, Integer.valueOf(i), obj});
            } else if (obj instanceof MZoomImageView) {
                mZoomImageView = (MZoomImageView) obj;
            }
        }

        /**
         * Slides the view off screen over 200 ms and then closes the viewer with a fade
         * transition.
         */
        private void slideOut(View view, float f) {
            ISurgeon iSurgeon = $surgeonFlag;
            if (InstrumentAPI.support(iSurgeon, "12")) {
                iSurgeon.surgeon$dispatch("12", new Object[]{this, view, Float.valueOf(f)});
                return;
            }
            // Moving by the full view height clears the screen in either direction.
            int height = f > 0.0f ? view.getHeight() : -view.getHeight();
            TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 0.0f, 0.0f, (float) height);
            translateAnimation.setDuration(200);
            translateAnimation.setInterpolator(PictureViewPagerFragment.this.getActivity(), android.R.anim.accelerate_interpolator);
            // fillAfter keeps the view at its final, off-screen position, so it does not jump back
            // while the activity is closing.
            translateAnimation.setFillAfter(true);
            translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onAnimationEnd(Animation animation) {
                    ISurgeon iSurgeon = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon, "2")) {
                        iSurgeon.surgeon$dispatch("2", new Object[]{this, animation});
                        return;
                    }
                    // The back press happens only while the fragment is still attached; errors
                    // here are logged instead of being thrown.
                    if (UiUtils.isFragmentAttached(PictureViewPagerFragment.this)) {
                        try {
                            PictureViewPagerFragment.this.getActivity().onBackPressed();
                            PictureViewPagerFragment.this.getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                        } catch (Exception e) {
                            Logger4.printException(e);
                        }
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                    ISurgeon iSurgeon = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon, "3")) {
                        iSurgeon.surgeon$dispatch("3", new Object[]{this, animation});
                    }
                }

                @Override
                public void onAnimationStart(Animation animation) {
                    ISurgeon iSurgeon = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon, "1")) {
                        iSurgeon.surgeon$dispatch("1", new Object[]{this, animation});
                    }
                }
            });
            view.startAnimation(translateAnimation);
        }

        /**
         * Handles a tap on a picture. If the activity is not alive, or the source is 1 or 2, the
         * tap toggles the toolbar; otherwise it logs the close and backs out of the viewer.
         */
        private void exitOrToggleToolBar() {
            ISurgeon iSurgeon = $surgeonFlag;
            if (InstrumentAPI.support(iSurgeon, "5")) {
                iSurgeon.surgeon$dispatch("5", new Object[]{this});
            } else if (!UiUtils.isActivityAlive(PictureViewPagerFragment.this.getBaseActivity()) || PictureViewPagerFragment.getSource(PictureViewPagerFragment.this) == 1 || PictureViewPagerFragment.getSource(PictureViewPagerFragment.this) == 2) {
                // A translationY of zero means the toolbar is showing, so it slides up by its own
                // height while fading out over 200 ms.
                if (PictureViewPagerFragment.getToolBar(PictureViewPagerFragment.this).getTranslationY() == 0.0f) {
                    ObjectAnimator ofFloat = ObjectAnimator.ofFloat(PictureViewPagerFragment.getToolBar(PictureViewPagerFragment.this), "translationY", 0.0f, (float) (-PictureViewPagerFragment.getToolBar(PictureViewPagerFragment.this).getHeight()));
                    ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(PictureViewPagerFragment.getToolBar(PictureViewPagerFragment.this), "alpha", 1.0f, 0.0f);
                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.setDuration(200L).setInterpolator(new AccelerateInterpolator());
                    animatorSet.playTogether(ofFloat, ofFloat2);
                    animatorSet.start();
                    return;
                }
                // Any other offset is treated as hidden, so the toolbar slides back to 0 and fades
                // in.
                ObjectAnimator ofFloat3 = ObjectAnimator.ofFloat(PictureViewPagerFragment.getToolBar(PictureViewPagerFragment.this), "translationY", (float) (-PictureViewPagerFragment.getToolBar(PictureViewPagerFragment.this).getHeight()), 0.0f);
                ObjectAnimator ofFloat4 = ObjectAnimator.ofFloat(PictureViewPagerFragment.getToolBar(PictureViewPagerFragment.this), "alpha", 0.0f, 1.0f);
                AnimatorSet animatorSet2 = new AnimatorSet();
                animatorSet2.setDuration(200L).setInterpolator(new AccelerateInterpolator());
                animatorSet2.playTogether(ofFloat3, ofFloat4);
                animatorSet2.start();
            } else {
                PictureViewPagerFragment.this.onUTButtonClick("Closeview_Click");
                PictureViewPagerFragment.this.getActivity().onBackPressed();
            }
        }

        @Override
        public Object instantiateItem(ViewGroup viewGroup, int i) {
            View linearLayout;
            ISurgeon iSurgeon = $surgeonFlag;
            boolean z = false;
            if (InstrumentAPI.support(iSurgeon, "7")) {
                return iSurgeon.surgeon$dispatch("7", new Object[]{this, viewGroup, Integer.valueOf(i)});
            }
            // Trailing page that hints at the comment detail
            if (PictureViewPagerFragment.accessIsFromFilmCommentItemPicView(PictureViewPagerFragment.this) && i == getCount() - 1) {
                ISurgeon iSurgeon2 = $surgeonFlag;
                if (InstrumentAPI.support(iSurgeon2, "9")) {
                    linearLayout = (View) iSurgeon2.surgeon$dispatch("9", new Object[]{this});
                } else {
                    // The hint view is built only the first time, then reused each time the pager
                    // recreates the last page.
                    if (PictureViewPagerFragment.getRightBottomView(PictureViewPagerFragment.this) == null) {
                        PictureViewPagerFragment.setRightBottomView(PictureViewPagerFragment.this, new LinearLayout(PictureViewPagerFragment.this.getContext()));
                        // Orientation 1 is vertical, so the description text sits above the ">>"
                        // arrow.
                        PictureViewPagerFragment.getRightBottomView(PictureViewPagerFragment.this).setOrientation(1);
                        PictureViewPagerFragment.getRightBottomView(PictureViewPagerFragment.this).setGravity(Gravity.CENTER_VERTICAL);
                        PictureViewPagerFragment.getRightBottomView(PictureViewPagerFragment.this).setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                        PictureViewPagerFragment.getRightBottomView(PictureViewPagerFragment.this).setPadding(DensityUtil4.dp2px(10.0f), 0, 0, 0);
                        TextView textView = new TextView(PictureViewPagerFragment.this.getContext());
                        textView.setText(">>");
                        textView.setTextColor(Color.WHITE);
                        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        marginLayoutParams.setMargins(0, DensityUtil4.dp2px(4.0f), 0, 0);
                        textView.setLayoutParams(marginLayoutParams);
                        TextView textView2 = new TextView(PictureViewPagerFragment.this.getContext());
                        // onPageScrolled finds this text by its id to switch between the "scroll"
                        // and "release" hints.
                        textView2.setId(R.id.pictureviewpage_rightbottom_des);
                        textView2.setText(R.string.pictureviewpage_scroll_to_commentdetail);
                        textView2.setTextColor(Color.WHITE);
                        textView2.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        PictureViewPagerFragment.getRightBottomView(PictureViewPagerFragment.this).addView(textView2);
                        PictureViewPagerFragment.getRightBottomView(PictureViewPagerFragment.this).addView(textView);
                    }
                    linearLayout = PictureViewPagerFragment.getRightBottomView(PictureViewPagerFragment.this);
                }
                viewGroup.addView(linearLayout);
                return linearLayout;
            }
            // The touch listeners attached below receive the adapter, which gives them access to
            // the drag handlers.
            MZoomImageView mZoomImageView = new MZoomImageView(PictureViewPagerFragment.this.getActivity());
            ISurgeon iSurgeon3 = $surgeonFlag;
            if (InstrumentAPI.support(iSurgeon3, "10")) {
                iSurgeon3.surgeon$dispatch("10", new Object[]{this, mZoomImageView});
            } else {
                MPhotoView imageView = mZoomImageView.getImageView();
                SubsamplingScaleImageView filmBigImage = mZoomImageView.getFilmBigImage();
                filmBigImage.setmOnTouchListener(new PictureViewTouchListener(this, filmBigImage));
                imageView.setmOnTouchListener(new PictureViewTouchListener2(this, imageView));
            }
            // A tap on the regular image view goes through onImageTap; the lambda below sends taps
            // on the large-image view straight to the same handler.
            mZoomImageView.getImageView().setOnViewTapListener(new OnViewTapListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onViewTap(View view, float f, float f2) {
                    ISurgeon iSurgeon = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon, "1")) {
                        iSurgeon.surgeon$dispatch("1", new Object[]{this, view, new Float(f), new Float(f2)});
                    } else {
                        PictureViewAdapter.onImageTap(PictureViewAdapter.this);
                    }
                }
            });
            // Both image views answer a long press with showSaveDialog; the returned value tells
            // the view whether the press was consumed.
            mZoomImageView.getImageView().setOnLongClickListener(new View.OnLongClickListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public boolean onLongClick(View view) {
                    ISurgeon iSurgeon = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon, "1")) {
                        return ((Boolean) iSurgeon.surgeon$dispatch("1", new Object[]{this, view})).booleanValue();
                    }
                    return PictureViewAdapter.showSaveDialog(PictureViewAdapter.this);
                }
            });
            mZoomImageView.getFilmBigImage().setmOnViewTapListener((tappedView, x, y) -> exitOrToggleToolBar());
            mZoomImageView.getFilmBigImage().setOnLongClickListener(new View.OnLongClickListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public boolean onLongClick(View view) {
                    ISurgeon iSurgeon = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon, "1")) {
                        return ((Boolean) iSurgeon.surgeon$dispatch("1", new Object[]{this, view})).booleanValue();
                    }
                    return PictureViewAdapter.showSaveDialog(PictureViewAdapter.this);
                }
            });
            // The all-photos button opens the photo wall for this picture id, passing source 1 and
            // subSource 3, and records both its exposure and its clicks.
            if (PictureViewPagerFragment.getShowAllPhoto(PictureViewPagerFragment.this)) {
                mZoomImageView.getAllPhotoView().setVisibility(View.VISIBLE);
                mZoomImageView.getAllPhotoView().setOnClickListener(new View.OnClickListener() {
                    private static transient ISurgeon $surgeonFlag;

                    @Override
                    public void onClick(View view) {
                        ISurgeon iSurgeon = $surgeonFlag;
                        if (InstrumentAPI.support(iSurgeon, "1")) {
                            iSurgeon.surgeon$dispatch("1", new Object[]{this, view});
                            return;
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("showid", PictureViewPagerFragment.getPictureId(PictureViewPagerFragment.this));
                        bundle.putInt("source", 1);
                        bundle.putInt("subsource", 3);
                        bundle.putString("id", PictureViewPagerFragment.getPictureId(PictureViewPagerFragment.this));
                        AppEntry.getSession().from(PictureViewPagerFragment.this.getActivity()).withAction("filmPinterest", INavigator.ActionBizType.TPP).withParams(bundle).toPage(null);
                        TrackFieldUtil.addField(UtTracker.instance.newClickBuilder(view).setClickControlName("AllPhotoButtonClick").setClickSpm("allphoto.ditem"), "show_id", PictureViewPagerFragment.getPictureId(PictureViewPagerFragment.this), true);
                    }
                });
                UtTracker.instance.newExposeBuilder(mZoomImageView.getAllPhotoView()).setExposeControlName("AllPhotoButtonExpose").setExposeSpm("allphoto.ditem").addArg("show_id", PictureViewPagerFragment.getPictureId(PictureViewPagerFragment.this)).expose();
            } else {
                mZoomImageView.getAllPhotoView().setVisibility(View.GONE);
            }
            // Pictures are looked up by the page index. Within the item range this index matches
            // both the URL list and imageAttrs.
            String str = items.get(i).originalUrl;
            // Example: 5 URLs with 5 flags use flag i, while 5 URLs with 4 flags load every page
            // with false.
            if (!CollectionUtils6.isEmpty(PictureViewPagerFragment.getImageAttrs(PictureViewPagerFragment.this)) && items.size() == PictureViewPagerFragment.getImageAttrs(PictureViewPagerFragment.this).size()) {
                z = ((Boolean) PictureViewPagerFragment.getImageAttrs(PictureViewPagerFragment.this).get(i)).booleanValue();
            }
            if (!TextUtils.isEmpty(str)) {
                // An empty URL loads nothing and leaves shareUrl unset, which keeps the share
                // button inactive on that page.
                items.get(i).shareUrl = mZoomImageView.setImageUrl(str, z);
            }
            // Only the initially selected page takes on the current URLs and starts playback here,
            // because onPageSelected was not called for it.
            if (i == PictureViewPagerFragment.getPosition(PictureViewPagerFragment.this)) {
                PictureViewPagerFragment.setShareUrl(PictureViewPagerFragment.this, items.get(i).shareUrl);
                PictureViewPagerFragment.setCurrentOriUrl(PictureViewPagerFragment.this, items.get(i).originalUrl);
                mZoomImageView.getImageView().startPlay();
            }
            viewGroup.addView(mZoomImageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Registered only after the view has been added, so getFullUrlAt and onPageSelected
            // can find it.
            this.itemRefs.put(i, new WeakReference<>(mZoomImageView));
            return mZoomImageView;
        }

        /**
         * Returns the full URL reported by the live view at index i, or null when no view is held
         * for that index, for example a destroyed page or the trailing page.
         */
        public String getFullUrlAt(int i) {
            ISurgeon iSurgeon = $surgeonFlag;
            if (InstrumentAPI.support(iSurgeon, "2")) {
                return (String) iSurgeon.surgeon$dispatch("2", new Object[]{this, new Integer(i)});
            } else if (this.itemRefs == null) {
                return null;
            } else {
                WeakReference<MZoomImageView> weakReference = this.itemRefs.get(i);
                if (weakReference == null || weakReference.get() == null) {
                    return null;
                }
                return weakReference.get().getFullUrl();
            }
        }

        /**
         * Animates the view's top back to rawTop over 200 ms and fades the background back to
         * opaque on each frame. It does nothing if the view is already at rawTop.
         */
        private void snapBack(View view) {
            ISurgeon iSurgeon = $surgeonFlag;
            if (InstrumentAPI.support(iSurgeon, "13")) {
                iSurgeon.surgeon$dispatch("13", new Object[]{this, view});
            } else if (view.getTop() != PictureViewPagerFragment.getRawTop(PictureViewPagerFragment.this)) {
                ObjectAnimator ofInt = ObjectAnimator.ofInt(view, "top", PictureViewPagerFragment.getRawTop(PictureViewPagerFragment.this));
                ofInt.setInterpolator(new DecelerateInterpolator());
                ofInt.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    private static transient ISurgeon $surgeonFlag;

                    @Override
                    public void onAnimationUpdate(ValueAnimator valueAnimator) {
                        ISurgeon iSurgeon = $surgeonFlag;
                        if (InstrumentAPI.support(iSurgeon, "1")) {
                            iSurgeon.surgeon$dispatch("1", new Object[]{this, valueAnimator});
                            return;
                        }
                        // Each frame maps the animation fraction onto the range from lastAlpha to
                        // 255.
                        PictureViewAdapter.applyBackgroundAlpha(PictureViewAdapter.this, valueAnimator);
                    }
                });
                ofInt.setDuration(200L);
                ofInt.start();
            }
        }
    }
}

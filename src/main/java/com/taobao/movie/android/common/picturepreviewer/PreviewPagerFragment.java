/*
 * Shows a swipeable full-screen preview of a list of image URLs and, when selection is enabled,
 * lets the user tick pictures up to a limit and hand the chosen list back. onCreate reads the URL
 * list and options from the arguments, or a JSON list from the cache, and onCreateView builds the
 * pager, bottom bar and title and fills PictureViewAdapter with one PictureItem per URL. Each page
 * loads its image, toggles the toolbar on tap and offers saving on long press, while the adapter's
 * static drag helpers move the pager, fade the background and then spring it back or slide it
 * away. State shared with the adapter and the listener classes, such as currentUrl, selectedUrls,
 * startY, lastAlpha and rawTop, lives on the fragment and is exposed through package-private
 * static accessors. Saves run as RxJava chains kept in mSubscription, which onDestroyView clears.
 */
package com.taobao.movie.android.common.picturepreviewer;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.pictures.moimage.MoImageDownloader;
import com.alibaba.pictures.moimage.MoImageView;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.business.R;
import com.taobao.movie.android.common.widget.PhotoView;
import com.taobao.movie.android.common.widget.PhotoViewAttacher;
import com.taobao.movie.android.commonui.component.BaseFragment;
import com.taobao.movie.android.commonui.component.BasePagerAdapter;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.commonui.widget.MTitleBarView;
import com.taobao.movie.android.commonui.widget.MToolBar;
import com.taobao.movie.android.commonui.widget.SafeViewPager;
import com.taobao.movie.android.net.rxjava.RxBus2;
import com.taobao.movie.android.utils.CDNHelper;
import com.taobao.movie.android.utils.FileUtil;
import com.taobao.movie.android.utils.MovieCacheSet;
import com.taobao.phenix.animate.AnimatedImageDrawable;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.UUID;

import unnamed.ListHolder;
import unnamed.CompositeDisposable2;
import unnamed.ImageUtils;
import unnamed.ImageUtils2;
import unnamed.ImageLoader2;
import unnamed.UiUtils;
import unnamed.DensityUtil4;
import unnamed.CollectionUtils6;
import unnamed.Logger4;
import unnamed.AppDirUtils;
import unnamed.JsonUtils3;
import unnamed.ToastHelper2;
import unnamed.BitmapUtils3;

/**
 * As a SaveImageService.SaveListener it reports a successful save through onSaveSuccess.
 */
public class PreviewPagerFragment extends BaseFragment implements View.OnClickListener, SaveImageService.SaveListener {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Used as the log tag for the drag-distance debug output in onDragMove and onDragEnd.
     */
    private String TAG = getClass().getSimpleName();
    private PictureViewAdapter adapter;
    private RelativeLayout bottomZone;
    private boolean canMove = true;
    private String currentUrl;
    /**
     * Count of pictures already chosen before this screen opened; it is added to the size of
     * selectedUrls when checking against maxSum.
     */
    private int hasSelectedNum;
    private ArrayList<String> imageUrls;
    /**
     * Background alpha from 0 to 255 left by the last drag move; the spring-back animation starts
     * its fade from this value.
     */
    private int lastAlpha;
    /**
     * One flag per picture marking long pictures; it is consulted only when its size equals the
     * adapter's item count, so indexes line up.
     */
    private ArrayList<Boolean> longAttrs;
    private CompositeDisposable2 mSubscription;
    /**
     * Selection limit from the "maxNum" argument; 0 or less means there is no limit.
     */
    private int maxSum;
    private boolean needSelect = true;
    private boolean noTitle = false;
    private long pointerUpTime;
    private int position;
    /**
     * Resting top of the pager, compared with its current top to tell whether a drag is under way
     * and used as the target of the spring-back.
     */
    private int rawTop;
    /**
     * Read once when the fragment is constructed and used as the scale for the drag fade and the
     * dismiss threshold.
     */
    private int screenHeight = DensityUtil4.getScreenHeight();
    /**
     * May stay null when the arguments carry no "selectedUrls"; every use below checks for null
     * first.
     */
    private ArrayList<String> selectedUrls;
    private float startX;
    private float startY;
    private View sureZone;
    private MTitleBarView titleBar;
    private MToolBar toolBar;
    private TextView tvChooseNum;
    private TextView tvGoBack;
    private TextView tvUseTip;
    private SafeViewPager viewPager;

    /**
     * Saves a picture that is already a local file into the gallery, with a progress dialog shown
     * until one of the two consumers runs.
     */
    private void saveCommentShareToLocal(String picurl) {
        // When the ISurgeon in $surgeonFlag supports this id, the call goes to its dispatch and
        // the body below is skipped; the same check, with other ids, recurs in the methods and
        // callbacks below.
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this, picurl});
            return;
        }
        getBaseActivity().showProgressDialog("");
        // Both subscribeOn and the first observeOn use the io scheduler, so opening and decoding
        // the file run off the main thread, and only the result hops to the main thread for the
        // toasts.
        this.mSubscription.add(io.reactivex.Flowable.just(picurl).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.schedulers.Schedulers.io()).map(new Function<String, String>() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public String apply(String s) throws Exception {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    return (String) surgeon.surgeon$dispatch("1", new Object[]{this, s});
                }
                FileInputStream fileInputStream;
                // A path that no longer exists yields an empty string, which the consumer turns
                // into the failure toast instead of an error.
                try {
                    fileInputStream = new FileInputStream(s);
                } catch (FileNotFoundException e) {
                    return "";
                }
                try {
                    // The decoded bitmap is written through the activity's ContentResolver, and
                    // the returned string identifies the stored image; the finally block closes
                    // the stream whether or not the save succeeds.
                    return ImageUtils2.saveBitmapToGallery(PreviewPagerFragment.this.getActivity().getContentResolver(), BitmapFactory.decodeStream(fileInputStream), "示例图片", "示例图片");
                } finally {
                    fileInputStream.close();
                }
            }
        }).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void accept(String s) throws Exception {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, s});
                    return;
                }
                PreviewPagerFragment.this.getBaseActivity().dismissProgressDialog();
                // An empty result, from a missing file or from a gallery save that returned
                // nothing, is reported as a failure.
                if (TextUtils.isEmpty(s)) {
                    ToastHelper2.showResToastWithTitle(R.string.icon_font_failed, R.string.save_image_fail);
                    return;
                }
                // The returned value is resolved to a file path and broadcast to the media scanner
                // so the new picture shows up in gallery apps.
                PreviewPagerFragment.this.getBaseActivity().sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(new File(ImageUtils.getImagePath(PreviewPagerFragment.this.getActivity(), s)))));
                ToastHelper2.showResToastWithTitle(R.string.icon_font_success, R.string.save_image_success);
            }
        }, new Consumer<Throwable>() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void accept(Throwable throwable) throws Exception {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, throwable});
                    return;
                }
                // Any exception thrown in the chain ends here; the dialog is dismissed first so it
                // never stays on screen after a failure.
                PreviewPagerFragment.this.getBaseActivity().dismissProgressDialog();
                ToastHelper2.showResToastWithTitle(R.string.icon_font_failed, R.string.save_image_fail);
            }
        }));
    }

    /**
     * Downloads a remote picture and copies it into the app's image directory, reporting the
     * outcome with a toast.
     */
    private void saveNetworkPictureToLocal(final String url) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this, url});
            return;
        }
        getBaseActivity().showProgressDialog("");
        // The download runs on the io scheduler; MoImageDownloader returns the downloaded file.
        this.mSubscription.add(io.reactivex.Flowable.just(url).subscribeOn(io.reactivex.schedulers.Schedulers.io()).map(new Function<String, File>() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public File apply(String s) throws Exception {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    return (File) surgeon.surgeon$dispatch("1", new Object[]{this, s});
                }
                try {
                    return MoImageDownloader.with(PreviewPagerFragment.this.getActivity()).load(url).download();
                } catch (Exception e) {
                    return null;
                }
            }
        }).map(new Function<File, String>() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public String apply(File file) throws Exception {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    return (String) surgeon.surgeon$dispatch("1", new Object[]{this, file});
                }
                if (file == null) {
                    return "";
                }
                // The extension follows the URL ending, for example "…/a.gif" gives ".gif" and
                // "…/a.png" gives ".jpg".
                String str = ".jpg";
                if (url.endsWith("gif")) {
                    str = ".gif";
                }
                // A random UUID file name keeps repeated saves of the same URL from overwriting
                // one another.
                String str2 = AppDirUtils.getImageDir(PreviewPagerFragment.this.getContext()).getPath() + File.separator + UUID.randomUUID().toString() + str;
                // When the copy fails the empty string makes the consumer show the failure toast.
                if (FileUtil.copyFile(file.getPath(), str2)) {
                    return str2;
                }
                return "";
            }
        }).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void accept(String s) throws Exception {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, s});
                    return;
                }
                PreviewPagerFragment.this.getBaseActivity().dismissProgressDialog();
                // On success the copy is handed to MediaScannerConnection so it is indexed by the
                // media store.
                if (!TextUtils.isEmpty(s)) {
                    ToastHelper2.showResToastWithTitle(R.string.icon_font_success, R.string.save_image_success);
                    MediaScannerConnection.scanFile(PreviewPagerFragment.this.getActivity(), new String[]{s}, null, null);
                    return;
                }
                ToastHelper2.showResToastWithTitle(R.string.icon_font_failed, R.string.save_image_fail);
            }
        }, new Consumer<Throwable>() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void accept(Throwable throwable) throws Exception {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, throwable});
                    return;
                }
                PreviewPagerFragment.this.getBaseActivity().dismissProgressDialog();
                ToastHelper2.showResToastWithTitle(R.string.icon_font_failed, R.string.save_image_fail);
            }
        }));
    }

    /**
     * Shows "current of total", for example position 2 in a list of 5 gives the arguments 3 and 5;
     * it does nothing until both titleBar and adapter exist.
     */
    private void updateTitle() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this});
        } else if (this.titleBar != null && this.adapter != null) {
            this.titleBar.setTitle(getString(R.string.pic_index_num, new Object[]{Integer.valueOf(this.position + 1), Integer.valueOf(this.adapter.getCount())}));
        }
    }

    @Override
    public MTitleBar getMTitleBar() {
        ISurgeon surgeon = $surgeonFlag;
        // Returns titleBar, which stays null until initToolbar has found it.
        return InstrumentAPI.support(surgeon, "10") ? (MTitleBar) surgeon.surgeon$dispatch("10", new Object[]{this}) : this.titleBar;
    }

    /**
     * Sets up the title bar inside the tool bar: back button, and either the selection checkbox or
     * no right button.
     */
    public void initToolbar(MToolBar toolBar) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon.surgeon$dispatch("9", new Object[]{this, toolBar});
            return;
        }
        // A layout without a toolbar skips the whole setup, leaving titleBar null.
        if (toolBar == null) {
            return;
        }
        // 8 is View.GONE and 0 is View.VISIBLE, so the "notitle" argument hides the whole toolbar.
        UiUtils.setVisibility2(toolBar, this.noTitle ? 8 : 0);
        toolBar.setType(2);
        // The guard makes the listener wiring happen only on the first call; later calls only
        // reapply visibility and type.
        if (this.titleBar == null) {
            this.titleBar = toolBar.findViewById(R.id.titlebar);
            this.titleBar.setLeftButtonText(getString(R.string.icon_font_titlebar_back));
            this.titleBar.setLeftButtonListener(new View.OnClickListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onClick(View view) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "1")) {
                        surgeon.surgeon$dispatch("1", new Object[]{this, view});
                    } else {
                        PreviewPagerFragment.this.getActivity().finish();
                    }
                }
            });
            // The right button becomes a 20dp square checkbox whose selected state mirrors whether
            // currentUrl is in selectedUrls.
            if (this.needSelect) {
                this.titleBar.getRightButtonView().setWidth((int) DensityUtil4.dp2px(20.0f));
                this.titleBar.getRightButtonView().setHeight((int) DensityUtil4.dp2px(20.0f));
                this.titleBar.setRightButtonVisable(0);
                this.titleBar.setRightButtonBackground(R.drawable.picture_checkbox_selector);
                this.titleBar.setRightButtonListener(new View.OnClickListener() {
                    private static transient ISurgeon $surgeonFlag;

                    @Override
                    public void onClick(View view) {
                        ISurgeon surgeon = $surgeonFlag;
                        if (InstrumentAPI.support(surgeon, "1")) {
                            surgeon.surgeon$dispatch("1", new Object[]{this, view});
                            return;
                        }
                        // Unticking always succeeds and removes the current URL when present.
                        if (PreviewPagerFragment.this.titleBar.getRightButtonSelect()) {
                            PreviewPagerFragment.this.titleBar.setRightButtonSelect(false);
                            PreviewPagerFragment.this.titleBar.setRightButtonText("");
                            if (PreviewPagerFragment.this.selectedUrls != null && PreviewPagerFragment.this.selectedUrls.contains(PreviewPagerFragment.this.currentUrl)) {
                                PreviewPagerFragment.this.selectedUrls.remove(PreviewPagerFragment.this.currentUrl);
                            }
                        } else if (PreviewPagerFragment.this.maxSum <= 0 || (PreviewPagerFragment.this.selectedUrls == null ? 0 : PreviewPagerFragment.this.selectedUrls.size()) + PreviewPagerFragment.this.hasSelectedNum < PreviewPagerFragment.this.maxSum) {
                            PreviewPagerFragment.this.titleBar.setRightButtonSelect(true);
                            PreviewPagerFragment.this.titleBar.setRightButtonText(PreviewPagerFragment.this.getString(R.string.icon_font_check_icon));
                            if (PreviewPagerFragment.this.selectedUrls != null && !PreviewPagerFragment.this.selectedUrls.contains(PreviewPagerFragment.this.currentUrl)) {
                                PreviewPagerFragment.this.selectedUrls.add(PreviewPagerFragment.this.currentUrl);
                            }
                        } else {
                            // The selection limit is reached.
                            ToastHelper2.showToast(0, PreviewPagerFragment.this.getString(R.string.atmost_3_prompt, Integer.valueOf(PreviewPagerFragment.this.maxSum - PreviewPagerFragment.this.hasSelectedNum)), false);
                            // Returning here skips the count, colour and listener refresh and the
                            // RxBus2 event, so nothing changes on screen but the toast.
                            return;
                        }
                        // The counter badge shows the number of selected URLs, or is hidden with
                        // empty text when there are none.
                        if (PreviewPagerFragment.this.selectedUrls == null || PreviewPagerFragment.this.selectedUrls.size() <= 0) {
                            UiUtils.setVisibility2(PreviewPagerFragment.this.tvChooseNum, 8);
                            PreviewPagerFragment.this.tvChooseNum.setText("");
                        } else {
                            UiUtils.setVisibility2(PreviewPagerFragment.this.tvChooseNum, 0);
                            PreviewPagerFragment.this.tvChooseNum.setText(String.valueOf(PreviewPagerFragment.this.selectedUrls.size()));
                        }
                        // The hint uses the same colour at about half alpha while nothing is
                        // selected.
                        PreviewPagerFragment.this.tvUseTip.setTextColor(Color.parseColor(CollectionUtils6.isEmpty(PreviewPagerFragment.this.selectedUrls) ? "#7FFF4D64" : "#FF4D64"));
                        // The confirm zone only gets a click listener while the counter text is
                        // non-empty, so an empty selection cannot be confirmed by tapping it.
                        if (TextUtils.isEmpty(PreviewPagerFragment.this.tvChooseNum.getText().toString())) {
                            PreviewPagerFragment.this.sureZone.setOnClickListener(null);
                        } else {
                            PreviewPagerFragment.this.sureZone.setOnClickListener(PreviewPagerFragment.this);
                        }
                        // Announces the current URL and its new ticked state on RxBus2 so other
                        // screens can follow single toggles.
                        RxBus2.getInstance().post(new ImageUrlEntity(PreviewPagerFragment.this.currentUrl, PreviewPagerFragment.this.titleBar.getRightButtonSelect()));
                    }
                });
            } else {
                // Without selection the right button is hidden (8 is View.GONE).
                this.titleBar.setRightButtonVisable(8);
            }
            // Called here because onCreateView runs initToolbar before the adapter exists, in
            // which case updateTitle returns without a change.
            updateTitle();
        }
    }

    /**
     * Handles the back text and the confirm zone at the bottom.
     */
    @Override
    public void onClick(View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, view});
        } else if (view.getId() == R.id.tv_back) {
            getActivity().finish();
        } else if (view.getId() == R.id.sure_zone) {
            // The counter text, not selectedUrls, decides whether anything was chosen.
            if (TextUtils.isEmpty(this.tvChooseNum.getText().toString())) {
                ToastHelper2.showToast(0, getString(R.string.no_pic_has_selected), false);
                return;
            }
            // The whole selected list is posted on RxBus2 before the activity closes.
            RxBus2.getInstance().post(new ListHolder(this.selectedUrls));
            // The activity is finished 50 ms later on the main looper rather than immediately
            // after the post.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void run() {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "1")) {
                        surgeon.surgeon$dispatch("1", new Object[]{this});
                    } else {
                        PreviewPagerFragment.this.getActivity().finish();
                    }
                }
            }, 50L);
        }
    }

    /**
     * Reads the start position, the image list and the selection options from the fragment
     * arguments.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, savedInstanceState});
            return;
        }
        super.onCreate(savedInstanceState);
        // Without arguments every option keeps its field default and no image list is set.
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.position = arguments.getInt("position");
            if (arguments.containsKey("imgUrls")) {
                this.imageUrls = arguments.getStringArrayList("imgUrls");
            } else {
                // Without an "imgUrls" argument the list is taken from a JSON array stored under
                // "allUrl" in MovieCacheSet.
                String string = MovieCacheSet.getDefault().getString("allUrl");
                if (!TextUtils.isEmpty(string)) {
                    try {
                        this.imageUrls = JsonUtils3.INSTANCE.parseArrayList(string, String.class);
                        // The cached value is blanked after a successful parse, so the stored list
                        // is consumed once.
                        MovieCacheSet.getDefault().putString("allUrl", "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // With no image list at all the method returns before reading the remaining
                // arguments.
                if (CollectionUtils6.isEmpty(this.imageUrls)) {
                    return;
                }
            }
            if (arguments.containsKey("selectedUrls")) {
                this.selectedUrls = arguments.getStringArrayList("selectedUrls");
            }
            if (arguments.containsKey("selectedNum")) {
                this.hasSelectedNum = arguments.getInt("selectedNum");
            }
            if (arguments.containsKey("needselect")) {
                // The defaults match the field initialisers: selection on and title shown unless
                // the arguments say otherwise.
                this.needSelect = arguments.getBoolean("needselect", true);
            }
            if (arguments.containsKey("notitle")) {
                this.noTitle = arguments.getBoolean("notitle", false);
            }
            if (arguments.containsKey("longpic_attrs")) {
                // The serializable value is cast unchecked to a list of Booleans, one per picture.
                this.longAttrs = (ArrayList) arguments.getSerializable("longpic_attrs");
            }
            if (arguments.containsKey("maxNum")) {
                this.maxSum = arguments.getInt("maxNum");
            }
        }
        // Created last, after all arguments are read.
        this.mSubscription = new CompositeDisposable2();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (View) surgeon.surgeon$dispatch("3", new Object[]{this, inflater, container, savedInstanceState});
        }
        // Builds the page layout; initToolbar runs first so the title bar exists before
        // page-change callbacks use it.
        View inflate = inflater.inflate(R.layout.picture_preview_fragment, container, false);
        this.toolBar = (MToolBar) inflate.findViewById(R.id.toolbar);
        initToolbar(this.toolBar);
        this.bottomZone = inflate.findViewById(R.id.bottomZone);
        this.tvGoBack = inflate.findViewById(R.id.tv_back);
        this.tvGoBack.setOnClickListener(this);
        this.tvChooseNum = inflate.findViewById(R.id.tv_choose_num);
        this.sureZone = inflate.findViewById(R.id.sure_zone);
        // The bottom selection bar is shown only when selection is enabled.
        UiUtils.setVisibility2(this.bottomZone, this.needSelect ? 0 : 8);
        this.tvUseTip = inflate.findViewById(R.id.tv_use_tip);
        this.viewPager = inflate.findViewById(R.id.viewpager);
        // 20dp between pages, and one page kept alive on each side of the current one.
        this.viewPager.setPageMargin((int) DensityUtil4.dp2px(20.0f));
        this.viewPager.setOffscreenPageLimit(1);
        this.adapter = new PictureViewAdapter(getActivity());
        // One PictureItem per URL, in list order, so adapter positions match imageUrls and
        // longAttrs indexes.
        if (!CollectionUtils6.isEmpty(this.imageUrls)) {
            for (String str : this.imageUrls) {
                this.adapter.addItem(new PictureItem(str));
            }
        }
        // Seeds the counter from a preselected list passed in the arguments, using the same rules
        // as the checkbox handler.
        if (this.selectedUrls == null || this.selectedUrls.size() <= 0) {
            UiUtils.setVisibility2(this.tvChooseNum, 8);
            this.tvChooseNum.setText("");
        } else {
            UiUtils.setVisibility2(this.tvChooseNum, 0);
            this.tvChooseNum.setText(String.valueOf(this.selectedUrls.size()));
        }
        if (TextUtils.isEmpty(this.tvChooseNum.getText().toString())) {
            this.sureZone.setOnClickListener(null);
        } else {
            this.sureZone.setOnClickListener(this);
        }
        // The adapter is filled by now, so the title shows the real total.
        updateTitle();
        // Recorded before the adapter is attached; this is the value the long-press check and the
        // spring-back compare the pager's top against.
        this.rawTop = this.viewPager.getTop();
        this.viewPager.setAdapter(this.adapter);
        this.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onPageSelected(int position) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, position});
                    return;
                }
                super.onPageSelected(position);
                // The position is stored before updateTitle so the title shows the new index.
                PreviewPagerFragment.this.position = position;
                PreviewPagerFragment.this.updateTitle();
                // currentUrl always follows the visible page; the checkbox handler and the save
                // paths read it.
                PreviewPagerFragment.this.currentUrl = PreviewPagerFragment.this.adapter.getItems().get(position).url;
                // Restores the checkbox for the new page from selectedUrls rather than keeping the
                // previous page's state.
                if (PreviewPagerFragment.this.needSelect) {
                    PreviewPagerFragment.this.titleBar.setRightButtonSelect(PreviewPagerFragment.this.selectedUrls != null && PreviewPagerFragment.this.selectedUrls.contains(PreviewPagerFragment.this.currentUrl));
                    PreviewPagerFragment.this.titleBar.setRightButtonText(PreviewPagerFragment.this.selectedUrls != null && PreviewPagerFragment.this.selectedUrls.contains(PreviewPagerFragment.this.currentUrl) ? PreviewPagerFragment.this.getString(R.string.icon_font_check_icon) : "");
                }
            }
        });
        // Jumps to the page requested by the "position" argument.
        this.viewPager.setCurrentItem(this.position, true);
        // ViewPager does not report onPageSelected when the requested item is already current, so
        // for position 0 currentUrl and the checkbox are set here directly.
        if (this.position == 0 && CollectionUtils6.isNotEmpty(this.adapter.getItems())) {
            this.currentUrl = this.adapter.getItems().get(this.position).url;
            if (this.needSelect) {
                this.titleBar.setRightButtonSelect(this.selectedUrls != null && this.selectedUrls.contains(this.currentUrl));
                this.titleBar.setRightButtonText(this.selectedUrls != null && this.selectedUrls.contains(this.currentUrl) ? getString(R.string.icon_font_check_icon) : "");
            }
        }
        // Same colour rule as in the checkbox handler: about half alpha while nothing is selected.
        this.tvUseTip.setTextColor(Color.parseColor(CollectionUtils6.isEmpty(this.selectedUrls) ? "#7FFF4D64" : "#FF4D64"));
        return inflate;
    }

    @Override
    public void onDestroyView() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this});
            return;
        }
        super.onDestroyView();
        // Clearing disposes any save still in progress, so its consumers do not touch a view that
        // is gone.
        if (this.mSubscription != null) {
            this.mSubscription.clear();
        }
    }

    @Override
    public void onSaveSuccess() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this});
            return;
        }
        // Reports the successful save as a click event.
        onUTButtonClick("Save_Picture_Success");
    }

    /**
     * Package-private static accessors let the adapter's static helpers and the listener classes
     * read and change the fragment's private state.
     */
    static void setPosition(PreviewPagerFragment fragment, int position) {
        fragment.position = position;
    }

    static void setStartX(PreviewPagerFragment fragment, float startX) {
        fragment.startX = startX;
    }

    static void setStartY(PreviewPagerFragment fragment, float startY) {
        fragment.startY = startY;
    }

    static void saveCommentShare(PreviewPagerFragment fragment, String s) {
        fragment.saveCommentShareToLocal(s);
    }

    static void saveNetworkPicture(PreviewPagerFragment fragment, String s) {
        fragment.saveNetworkPictureToLocal(s);
    }

    static void refreshTitle(PreviewPagerFragment fragment) {
        fragment.updateTitle();
    }

    static String getLogTag(PreviewPagerFragment fragment) {
        return fragment.TAG;
    }

    static PictureViewAdapter getAdapter(PreviewPagerFragment fragment) {
        return fragment.adapter;
    }

    static boolean isCanMove(PreviewPagerFragment fragment) {
        return fragment.canMove;
    }

    static String getCurrentUrl(PreviewPagerFragment fragment) {
        return fragment.currentUrl;
    }

    static int getHasSelectedNum(PreviewPagerFragment fragment) {
        return fragment.hasSelectedNum;
    }

    static int getLastAlpha(PreviewPagerFragment fragment) {
        return fragment.lastAlpha;
    }

    static ArrayList<Boolean> getLongAttrs(PreviewPagerFragment fragment) {
        return fragment.longAttrs;
    }

    static int getMaxSum(PreviewPagerFragment fragment) {
        return fragment.maxSum;
    }

    static boolean isNeedSelect(PreviewPagerFragment fragment) {
        return fragment.needSelect;
    }

    static boolean isNoTitle(PreviewPagerFragment fragment) {
        return fragment.noTitle;
    }

    static long getPointerUpTime(PreviewPagerFragment fragment) {
        return fragment.pointerUpTime;
    }

    static int getRawTop(PreviewPagerFragment fragment) {
        return fragment.rawTop;
    }

    static int getScreenHeight(PreviewPagerFragment fragment) {
        return fragment.screenHeight;
    }

    static ArrayList<String> getSelectedUrls(PreviewPagerFragment fragment) {
        return fragment.selectedUrls;
    }

    static float getStartX(PreviewPagerFragment fragment) {
        return fragment.startX;
    }

    static float getStartY(PreviewPagerFragment fragment) {
        return fragment.startY;
    }

    static View getSureZone(PreviewPagerFragment fragment) {
        return fragment.sureZone;
    }

    static MTitleBarView getTitleBarView(PreviewPagerFragment fragment) {
        return fragment.titleBar;
    }

    static MToolBar getToolBar(PreviewPagerFragment fragment) {
        return fragment.toolBar;
    }

    static TextView getTvChooseNum(PreviewPagerFragment fragment) {
        return fragment.tvChooseNum;
    }

    static TextView getTvUseTip(PreviewPagerFragment fragment) {
        return fragment.tvUseTip;
    }

    static SafeViewPager getViewPager(PreviewPagerFragment fragment) {
        return fragment.viewPager;
    }

    static void setCanMove(PreviewPagerFragment fragment, boolean canMove) {
        fragment.canMove = canMove;
    }

    static void setCurrentUrl(PreviewPagerFragment fragment, String currentUrl) {
        fragment.currentUrl = currentUrl;
    }

    static void setLastAlpha(PreviewPagerFragment fragment, int lastAlpha) {
        fragment.lastAlpha = lastAlpha;
    }

    static void setPointerUpTime(PreviewPagerFragment fragment, long pointerUpTime) {
        fragment.pointerUpTime = pointerUpTime;
    }

    public class PictureItem {
        public String url;

        public PictureItem(String url) {
            this.url = url;
        }
    }

    /**
     * Pager adapter that inflates one photo page per PictureItem and owns the drag, fade and
     * spring-back helpers.
     */
    public class PictureViewAdapter extends BasePagerAdapter<PictureItem> {
        private static transient ISurgeon $surgeonFlag;

        public PictureViewAdapter(Context context) {
            super(context);
        }

        // Raises the background alpha back towards opaque while the pager returns to its place.
        static void applyAnimatedAlpha(PictureViewAdapter adapter, ValueAnimator animator) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "9")) {
                surgeon.surgeon$dispatch("9", new Object[]{adapter, animator});
            } else if (UiUtils.isFragmentAttached(adapter.getFragment()) && ((PicturePreviewActivity) adapter.getFragment().getActivity()).getRootView() != null && ((PicturePreviewActivity) adapter.getFragment().getActivity()).getRootView().getBackground() != null) {
                // Interpolates from lastAlpha up to 255 by the animation's fraction; with
                // lastAlpha 128 and a fraction of 0.5 the alpha is 128 + 0.5 × 127 = 191.5, cast
                // to 191.
                float f = adapter.getFragment().lastAlpha;
                float f2 = 255 - adapter.getFragment().lastAlpha;
                float animatedFraction = f + (animator.getAnimatedFraction() * f2);
                // Clamped so rounding or an out-of-range fraction cannot leave the 0–255 alpha
                // range.
                if (animatedFraction > 255.0f) {
                    animatedFraction = 255.0f;
                } else if (animatedFraction < 0.0f) {
                    animatedFraction = 0.0f;
                }
                try {
                    ((PicturePreviewActivity) adapter.getFragment().getActivity()).getRootView().getBackground().mutate().setAlpha((int) animatedFraction);
                    // The toolbar follows the same fade on a 0–1 scale.
                    if (adapter.getFragment().toolBar != null) {
                        adapter.getFragment().toolBar.setAlpha(animatedFraction / 255.0f);
                    }
                } catch (Exception e) {
                    Logger4.error(e);
                }
            }
        }

        // Moves the pager with a vertical drag and fades the background by the drag distance.
        static void onDragMove(PictureViewAdapter adapter, MotionEvent event) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "7")) {
                surgeon.surgeon$dispatch("7", new Object[]{adapter, event});
                return;
            }
            // Vertical distance from the drag start recorded in startY; positive when the finger
            // moved down.
            float rawY = event.getRawY() - adapter.getFragment().startY;
            ISurgeon surgeon1 = $surgeonFlag;
            // A surgeon dispatch for this id replaces only the fade step; the pager still moves at
            // the end of the method.
            if (InstrumentAPI.support(surgeon1, "8")) {
                surgeon1.surgeon$dispatch("8", new Object[]{adapter, rawY});
            } else if (UiUtils.isFragmentAttached(adapter.getFragment()) && ((PicturePreviewActivity) adapter.getFragment().getActivity()).getRootView() != null && ((PicturePreviewActivity) adapter.getFragment().getActivity()).getRootView().getBackground() != null) {
                // A drag of a third of the screen height fades the background fully; with a screen
                // height of 2100 and a drag of 350, 350 / 700 × 255 gives 127, leaving lastAlpha
                // at 128.
                int abs = (int) (Math.abs(rawY / (adapter.getFragment().screenHeight / 3.0f)) * 255.0f);
                if (abs > 255) {
                    abs = 255;
                } else if (abs < 0) {
                    abs = 0;
                }
                Logger4.debug(adapter.getFragment().TAG, "滑动距离" + rawY);
                Logger4.debug(adapter.getFragment().TAG, "滑动距离:alpha" + Math.abs(abs));
                try {
                    Drawable mutate = ((PicturePreviewActivity) adapter.getFragment().getActivity()).getRootView().getBackground().mutate();
                    // lastAlpha is stored before it is applied so the spring-back can start from
                    // exactly this value.
                    adapter.getFragment().lastAlpha = 255 - abs;
                    mutate.setAlpha(adapter.getFragment().lastAlpha);
                    if (adapter.getFragment().toolBar != null) {
                        adapter.getFragment().toolBar.setAlpha(adapter.getFragment().lastAlpha / 255.0f);
                    }
                } catch (Exception e) {
                    Logger4.error(e);
                }
            }
            // The pager's top is set to the drag offset itself, which is what the long-press check
            // compares against rawTop.
            adapter.getFragment().viewPager.setTop((int) rawY);
        }

        // Returns the pager for a short drag, otherwise slides it out of the screen.
        static void onDragEnd(PictureViewAdapter adapter, MotionEvent event) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "4")) {
                surgeon.surgeon$dispatch("4", new Object[]{adapter, event});
                return;
            }
            float rawY = event.getRawY() - adapter.getFragment().startY;
            Logger4.debug(adapter.getFragment().TAG, "end:" + rawY);
            // Drags shorter than a seventh of the screen spring back; with a screen height of 2100
            // the threshold is 300, so 250 springs back and 400 slides out.
            if (Math.abs(rawY) < adapter.getFragment().screenHeight / 7.0f) {
                adapter.animateBackToTop(adapter.getFragment().viewPager);
            } else {
                View view = adapter.getFragment().viewPager;
                ISurgeon surgeon1 = $surgeonFlag;
                if (InstrumentAPI.support(surgeon1, "5")) {
                    surgeon1.surgeon$dispatch("5", new Object[]{adapter, view, rawY});
                } else {
                    // The page leaves in the drag direction: down by its full height for a
                    // downward drag, up otherwise.
                    int top = rawY > 0.0f ? view.getHeight() : -view.getHeight();
                    TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 0.0f, 0.0f, top);
                    translateAnimation.setDuration(200L);
                    translateAnimation.setInterpolator(adapter.getFragment().getActivity(), android.R.anim.accelerate_interpolator);
                    // fillAfter keeps the page at its end position once the 200 ms animation
                    // stops.
                    translateAnimation.setFillAfter(true);
                    // What happens after the slide-out is handled by SlideOutAnimationListener.
                    translateAnimation.setAnimationListener(new SlideOutAnimationListener(adapter));
                    view.startAnimation(translateAnimation);
                }
            }
        }

        /**
         * Animates the pager back to rawTop and restores the background alpha on each frame.
         */
        private void animateBackToTop(final View view) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "6")) {
                surgeon.surgeon$dispatch("6", new Object[]{this, view});
            } else if (view.getTop() != PreviewPagerFragment.this.rawTop) {
                // With a single target value the animator starts from the view's current top.
                ObjectAnimator ofInt = ObjectAnimator.ofInt(view, "top", PreviewPagerFragment.this.rawTop);
                ofInt.setInterpolator(new DecelerateInterpolator());
                ofInt.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    private static transient ISurgeon $surgeonFlag;

                    @Override
                    public void onAnimationUpdate(ValueAnimator valueAnimator) {
                        ISurgeon surgeon = $surgeonFlag;
                        if (InstrumentAPI.support(surgeon, "1")) {
                            surgeon.surgeon$dispatch("1", new Object[]{this, valueAnimator});
                        } else {
                            // Each frame also restores the background and toolbar alpha.
                            PictureViewAdapter.applyAnimatedAlpha(PictureViewAdapter.this, valueAnimator);
                        }
                    }
                });
                ofInt.setDuration(200L);
                ofInt.start();
            }
        }

        /**
         * Removes the page view returned by instantiateItem; other objects are ignored.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                surgeon.surgeon$dispatch("2", new Object[]{this, container, position, object});
            } else if (object instanceof View) {
                container.removeView((View) object);
            }
        }

        /**
         * Builds one photo page: touch and drag handling, image loading, long-press save and tap
         * toggling of the toolbar.
         */
        @Override
        public Object instantiateItem(final ViewGroup container, final int position) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                return surgeon.surgeon$dispatch("1", new Object[]{this, container, position});
            }
            View inflate = LayoutInflater.from(PreviewPagerFragment.this.getActivity()).inflate(R.layout.layout_preview_item, container, false);
            final PhotoView photoView = inflate.findViewById(R.id.photo_view);
            final MIconfontTextView mIconfontTextView = inflate.findViewById(R.id.decorate);
            ISurgeon surgeon1 = $surgeonFlag;
            if (InstrumentAPI.support(surgeon1, "3")) {
                surgeon1.surgeon$dispatch("3", new Object[]{this, photoView});
            } else {
                // Touch events of the photo go to a DragTouchListener bound to this adapter and
                // view.
                photoView.setmOnTouchListener(new DragTouchListener(this, photoView));
            }
            String str = this.items.get(position).url;
            if (!this.items.get(position).url.startsWith("http") && !this.items.get(position).url.startsWith("file://")) {
                str = this.items.get(position).url.startsWith("/") ? "file://" + this.items.get(position).url : CDNHelper.getInstance().getImageUrlForView(photoView, this.items.get(position).url);
            }
            ImageLoader2.with(container.getContext()).load(str).listener(new MoImageView.SimpleRequestListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public boolean onLoadFailed(@Nullable Exception exception, @Nullable String model) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "1")) {
                        return ((Boolean) surgeon.surgeon$dispatch("1", new Object[]{this, exception, model})).booleanValue();
                    }
                    // The decorate view is shown when loading fails and hidden once an image
                    // arrives.
                    UiUtils.setVisibility2(mIconfontTextView, 0);
                    return false;
                }

                @Override
                public boolean onResourceReady(@Nullable final Object resource, @Nullable String model, int width, int height) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "2")) {
                        return ((Boolean) surgeon.surgeon$dispatch("2", new Object[]{this, resource, model, width, height})).booleanValue();
                    }
                    UiUtils.setVisibility2(mIconfontTextView, 8);
                    // Animated results are started so they play in the preview.
                    if (resource instanceof Animatable) {
                        ((Animatable) resource).start();
                    } else if (resource instanceof AnimatedImageDrawable) {
                        ((AnimatedImageDrawable) resource).start();
                    } else if ((resource instanceof Drawable) || (resource instanceof Bitmap)) {
                        // Long pictures get their zoom levels adjusted only when a flag exists for
                        // this exact index.
                        if (!CollectionUtils6.isEmpty(PreviewPagerFragment.this.longAttrs) && PictureViewAdapter.this.items.size() == PreviewPagerFragment.this.longAttrs.size() && PreviewPagerFragment.this.longAttrs.get(position).booleanValue()) {
                            // Long pictures are zoomed so that their width fills the screen.
                            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                private static transient ISurgeon $surgeonFlag;

                                @Override
                                public void run() {
                                    ISurgeon surgeon = $surgeonFlag;
                                    if (InstrumentAPI.support(surgeon, "1")) {
                                        surgeon.surgeon$dispatch("1", new Object[]{this});
                                        return;
                                    }
                                    // Available height excludes the status bar unless the title is
                                    // hidden.
                                    int h = PreviewPagerFragment.this.noTitle ? DensityUtil4.getDisplayHeight() : DensityUtil4.getDisplayHeight() - DensityUtil4.getStatusBarHeight();
                                    int i = DensityUtil4.getScreenWidth();
                                    Rect rect = BitmapUtils3.INSTANCE.getImageRect(resource);
                                    int width2 = com.alibaba.wireless.security.aopsdk.replace.android.graphics.Rect.width(rect);
                                    int height2 = com.alibaba.wireless.security.aopsdk.replace.android.graphics.Rect.height(rect);
                                    // A zero-sized rectangle leaves the default zoom untouched and
                                    // avoids dividing by zero.
                                    if (!(width2 == 0 || height2 == 0)) {
                                        // f3 is the zoom that fills the screen width, relative to
                                        // the fit scale; a 1000 × 5000 picture on a 1080 × 2000
                                        // area gives 1.08 / 0.4 = 2.7.
                                        float f = (i * 1.0f) / width2;
                                        float f2 = (h * 1.0f) / height2;
                                        float f3 = f / f2;
                                        // When filling the width needs more zoom than the minimum,
                                        // medium becomes the midpoint, for example (2.7 + 1) / 2 =
                                        // 1.85 with a minimum of 1, and maximum becomes f3.
                                        if (f3 > photoView.getMinimumScale()) {
                                            float minimumScale = (f3 + photoView.getMinimumScale()) / 2.0f;
                                            // The two setters are called in an order that keeps
                                            // medium at or below maximum after each call, since f3
                                            // is always above the new medium.
                                            if (photoView.getMaximumScale() > minimumScale) {
                                                photoView.setMediumScale(minimumScale);
                                                photoView.setMaximumScale(f3);
                                            } else {
                                                photoView.setMaximumScale(f3);
                                                photoView.setMediumScale(minimumScale);
                                            }
                                            // Zooms straight to the width-filling scale, with the
                                            // focal point at half the screen width and y 0.
                                            photoView.setScale(f3, i / 2, 0.0f, false);
                                        } else {
                                            // Otherwise the scales are fixed to 0.5, 0.75 and 1
                                            // and the picture stays at 1.
                                            photoView.setMinimumScale(0.5f);
                                            photoView.setMediumScale(0.75f);
                                            photoView.setMaximumScale(1.0f);
                                            photoView.setScale(1.0f, i / 2, 0.0f, false);
                                        }
                                    }
                                }
                            }, 10L);
                        }
                    }
                    return false;
                }
            }).into(photoView);
            // The listener captures this position, which SaveClickListener later uses to look up
            // the item to save.
            photoView.setOnLongClickListener(new PictureLongClickListener(this, position, photoView));
            photoView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onViewTap(View view, float x, float y) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "1")) {
                        surgeon.surgeon$dispatch("1", new Object[]{this, view, x, y});
                    } else if (PreviewPagerFragment.this.toolBar.getTranslationY() == 0.0f) {
                        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(PreviewPagerFragment.this.toolBar, "translationY", 0.0f, -PreviewPagerFragment.this.toolBar.getHeight());
                        ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(PreviewPagerFragment.this.toolBar, "alpha", 1.0f, 0.0f);
                        AnimatorSet animatorSet = new AnimatorSet();
                        animatorSet.setDuration(200L).setInterpolator(new AccelerateInterpolator());
                        animatorSet.playTogether(ofFloat, ofFloat2);
                        animatorSet.start();
                    } else {
                        ObjectAnimator ofFloat3 = ObjectAnimator.ofFloat(PreviewPagerFragment.this.toolBar, "translationY", -PreviewPagerFragment.this.toolBar.getHeight(), 0.0f);
                        ObjectAnimator ofFloat4 = ObjectAnimator.ofFloat(PreviewPagerFragment.this.toolBar, "alpha", 0.0f, 1.0f);
                        AnimatorSet animatorSet2 = new AnimatorSet();
                        animatorSet2.setDuration(200L).setInterpolator(new AccelerateInterpolator());
                        animatorSet2.playTogether(ofFloat3, ofFloat4);
                        animatorSet2.start();
                    }
                }
            });
            // The page fills the pager and is returned as the key that destroyItem receives.
            container.addView(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return inflate;
        }

        /**
         * Static entry point to the private animateBackToTop.
         */
        static void animateBack(PictureViewAdapter adapter, View view) {
            adapter.animateBackToTop(view);
        }

        /**
         * Gives listeners holding only the adapter access to the enclosing fragment.
         */
        PreviewPagerFragment getFragment() {
            return PreviewPagerFragment.this;
        }
    }
}

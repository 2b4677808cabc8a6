/*
 * An image picker screen that lets the user choose pictures and returns them to the caller as the
 * result of the launch. It reads single or multiple choice, the already-selected count and the
 * maximum count from the launching intent, then hosts a PictureSelectFragment grid. Album groups
 * load off the main thread into a dropdown popup list, and every album switch goes through
 * onAlbumSelected, which resets the count, highlights the bucket, retitles the bar and tells the
 * fragment. The fragment calls back through OnEventListener for single picks, the camera, grid
 * preview and count changes. Static helpers launch the screen after a permission request and start
 * the camera into a cache file whose path is kept in a static field.
 */
package com.taobao.movie.android.common.albumselector.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.pictures.picpermission.custom.IPermissionListener;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.google.gson.Gson;
import com.taobao.movie.android.business.R;
import com.taobao.movie.android.common.IntentConstants;
import com.taobao.movie.android.common.albumselector.adapter.PictureBucketListAdapter;
import com.taobao.movie.android.common.albumselector.entity.PictureAlbum;
import com.taobao.movie.android.common.albumselector.fragment.PictureSelectFragment;
import com.taobao.movie.android.common.albumselector.listener.OnEventListener;
import com.taobao.movie.android.common.picturepreviewer.PicturePreviewActivity;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.utils.MovieCacheSet;
import com.taobao.movie.appinfo.MovieAppInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import unnamed.CollectionUtils6;
import unnamed.CompositeDisposable2;
import unnamed.ChooserPermissionRequester;
import unnamed.DisplayUtil2;
import unnamed.AppDirUtils;
import unnamed.PermissionListenerAdapter;
import unnamed.PermissionUtil;
import com.taobao.movie.android.common.albumselector.entity.PictureAlbumGroup;
import unnamed.PhotoAlbumLoader;
import unnamed.Logger4;
import unnamed.ResourceUtils;
import unnamed.StringUtils6;
import unnamed.ToastHelper2;
import unnamed.UiUtils;

public class PictureSelectActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, OnEventListener {
    /**
     * Static hook object checked by the InstrumentAPI guard at the top of the methods below before
     * their own bodies run.
     */
    private static transient ISurgeon $surgeonFlag;
    private static final String TAG = "PictureSelectActivity";
    /**
     * Keys shared by the launching intent, the fragment argument bundle, the preview intent and
     * the result intent.
     */
    public static final String SELECTEDNUM = "selectedNum";
    public static final String ISSINGLECHOOSE = "isSingleChoose";
    public static final String NEEDSELECT = "needselect";
    public static final String CHOOSEPICTURERESULT = "choosedPicture";
    public static final String MAXNUM = "maxNum";
    public static final int RESULT_CODE_STARTCAMERA = 10003;
    public static final String TAKEPICTURERESULT = "takepicture";
    /**
     * Request code for the camera capture started from onOpenCamera; onActivityResult turns a
     * successful capture into this screen's result.
     */
    public static final int ALBUM_ADD_LOCAL_IMAGE = 10001;
    /**
     * Request code for the preview screen; onActivityResult answers it by returning the fragment's
     * current selection.
     */
    private static final int PICTURE_PREVIEW_SELECTED = 10002;
    /**
     * Subfolder of the app cache directory that receives captured photos.
     */
    public static final String ALBUM_CAMERA_LOCAL_CACHE_DIR = "camera_upload";
    /**
     * Static so the static startTakePhotoActivity can set it; onActivityResult reads it back when
     * the camera returns, so only the most recent capture path is kept.
     */
    private static String mPhotoPath;
    private boolean isSingleChoose = false;
    private RelativeLayout rlTopZone;
    private LinearLayout llTitleZone;
    private LinearLayout llSureZone;
    private FrameLayout backgroundLayout;
    private ImageView mViewBack;
    private TextView titleMiddle;
    private TextView arrow;
    private ListView listView;
    private TextView btn_right;
    private TextView chooseNum;
    /**
     * Defaults of 0 selected and at most 1 are replaced by intent extras when present, then
     * forwarded to the fragment and to the preview screen.
     */
    private int selectedNum = 0;
    private int maxSum = 1;
    private PictureSelectFragment albumFragment;
    /**
     * Backs the popup album list and also tracks which bucket is highlighted.
     */
    private PictureBucketListAdapter simpleAdapter;
    private TextView tvPreview;
    private TextView tvUseTip;
    private PopupWindow mPopupWindow;
    /**
     * Filled by setCurrentCameraUri with the file Uri returned after a camera launch.
     */
    private Uri mCurCameraFileUri;
    /**
     * Holds every Rx subscription started here so onDestroy can clear them together.
     */
    private CompositeDisposable2 mSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // When InstrumentAPI.support reports that $surgeonFlag handles id "3", the call is
        // forwarded with the receiver and arguments and the rest of the body is skipped; the
        // methods and callbacks below open with the same guard under their own id strings.
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            $surgeonFlag.surgeon$dispatch("3", new Object[]{this, savedInstanceState});
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pic_select_main);
        setUTPageName("Page_MVPhotoPicker");
        // Each extra is read only when its key is present, so a bare intent leaves multiple
        // choice, 0 selected and a maximum of 1.
        if (getIntent() != null && getIntent().hasExtra(ISSINGLECHOOSE)) {
            this.isSingleChoose = getIntent().getBooleanExtra(ISSINGLECHOOSE, false);
        }
        if (getIntent() != null && getIntent().hasExtra(SELECTEDNUM)) {
            this.selectedNum = getIntent().getIntExtra(SELECTEDNUM, 0);
        }
        if (getIntent() != null && getIntent().hasExtra(MAXNUM)) {
            this.maxSum = getIntent().getIntExtra(MAXNUM, 1);
        }
        // Created before initData, which adds the album-loading subscription to it.
        this.mSubscription = new CompositeDisposable2();
        // The order matters: the fragment must exist and the views and popup adapter must be bound
        // before initData's callback uses albumFragment, chooseNum, titleMiddle and simpleAdapter.
        this.initFragment();
        this.initView();
        this.initPopupWindow();
        this.initData();
    }

    private void initFragment() {
        if (InstrumentAPI.support($surgeonFlag, "5")) {
            $surgeonFlag.surgeon$dispatch("5", new Object[]{this});
            return;
        }
        // The fragment receives the same three values the activity read from its intent.
        Bundle bundle = new Bundle();
        bundle.putBoolean(ISSINGLECHOOSE, isSingleChoose);
        bundle.putInt(SELECTEDNUM, this.selectedNum);
        bundle.putInt(MAXNUM, this.maxSum);
        albumFragment = new PictureSelectFragment();
        albumFragment.setArguments(bundle);
        // Passing true keeps this first transaction off the back stack.
        this.changeFragment(albumFragment, true);
    }

    private void initView() {
        if (InstrumentAPI.support($surgeonFlag, "4")) {
            $surgeonFlag.surgeon$dispatch("4", new Object[]{this});
            return;
        }
        rlTopZone = findViewById(R.id.top_zone);
        llTitleZone = findViewById(R.id.title_zone);
        // Tapping the title zone opens the album popup through onClick.
        llTitleZone.setOnClickListener(this);
        // The confirm zone gets no listener here; updateSelectedNum attaches or removes it as the
        // count changes.
        llSureZone = findViewById(R.id.sure_zone);

        mViewBack = findViewById(R.id.btn_back);
        titleMiddle = findViewById(R.id.common_title_text);
        arrow = findViewById(R.id.arrow);
        btn_right = findViewById(R.id.btn_right);
        chooseNum = findViewById(R.id.tv_choose_num);
        tvPreview = findViewById(R.id.tv_preview);
        tvUseTip = findViewById(R.id.tv_use_tip);

        // Single choice hides the right button; in multiple choice it acts as cancel, logging
        // ImagePickerCancelClick and finishing in onClick.
        if (isSingleChoose) {
            btn_right.setVisibility(View.GONE);
        } else {
            btn_right.setVisibility(View.VISIBLE);
            btn_right.setOnClickListener(this);
        }

        mViewBack.setOnClickListener(new View.OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(View v) {
                if (InstrumentAPI.support($surgeonFlag, "1")) {
                    $surgeonFlag.surgeon$dispatch("1", new Object[]{this, v});
                    return;
                }
                finish();
            }
        });
    }

    private void initPopupWindow() {
        if (InstrumentAPI.support($surgeonFlag, "11")) {
            $surgeonFlag.surgeon$dispatch("11", new Object[]{this});
            return;
        }
        // Both item click and long click on this list route the chosen group to onAlbumSelected.
        simpleAdapter = new PictureBucketListAdapter(PictureSelectActivity.this);

        View view = getLayoutInflater().inflate(R.layout.upload_to_album_popup, null);
        listView = view.findViewById(R.id.listView);
        listView.setAdapter(simpleAdapter);

        listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        listView.setOnItemClickListener(this);
        listView.setOnItemLongClickListener(this);
        // The list is half the screen height, e.g. a 1920-pixel-tall display gives a 960-pixel
        // list.
        listView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDisplayMetrics().heightPixels / 2));
        backgroundLayout = view.findViewById(R.id.bg);
        // Tapping the dimmed area around the list closes the popup.
        backgroundLayout.setOnClickListener(new View.OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(View v) {
                if (InstrumentAPI.support($surgeonFlag, "1")) {
                    $surgeonFlag.surgeon$dispatch("1", new Object[]{this, v});
                    return;
                }
                closeMoreDialog();
            }
        });
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable is set, which PopupWindow needs on older platform versions to
        // dismiss on outside touch.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setAnimationStyle(R.style.alpha_in_out_style);
        // However the popup closes, the title arrow is turned back down.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onDismiss() {
                if (InstrumentAPI.support($surgeonFlag, "1")) {
                    $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
                    return;
                }
                arrow.setText(R.string.iconf_down_arrow_73);
            }
        });
        // Focusable lets the popup take touches and the back key while open.
        mPopupWindow.setFocusable(true);
    }

    private void initData() {
        if (InstrumentAPI.support($surgeonFlag, "7")) {
            $surgeonFlag.surgeon$dispatch("7", new Object[]{this});
            return;
        }
        // The loader runs on an io thread and its result is delivered on the main thread; the
        // disposable goes into mSubscription so onDestroy can stop it.
        mSubscription.add(
                Observable.create(new ObservableOnSubscribe<List<PictureAlbumGroup>>() {
                    private static transient ISurgeon $surgeonFlag;

                    @Override
                    public void subscribe(ObservableEmitter<List<PictureAlbumGroup>> emitter) throws Exception {
                        if (InstrumentAPI.support($surgeonFlag, "1")) {
                            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, emitter});
                            return;
                        }
                        // Emits the whole group list once, then completes.
                        emitter.onNext(PhotoAlbumLoader.load(PictureSelectActivity.this));
                        emitter.onComplete();
                    }
                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<List<PictureAlbumGroup>>() {
                            private static transient ISurgeon $surgeonFlag;

                            @Override
                            public void accept(List<PictureAlbumGroup> photoAlbumGroups) throws Exception {
                                if (InstrumentAPI.support($surgeonFlag, "1")) {
                                    $surgeonFlag.surgeon$dispatch("1", new Object[]{this, photoAlbumGroups});
                                    return;
                                }
                                // A null list is ignored, leaving the title and grid untouched.
                                if (photoAlbumGroups != null) {
                                    Logger4.debug(TAG, "onNext(photoAlbumGroups=" + photoAlbumGroups + ")");
                                    // The default group is picked before the list reaches the
                                    // adapter, so a placeholder appended by getDefaultBucket also
                                    // shows in the popup.
                                    PictureAlbumGroup group = getDefaultBucket(photoAlbumGroups);
                                    simpleAdapter.setData(photoAlbumGroups);
                                    onAlbumSelected(group);
                                }
                            }
                        }));
    }

    /**
     * Returns the first group, e.g. with three loaded groups the first becomes the opening album.
     * On an empty list it appends one placeholder group in place and hides the arrow, the bottom
     * zone and the right button so the empty screen offers no album switch or confirm. The caller
     * has already checked the list for null.
     */
    private PictureAlbumGroup getDefaultBucket(List<PictureAlbumGroup> photoAlbumGroups) {
        if (InstrumentAPI.support($surgeonFlag, "9")) {
            return (PictureAlbumGroup) $surgeonFlag.surgeon$dispatch("9", new Object[]{this, photoAlbumGroups});
        }
        if (photoAlbumGroups.size() == 0) {
            PictureAlbumGroup group = new PictureAlbumGroup();
            group.bucketId = "-234567";
            group.bucketNum = 0;
            group.bucketDisplayName = getString(R.string.image_display_name_prompt);
            group.summary = "";
            group.mimeType = "image/jpeg";
            photoAlbumGroups.add(group);
            findViewById(R.id.arrow).setVisibility(View.GONE);
            findViewById(R.id.bottomZone).setVisibility(View.GONE);
            btn_right.setVisibility(View.GONE);
        }
        return photoAlbumGroups.get(0);
    }

    /**
     * Replaces whatever is in the fragment container; when isSearch is false the transaction is
     * also added to the back stack so back returns to the previous fragment.
     */
    private void changeFragment(Fragment targetFragment, boolean isSearch) {
        if (InstrumentAPI.support($surgeonFlag, "6")) {
            $surgeonFlag.surgeon$dispatch("6", new Object[]{this, targetFragment, isSearch});
            return;
        }
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.simple_fragment, targetFragment);
        if (!isSearch) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

    @Override
    public void onClick(View v) {
        if (InstrumentAPI.support($surgeonFlag, "14")) {
            $surgeonFlag.surgeon$dispatch("14", new Object[]{this, v});
            return;
        }
        int id = v.getId();
        if (id == R.id.btn_right) {
            this.onUTButtonClick("ImagePickerCancelClick");
            finish();
        } else if (id == R.id.title_zone) {
            showPopup();
        } else if (id == R.id.sure_zone) {
            this.onUTButtonClick("ImagePickerUseClick");
            // Nothing is returned while the fragment is missing or not attached.
            if (albumFragment == null || !albumFragment.isAdded()) {
                return;
            }
            ArrayList<PictureAlbum> sendPics = albumFragment.getChoosedItem();
            // A non-empty selection becomes the RESULT_OK result under CHOOSEPICTURERESULT and the
            // screen closes; an empty one only shows a toast and stays.
            if (sendPics != null && sendPics.size() > 0) {
                Intent intent = new Intent();
                intent.putExtra(CHOOSEPICTURERESULT, sendPics);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                ToastHelper2.showToast(0, getString(R.string.no_pic_has_selected), false);
            }
        } else if (id == R.id.tv_preview) {
            this.onUTButtonClick("ImagePickerPreviewClick");
            // The count text is cleared by updateSelectedNum at zero and by onAlbumSelected, so
            // empty text stands for no selection.
            if (TextUtils.isEmpty(chooseNum.getText().toString())) {
                ToastHelper2.showToast(0, getString(R.string.no_pic_has_selected), false);
                return;
            }
            mSubscription.add(
                    this.getSelectedUrlObservable()
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<ArrayList<String>>() {
                                private static transient ISurgeon $surgeonFlag;

                                @Override
                                public void accept(ArrayList<String> strings) throws Exception {
                                    if (InstrumentAPI.support($surgeonFlag, "1")) {
                                        $surgeonFlag.surgeon$dispatch("1", new Object[]{this, strings});
                                        return;
                                    }
                                    // The selected list is passed as both the full and the
                                    // selected list, so the preview shows only the chosen
                                    // pictures, starting at index 0.
                                    gotoPreviewByStart(strings, strings, selectedNum);
                                }
                            })
            );
        }
    }

    /**
     * Accepts an Activity or a Fragment and returns the file Uri of the photo target, or null when
     * the object is neither, the device has no camera or no app handles the capture intent. The
     * result is delivered to whichever object was passed in.
     */
    public static Uri startTakePhotoActivity(Object obj, int requestCode) {
        if (InstrumentAPI.support($surgeonFlag, "22")) {
            return (Uri) $surgeonFlag.surgeon$dispatch("22", new Object[]{obj, requestCode});
        }
        Context mContext;
        Activity activity = null;
        Fragment mFragment = null;
        if (obj instanceof Activity) {
            activity = (Activity) obj;
            mContext = activity;
        } else if (obj instanceof Fragment) {
            mFragment = (Fragment) obj;
            mContext = mFragment.getContext();
        } else {
            return null;
        }
        if (!mContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            Toast.makeText(mContext, R.string.share_capture_not_support, Toast.LENGTH_SHORT).show();
            return null;
        }

        File cacheDir = AppDirUtils.getCacheDir(mContext);
        // Target directory is the app cache directory plus camera_upload, created on first use.
        File appDir = new File(StringUtils6.concat(new StringBuilder().append(cacheDir.getPath()), File.separator, ALBUM_CAMERA_LOCAL_CACHE_DIR));
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        // Each capture gets a new name of the form camera_<current millis>.jpg, so repeated shots
        // do not overwrite each other.
        mPhotoPath = appDir.getPath() + File.separator + "camera_" + Calendar.getInstance().getTimeInMillis() + ".jpg";

        File mediaFile = new File(mPhotoPath);

        Uri imageUri = Uri.fromFile(mediaFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // From API 24 the camera app receives a FileProvider content Uri, since file Uris may not
        // be handed to other apps there; the returned Uri is the file Uri in both branches.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(MovieAppInfo.getInstance().getApplication(), IntentConstants.fileProviderAuthority, mediaFile));
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        }

        // A fragment, when given, starts the activity so the result arrives in the fragment's
        // onActivityResult.
        if (AppDirUtils.canResolve(mContext, intent)) {
            if (mFragment != null) {
                mFragment.startActivityForResult(intent, requestCode);
                return imageUri;
            }
            if (activity != null) {
                activity.startActivityForResult(intent, requestCode);
                return imageUri;
            }
        } else {
            Toast.makeText(mContext, R.string.camera_app_not_found_prompt, Toast.LENGTH_SHORT).show();
        }

        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (InstrumentAPI.support($surgeonFlag, "23")) {
            $surgeonFlag.surgeon$dispatch("23", new Object[]{this, requestCode, resultCode, data});
            return;
        }
        // After a capture the path comes from mPhotoPath rather than from data, because the image
        // was written to the EXTRA_OUTPUT file; a cancelled capture leaves the picker open.
        if (requestCode == ALBUM_ADD_LOCAL_IMAGE) {
            if (resultCode == RESULT_OK) {
                Intent intent = new Intent();
                intent.putExtra(TAKEPICTURERESULT, mPhotoPath);
                setResult(RESULT_OK, intent);
                finish();
            }
        } else if (requestCode == PICTURE_PREVIEW_SELECTED) {
            // A confirmed preview returns the fragment's current selection and closes the picker;
            // with an empty selection it closes without setting a result.
            if (resultCode == Activity.RESULT_OK) {
                ArrayList<PictureAlbum> sendPics = albumFragment.getChoosedItem();
                if (sendPics != null && sendPics.size() > 0) {
                    Intent intent = new Intent();
                    intent.putExtra(CHOOSEPICTURERESULT, sendPics);
                    setResult(RESULT_OK, intent);
                }
                finish();
            }
        }
    }

    /**
     * 显示选择所有照片的单选框
     */
    private void showPopup() {
        if (InstrumentAPI.support($surgeonFlag, "12")) {
            $surgeonFlag.surgeon$dispatch("12", new Object[]{this});
            return;
        }
        // The arrow flips up and the popup drops down anchored under the top zone.
        if (rlTopZone != null) {
            arrow.setText(R.string.iconf_up_arrow_73);
            mPopupWindow.showAsDropDown(rlTopZone);
        }
    }

    public void closeMoreDialog() {
        if (InstrumentAPI.support($surgeonFlag, "13")) {
            $surgeonFlag.surgeon$dispatch("13", new Object[]{this});
            return;
        }
        // Sets the arrow down immediately, before the dismiss listener would do the same.
        if (mPopupWindow != null) {
            arrow.setText(R.string.iconf_down_arrow_73);
            mPopupWindow.dismiss();
        }
    }

    private void onAlbumSelected(PictureAlbumGroup group) {
        if (InstrumentAPI.support($surgeonFlag, "8")) {
            $surgeonFlag.surgeon$dispatch("8", new Object[]{this, group});
            return;
        }
        // Clearing the count text resets the preview check in onClick for the newly chosen album.
        chooseNum.setText("");
        // Only one bucket stays highlighted: earlier highlights are cleared before the new id is
        // added.
        simpleAdapter.clearHighlightNodes();
        simpleAdapter.addHighlightXid(group.bucketId);
        titleMiddle.setText(group.bucketDisplayName);
        // The fragment then shows the pictures of the chosen group.
        albumFragment.onChooseAlbum(group);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (InstrumentAPI.support($surgeonFlag, "15")) {
            $surgeonFlag.surgeon$dispatch("15", new Object[]{this, parent, view, position, id});
            return;
        }
        onAlbumSelected(simpleAdapter.getItem(position));
        closeMoreDialog();
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        if (InstrumentAPI.support($surgeonFlag, "16")) {
            return (boolean) $surgeonFlag.surgeon$dispatch("16", new Object[]{this, parent, view, position, id});
        }
        // Long click behaves like click and returns true to consume the event.
        onAlbumSelected(simpleAdapter.getItem(position));
        closeMoreDialog();
        return true;
    }

    public static void startActivityForResult(Object obj, boolean isSingleChoose, int requestCode, int selectedNum) {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{obj, isSingleChoose, requestCode, selectedNum});
            return;
        }
        // Uses a default maximum of 9 pictures.
        startActivityForResult(obj, isSingleChoose, requestCode, selectedNum, 9);
    }

    /**
     * Carries the launch parameters until ChooserPermissionRequester reports the outcome; only a
     * grant opens the picker, while denial and rationale do nothing after their guards.
     */
    public static class PermissionLaunchListener implements IPermissionListener {
        private static transient ISurgeon $surgeonFlag;
        Activity activity;
        Fragment fragment;
        boolean isSingleChoose;
        int requestCode;
        int selectedNum;
        int maxNum;

        PermissionLaunchListener(Activity activity, Fragment fragment,
                                 boolean isSingleChoose,
                                 int requestCode, int selectedNum, int maxNum) {
            this.activity = activity;
            this.fragment = fragment;
            this.isSingleChoose = isSingleChoose;
            this.requestCode = requestCode;
            this.selectedNum = selectedNum;
            this.maxNum = maxNum;
        }

        @Override
        public void onPermissionGranted() {
            if (InstrumentAPI.support($surgeonFlag, "1")) {
                $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
                return;
            }
            // The context comes from the activity, or the fragment when there is no activity; a
            // detached fragment yields null and nothing is launched.
            Context mContext = activity;
            if (mContext == null) {
                mContext = fragment.getContext();
            }
            if (mContext == null) {
                return;
            }
            Intent intent = new Intent(mContext, PictureSelectActivity.class);
            intent.putExtra(ISSINGLECHOOSE, isSingleChoose);
            intent.putExtra(SELECTEDNUM, selectedNum);
            intent.putExtra(MAXNUM, maxNum);
            // As built by the static launcher exactly one of activity or fragment is set, so only
            // one of these two starts the picker.
            if (UiUtils.isActivityAlive(activity)) {
                activity.startActivityForResult(intent, requestCode);
            }
            if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode);
            }
        }

        @Override
        public void onPermissionDenied(@NonNull String[] deniedPermissionList) {
            if (InstrumentAPI.support($surgeonFlag, "2")) {
                $surgeonFlag.surgeon$dispatch("2", new Object[]{this, deniedPermissionList});
            }
        }

        @Override
        public void onShowRationale(@NonNull String[] deniedPermissionList) {
            if (InstrumentAPI.support($surgeonFlag, "3")) {
                $surgeonFlag.surgeon$dispatch("3", new Object[]{this, deniedPermissionList});
            }
        }
    }

    /**
     * Resolves the caller as an Activity or Fragment and returns silently for any other object or
     * a fragment with no context; otherwise the picker opens only after the permission request
     * succeeds.
     */
    public static void startActivityForResult(Object obj, boolean isSingleChoose, int requestCode, int selectedNum, int maxNum) {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            $surgeonFlag.surgeon$dispatch("2", new Object[]{obj, isSingleChoose, requestCode, selectedNum, maxNum});
            return;
        }
        Context mContext = null;
        Activity activity = null;
        Fragment fragment = null;
        if (obj instanceof Activity) {
            activity = (Activity) obj;
            mContext = activity;
        } else if (obj instanceof Fragment) {
            fragment = (Fragment) obj;
            mContext = fragment.getContext();
        } else {
            return;
        }
        if (mContext == null) {
            return;
        }
        ChooserPermissionRequester.request(mContext, new PermissionLaunchListener(activity, fragment, isSingleChoose, requestCode, selectedNum, maxNum));
    }

    private Observable<ArrayList<String>> getAllUrlObservable() {
        if (InstrumentAPI.support($surgeonFlag, "27")) {
            return (Observable<ArrayList<String>>) $surgeonFlag.surgeon$dispatch("27", new Object[]{this});
        }
        // Observable.just reads the fragment's items on the calling thread when the observable is
        // built; only the mapping to paths runs on the io thread.
        return Observable.just(albumFragment.getAllItem())
                .subscribeOn(Schedulers.io())
                .map(new Function<ArrayList<PictureAlbum>, ArrayList<String>>() {
                    private static transient ISurgeon $surgeonFlag;

                    public ArrayList<String> apply(ArrayList<PictureAlbum> mItems) throws Exception {
                        if (InstrumentAPI.support($surgeonFlag, "1")) {
                            return (ArrayList<String>) $surgeonFlag.surgeon$dispatch("1", new Object[]{this, mItems});
                        }
                        ArrayList<String> allUrl = new ArrayList<>();
                        // Each picture's _data path is added in the fragment's order.
                        for (PictureAlbum pictureAlbum : mItems) {
                            allUrl.add(pictureAlbum._data);
                        }
                        return allUrl;
                    }
                });
    }

    private Observable<ArrayList<String>> getSelectedUrlObservable() {
        if (InstrumentAPI.support($surgeonFlag, "26")) {
            return (Observable<ArrayList<String>>) $surgeonFlag.surgeon$dispatch("26", new Object[]{this});
        }
        // Same shape as getAllUrlObservable, but over the currently chosen items.
        return Observable.just(albumFragment.getChoosedItem())
                .subscribeOn(Schedulers.io())
                .map(new Function<ArrayList<PictureAlbum>, ArrayList<String>>() {
                    private static transient ISurgeon $surgeonFlag;

                    public ArrayList<String> apply(ArrayList<PictureAlbum> mItems) throws Exception {
                        if (InstrumentAPI.support($surgeonFlag, "1")) {
                            return (ArrayList<String>) $surgeonFlag.surgeon$dispatch("1", new Object[]{this, mItems});
                        }
                        ArrayList<String> allUrl = new ArrayList<>();
                        for (PictureAlbum pictureAlbum : mItems) {
                            allUrl.add(pictureAlbum._data);
                        }
                        return allUrl;
                    }
                });
    }

    private PictureAlbumGroup existInList(String bucketId, List<PictureAlbumGroup> mAlbumGroups) {
        if (InstrumentAPI.support($surgeonFlag, "10")) {
            return (PictureAlbumGroup) $surgeonFlag.surgeon$dispatch("10", new Object[]{this, bucketId, mAlbumGroups});
        }
        // A null or empty list, or a null id, gives null right away.
        if (mAlbumGroups == null || mAlbumGroups.isEmpty() || bucketId == null) {
            return null;
        }
        for (PictureAlbumGroup albumGroup : mAlbumGroups) {
            // Null entries and entries with an empty bucket id are skipped; the first group whose
            // id equals bucketId is returned, otherwise null.
            if (albumGroup != null && !TextUtils.isEmpty(albumGroup.bucketId)) {
                if (albumGroup.bucketId.equals(bucketId)) {
                    return albumGroup;
                }
            }
        }
        return null;
    }

    public void sendSelectedPicToAddDiscuss() {
        if (InstrumentAPI.support($surgeonFlag, "28")) {
            $surgeonFlag.surgeon$dispatch("28", new Object[]{this});
            return;
        }
        // Sets a result only for a non-empty selection, but finishes in every case.
        ArrayList<PictureAlbum> sendPics = albumFragment.getChoosedItem();
        if (sendPics != null && sendPics.size() > 0) {
            Intent intent = new Intent();
            intent.putExtra(CHOOSEPICTURERESULT, sendPics);
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    public void setCurrentCameraUri(Uri takePicPath) {
        if (InstrumentAPI.support($surgeonFlag, "21")) {
            $surgeonFlag.surgeon$dispatch("21", new Object[]{this, takePicPath});
            return;
        }
        mCurCameraFileUri = takePicPath;
    }


    private void gotoPreviewByStart(ArrayList<String> allUrls, ArrayList<String> selectedUrls, int selectNum) {
        if (InstrumentAPI.support($surgeonFlag, "24")) {
            $surgeonFlag.surgeon$dispatch("24", new Object[]{this, allUrls, selectedUrls, selectNum});
            return;
        }
        // Opens the preview at the first picture.
        gotoPreview(allUrls, selectedUrls, selectNum, 0);
    }

    private void gotoPreview(ArrayList<String> allUrls, ArrayList<String> selectedUrls, int selectNum, int index) {
        if (InstrumentAPI.support($surgeonFlag, "25")) {
            $surgeonFlag.surgeon$dispatch("25", new Object[]{this, allUrls, selectedUrls, selectNum, index});
            return;
        }
        // With no URLs the preview is not opened.
        if (CollectionUtils6.isEmpty(allUrls)) {
            return;
        }
        Intent intent = new Intent(this, PicturePreviewActivity.class);
        intent.putExtra("position", index);
        intent.putExtra(SELECTEDNUM, selectNum);
        // The full list travels as JSON through the shared cache under the key allUrl instead of
        // in the intent; only the selected list is an extra.
        MovieCacheSet.getDefault().putString("allUrl", new Gson().toJson(allUrls));
        intent.putExtra("selectedUrls", selectedUrls);
        intent.putExtra(MAXNUM, maxSum);
        // The preview's answer comes back under PICTURE_PREVIEW_SELECTED in onActivityResult.
        startActivityForResult(intent, PICTURE_PREVIEW_SELECTED);
    }

    @Override
    public void onSingleSelected(PictureAlbum photoAlbum) {
        if (InstrumentAPI.support($surgeonFlag, "18")) {
            $surgeonFlag.surgeon$dispatch("18", new Object[]{this, photoAlbum});
            return;
        }
        Logger4.error(TAG, "onSingleSelected(photoAlbum=" + photoAlbum + ")");
        // Single choice returns one path string under CHOOSEPICTURERESULT, unlike the list
        // returned in multiple choice, so a caller reads the extra according to the mode it
        // requested; a null picture is ignored.
        if (photoAlbum != null) {
            Intent intent = new Intent();
            intent.putExtra(CHOOSEPICTURERESULT, photoAlbum._data);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onOpenCamera() {
        if (InstrumentAPI.support($surgeonFlag, "17")) {
            $surgeonFlag.surgeon$dispatch("17", new Object[]{this});
            return;
        }
        Logger4.error(TAG, "onOpenCamera()");
        // Camera permission is requested first; only on a grant does the capture start, and a
        // non-null Uri is stored through setCurrentCameraUri.
        PermissionUtil.requestCameraPermission(
                this,
                new PermissionListenerAdapter() {
                    private static transient ISurgeon $surgeonFlag;

                    @Override
                    public void onPermissionGranted() {
                        if (InstrumentAPI.support($surgeonFlag, "1")) {
                            $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
                            return;
                        }
                        Uri uri = startTakePhotoActivity(
                                PictureSelectActivity.this, ALBUM_ADD_LOCAL_IMAGE
                        );
                        if (uri != null) {
                            setCurrentCameraUri(uri);
                        }
                    }
                },
                ResourceUtils.getString4(R.string.permission_request_des_camera_default)
        );
    }

    @Override
    public void clickSingleAlbum(int position) {
        if (InstrumentAPI.support($surgeonFlag, "20")) {
            $surgeonFlag.surgeon$dispatch("20", new Object[]{this, position});
            return;
        }
        // Load all urls and selected urls together, then open the preview at the clicked position
        mSubscription.add(
                Observable.zip(getAllUrlObservable(), getSelectedUrlObservable(),
                        new BiFunction<ArrayList<String>, ArrayList<String>, Pair<ArrayList<String>, ArrayList<String>>>() {
                            private static transient ISurgeon $surgeonFlag;

                            @Override
                            public Pair<ArrayList<String>, ArrayList<String>> apply(ArrayList<String> allUrls, ArrayList<String> selectedUrls) throws Exception {
                                if (InstrumentAPI.support($surgeonFlag, "1")) {
                                    return (Pair<ArrayList<String>, ArrayList<String>>) $surgeonFlag.surgeon$dispatch("1", new Object[]{this, allUrls, selectedUrls});
                                }
                                return new Pair<>(allUrls, selectedUrls);
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Pair<ArrayList<String>, ArrayList<String>>>() {
                            private static transient ISurgeon $surgeonFlag;

                            @Override
                            public void accept(Pair<ArrayList<String>, ArrayList<String>> urls) throws Exception {
                                if (InstrumentAPI.support($surgeonFlag, "1")) {
                                    $surgeonFlag.surgeon$dispatch("1", new Object[]{this, urls});
                                    return;
                                }
                                // The grid position is used as-is as the preview's start index
                                // into the full list.
                                gotoPreview(urls.first, urls.second, selectedNum, position);
                            }
                        }, new Consumer<Throwable>() {
                            private static transient ISurgeon $surgeonFlag;

                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                if (InstrumentAPI.support($surgeonFlag, "1")) {
                                    $surgeonFlag.surgeon$dispatch("1", new Object[]{this, throwable});
                                    return;
                                }
                                // An error handler is supplied so a failed load only shows a short
                                // toast instead of reaching RxJava's global error handler.
                                Toast.makeText(PictureSelectActivity.this, "\u83b7\u53d6\u76f8\u518c\u56fe\u7247\u5931\u8d25", Toast.LENGTH_SHORT).show();
                            }
                        }));
    }

    @Override
    public void updateSelectedNum(int num) {
        if (InstrumentAPI.support($surgeonFlag, "19")) {
            $surgeonFlag.surgeon$dispatch("19", new Object[]{this, num});
            return;
        }
        // At zero the count is hidden and cleared, preview and hint text drop to half alpha (0x7F)
        // and both listeners are removed so taps are ignored; any other count, e.g. 3, shows "3",
        // restores full colour and re-attaches this activity as listener.
        if (num == 0) {
            UiUtils.setVisibility2(chooseNum, View.GONE);
            chooseNum.setText("");
            tvPreview.setTextColor(Color.parseColor("#7FFFFFFF"));
            tvUseTip.setTextColor(Color.parseColor("#7FFF4D64"));
            tvPreview.setOnClickListener(null);
            llSureZone.setOnClickListener(null);
        } else {
            UiUtils.setVisibility2(chooseNum, View.VISIBLE);
            chooseNum.setText(String.valueOf(num));
            tvPreview.setTextColor(Color.parseColor("#FFFFFFFF"));
            tvPreview.setOnClickListener(this);
            llSureZone.setOnClickListener(this);
            tvUseTip.setTextColor(Color.parseColor("#FF4D64"));
        }
    }

    @Override
    protected void onDestroy() {
        if (InstrumentAPI.support($surgeonFlag, "29")) {
            $surgeonFlag.surgeon$dispatch("29", new Object[]{this});
            return;
        }
        super.onDestroy();
        // The null check covers a destroy that comes without mSubscription having been created;
        // clearing disposes pending loads so no callback touches views after destruction.
        if (mSubscription != null) {
            mSubscription.clear();
        }
    }
}

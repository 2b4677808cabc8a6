/*
 * Shows a full-screen egg popup built from an XPToastModel passed in the intent under "eggdata".
 * onCreate checks the model and binds the title, subtitle and up to two action buttons. It then
 * passes the model's LOCAL_LOTTIE_PATH folder to getLottiePath, and showLottieView plays the
 * result as a looping Lottie animation whose images are read from disk. Each button click logs a
 * UtTracker2 event, may open a URL through MovieNavigator, and finishes the activity. Every method
 * first asks InstrumentAPI and, when it reports support, hands the call to $surgeonFlag and skips
 * its own body.
 */
package com.taobao.movie.android.app.ui.eggs;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.ImageAssetDelegate;
import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.OnCompositionLoadedListener;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.common.sync.XPToast.XPToastModel;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.widget.imageloader.CommonImageProloadUtil;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.sdk.infrastructure.tms.model.CommentFavorSkinMo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

import com.airbnb.lottie.LottieImageAsset;
import unnamed.EggToastManager;
import unnamed.FeatureToggle;
import unnamed.UtTracker2;

public class EggsShowActivity extends BaseActivity
        implements View.OnClickListener {

    /**
     * Checked at the start of every method; when InstrumentAPI.support accepts the method's key,
     * the call is dispatched here instead of running the local body.
     */
    private static transient ISurgeon $surgeonFlag;
    public static final String TAG = "EnergyShowActivity";

    TextView tvCloseBtn;
    TextView tvTopTitle;
    TextView tvBottomTitle;
    TextView tvLeftActionBtn;
    TextView tvRifhtActionBtn;

    /**
     * Bound in onCreate only after the model check passes; showLottieView gives it the image
     * delegate and the parsed composition.
     */
    LottieAnimationView lavEggLottieView;

    /**
     * Set only in onCreate from the intent extra; the button branches of onClick read their URLs
     * from it, so they rely on onCreate having passed its null check.
     */
    XPToastModel eggsModel;
    private boolean toggleEnabled;


    /**
     * Scans only the direct children of f. A regular file ending in ".json" (any case) becomes
     * animationName, and a subdirectory not starting with "_" or "." becomes folderName. When
     * several match, the one listed last wins, and listFiles guarantees no order. Returns null
     * when f is null or missing, or when no JSON file was found, so a folder with images but no
     * JSON shows no animation.
     */
    private CommentFavorSkinMo getLottiePath(File f){
        boolean support = InstrumentAPI.support($surgeonFlag, "2");
        if (support) {
            return (CommentFavorSkinMo) $surgeonFlag.surgeon$dispatch("2", new Object[]{this, f});
        }
        if(f == null || !f.exists()){
            return null;
        }

        CommentFavorSkinMo lottieModel = new CommentFavorSkinMo();
        File allFiles[] = f.listFiles();
        for(int i=0;i<allFiles.length;i++){
            if(!allFiles[i].isDirectory()){
                if(allFiles[i].getName().toLowerCase().endsWith(".json")){
                    lottieModel.animationName = allFiles[i].getAbsolutePath();
                }
            }

            // Directories such as "_tmp" or ".cache" are skipped, so they can never be picked as
            // the image folder.
            if(allFiles[i].isDirectory() && !allFiles[i].getName().startsWith("_") && !allFiles[i].getName().startsWith(".")){
                lottieModel.folderName = allFiles[i].getAbsolutePath();
            }
        }

        if(!TextUtils.isEmpty(lottieModel.animationName)){
            return lottieModel;
        }

        return null;
    }

    /**
     * Opens the JSON file as a stream and installs a disk-backed image delegate when the image
     * folder exists. It then starts parsing the composition and requests looping playback. Returns
     * quietly, leaving the Lottie view empty, when the model is null or the JSON file cannot be
     * opened.
     */
    private void showLottieView(final CommentFavorSkinMo lottieModel){
        boolean support = InstrumentAPI.support($surgeonFlag, "3");
        if (support) {
            $surgeonFlag.surgeon$dispatch("3", new Object[]{this, lottieModel});
            return;
        }
        if(lottieModel == null){
            return;
        }

        File jsonFile = new File(lottieModel.animationName);
        // folderName is null when getLottiePath found no eligible subdirectory; in that case no
        // image delegate is installed.
        File dir = lottieModel.folderName == null ? null : new File(lottieModel.folderName);

        FileInputStream inputStream = null;
        if(jsonFile.exists()){
            try {
                inputStream = new FileInputStream(jsonFile);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }

        if(inputStream == null){
            return;
        }

        // The delegate is installed before parsing starts, so it is already in place when the
        // listener sets the composition. folderName is copied to a final local so the anonymous
        // class can capture it.
        if(dir != null && dir.exists()){
            final String folderName = dir.getAbsolutePath();
            lavEggLottieView.setImageAssetDelegate(new ImageAssetDelegate() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public Bitmap fetchBitmap(LottieImageAsset info) {
                    boolean support = InstrumentAPI.support($surgeonFlag, "1");
                    if (support) {
                        return (Bitmap) $surgeonFlag.surgeon$dispatch("1", new Object[]{this, info});
                    }
                    BitmapFactory.Options opts = new BitmapFactory.Options();
                    opts.inScaled = true;
                    opts.inDensity = DisplayMetrics.DENSITY_DEFAULT;
                    String bitmapPath;
                    // Images are looked up in folderName/dirName/fileName when that subfolder
                    // exists, and otherwise directly in folderName. For folder "/a", dirName
                    // "images" and fileName "img_0.png", the path is "/a/images/img_0.png" or
                    // "/a/img_0.png".
                    File labelFile = new File(folderName + File.separator + info.getDirName());
                    if(labelFile.exists() && labelFile.isDirectory()){
                        bitmapPath = folderName + File.separator
                                                       + info.getDirName() + File.separator
                                                       + info.getFileName();
                    }else{
                        bitmapPath = folderName + File.separator
                                                       + info.getFileName();
                    }

                    return BitmapFactory.decodeFile(bitmapPath, opts);
                }
            });
        }

        LottieComposition.Factory.fromInputStream(inputStream, new OnCompositionLoadedListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onCompositionLoaded(final LottieComposition composition) {
                boolean support = InstrumentAPI.support($surgeonFlag, "1");
                if (support) {
                    $surgeonFlag.surgeon$dispatch("1", new Object[]{this, composition});
                    return;
                }
                lavEggLottieView.setComposition(composition);

            }
        });

        // Looping and playback are requested right after parsing is started, without waiting for
        // onCompositionLoaded to run.
        lavEggLottieView.loop(true);
        lavEggLottieView.playAnimation();

    }

    /**
     * Each branch logs a control event on "Page_All" before acting. The left and right buttons are
     * GONE unless both their text and URL are non-empty, so a tap on either one comes with a
     * non-empty URL.
     */
    @Override
    public void onClick(View v) {
        if (InstrumentAPI.support($surgeonFlag, "5")) {
            $surgeonFlag.surgeon$dispatch("5", new Object[]{this, v});
            return;
        }
        int id=v.getId();
        if(id== R.id.tv_egg_close_btn) {
            // 埋点，点击关闭
            UtTracker2.trackControlOnPage("Page_All", "EggPopClosed");

            finish();

        }else if(id== R.id.tv_egg_action_left) {
            // 埋点，点击左按钮
            UtTracker2.trackControlOnPage("Page_All", "EggLeftButtonClicked");

            // The return value of canOpenUrl is not checked; the popup closes whether or not
            // navigation happened.
            MovieNavigator.canOpenUrl(this, eggsModel.btnOpenUrl);
            finish();

        }else if(id== R.id.tv_egg_action_right) {
            // 埋点，点击右按钮
            UtTracker2.trackControlOnPage("Page_All", "EggRightButtonClicked");

            MovieNavigator.canOpenUrl(this, eggsModel.btnDigUrl);
            finish();

        }

    }

    /**
     * Order matters here: the layout must be set before any findViewById call. The model is also
     * checked before any view is touched, so a missing extra or an empty LOCAL_LOTTIE_PATH
     * finishes the activity before any UI setup.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, savedInstanceState});
            return;
        }
        super .onCreate(savedInstanceState);

        setContentView(R.layout.egg_show_activity);

        // The extra is read as Serializable and cast; a different type stored under "eggdata"
        // would throw ClassCastException, while a missing extra gives null.
        eggsModel = (XPToastModel) getIntent().getSerializableExtra("eggdata");

        if(eggsModel == null
                || TextUtils.isEmpty(eggsModel.LOCAL_LOTTIE_PATH)){
            finish();
            return;
        }

        tvCloseBtn = findViewById(R.id.tv_egg_close_btn);
        tvTopTitle = findViewById(R.id.tv_egg_title_top);
        tvBottomTitle = findViewById(R.id.tv_egg_title_bottom);
        tvLeftActionBtn = findViewById(R.id.tv_egg_action_left);
        tvRifhtActionBtn = findViewById(R.id.tv_egg_action_right);

        // Backgrounds are assigned to both action buttons whether or not those buttons end up
        // visible.
        CommonImageProloadUtil.loadBackground(tvRifhtActionBtn, "http://img.cdn.example/egg_action_right.png");
        CommonImageProloadUtil.loadBackground(tvLeftActionBtn, "http://img.cdn.example/egg_action_left.png");

        lavEggLottieView = findViewById(R.id.lav_egg_lottie_view);

        //初始化视图
        tvCloseBtn.setOnClickListener(this);
        // A null or empty title or subtitle is shown as empty text.
        tvTopTitle.setText(TextUtils.isEmpty(eggsModel.title) ? "" : eggsModel.title);
        tvBottomTitle.setText(TextUtils.isEmpty(eggsModel.subTitle) ? "" : eggsModel.subTitle);

        // The button appears only when both its label and its URL are present; a label without a
        // URL, or a URL without a label, hides it.
        if(!TextUtils.isEmpty(eggsModel.btnOpenText) && !TextUtils.isEmpty(eggsModel.btnOpenUrl)){
            tvLeftActionBtn.setVisibility(View.VISIBLE);
            tvLeftActionBtn.setText(eggsModel.btnOpenText);
        }else{
            tvLeftActionBtn.setVisibility(View.GONE);
        }
        tvLeftActionBtn.setOnClickListener(this);

        if(!TextUtils.isEmpty(eggsModel.btnDigText) && !TextUtils.isEmpty(eggsModel.btnDigUrl)){
            tvRifhtActionBtn.setVisibility(View.VISIBLE);
            tvRifhtActionBtn.setText(eggsModel.btnDigText);
        }else{
            tvRifhtActionBtn.setVisibility(View.GONE);
        }
        tvRifhtActionBtn.setOnClickListener(this);

        // A missing folder, or one without a JSON file, makes getLottiePath return null.
        // showLottieView ignores null, so the popup still shows its texts and buttons.
        showLottieView(getLottiePath(new File(eggsModel.LOCAL_LOTTIE_PATH)));

        //埋点，出现彩蛋
        UtTracker2.trackControlOnPage("Page_All", "EggPopShow", "title", eggsModel.title, "subTitle", eggsModel.subTitle);
        // Enabled only after a successful setup. onDestroy disables it only when it was enabled
        // here, and clears pending egg toasts on every exit, including the early finish.
        FeatureToggle.enable();
        toggleEnabled = true;

    }
    /**
     * Clearing toggleEnabled after disabling keeps a repeated call from disabling FeatureToggle a
     * second time.
     */
    @Override
    public void onDestroy() {
        if (InstrumentAPI.support($surgeonFlag, "4")) {
            $surgeonFlag.surgeon$dispatch("4", new Object[]{this});
            return;
        }
        super.onDestroy();
        if (toggleEnabled) {
            FeatureToggle.disable();
            toggleEnabled = false;
        }
        EggToastManager.getInstance().clearPendingToasts();
    }


}

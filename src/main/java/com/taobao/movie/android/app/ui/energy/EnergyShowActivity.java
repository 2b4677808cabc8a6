/*
 * Shows a full-screen energy popup built from an XPToastModel.EnergyToastModel passed in the
 * intent under "energydata". onCreate validates the model, binds views in initView and reads the
 * selected and located city codes in initArg. Content is filled later in onResume, which calls
 * showContent on every resume. showContent sets the number, the dash-split tip, the highlighted
 * description from wrapperDesc, the jump button, and the Lottie animation built by getLottiePath
 * and showLottieView. The show, close, back and jump tracking events all carry the two city codes
 * and the model's energySource.
 */
package com.taobao.movie.android.app.ui.energy;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.airbnb.lottie.ImageAssetDelegate;
import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.OnCompositionLoadedListener;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.common.Region.RegionBiz;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.common.sync.XPToast.EnergyToastManager;
import com.taobao.movie.android.common.sync.XPToast.XPToastModel;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.sdk.infrastructure.tms.model.CommentFavorSkinMo;
import com.taobao.movie.android.utils.MovieCacheSet;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

import com.airbnb.lottie.LottieImageAsset;
import unnamed.FeatureToggle;
import unnamed.StringSlicer;
import unnamed.UtTracker2;

public class EnergyShowActivity extends BaseActivity
        implements View.OnClickListener {

    /**
     * Checked first in every method, including the anonymous delegate and listener; when
     * InstrumentAPI.support accepts the method's key, the call is dispatched here and the local
     * body is skipped.
     */
    private static transient ISurgeon $surgeonFlag;
    public static final String TAG = "EnergyShowActivity";

    private FrameLayout pageRoot;
    private TextView tvCloseBtn;
    private TextView tvEnergyNum;
    private TextView tvEnergyTipPre;
    private TextView tvEnergyTip;
    private TextView tvEnergyTipSuff;
    private TextView tvEnergyDesc;

    private FrameLayout jumpBtn;
    private SimpleDraweeView jumpBtnBg;
    private TextView jumpBtnDes;

    private LottieAnimationView energyLottieView;

    /**
     * Guards the once-per-instance show event in onResume; initArg sets it false and onResume sets
     * it true after logging.
     */
    private boolean isShowed = false;
    /**
     * Read from MovieCacheSet under "user_region_code" in initArg; this code and the located city
     * code are attached to every tracking event.
     */
    private String mSelectedCityCode;
    private String mLocatedCityCode;
    /**
     * Set in onCreate from the "energydata" extra. When it is null, onClick ignores clicks and
     * onBackPressed skips only its tracking.
     */
    private XPToastModel.EnergyToastModel energyModel;
    private boolean toggleEnabled;

    private Typeface typeface;


    /**
     * Looks only at the direct children of f. The last listed ".json" file (case-insensitive)
     * becomes animationName, and the last subdirectory not starting with "_" or "." becomes
     * folderName. Returns null when f is null or absent, or when it holds no JSON file.
     */
    private CommentFavorSkinMo getLottiePath(File f){
        boolean support = InstrumentAPI.support($surgeonFlag, "7");
        if (support) {
            return (CommentFavorSkinMo) $surgeonFlag.surgeon$dispatch("7", new Object[]{this, f});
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
     * Runs after initView in onCreate. It sets isShowed to false so onResume logs the show event
     * once, and caches the city codes used by all tracking calls.
     */
    private void initArg(){
        boolean support = InstrumentAPI.support($surgeonFlag, "2");
        if (support) {
            $surgeonFlag.surgeon$dispatch("2", new Object[]{this});
            return;
        }
        isShowed = false;
        mSelectedCityCode = MovieCacheSet.getDefault().getString("user_region_code");
        mLocatedCityCode = RegionBiz.getLocatedRegion().cityCode;
    }
    /**
     * Only looks up views and wires the close button; jumpBtn gets its listener later in
     * showContent. Must run after setContentView, or every lookup returns null.
     */
    private void initView(){
        boolean support = InstrumentAPI.support($surgeonFlag, "3");
        if (support) {
            $surgeonFlag.surgeon$dispatch("3", new Object[]{this});
            return;
        }
        pageRoot = findViewById(R.id.energy_show_page_root);
        tvCloseBtn = findViewById(R.id.energy_show_close_btn);
        tvEnergyNum = findViewById(R.id.energy_show_energynum);
        tvEnergyTipPre = findViewById(R.id.energy_show_energytip_pre);
        tvEnergyTip = findViewById(R.id.energy_show_energytip);
        tvEnergyTipSuff = findViewById(R.id.energy_show_energytip_suff);
        tvEnergyDesc = findViewById(R.id.energy_show_energydesc);

        jumpBtn = findViewById(R.id.energy_show_jumpbtn);
        jumpBtnDes = findViewById(R.id.energy_show_jumpbtn_des);
        jumpBtnBg = findViewById(R.id.energy_show_jumpbtn_bg);

        energyLottieView = findViewById(R.id.energy_show_lottie_bg);
        tvCloseBtn.setOnClickListener(this);
    }

    /**
     * Runs on every onResume, so the texts, the button state and the Lottie animation are rebuilt
     * each time the activity returns to the foreground. Expects energyModel to be set and the
     * views from initView to be bound.
     */
    private void showContent(){
        boolean support = InstrumentAPI.support($surgeonFlag, "5");
        if (support) {
            $surgeonFlag.surgeon$dispatch("5", new Object[]{this});
            return;
        }
        tvEnergyNum.setText(TextUtils.isEmpty(energyModel.energyNum) ? "" : energyModel.energyNum);
        if (!TextUtils.isEmpty(energyModel.energyTip)) {
            // A tip longer than two characters that starts and ends with "-" is split. Its first
            // and last characters go to the prefix and suffix views, and the middle comes from
            // StringSlicer.slice with 1 and 1; for "-12-" the prefix and suffix are both "-". The
            // length check keeps "-" and "--" whole in tvEnergyTip. An empty tip leaves all three
            // tip views unchanged.
            if (energyModel.energyTip.length() > 2
                    && energyModel.energyTip.startsWith("-")
                    && energyModel.energyTip.endsWith("-")) {

                String processPre = energyModel.energyTip.substring(0, 1);
                String processSuff = energyModel.energyTip.substring(energyModel.energyTip.length() - 1, energyModel.energyTip.length());
                String processTip = StringSlicer.slice(energyModel.energyTip, 1, 1);

                tvEnergyTipPre.setText(processPre);
                tvEnergyTipSuff.setText(processSuff);
                tvEnergyTip.setText(processTip);
            } else {
                tvEnergyTip.setText(energyModel.energyTip);
            }
        }
        wrapperDesc(energyModel.energyDesc);


        // The jump button, with its background taken from btnImageUrl, is shown only when both the
        // URL and the text are present. A GONE view receives no taps, so the jump branch in
        // onClick gets a non-empty URL.
        if (!TextUtils.isEmpty(energyModel.btnJumpUrl) && !TextUtils.isEmpty(energyModel.btnText)) {
            jumpBtn.setVisibility(View.VISIBLE);
            jumpBtnDes.setText(energyModel.btnText);
            jumpBtnBg.setUrl(energyModel.btnImageUrl);
        } else {
            jumpBtn.setVisibility(View.GONE);
        }
        jumpBtn.setOnClickListener(this);

        // getLottiePath may return null, which showLottieView ignores, leaving the animation area
        // empty.
        CommentFavorSkinMo lottieModel = getLottiePath(new File(energyModel.LOCAL_LOTTIE_PATH));
        showLottieView(lottieModel);

    }

    /**
     * Opens the JSON file as a stream and installs a disk-backed image delegate when the image
     * folder exists. It then starts parsing and requests looping playback. Returns without changes
     * when the model is null or the file cannot be opened.
     */
    private void showLottieView(final CommentFavorSkinMo lottieModel){
        boolean support = InstrumentAPI.support($surgeonFlag, "8");
        if (support) {
            $surgeonFlag.surgeon$dispatch("8", new Object[]{this, lottieModel});
            return;
        }
        if(lottieModel == null){
            return;
        }

        File jsonFile = new File(lottieModel.animationName);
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

        if(dir != null && dir.exists()){
            final String folderName = dir.getAbsolutePath();
            energyLottieView.setImageAssetDelegate(new ImageAssetDelegate() {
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
                    // Images come from folderName/dirName/fileName when that subfolder exists,
                    // otherwise from folderName/fileName. For folder "/a", dirName "images" and
                    // fileName "img_0.png", the result is "/a/images/img_0.png" or "/a/img_0.png".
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
                energyLottieView.setComposition(composition);

            }
        });

        // Looping and playback are requested right after parsing is started, without waiting for
        // onCompositionLoaded.
        energyLottieView.loop(true);
        energyLottieView.playAnimation();

    }

    /**
     * Highlights in yellow the text between the first "<b>" and the first "</b>", and removes
     * every such tag. The indices are taken before removal: in "ab<b>cd</b>e" the start is 2 and
     * the end is 7. The text becomes "abcde" and the span covers 2 up to 4, which is "cd". Without
     * both tags the text is shown as is, and a null or empty description clears the view.
     */
    private void wrapperDesc(String energyDesc){
        boolean support = InstrumentAPI.support($surgeonFlag, "6");
        if (support) {
            $surgeonFlag.surgeon$dispatch("6", new Object[]{this, energyDesc});
            return;
        }
        if(TextUtils.isEmpty(energyDesc)){
            tvEnergyDesc.setText("");
            return;
        }
        int startIndex = energyDesc.indexOf("<b>");
        int endIndex = energyDesc.indexOf("</b>");

        if(startIndex != -1 && endIndex != -1) {
            energyDesc = energyDesc.replace("<b>", "");
            energyDesc = energyDesc.replace("</b>", "");

            SpannableString spannableString = new SpannableString(energyDesc);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.energy_text_color_yellow));
            // the end index shifts left by the length of the removed "<b>"
            spannableString.setSpan(colorSpan, startIndex, endIndex-3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            tvEnergyDesc.setText(spannableString);
        }else{
            tvEnergyDesc.setText(energyDesc);
        }
    }
    /**
     * Passing 0 and 0 to overridePendingTransition turns off the closing animation for every path
     * that calls finish, including the early exit in onCreate and the button handlers.
     */
    @Override
    public void finish() {
        boolean support = InstrumentAPI.support($surgeonFlag, "10");
        if (support) {
            $surgeonFlag.surgeon$dispatch("10", new Object[]{this});
            return;
        }
        super.finish();
        overridePendingTransition(0,0);
    }

    /**
     * A back press is logged with the same "cancel" click type as the close button and is then
     * handled normally. With no model, the event is skipped but the default back handling still
     * runs.
     */
    @Override
    public void onBackPressed() {
        boolean support = InstrumentAPI.support($surgeonFlag, "12");
        if (support) {
            $surgeonFlag.surgeon$dispatch("12", new Object[]{this});
            return;
        }
        if (energyModel != null) {
            UtTracker2.trackControlOnPage("Page_All", "GetEnergyPopClick20181111", "click_type", "cancel",
                                          "selected_city", mSelectedCityCode,
                                          "located_city", mLocatedCityCode,
                                          "source_type", energyModel.energySource);
        }
        super.onBackPressed();
    }

    /**
     * Both buttons log the shared click event, with click_type "cancel" or "toMain" plus the city
     * codes and energySource. The jump branch opens btnJumpUrl through MovieNavigator and closes
     * the popup whether or not navigation happened.
     */
    @Override
    public void onClick(View v) {
        boolean support = InstrumentAPI.support($surgeonFlag, "11");
        if (support) {
            $surgeonFlag.surgeon$dispatch("11", new Object[]{this, v});
            return;
        }
        if (energyModel == null)
            return;
        int i = v.getId();
        if (i == R.id.energy_show_close_btn) {
            UtTracker2.trackControlOnPage("Page_All", "GetEnergyPopClick20181111", "click_type", "cancel",
                                          "selected_city", mSelectedCityCode,
                                          "located_city", mLocatedCityCode,
                                          "source_type", energyModel.energySource);
            finish();
        } else if (i == R.id.energy_show_jumpbtn) {
            UtTracker2.trackControlOnPage("Page_All", "GetEnergyPopClick20181111", "click_type", "toMain",
                                          "selected_city", mSelectedCityCode,
                                          "located_city", mLocatedCityCode,
                                          "source_type", energyModel.energySource);
            MovieNavigator.canOpenUrl(this, energyModel.btnJumpUrl);
            finish();
        }
    }

    /**
     * startExpoTrack runs before the model check, so it runs even when the popup closes at once. A
     * missing extra or an empty LOCAL_LOTTIE_PATH finishes the activity without enabling
     * FeatureToggle. No content is filled here; that is left to onResume.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        boolean support = InstrumentAPI.support($surgeonFlag, "1");
        if (support) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, savedInstanceState});
            return;
        }
        super.onCreate(savedInstanceState);

        setContentView(R.layout.energy_show_activity);
        startExpoTrack(this);

        energyModel = (XPToastModel.EnergyToastModel) getIntent().getSerializableExtra("energydata");
        if (energyModel == null
                || TextUtils.isEmpty(energyModel.LOCAL_LOTTIE_PATH)) {
            finish();
            return;
        }
        initView();
        initArg();

        FeatureToggle.enable();
        // Recorded so that onDestroy disables FeatureToggle only after this enable has happened.
        toggleEnabled = true;
    }

    /**
     * Disables FeatureToggle only if onCreate enabled it, and clears the flag so a second call
     * cannot disable it again. EnergyToastManager is reset on every destroy, including after an
     * early finish.
     */
    @Override
    public void onDestroy() {
        boolean support = InstrumentAPI.support($surgeonFlag, "9");
        if (support) {
            $surgeonFlag.surgeon$dispatch("9", new Object[]{this});
            return;
        }
        super.onDestroy();
        if (toggleEnabled) {
            FeatureToggle.disable();
            toggleEnabled = false;
        }
        EnergyToastManager.getInstance().reset();
    }

    /**
     * Logs the show event only on the first resume after initArg set isShowed to false, then
     * refills the content through showContent on every resume.
     */
    @Override
    protected void onResume() {
        boolean support = InstrumentAPI.support($surgeonFlag, "4");
        if (support) {
            $surgeonFlag.surgeon$dispatch("4", new Object[]{this});
            return;
        }
        super.onResume();
        if (!isShowed) {
            UtTracker2.trackControlOnPage("Page_All", "GetEnergyPopShow20181111",
                                          "selected_city", mSelectedCityCode,
                                          "located_city", mLocatedCityCode,
                                          "source_type", energyModel.energySource);
            isShowed = true;
        }
        showContent();
    }

}

/*
 * Shows a four-image help guide for real-name verification and a button that opens the
 * verification web page. onCreate inflates the layout, then initView binds the button and image
 * views, and initData loads the images, so initView must run first. Image URLs come from the
 * config center as a list of exactly four; any other outcome falls back to four built-in images.
 * The button reads a page address from another config entry and uses a built-in one when that
 * entry is missing or empty. Each method first offers the call to its static ISurgeon slot and
 * skips its body when that slot is supported.
 */
package com.taobao.movie.android.app.profile.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.common.orangemodel.VerifyModel;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.commonui.widget.imageloader.CommonImageProloadUtil;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.orange.ConfigUtil;

import java.util.List;

import unnamed.JsonUtils2;
import unnamed.Logger4;
import unnamed.StringJoiner;

@Deprecated
public class VerifyAlipayActivity extends BaseActivity {

    private static transient ISurgeon $surgeonFlag;
    /**
     * Default page address, used when the config entry is missing or has an empty url.
     */
    private final String ConfirmURL = "https://m.alipay.com/YqHWTqd";
    /**
     * Title passed with whichever page address toVerify opens.
     */
    private final String ConfirmTitle = "支付宝实名认证";
    private Button confirmBtn;
    private SimpleDraweeView view1;
    private SimpleDraweeView view2;
    private SimpleDraweeView view3;
    private SimpleDraweeView view4;

    /**
     * Static entry point that lets the button's anonymous listener reach the private toVerify.
     */
    static void triggerVerify(VerifyAlipayActivity verifyAlipayActivity) {
        verifyAlipayActivity.toVerify();
    }

    private List<String> getConfig() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            return (List) iSurgeon.surgeon$dispatch("3", new Object[]{this});
        }

        String helpConfig = ConfigUtil.getConfigCenterString("helpImageList");
        // An empty or missing config value returns null at once, which initData treats as a signal
        // to use the built-in images.
        if (TextUtils.isEmpty(helpConfig)) {
            return null;
        }
        // Wraps the raw value as the helpImageList field, so a config value of a JSON array of
        // four strings parses straight into VerifyConfigModel.
        helpConfig = StringJoiner.join("{\"helpImageList\":", helpConfig, "}");
        VerifyConfigModel model = null;
        try {
            model = JsonUtils2.parseClassObject(helpConfig, VerifyConfigModel.class);
        } catch (Exception ex) {
            // A parse failure logs the wrapped text and leaves model null, so the method returns
            // null below.
            Logger4.e("VerifyAcvity", helpConfig);
        }
        // Only a list with exactly four entries is returned, one per image view; the entries
        // themselves are not checked.
        if (model == null || model.helpImageList == null || model.helpImageList.size() != 4) {
            return null;
        }
        return model.helpImageList;
    }

    private void initData() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon.surgeon$dispatch("2", new Object[]{this});
            return;
        }
        List<String> imageUrlList = getConfig();
        // Any list other than one of length four gets the built-in images.
        if (imageUrlList == null || imageUrlList.size() != 4) {
            CommonImageProloadUtil.loadBackground(view1, "http://img.alicdn.com/tfs/TB1sUi6eSSD3KVjSZFKXXb10VXa-640-270.png");
            CommonImageProloadUtil.loadBackground(view2, "http://img.alicdn.com/tfs/TB1GtAgb2Bj_uVjSZFpXXc0SXXa-640-1074.png");
            CommonImageProloadUtil.loadBackground(view3, "http://img.alicdn.com/tfs/TB1soi6eSSD3KVjSZFKXXb10VXa-640-1000.png");
            CommonImageProloadUtil.loadBackground(view4, "http://img.alicdn.com/tfs/TB19RK5eLWG3KVjSZFPXXXaiXXa-640-1000.png");
        } else {
            // Entries map to the views in order, from the first URL on view1 to the fourth on
            // view4.
            view1.setUrl(imageUrlList.get(0));
            view2.setUrl(imageUrlList.get(1));
            view3.setUrl(imageUrlList.get(2));
            view4.setUrl(imageUrlList.get(3));
        }
    }

    private void initView() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "4")) {
            iSurgeon.surgeon$dispatch("4", new Object[]{this});
            return;
        }
        // The views found here are used by initData, so this method must run before it.
        confirmBtn = findViewById(R.id.verify_to_alipay);
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(View view) {
                ISurgeon iSurgeon = $surgeonFlag;
                if (InstrumentAPI.support(iSurgeon, "1")) {
                    iSurgeon.surgeon$dispatch("1", new Object[]{this, view});
                } else {
                    triggerVerify(VerifyAlipayActivity.this);
                }
            }
        });
        view1 = findViewById(R.id.pic_1);
        view2 = findViewById(R.id.pic_2);
        view3 = findViewById(R.id.pic_3);
        view4 = findViewById(R.id.pic_4);
    }

    private void toVerify() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "5")) {
            iSurgeon.surgeon$dispatch("5", new Object[]{this});
            return;
        }
        // The address comes from the verifyurlconfig object in the config center. A missing object
        // or an empty url falls back to ConfirmURL.
        VerifyModel verify = ConfigUtil.getConfigCenterObj(VerifyModel.class, "verifyurlconfig");
        if ((verify == null) || TextUtils.isEmpty(verify.url)) {
            MovieNavigator.startPage(this, ConfirmURL, ConfirmTitle, false);
            return;
        }
        MovieNavigator.startPage(this, verify.url, ConfirmTitle, false);
    }

    @Override
    public void initTitleBar(MTitleBar mTitleBar) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "6")) {
            iSurgeon.surgeon$dispatch("6", new Object[]{this, mTitleBar});
            return;
        }
        mTitleBar.setTitle("如何认证");
        // Hides the right button but keeps its space in the bar.
        mTitleBar.setRightButtonVisable(View.INVISIBLE);
        mTitleBar.setLeftButtonText(this.getResources().getString(R.string.icon_font_titlebar_back));
        mTitleBar.setLeftButtonListener(new View.OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(View view) {
                ISurgeon iSurgeon = $surgeonFlag;
                if (InstrumentAPI.support(iSurgeon, "1")) {
                    iSurgeon.surgeon$dispatch("1", new Object[]{this, view});
                } else {
                    VerifyAlipayActivity.this.onBackPressed();
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle bundle) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this, bundle});
            return;
        }
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_verify_alipay);

        this.setUTPageName("Page_MVProfileValidationView");
        // initView must run before initData because initData sets images on views that initView
        // looks up.
        this.initView();
        this.initData();
    }
}

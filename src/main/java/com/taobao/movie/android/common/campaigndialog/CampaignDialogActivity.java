/*
 * Shows a CampaignDialog as its own activity. start packs the title, content, user88 text,
 * pipe-joined button titles and actions, and the picture URL into intent extras, and onCreate
 * reads them back before filling the dialog. initdView must run before initdData, because
 * initdData uses the dialog view that initdView finds. Each button click opens its action URL
 * through MovieNavigator when one is given and then finishes the activity, with the same alpha
 * animations used on entry and exit.
 */
package com.taobao.movie.android.common.campaigndialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.business.R;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.commonui.component.BaseActivity;

import unnamed.FeatureToggle;

public class CampaignDialogActivity extends BaseActivity {
    private static transient ISurgeon $surgeonFlag;

    private static final String KEY_TITLE = "TITLE";
    private static final String KEY_CONTENT = "CONTENT";
    private static final String KEY_USER88 = "USER88";
    private static final String KEY_BUTTON = "BUTTON";
    private static final String KEY_ACTION = "ACTION";
    private static final String KEY_PIC = "PIC";

    /**
     * button和action由name1|name2组成
     * 比如按钮name1&name2，可传name1|name2,若只有一个按钮，则只传一个
     */
    public static void start(Activity activity, String title, String content, String user88, String button, String buttonAction, String pic) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{activity, title, content, user88, button, buttonAction, pic});
            return;
        }
        // Values travel as string extras under the KEY_ constants; a null argument comes back as
        // null from getStringExtra in onCreate.
        Intent intent = new Intent(activity, CampaignDialogActivity.class);
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_CONTENT, content);
        intent.putExtra(KEY_PIC, pic);
        intent.putExtra(KEY_USER88, user88);
        intent.putExtra(KEY_BUTTON, button);
        intent.putExtra(KEY_ACTION, buttonAction);
        activity.startActivity(intent);
        // Applied right after startActivity so the opening transition uses these animations;
        // finish() applies them again on close.
        activity.overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
    }

    private CampaignDialog dialog;
    private String titleValue;
    private String contentValue;
    private String picValue;
    private String user88Value;
    private String buttonValue;
    private String buttonAction;

    @Override
    public void finish() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this});
            return;
        }
        super.finish();
        overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, savedInstanceState});
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_campaign_dialog);
        setUTPageName("Page_CampaignDialog");
        titleValue = getIntent().getStringExtra(KEY_TITLE);
        contentValue = getIntent().getStringExtra(KEY_CONTENT);
        picValue = getIntent().getStringExtra(KEY_PIC);
        user88Value = getIntent().getStringExtra(KEY_USER88);
        buttonValue = getIntent().getStringExtra(KEY_BUTTON);
        buttonAction= getIntent().getStringExtra(KEY_ACTION);
        // View lookup must come before data binding; reversing these calls would leave dialog null
        // in initdData.
        initdView();
        initdData();
    }

    private void initdData(){
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this});
            return;
        }
        //设置图片
        dialog.setDialogPic(picValue);
        //设置标题
        dialog.setDialogTitle(titleValue);
        //设置内容
        if (!TextUtils.isEmpty(contentValue)) {
            //解析#和<b>
            String content = contentValue.replace("#", "<br>");
            // Replacing '#' first matters, because the color tags added here contain '#FF0000',
            // which a later '#' pass would break. Example: 'A#<b>B</b>' becomes 'A<br><font
            // color=#FF0000>B</font>'.
            content = content.replace("<b>", "<font color=#FF0000>");
            content = content.replace("</b>", "</font>");
            dialog.setDialogContent(Html.fromHtml(content));
        } else {
            dialog.setDialogContent(null);
        }

        dialog.setUser88(user88Value);

        String title1 = null;
        // Default second title, used when no button string is given or when it splits into more
        // than two parts.
        String title2 = "查看我的奖励";
        String action1 = null;
        String action2 = null;
        if (!TextUtils.isEmpty(buttonValue)) {
            // The pipe is escaped because split takes a regex. 'X|Y' gives title1 X and title2 Y,
            // and 'Y' gives only title2. 'X|' loses its trailing empty part and also sets title2
            // to X. '|Y' leaves title1 empty, so that button stays hidden.
            String [] titles = buttonValue.split("\\|");
            if(titles.length==2){
                title1 = titles[0];
                title2 = titles[1];
            }else if(titles.length==1){
                title2 = titles[0];
            }
        }
        if(!TextUtils.isEmpty(buttonAction)){
            // Actions are split the same way and are paired with titles by position only, not
            // checked against them.
            String [] actions = buttonAction.split("\\|");
            if(actions.length==2){
                action1 = actions[0];
                action2 = actions[1];
            }else if(actions.length==1){
                action2 = actions[0];
            }
        }

        final String finalAction1 = action1;
        final String finalAction2 = action2;
        // title2 is passed first, so it lands on positiveBtn with action2, while title1 and
        // action1 go to negativeBtn.
        dialog.setButton(title2, new View.OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(View v) {
                ISurgeon surgeon1 = $surgeonFlag;
                if (InstrumentAPI.support(surgeon1, "1")) {
                    surgeon1.surgeon$dispatch("1", new Object[]{this, v});
                    return;
                }
                // An empty action only closes the dialog; otherwise the URL is handled with flag
                // false before closing.
                if (!TextUtils.isEmpty(finalAction2)) {
                    MovieNavigator.handleUrlWithFlag(CampaignDialogActivity.this,
                            finalAction2, false);
                }
                finish();
            }
        },title1,new View.OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(View v) {
                ISurgeon surgeon1 = $surgeonFlag;
                if (InstrumentAPI.support(surgeon1, "1")) {
                    surgeon1.surgeon$dispatch("1", new Object[]{this, v});
                    return;
                }
                if (!TextUtils.isEmpty(finalAction1)) {
                    MovieNavigator.handleUrlWithFlag(CampaignDialogActivity.this,
                            finalAction1, false);
                }
                finish();
            }
        });
    }

    private void initdView(){
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this});
            return;
        }
        dialog = findViewById(R.id.campaign_dialog);
    }

    @Override
    public void onDestroy() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this});
            return;
        }
        super.onDestroy();
        // FeatureToggle.disable() runs after super.onDestroy each time this activity is destroyed.
        FeatureToggle.disable();
    }
}

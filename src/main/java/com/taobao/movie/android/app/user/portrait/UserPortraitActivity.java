/*
 * Hosts the label picker. It reads a list of video user tags from the intent's "label" extra and
 * turns each into an unselected label with the same description. It passes them under "label_tag"
 * to a UserPortraitFragment placed in the label container. Closing through the cancel view or the
 * back key sets RESULT_LABEL_UPLOAD_NO and records a Close_Button click before finishing, and
 * every finish plays a slide-out-to-bottom animation. onCreate must build the views before
 * initData, because initData attaches the cancel listener to a view found in initView.
 */
package com.taobao.movie.android.app.user.portrait;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.user.portrait.model.LabelTagMo;
import com.taobao.movie.android.commonui.component.BaseToolBarActivity;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.videos.model.SmartVideoVo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.ImmersionStatusBar;

public class UserPortraitActivity extends BaseToolBarActivity {
    // 热修复补丁入口，存在补丁时方法转交给补丁执行
    private static transient ISurgeon $surgeonFlag;

    public static final int RESULT_LABEL_UPLOAD_NO = 102;
    public static final int RESULT_LABEL_UPLOAD_LABEl = 103;

    private UserPortraitFragment mUserPortraitFragment;
    private TextView mTvTopTitle;
    private TextView mTvNotice;
    private MIconfontTextView mTvCancel;
    private FrameLayout mFrameLabel;
    /**
     * Holds the tags read from the intent; here they are only read and copied into LabelTagMo
     * objects.
     */
    private List<SmartVideoVo.TinyVideoUserTag> tinyVideoUserTags;

    private void initData() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this});
            return;
        }
        // With no extras, or no "label" list, no fragment is added, but the cancel listener below
        // is still attached.
        if (getIntent().getExtras() != null) {
            tinyVideoUserTags = (List<SmartVideoVo.TinyVideoUserTag>) getIntent().getExtras().get("label");
            if (tinyVideoUserTags != null) {
                mUserPortraitFragment = new UserPortraitFragment();
                Bundle args = new Bundle();
                List<LabelTagMo> lables = new ArrayList<LabelTagMo>();
                for (int i = 0, size = tinyVideoUserTags.size(); i < size; i++) {
                    LabelTagMo labelTagMo = new LabelTagMo();
                    labelTagMo.desc = tinyVideoUserTags.get(i).desc;
                    // Every label starts unselected, so the fragment's submit button begins dimmed
                    // until the user picks one.
                    labelTagMo.isSelect = false;
                    lables.add(labelTagMo);
                }
                args.putSerializable("label_tag", (Serializable) lables);
                mUserPortraitFragment.setArguments(args);
                // commitAllowingStateLoss lets the add go through even after the activity state
                // was saved, accepting that it may be lost on restore.
                getSupportFragmentManager().beginTransaction().add(R.id.label_container, mUserPortraitFragment).commitAllowingStateLoss();
            }
        }
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(View view) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, view});
                    return;
                }
                // The result is set before finish so that the caller receives it.
                setResult(RESULT_LABEL_UPLOAD_NO);
                finish();
                onUTButtonClick("Close_Button");
            }
        });
    }

    private void initView() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this});
            return;
        }
        mTvTopTitle = findViewById(R.id.tv_top_title);
        mTvNotice = findViewById(R.id.tv_notice);
        mTvCancel = findViewById(R.id.tv_top_cancel);
        mFrameLabel = findViewById(R.id.label_container);
    }

    @Override
    public void finish() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this});
            return;
        }
        super.finish();
        // Runs after super.finish so the exit animation replaces the default one; it also applies
        // when the fragment closes the activity through getActivity().finish().
        overridePendingTransition(0, R.anim.slide_bottom_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, savedInstanceState});
            return;
        }

        // The status bar is made transparent with dark content before super.onCreate and before
        // the layout is set.
        ImmersionStatusBar.setTransparentStatusBar(getWindow());
        ImmersionStatusBar.setStatusBarDark(this, true);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_user_portrait);
        initView();
        initData();

        setUTPageName("Page_MVVideoColdBoot");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (Boolean) surgeon.surgeon$dispatch("5", new Object[]{this, keyCode, event});
        }
        // Back is handled like the cancel view and consumed by returning true; other keys get the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(RESULT_LABEL_UPLOAD_NO);
            onUTButtonClick("Close_Button");
            this.finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}

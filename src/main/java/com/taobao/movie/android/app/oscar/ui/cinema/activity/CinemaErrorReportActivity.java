/*
 * Lets a user report wrong information about a cinema whose id and name come from the intent.
 * initViews fills a RecyclerView with reasons from a string array, and the adapter's listener
 * keeps selectedNum current so that updateButtonState can enable the report button. A click
 * composes the feedback text and a JSON ext map and sends them through
 * OscarExtService.saveFeedBack, tagged with hashCode(). The result listener shows a progress
 * dialog, then either finishes the screen or shows a toast, and onDestroy cancels the request by
 * the same tag. Each method, including those of the anonymous classes, first offers its call to
 * that class's static ISurgeon hook.
 */
package com.taobao.movie.android.app.oscar.ui.cinema.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.oscar.ui.cinema.view.adapter.CinemaErrorReportAdapter;
import com.taobao.movie.android.common.login.LoginHelper;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.commonui.widget.RecyclerItemDecoration;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.FeedbackMo;
import com.taobao.movie.android.integration.oscar.service.OscarExtService;
import com.taobao.movie.android.net.listener.MtopMultiResultListener;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import unnamed.DensityUtil4;
import unnamed.JsonUtils2;
import unnamed.MapFactory;
import unnamed.ServiceLocator;
import unnamed.StringBuilderUtil2;

public class CinemaErrorReportActivity extends BaseActivity implements View.OnClickListener {
    private static transient ISurgeon $surgeonFlag;

    private RecyclerView recyclerView;
    private CinemaErrorReportAdapter recyclerAdapter;
    private RecyclerItemDecoration recyclerItemDecoration;
    private Button reportButton;
    private String cinemaId;
    private String cinemaName;
    private OscarExtService oscarExtService;
    /**
     * Number of selected reasons, changed only by reasonSelectListener; it starts at 0, so the
     * button starts disabled.
     */
    private int selectedNum = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        final ISurgeon surgeon = $surgeonFlag;

        if (!InstrumentAPI.support(surgeon, "1")) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_cinema_error_report);
            setUTPageName("Page_MVCinemaReportErrorView");
            oscarExtService = (OscarExtService) ServiceLocator.getService(OscarExtService.class.getName());
            // Neither extra is checked for null; both go straight into the feedback content and
            // the ext map.
            cinemaId = getIntent().getStringExtra("KEY_CINEMA_ID");
            cinemaName = getIntent().getStringExtra("cinemaname");
            initViews();
        } else {
            surgeon.surgeon$dispatch("1", new Object[]{this, savedInstanceState});
        }
    }

    private void initViews() {
        final ISurgeon surgeon = $surgeonFlag;

        if (!InstrumentAPI.support(surgeon, "4")) {
            recyclerView = findViewById(R.id.recyclerview);
            recyclerAdapter = new CinemaErrorReportAdapter(this, reasonSelectListener);
            recyclerItemDecoration = new RecyclerItemDecoration(this);
            // The decoration is configured with 0 first and then, once the reason count is known,
            // with reasons.length + 1 (7 for six reasons).
            recyclerItemDecoration.setNoPadding(0);
            recyclerItemDecoration.setLinePaddingLeft((int) DensityUtil4.dp2px(16));
            String[] reasons = getResources().getStringArray(R.array.cinema_error_reasons);
            recyclerAdapter.setData(Arrays.asList(reasons));
            recyclerView.addItemDecoration(recyclerItemDecoration);
            recyclerItemDecoration.setNoPadding(reasons.length + 1);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(recyclerAdapter);
            reportButton = findViewById(R.id.report_button);
            reportButton.setOnClickListener(this);
            // Runs once at startup, while selectedNum is 0, so the button starts disabled.
            updateButtonState();
        } else {
            surgeon.surgeon$dispatch("4", new Object[]{this});
        }
    }

    private void updateButtonState() {
        final ISurgeon surgeon = $surgeonFlag;

        if (!InstrumentAPI.support(surgeon, "7")) {
            // Both conditions must hold. For example, two selected reasons with empty text keep
            // the button disabled, and so does typed text with no reason selected.
            if (selectedNum > 0 && !TextUtils.isEmpty(recyclerAdapter.getInputText())) {
                reportButton.setEnabled(true);
            } else {
                reportButton.setEnabled(false);
            }
        } else {
            surgeon.surgeon$dispatch("7", new Object[]{this});
        }
    }

    @Override
    public void initTitleBar(MTitleBar titleBar) {
        final ISurgeon surgeon = $surgeonFlag;

        if (!InstrumentAPI.support(surgeon, "3")) {
            titleBar.setTitle("报错");
            titleBar.setLeftButtonText(getString(R.string.icon_font_titlebar_back));
            titleBar.setLeftButtonListener(new View.OnClickListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onClick(View v) {
                    final ISurgeon surgeon = $surgeonFlag;

                    if (!InstrumentAPI.support(surgeon, "1")) {
                        onBackPressed();
                    } else {
                        surgeon.surgeon$dispatch("1", new Object[]{this, v});
                    }
                }
            });
        } else {
            surgeon.surgeon$dispatch("3", new Object[]{this, titleBar});
        }
    }

    @Override
    public void onClick(View v) {
        final ISurgeon surgeon = $surgeonFlag;

        if (!InstrumentAPI.support(surgeon, "6")) {
            onUTButtonClick("ErrReport_Click");
            // Each reason is followed by a full-width semicolon. uiReason is read before the input
            // text is appended, because descbuilder is the same builder: reasons A and B with text
            // x give uiReason "A；B；" and description "A；B；x".
            List<String> uiReasons = recyclerAdapter.getSelectedReasons();
            StringBuilder reasonbuilder = new StringBuilder();
            for (String reason : uiReasons) {
                reasonbuilder.append(reason).append("；");
            }
            String uiReason = reasonbuilder.toString();
            StringBuilder descbuilder = reasonbuilder.append(recyclerAdapter.getInputText());
            String content;
            // A user who is not logged in is sent as user id "0" with an empty nickname.
            String useIdString = "0";
            String nickName = "";
            if (LoginHelper.getInstance().isLoggedIn()) {
                useIdString = LoginHelper.getInstance().getLoginInfo().userId;
                nickName = LoginHelper.getInstance().getLoginInfo().nick;
            }
            // The ext map holds the reasons without the typed text, plus the cinema id and name,
            // under these keys; it is then serialized to JSON.
            HashMap<String, String> extParams = MapFactory.hashMapOf("100385", uiReason);
            extParams.put("100391", cinemaId);
            extParams.put("100392", cinemaName);
            String ext = JsonUtils2.toJsonStringSafe(extParams);

            // Content is the bracketed prefix, the cinema name, "(ID:" plus the id and ")", a
            // full-width comma and the description; it is passed as both of saveFeedBack's first
            // two text arguments.
            content = StringBuilderUtil2.createBuilder("【影院信息报错】").append(cinemaName).append("(ID:").append(cinemaId).append(")").append("，").append(descbuilder.toString()).toString();

            // hashCode() tags the request so that onDestroy can cancel it with the same value.
            oscarExtService.saveFeedBack(hashCode(), content, content, "Wireless", useIdString, nickName, ext, listener);
        } else {
            surgeon.surgeon$dispatch("6", new Object[]{this, v});
        }
    }

    private CinemaErrorReportAdapter.ReasonSelectListener reasonSelectListener = new CinemaErrorReportAdapter.ReasonSelectListener() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public void onReasonSelected(boolean selected, boolean scrollFromData) {
            final ISurgeon surgeon = $surgeonFlag;

            if (!InstrumentAPI.support(surgeon, "1")) {
                // Calls flagged scrollFromData leave the count unchanged but still refresh the
                // button; other calls add 1 for a selection and subtract 1 for a deselection, with
                // no floor at zero.
                if (!scrollFromData) {
                    selectedNum += selected ? 1 : -1;
                }
                updateButtonState();
            } else {
                surgeon.surgeon$dispatch("1", new Object[]{this, selected, scrollFromData});
            }
        }
    };

    private MtopMultiResultListener<FeedbackMo> listener = new MtopMultiResultListener<FeedbackMo>() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public void onPreExecute() {
            final ISurgeon surgeon = $surgeonFlag;

            if (!InstrumentAPI.support(surgeon, "1")) {
                // The progress dialog stays up until onSuccess or onFail dismisses it.
                showProgressDialog("");
            } else {
                surgeon.surgeon$dispatch("1", new Object[]{this});
            }
        }

        @Override
        public void onSuccess(FeedbackMo object) {
            final ISurgeon surgeon = $surgeonFlag;

            if (!InstrumentAPI.support(surgeon, "3")) {
                dismissProgressDialog();
                toast("提交成功", Toast.LENGTH_SHORT);
                // On success the screen closes; on failure it stays open with the same selections
                // and button state.
                finish();
            } else {
                surgeon.surgeon$dispatch("3", new Object[]{this, object});
            }
        }

        @Override
        public void onFail(int code, int retCode, String errMsg, FeedbackMo from) {
            final ISurgeon surgeon = $surgeonFlag;

            if (!InstrumentAPI.support(surgeon, "4")) {
                dismissProgressDialog();
                toast("系统异常，稍后再试", Toast.LENGTH_SHORT);
            } else {
                surgeon.surgeon$dispatch("4", new Object[]{this, code, retCode, errMsg, from});
            }
        }

        @Override
        public void hitCache(boolean bHit, FeedbackMo object) {
            final ISurgeon surgeon = $surgeonFlag;

            // Cached results are ignored; only onSuccess and onFail act.
            if (!InstrumentAPI.support(surgeon, "2")) {

            } else {
                surgeon.surgeon$dispatch("2", new Object[]{this, bHit, object});
            }
        }
    };

    @Override
    protected void onDestroy() {
        final ISurgeon surgeon = $surgeonFlag;

        if (!InstrumentAPI.support(surgeon, "2")) {
            super.onDestroy();
            // Cancels any pending feedback request tagged with this activity's hashCode.
            oscarExtService.cancel(hashCode());
        } else {
            surgeon.surgeon$dispatch("2", new Object[]{this});
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        final ISurgeon surgeon = $surgeonFlag;

        // Writes nothing to outState and skips the superclass call.
        if (!InstrumentAPI.support(surgeon, "5")) {

        } else {
            surgeon.surgeon$dispatch("5", new Object[]{this, outState});
        }
    }
}

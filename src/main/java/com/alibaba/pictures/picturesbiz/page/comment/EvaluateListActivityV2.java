/*
 * Hosts a screen that lists evaluations for one item. onCreate copies the launching intent's
 * extras into fields, sizes the status-bar spacer, sets the title bar, and then places an
 * EvaluateListFragment in the container. The activity registers itself with that fragment as its
 * UT report listener. List clicks and exposures therefore come back here and go to UtHelper with
 * the comment id, the author's user id, mScriptId and the label currently chosen in the fragment.
 * Each method first asks InstrumentAPI.support about its string key and, when that is true, hands
 * the call to $surgeonFlag instead of running its own logic.
 */
package com.alibaba.pictures.picturesbiz.page.comment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.ixtanix.comment.bean.CommentsItemBean;
import cn.ixtanix.comment.ut.UtHelper;
import com.alibaba.pictures.bricks.view.niorgai.StatusBarCompat;
import cn.ixtanix.evaluate.ui.item.EvaluateItemDataBinder;

import com.alibaba.pictures.bricks.base.PicturesBaseActivity;
import com.alibaba.pictures.picturesbiz.R;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class EvaluateListActivityV2 extends PicturesBaseActivity
        implements View.OnClickListener, EvaluateItemDataBinder.EvaluateItemUTReportListener {
    /**
     * Checked at the top of every method. When InstrumentAPI.support accepts the method's key, the
     * arguments go to this object as an Object array with this activity first.
     */
    private static transient ISurgeon $surgeonFlag;
    public static final String IS_ALLOW_SHOW_WANT_GUIDE = "IS_ALLOW_SHOW_WANT_GUIDE";
    /**
     * Stays 0 when no extras arrive or when projectId cannot be parsed. The fragment receives it
     * as a decimal string.
     */
    public long mItemId;
    private String mScriptId;
    private String mTourId;
    /**
     * True only when the extras hold a non-null scriptId. It decides which title text is shown.
     */
    private boolean isFromScript;
    private String mIpId;
    /**
     * Created in replaceFragment during onCreate. Every report callback reads its chosen label, so
     * those callbacks assume onCreate has already run.
     */
    private com.alibaba.pictures.picturesbiz.page.comment.EvaluateListFragment evaluateListFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, savedInstanceState});
            return;
        }
        // Must come before setContentView, because window features cannot be requested once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.new_evaluate_activity);
        // The extras are read first because initTitle reads isFromScript and replaceFragment reads
        // mItemId, mIpId and mTourId.
        initExtras();
        initTitleStatusBar();
        initTitle();
        replaceFragment();


    }

    private void initExtras() {
        if (InstrumentAPI.support($surgeonFlag, "5")) {
            $surgeonFlag.surgeon$dispatch("5", new Object[]{this});
            return;
        }
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            // projectId takes priority over itemId and arrives as a string. "123" becomes 123,
            // while "abc" throws, is printed, and leaves mItemId at its earlier value, 0 on a
            // fresh activity.
            if (bundle.containsKey("projectId")) {
                String id = intent.getStringExtra("projectId");
                try {
                    mItemId = Long.parseLong(id);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            } else {
                // Without projectId the long itemId extra is read. Bundle.getLong gives 0 when
                // that key is missing too.
                mItemId = bundle.getLong("itemId");
            }
            mScriptId = bundle.getString("scriptId");
            mIpId = bundle.getString("ipId");
            mTourId = bundle.getString("tourId");
            // The null check means a scriptId key stored with a null value still counts as not
            // coming from a script.
            isFromScript = bundle.containsKey("scriptId")
                    && bundle.getString("scriptId") != null;
        }
    }

    private void initTitleStatusBar() {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            $surgeonFlag.surgeon$dispatch("2", new Object[]{this});
            return;
        }
        View view = findViewById(R.id.title_bar_space);
        // From API 23 the title spacer is sized from StatusBarCompat.getStatusBarHeight and shown. On older
        // versions it is hidden, and setStatusBarColor gets false instead of true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The spacer takes the status bar's height, so the title bar starts just below the
            // status bar.
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.height = StatusBarCompat.getStatusBarHeight(this);
            view.setVisibility(View.VISIBLE);
            StatusBarCompat.setStatusBarColor(this, true, R.color.black);
            StatusBarCompat.setStatusBarTextDark(true, this);
        } else {
            StatusBarCompat.setStatusBarColor(this, false, R.color.black);
            view.setVisibility(View.GONE);
        }
    }

    private void initTitle() {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            $surgeonFlag.surgeon$dispatch("3", new Object[]{this});
            return;
        }
        View leftIcon = findViewById(R.id.evaluate_list_title_left_icon);
        // Only this icon gets the activity as its click listener here, which is what onClick
        // relies on.
        leftIcon.setOnClickListener(this);
        TextView title = findViewById(R.id.evaluate_list_title);
        // One of two fixed title strings is chosen from isFromScript.
        if (isFromScript) {
            title.setText("\u5168\u90e8\u5185\u5bb9");
        } else {
            title.setText("\u5168\u90e8\u8bc4\u4ef7");
        }
    }

    private void replaceFragment() {
        if (InstrumentAPI.support($surgeonFlag, "4")) {
            $surgeonFlag.surgeon$dispatch("4", new Object[]{this});
            return;
        }
        // mItemId + "" turns the long into text. For example, when no id was supplied, 0 becomes
        // "0".
        evaluateListFragment = com.alibaba.pictures.picturesbiz.page.comment.EvaluateListFragment.getInstance(mItemId + "", mIpId, mTourId);
        evaluateListFragment.setEvaluateItemClickUTData(this);
        // The whole intent extras bundle is also set as the fragment's arguments, so the fragment
        // can read every extra the activity received.
        evaluateListFragment.setArguments(getIntent().getExtras());
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction trans = manager.beginTransaction();
        trans.replace(R.id.evaluate_container, evaluateListFragment);
        // commitAllowingStateLoss does not throw if the activity state has already been saved. In
        // that case the replacement can be lost when the state is restored.
        trans.commitAllowingStateLoss();
    }

    @Override
    public void onClick(View v) {
        if (InstrumentAPI.support($surgeonFlag, "6")) {
            $surgeonFlag.surgeon$dispatch("6", new Object[]{this, v});
            return;
        }
        int id = v.getId();
        // A click on the back icon closes the activity; clicks on any other view do nothing.
        if (id == R.id.evaluate_list_title_left_icon) {
            finish();
        }
    }

    @Override
    public void onReportImageInfoClickEvent(boolean focusOnly, CommentsItemBean item, int parentPosition, int childPosition) {
        if (InstrumentAPI.support($surgeonFlag, "9")) {
            $surgeonFlag.surgeon$dispatch("9", new Object[]{this, focusOnly, item, parentPosition, childPosition});
            return;
        }
        // Nothing is reported unless the item, its user and the fragment's chosen label are all
        // non-null. The label supplies both the name and the position sent.
        if (item != null && item.getUserDO() != null && evaluateListFragment.getChooseLabel() != null) {
            String videoId = "";
            // A video id is sent only for the first media slot. childPosition 0 with a video sends
            // that video's id, while childPosition 2, or an item without a video, sends an empty
            // string.
            if (childPosition == 0 && item.getVideoDO() != null) {
                videoId = item.getVideoDO().getVideoId();
            }
            // The final argument is the constant 0 for every image click.
            UtHelper.reportImageClick(item.getCommentId(), item.getUserDO().getDamaiUserId(), mScriptId, evaluateListFragment.getChooseLabel().getLabelName(), videoId, evaluateListFragment.getChooseLabel().getPos(), parentPosition, childPosition, 0);
        }
    }

    @Override
    public boolean enableUTReport() {
        if (InstrumentAPI.support($surgeonFlag, "18")) {
            // The dispatched result is cast to boolean and returned. Without a handler, reporting
            // is always enabled.
            return (boolean) $surgeonFlag.surgeon$dispatch("18", new Object[]{this});
        }
        return true;
    }

    @Nullable
    @Override
    public String getUtPageName() {
        if (InstrumentAPI.support($surgeonFlag, "19")) {
            return (String) $surgeonFlag.surgeon$dispatch("19", new Object[]{this});
        }
        // UtHelper calls are not given this name directly; it is only returned to whoever asks the
        // activity.
        return "evaluate_all";
    }

    @Override
    public void onReportItemClickEvent(boolean focusOnly, CommentsItemBean item, int parentPosition) {
        if (InstrumentAPI.support($surgeonFlag, "7")) {
            $surgeonFlag.surgeon$dispatch("7", new Object[]{this, focusOnly, item, parentPosition});
            return;
        }
        // Uses the same guard as image clicks. The trailing 0 and false are fixed values for every
        // item click.
        if (item != null && item.getUserDO() != null && evaluateListFragment.getChooseLabel() != null) {
            UtHelper.reportItemClick(item.getCommentId(), item.getUserDO().getDamaiUserId(), mScriptId, evaluateListFragment.getChooseLabel().getLabelName(), evaluateListFragment.getChooseLabel().getPos(), parentPosition, 0, false);
        }
    }

    @Override
    public void onReportImageInfoExpoEvent(boolean focusOnly, CommentsItemBean item, int parentPosition, int childPosition, View imageView) {
        // Only the dispatch is present. With no handler, image exposures produce no report from
        // this activity.
        if (InstrumentAPI.support($surgeonFlag, "10")) {
            $surgeonFlag.surgeon$dispatch("10", new Object[]{this, focusOnly, item, parentPosition, childPosition, imageView});
        }
    }

    @Override
    public void onReportTransferClickEvent(boolean focusOnly, CommentsItemBean item, int parentPosition) {
        // Like image exposure, transfer clicks are reported only if the dispatch handles them.
        if (InstrumentAPI.support($surgeonFlag, "11")) {
            $surgeonFlag.surgeon$dispatch("11", new Object[]{this, focusOnly, item, parentPosition});
        }
    }

    @Override
    public void onReportReplyClickEvent(boolean focusOnly, CommentsItemBean item, int parentPosition) {
        if (InstrumentAPI.support($surgeonFlag, "12")) {
            $surgeonFlag.surgeon$dispatch("12", new Object[]{this, focusOnly, item, parentPosition});
            return;
        }
        // The reply report carries the same comment, user, script and label fields as an item
        // click, with the trailing 0 fixed.
        if (item != null && item.getUserDO() != null && evaluateListFragment.getChooseLabel() != null) {
            UtHelper.reportReplyClick(item.getCommentId(), item.getUserDO().getDamaiUserId(), mScriptId, evaluateListFragment.getChooseLabel().getLabelName(), evaluateListFragment.getChooseLabel().getPos(), parentPosition, 0);
        }
    }

    @Override
    public void onReportSyncCircleClickEvent(boolean focusOnly, CommentsItemBean item, int parentPosition) {
        // Sync-circle clicks have no local report; only the dispatch path can act on them.
        if (InstrumentAPI.support($surgeonFlag, "13")) {
            $surgeonFlag.surgeon$dispatch("13", new Object[]{this, focusOnly, item, parentPosition});
        }
    }

    @Override
    public void onReportPraiseViewClickEvent(boolean focusOnly, CommentsItemBean item, int parentPosition) {
        if (InstrumentAPI.support($surgeonFlag, "14")) {
            $surgeonFlag.surgeon$dispatch("14", new Object[]{this, focusOnly, item, parentPosition});
            return;
        }
        // The praise report ends with the fixed values 0 and false, matching the item click call.
        if (item != null && item.getUserDO() != null && evaluateListFragment.getChooseLabel() != null) {
            UtHelper.reportPraiseClick(item.getCommentId(), item.getUserDO().getDamaiUserId(), mScriptId, evaluateListFragment.getChooseLabel().getLabelName(), evaluateListFragment.getChooseLabel().getPos(), parentPosition, 0, false);
        }
    }

    @Override
    public void onReportMoreInfoClickEvent(boolean focusOnly, CommentsItemBean item, int parentPosition) {
        if (InstrumentAPI.support($surgeonFlag, "15")) {
            $surgeonFlag.surgeon$dispatch("15", new Object[]{this, focusOnly, item, parentPosition});
            return;
        }
        // The more-info click report is sent only when the item, its user and the chosen label are
        // all present.
        if (item != null && item.getUserDO() != null && evaluateListFragment.getChooseLabel() != null) {
            UtHelper.reportMoreInfoClick(item.getCommentId(), item.getUserDO().getDamaiUserId(), mScriptId, evaluateListFragment.getChooseLabel().getLabelName(), evaluateListFragment.getChooseLabel().getPos(), parentPosition, 0);
        }
    }

    @Override
    public void onReportMoreInfoExposeEvent(View view, boolean focusOnly, CommentsItemBean item, int parentPosition) {
        if (InstrumentAPI.support($surgeonFlag, "17")) {
            $surgeonFlag.surgeon$dispatch("17", new Object[]{this, view, focusOnly, item, parentPosition});
            return;
        }
        // The exposed view is passed first so UtHelper receives the view together with the same
        // comment and label data used for clicks.
        if (item != null && item.getUserDO() != null && evaluateListFragment.getChooseLabel() != null) {
            UtHelper.reportMoreInfoExpose(view, item.getCommentId(), item.getUserDO().getDamaiUserId(), mScriptId, evaluateListFragment.getChooseLabel().getLabelName(), evaluateListFragment.getChooseLabel().getPos(), parentPosition, 0);
        }
    }

    @Override
    public void onReportUserInfoClickEvent(boolean focusOnly, CommentsItemBean item, int parentPosition) {
        if (InstrumentAPI.support($surgeonFlag, "8")) {
            $surgeonFlag.surgeon$dispatch("8", new Object[]{this, focusOnly, item, parentPosition});
            return;
        }
        // The user-info click report uses the same guard and fields as the reply report.
        if (item != null && item.getUserDO() != null && evaluateListFragment.getChooseLabel() != null) {
            UtHelper.reportUserInfoClick(item.getCommentId(), item.getUserDO().getDamaiUserId(), mScriptId, evaluateListFragment.getChooseLabel().getLabelName(), evaluateListFragment.getChooseLabel().getPos(), parentPosition, 0);
        }
    }

    @Override
    public void onReportUserInfoExposeEvent(View view, boolean focusOnly, CommentsItemBean item, int parentPosition) {
        if (InstrumentAPI.support($surgeonFlag, "16")) {
            $surgeonFlag.surgeon$dispatch("16", new Object[]{this, view, focusOnly, item, parentPosition});
            return;
        }
        // Mirrors the more-info exposure: the view comes first, followed by the comment, user,
        // script, label and position data.
        if (item != null && item.getUserDO() != null && evaluateListFragment.getChooseLabel() != null) {
            UtHelper.reportUserInfoExpose(view, item.getCommentId(), item.getUserDO().getDamaiUserId(), mScriptId, evaluateListFragment.getChooseLabel().getLabelName(), evaluateListFragment.getChooseLabel().getPos(), parentPosition, 0);
        }
    }
}

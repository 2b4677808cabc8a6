/*
 * Shows the current user's own evaluation card on a project detail page and reports its exposure.
 * The constructor inflates the card, draws a shadow behind it and installs a click handler.
 * handleView stores the user's comment from the data holder, records the exposure through
 * TrackHelper and fills in the display time and star rating. State is split between the per-holder
 * hasShot flag and the data holder's module-bind flag: a fresh data holder resets hasShot, and
 * binding and tracking run only while hasShot is false. Clicks read the comment stored by
 * handleView, so they do nothing before the first bind.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.ui.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.ixtanix.comment.bean.CommentGradeBean;
import cn.ixtanix.comment.bean.CommentsItemBean;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.listeners.OnEvaluateMineListener;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.dataholder.ProjectDataHolder;
import cn.ixtanix.uikit.view.DMRatingBar;

import com.alibaba.pictures.tradecore.R;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.List;

import unnamed.DensityUtil;
import unnamed.ShadowHelper;
import unnamed.TrackHelper;
import unnamed.LoginManagerProxy;

public class ProjectEvaluateMineViewHolder extends RecyclerView.ViewHolder {
    private static transient ISurgeon $surgeonFlag;
    private Context mContext;
    private OnEvaluateMineListener mOnEvaluateMineListener;
    /**
     * Becomes true once this holder has bound and reported a comment. It is cleared only when
     * handleView meets a data holder whose bind flag is still false.
     */
    private boolean hasShot;

    private RelativeLayout mRvMyEvaluate;
    private TextView tvEvaluateTime;
    private DMRatingBar dmRatingBar;

    /**
     * Set by handleView and read by the click handler; it stays null until the first bind.
     */
    private CommentsItemBean mUserCommentItemBean;
    public ProjectEvaluateMineViewHolder(Context context, OnEvaluateMineListener onEvaluateMineListener, ViewGroup parent) {
        super(LayoutInflater.from(context).inflate(R.layout.project_item_my_evaluate_layout, parent, false));
        this.mContext = context;
        this.mOnEvaluateMineListener = onEvaluateMineListener;
        initView();
    }

    private void initView() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        mRvMyEvaluate = itemView.findViewById(R.id.project_item_my_evaluate_rv);
        // Gives the card a white background with a shadow in a nearly transparent black. The sizes
        // are converted from dp so they scale with screen density.
        ShadowHelper.applyShadow(
                mRvMyEvaluate,
                Color.WHITE,
                DensityUtil.dpToPx(mContext, 4.0F),
                Color.parseColor("#0D000000"),
                DensityUtil.dpToPx(mContext, 4.0F),
                0,
                DensityUtil.dpToPx(mContext, 1.0F)
        );
        tvEvaluateTime = itemView.findViewById(R.id.project_item_my_evaluate_time_tv);
        dmRatingBar = itemView.findViewById(R.id.project_item_my_evaluate_rating_level);

        itemView.setOnClickListener(new View.OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(View v) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, v});
                    return;
                }
                // The click is forwarded only when a listener exists, a comment has been bound and
                // the comment carries a non-empty URL. The comment id passed along may be null.
                if (null != mOnEvaluateMineListener && null != mUserCommentItemBean) {
                    String commentId = mUserCommentItemBean.getCommentId();
                    String targetUrl = mUserCommentItemBean.getUrl();
                    if (!TextUtils.isEmpty(targetUrl)) {
                        mOnEvaluateMineListener.onClick(v, commentId, targetUrl);
                    }
                }
            }
        });
    }

    public void handleView(ProjectDataHolder dataHolder) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, dataHolder});
            return;
        }
        // Null data is ignored and the card is left as it was.
        if (null == dataHolder) return;

        // The first handleView call for a given data holder marks it bound and clears hasShot, so
        // that data is shown and tracked. Later calls with the same holder find the flag already
        // set.
        if (!dataHolder.isModuleDataBind()) {
            dataHolder.setModuleDataBind(true);
            hasShot = false;
        }

        // When hasShot is already true and the data holder was bound before, the views keep
        // whatever they showed last.
        if (!hasShot) {
            hasShot = true;
            mUserCommentItemBean = dataHolder.getUserCommentItemBean();
            // Exposure is reported even when there is no comment; the comment id is null in that
            // case.
            TrackHelper.instance.trackEvaluateExposure(mRvMyEvaluate, dataHolder.getProjectId(), LoginManagerProxy.instance.getDMUserId(), null != mUserCommentItemBean ? mUserCommentItemBean.getCommentId() : null);
            if (null != mUserCommentItemBean) {
                String gmtDisplay = mUserCommentItemBean.getGmtDisplay();
                if (!TextUtils.isEmpty(gmtDisplay)) {
                    tvEvaluateTime.setText(gmtDisplay);
                } else {
                    // The time is cleared explicitly so a recycled card does not keep an earlier
                    // one.
                    tvEvaluateTime.setText("");
                }

                List<CommentGradeBean> gradeList = mUserCommentItemBean.getGradeDOList();
                // Only the first grade entry is used.
                if (null != gradeList && !gradeList.isEmpty()) {
                    CommentGradeBean commentGradeBean = gradeList.get(0);
                    if (commentGradeBean != null) {
                        String evaluateLevel = commentGradeBean.value;
                        // A null value throws NullPointerException and a non-numeric one throws
                        // NumberFormatException. Both are caught and leave grade at 0.
                        float grade = 0;
                        try {
                            grade = Float.parseFloat(evaluateLevel);
                        } catch (NumberFormatException | NullPointerException ignore) {}
                        // The value is halved before it is shown, e.g. "8" gives 4.0 and "7" gives
                        // 3.5; a failed parse shows 0.
                        dmRatingBar.setStarMark(grade/2);
                    }
                }
            }
        }
    }
}

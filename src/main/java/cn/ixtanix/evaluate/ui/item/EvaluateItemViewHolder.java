/*
 * Keeps references to the views of one evaluation row so a binder can fill them without repeated
 * lookups. Every constructor ends in init. init looks up each view by id in itemView, then picks
 * the glyphs and text sizes of the more, reply and delete icon-font buttons according to
 * ExtensionsKt.isPioneerOpen(). One constructor takes an already inflated row; the two Context
 * constructors inflate evaluate_item_layout or a caller-chosen layout. init can be taken over by
 * the instrumentation bridge under key "1", which then skips every local lookup and leaves the
 * fields unset.
 */
package cn.ixtanix.evaluate.ui.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.ixtanix.comment.view.DMTagView;
import cn.ixtanix.comment.view.PraiseView;
import cn.ixtanix.evaluate.view.DMEvaluateProjectCardView;
import cn.ixtanix.uikit.view.NineGridlayout;
import cn.ixtanix.uikit.view.UserTagView;

import com.alibaba.pictures.bricks.util.ExtensionsKt;
import com.alibaba.pictures.bricks.view.BricksIconFontTextView;
import com.alibaba.pictures.bricks.view.DMRatingBar;
import com.alibaba.pictures.picturesbiz.R;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class EvaluateItemViewHolder extends RecyclerView.ViewHolder {
    private static transient ISurgeon $surgeonFlag;
    public ImageView avatar;
    public View bottomLine;
    public LinearLayout commentButtonLayout;
    public TextView commentContent;
    public TextView commentDate;
    public RelativeLayout commentLayout;
    public TextView commentNum;
    public TextView commentScore;
    public TextView commentTitleDate;
    public ImageView commentUserVipTag;
    public BricksIconFontTextView deleteButton;
    public DMTagView dmTagView;
    public TextView expBtn;
    public TextView expBtnCover;
    public ImageView mLuxuryIcon;
    public DMRatingBar mRatingBar;
    public BricksIconFontTextView moreButton;
    public NineGridlayout nineImageLayout;
    public TextView playedIcon;
    public PraiseView praiseView;
    public DMEvaluateProjectCardView projectCardView;
    public TextView replyContent;
    public TextView replyIconView;
    public ImageView spiilerIcon;
    public RelativeLayout subReplyLayout;
    public TextView thirdParty;
    public RelativeLayout userInfoLayout;
    public TextView userName;
    public View userRatingbar;
    public UserTagView userTagView;
    public LinearLayout userViewLayout;

    /**
     * Takes a row view inflated elsewhere. init must come after super(itemView), because the
     * superclass stores itemView and every lookup reads it.
     */
    public EvaluateItemViewHolder(@NonNull View itemView) {
        super(itemView);
        init();
    }

    /**
     * Each constructor calls this exactly once. Ids missing from the layout leave their fields
     * null, since findViewById returns null and a cast of null succeeds.
     */
    private void init() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        // The casts are not checked at compile time: if a view with one of these ids has another
        // class, a ClassCastException is thrown here and the holder is never built.
        this.commentLayout = (RelativeLayout) this.itemView.findViewById(R.id.evaluate_item_layout);
        this.userInfoLayout = (RelativeLayout) this.itemView.findViewById(R.id.comment_userinfo_layout);
        this.userViewLayout = (LinearLayout) this.itemView.findViewById(R.id.comment_userinfo_view);
        this.userName = (TextView) this.itemView.findViewById(R.id.comment_user_name);
        this.commentContent = (TextView) this.itemView.findViewById(R.id.comment_content);
        this.expBtn = (TextView) this.itemView.findViewById(R.id.common_exptext_btn);
        this.expBtnCover = (TextView) this.itemView.findViewById(R.id.common_exptext_cover);
        this.mRatingBar = (DMRatingBar) this.itemView.findViewById(R.id.evaluate_grade_view);
        this.userRatingbar = this.itemView.findViewById(R.id.user_ratingbar);
        this.commentScore = (TextView) this.itemView.findViewById(R.id.comment_score);
        this.commentDate = (TextView) this.itemView.findViewById(R.id.comment_date_city);
        this.commentTitleDate = (TextView) this.itemView.findViewById(R.id.comment_date_indetail);
        this.avatar = (ImageView) this.itemView.findViewById(R.id.uikit_damai_avatar);
        this.commentUserVipTag = (ImageView) this.itemView.findViewById(R.id.comment_vip_icon);
        this.userTagView = (UserTagView) this.itemView.findViewById(R.id.user_tag_view);
        this.nineImageLayout = (NineGridlayout) this.itemView.findViewById(R.id.nine_image_layout);
        this.moreButton = (BricksIconFontTextView) this.itemView.findViewById(R.id.comment_detail_maincomment_more);
        this.deleteButton = (BricksIconFontTextView) this.itemView.findViewById(R.id.comment_detail_comment_delete);
        this.commentButtonLayout = (LinearLayout) this.itemView.findViewById(R.id.comment_layout);
        this.commentNum = (TextView) this.itemView.findViewById(R.id.comment_num);
        this.subReplyLayout = (RelativeLayout) this.itemView.findViewById(R.id.subreply_layout);
        this.replyContent = (TextView) this.itemView.findViewById(R.id.sub_reply_content);
        this.praiseView = (PraiseView) this.itemView.findViewById(R.id.comment_praise_layout);
        this.projectCardView = (DMEvaluateProjectCardView) this.itemView.findViewById(R.id.evaluate_project_info);
        this.mLuxuryIcon = (ImageView) this.itemView.findViewById(R.id.iv_comment_luxury);
        this.spiilerIcon = (ImageView) this.itemView.findViewById(R.id.evaluate_spoiler_view);
        this.bottomLine = this.itemView.findViewById(R.id.evaluate_bottom_line);
        this.dmTagView = (DMTagView) this.itemView.findViewById(R.id.evaluate_dm_info_tag_view);
        this.playedIcon = (TextView) this.itemView.findViewById(R.id.comment_has_played_icon);
        this.thirdParty = (TextView) this.itemView.findViewById(R.id.third_party);
        this.replyIconView = (TextView) this.itemView.findViewById(R.id.reply_icon);
        // Pioneer branch: its own glyphs, with reply at 17.5 and delete at 16.5, where unit 1 is
        // TypedValue.COMPLEX_UNIT_DIP. The early return keeps the default branch below from
        // overwriting these values.
        if (ExtensionsKt.isPioneerOpen()) {
            this.moreButton.setText(R.string.iconfont_comment_more);
            this.replyIconView.setText(R.string.iconfont_comment_reply);
            this.replyIconView.setTextSize(1, 17.5f);
            this.deleteButton.setText(R.string.iconfont_user_delete);
            this.deleteButton.setTextSize(1, 16.5f);
            return;
        }
        // Default branch: other glyphs, with reply and delete both at 16 dp. In both branches
        // moreButton gets only new text, so its size comes from the layout.
        this.moreButton.setText(R.string.iconfont_more);
        this.replyIconView.setText(R.string.iconfont_comment);
        this.replyIconView.setTextSize(1, 16.0f);
        this.deleteButton.setText(R.string.iconfont_shanchu_);
        this.deleteButton.setTextSize(1, 16.0f);
    }

    public EvaluateItemViewHolder(Context context) {
        // Inflates the standard row layout with no parent view.
        super(LayoutInflater.from(context).inflate(R.layout.evaluate_item_layout, null));
        init();
    }

    public EvaluateItemViewHolder(Context context, int resLayout) {
        // resLayout lets a caller use another row layout. It must contain
        // comment_detail_maincomment_more, reply_icon and comment_detail_comment_delete, because
        // init calls setText on those views without null checks.
        super(LayoutInflater.from(context).inflate(resLayout, null));
        init();
    }
}

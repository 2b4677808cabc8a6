/*
 * Custom RelativeLayout holding the new-user reward card. It inflates its own layout, keeps
 * references to the confirm button, image, ticket area and text views, and fills them from a
 * banner and a reward in onBind. Click handlers are supplied from outside through addOnClick and
 * addTicketClick.
 */
package com.taobao.movie.android.common.guoqingnewuser;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pnf.dex2jar0;
import com.taobao.movie.android.business.R;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.integration.oscar.model.BannerMo;
import com.taobao.movie.android.integration.profile.model.RewardModel;

public class NewUserDialog extends RelativeLayout {
    private TextView confirmView;
    private Context context;
    private SimpleDraweeView imageView;
    private TextView jiaoView;
    private View ticketView;
    private TextView tipView;
    private TextView titleView;
    private TextView yuanView;

    public NewUserDialog(Context context) {
        super(context);
        initView(context);
    }

    public NewUserDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public NewUserDialog(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * Each constructor ends here. Inflating with attachToRoot true makes the layout's views
     * children of this view, so the following findViewById calls search them.
     */
    private void initView(Context context) {
        dex2jar0.mark(dex2jar0.check() ? 1 : 0);
        this.context = context;
        LayoutInflater.from(this.context).inflate(R.layout.newuser_dialog, this, true);
        this.confirmView = findViewById(R.id.newuser_dialog_confirm);
        this.imageView = findViewById(R.id.newuser_dialog_img);
        this.ticketView = findViewById(R.id.newuser_dialog_ticket);
        this.yuanView = findViewById(R.id.yuan);
        this.jiaoView = findViewById(R.id.jiao);
        this.titleView = findViewById(R.id.title);
        this.tipView = findViewById(R.id.tip);
    }

    /**
     * Nothing changes when the banner is null, even if a reward is given. An empty action title or
     * image URL leaves the layout's default in place.
     */
    public void onBind(BannerMo moInfoAlert, RewardModel rewardModel) {
        dex2jar0.mark(dex2jar0.check() ? 1 : 0);
        if (moInfoAlert != null) {
            if (!TextUtils.isEmpty(moInfoAlert.actionTitle)) {
                this.confirmView.setText(moInfoAlert.actionTitle);
            }
            if (!TextUtils.isEmpty(moInfoAlert.smallPicUrl)) {
                this.imageView.setUrl(moInfoAlert.smallPicUrl);
            }
            if (rewardModel != null) {
                this.titleView.setText(rewardModel.rewardDesc);
                if (!TextUtils.isEmpty(rewardModel.gmtExpire)) {
                    // The expiry is split on single spaces. With exactly two parts only the first
                    // follows the validity prefix, so "A B" shows just A; any other shape is shown
                    // whole.
                    String[] exps = rewardModel.gmtExpire.split(" ");
                    if (exps.length == 2) {
                        this.tipView.setText("有效期至 " + exps[0]);
                    } else {
                        this.tipView.setText("有效期至 " + rewardModel.gmtExpire);
                    }
                }
                // costPrice is treated as hundredths: 1250 gives yuan 12 and jiao (1250 % 100) /
                // 10 = 5, shown as "12" and ".5", so the last digit is dropped. A negative price
                // leaves both views unchanged.
                if (rewardModel.costPrice >= 0) {
                    int yuan = rewardModel.costPrice / 100;
                    this.yuanView.setText("" + yuan);
                    this.jiaoView.setText("." + ((rewardModel.costPrice % 100) / 10));
                }
            }
        }
    }

    /**
     * Each call replaces the listener set earlier on the confirm view, because setOnClickListener
     * keeps only one.
     */
    public void addOnClick(OnClickListener onClick) {
        this.confirmView.setOnClickListener(onClick);
    }

    public void addTicketClick(OnClickListener ticketClick) {
        this.ticketView.setOnClickListener(ticketClick);
    }
}

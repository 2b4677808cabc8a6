/*
 * Builds a campaign popup view: every constructor inflates the campaign_dialog layout into this
 * RelativeLayout and caches its child views through initd. Callers then fill it with the setters
 * for picture, title, content, the user88 line and up to two buttons. Each setter hides its view
 * when given empty text, except setDialogPic, which leaves the picture as it was. The picture
 * stays hidden until a non-empty URL arrives, and its height is sized from the screen width at
 * inflation time.
 */
package com.taobao.movie.android.common.campaigndialog;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.business.R;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;

import unnamed.DensityUtil4;

/**
 * 活动弹框
 */
public class CampaignDialog extends RelativeLayout {
    private static transient ISurgeon $surgeonFlag;

    /**
     * Context given at construction; kept alongside the inflater created from it.
     */
    private Context context;
    protected LayoutInflater inflater;
    private SimpleDraweeView circularImageView;
    private TextView titleTV;
    private TextView contentTV;
    private TextView user88_contentTV;
    private TextView negativeBtn;
    private TextView positiveBtn;

    /**
     * Divider between the two buttons, shown only when both buttons have titles.
     */
    private View btnDevide;

    public CampaignDialog(Context context) {
        super(context);
        initd(context);
    }

    public CampaignDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
        initd(context);
    }

    public CampaignDialog(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initd(context);
    }

    /**
     * The four-argument RelativeLayout constructor exists only from API 21, hence the target
     * annotation.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CampaignDialog(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initd(context);
    }

    /**
     * Must run before any setter, since every setter dereferences the views found here.
     * attachToRoot true makes the inflated layout a child of this view, so findViewById on this
     * locates its parts.
     */
    private void initd(Context c) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, c});
            return;
        }

        this.context = c;
        inflater = LayoutInflater.from(c);
        inflater.inflate(R.layout.campaign_dialog, this, true);
        circularImageView = findViewById(R.id.dialog_campaign_picture_cover);
        titleTV = findViewById(R.id.dialog_campaign_textview_title);
        contentTV = findViewById(R.id.dialog_campaign_textview_content);
        user88_contentTV = findViewById(R.id.dialog_campaign_textview_88user);
        negativeBtn = findViewById(R.id.dialog_campaign_btn_negative);
        positiveBtn = findViewById(R.id.dialog_campaign_btn_positive);
        btnDevide = findViewById(R.id.dialog_campaign_btn_devide);

        // 图片初始隐藏，有值时设置
        circularImageView.setVisibility(View.GONE);
        // 根据屏幕大小调节图片的大小
        int imageSize = (DensityUtil4.getScreenWidth() - (int) DensityUtil4.dp2px(80.0f)) / 2;
        ViewGroup.LayoutParams params = circularImageView.getLayoutParams();
        params.height = imageSize;
        circularImageView.setLayoutParams(params);

    }

    /**
     * 设置弹框的按钮,两个按钮分别对应下面两个按钮，只有一个按钮传第一个参数
     */
    public void setButton(String buttonTitle1, final View.OnClickListener onClickListener1,
        String buttonTitle2, final View.OnClickListener onClickListener2) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, buttonTitle1, onClickListener1, buttonTitle2, onClickListener2});
            return;
        }

        // Both buttons are hidden first, so a repeated call leaves only the buttons whose titles
        // are non-empty this time.
        positiveBtn.setVisibility(View.GONE);
        negativeBtn.setVisibility(View.GONE);
        // Divider rule: titles ("A", "B") show it; ("A", null) or ("", "B") hide it.
        if (TextUtils.isEmpty(buttonTitle1) || TextUtils.isEmpty(buttonTitle2)) {
            btnDevide.setVisibility(View.GONE);
        } else {
            btnDevide.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(buttonTitle1)) {
            positiveBtn.setText(buttonTitle1);
            // The wrapper checks for a null listener, so a title with no listener gives a button
            // that does nothing on click.
            positiveBtn.setOnClickListener(new OnClickListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onClick(View v) {
                    ISurgeon surgeon1 = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon1, "1")) {
                        surgeon1.surgeon$dispatch("1", new Object[]{this, v});
                        return;
                    }
                    if (onClickListener1 != null) {
                        onClickListener1.onClick(v);
                    }

                }
            });
            positiveBtn.setVisibility(View.VISIBLE);
        }
        // The second title drives negativeBtn; with only the second title set, negativeBtn is the
        // single button shown.
        if (!TextUtils.isEmpty(buttonTitle2)) {
            negativeBtn.setText(buttonTitle2);
            negativeBtn.setOnClickListener(new OnClickListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onClick(View v) {
                    ISurgeon surgeon1 = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon1, "1")) {
                        surgeon1.surgeon$dispatch("1", new Object[]{this, v});
                        return;
                    }
                    if (onClickListener2 != null) {
                        onClickListener2.onClick(v);
                    }

                }
            });
            negativeBtn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置弹框内容
     */
    public void setDialogContent(Spanned content) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, content});
            return;
        }
        // Null and empty Spanned both hide the content line, which is how the activity clears it.
        if (TextUtils.isEmpty(content)) {
            contentTV.setVisibility(View.GONE);
        } else {
            contentTV.setVisibility(View.VISIBLE);
            contentTV.setText(content);
        }
    }

    /**
     * 设置弹框图片
     */
    public void setDialogPic(String url) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, url});
            return;
        }
        // An empty URL returns before touching visibility, so the picture stays hidden unless an
        // earlier call showed it.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        circularImageView.setVisibility(View.VISIBLE);
        Uri mUri = Uri.parse(url);
        circularImageView.setImageURI(mUri);
    }


    /**
     * 设置弹框标题
     */
    public void setDialogTitle(String title) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, title});
            return;
        }
        if (TextUtils.isEmpty(title)) {
            titleTV.setVisibility(View.GONE);
        } else {
            titleTV.setText(title);
            titleTV.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Same hide-on-empty rule as the title setter, applied to the user88 line; its text is set
     * only when non-empty.
     */
    public void setUser88(String user88) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, user88});
            return;
        }
        if (TextUtils.isEmpty(user88)) {
            user88_contentTV.setVisibility(GONE);
        } else {
            user88_contentTV.setVisibility(VISIBLE);
            user88_contentTV.setText(user88);
        }

    }


}

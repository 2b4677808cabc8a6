/*
 * Shows a full-screen dialog telling the user which number participant they are, using two
 * fragment arguments read in onCreate: an int under "aiyi_join_num" and an image URL under
 * "aiyi_join_img". onCreateView inflates the layout, sizes and loads the background image, renders
 * the count as HTML-styled text and paints rounded shapes on the start button, its backdrop and
 * the close icon. onStart stretches the window over the whole screen and ignores outside taps.
 * Tapping the start text or the close icon dismisses the dialog, and so does the fragment pausing.
 * Each method runs its own body only when InstrumentAPI does not support its slot for
 * $surgeonFlag; otherwise surgeon$dispatch receives the receiver and arguments.
 */
package com.taobao.movie.android.app.community.adddiscuss;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.pictures.moimage.MoImageView;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.commonui.MoThemeDialogFragment;
import com.taobao.movie.android.commonui.widget.IconFontTextView;
import com.taobao.movie.android.community.R;

import unnamed.DensityUtil4;
import unnamed.ImmersionStatusBar;
import unnamed.ResourceUtils;
import unnamed.ShapeBuilder;
import unnamed.StringBuilderUtil2;

public class HasJoinAiyiDialog extends MoThemeDialogFragment implements View.OnClickListener {

    private static transient ISurgeon $surgeonFlag;
    private CardView mCardView;
    private IconFontTextView mCloseIcon;
    private MoImageView mImgBg;
    private String mJoinImgUrl;
    /**
     * Number shown in the text; it stays 0 when there are no arguments or no "aiyi_join_num"
     * entry.
     */
    private int mJoinNum;
    private View mRootView;
    private TextView mTvJoinNum;
    private TextView mTvStartAiyi;
    /**
     * Has no click listener, so only its shape styling matters.
     */
    private TextView mTvStartAiyiBg;

    /**
     * Only the start text and the close icon are registered, so any click here just dismisses the
     * dialog.
     */
    @Override public void onClick(View v) {
        if (!InstrumentAPI.support($surgeonFlag, "5")) {
            dismiss();
            return;
        }
        $surgeonFlag.surgeon$dispatch("5", new Object[] { this, v });
    }

    @Override public void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        if (!InstrumentAPI.support($surgeonFlag, "1")) {
            super.onCreate(savedInstanceState);
            // setStyle has to run before the dialog is built, which is why it sits in onCreate.
            setStyle(STYLE_NO_TITLE, R.style.MyDialogWithoutBackDim);
            if (getArguments() != null) {
                // Reading arguments here sets the fields before onCreateView uses them; a missing
                // image entry leaves mJoinImgUrl null.
                mJoinNum = getArguments().getInt("aiyi_join_num", 0);
                mJoinImgUrl = getArguments().getString("aiyi_join_img");
            }
            return;
        }
        $surgeonFlag.surgeon$dispatch("1", new Object[] { this, savedInstanceState });
    }

    @Nullable
    @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            Bundle savedInstanceState) {
        if (!InstrumentAPI.support($surgeonFlag, "3")) {
            Window window = getDialog().getWindow();

            window.setBackgroundDrawable(new ColorDrawable(0xAA000000)); // 半透明背景
            // A window feature must be requested before any content is added, so this comes before
            // the inflate below.
            window.requestFeature(Window.FEATURE_NO_TITLE); // 取消 dialog 标题

            mRootView = inflater.inflate(R.layout.has_join_aiyi_dialog, container);
            // Screen width less 66dp of margin, with the height derived from it; a 620px width
            // gives 620 * 295 / 310 = 590px, and integer division drops any fraction.
            int imgWidth = DensityUtil4.getScreenWidth() - DensityUtil4.dp2px(66);
            // 背景图按 310:295 的宽高比显示
            int imgHeigth = imgWidth * 295 / 310;
            mImgBg = mRootView.findViewById(R.id.has_join_bg);
            // The cast expects the image's parent to be a FrameLayout; the new size is written
            // into the params object the view already holds.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mImgBg.getLayoutParams();
            layoutParams.width = imgWidth;
            layoutParams.height = imgHeigth;
            mImgBg.setUrl(mJoinImgUrl);

            mCardView = mRootView.findViewById(R.id.has_join_cardView);
            mCardView.setRadius(DensityUtil4.dp2pxFloat(15));

            mCloseIcon = mRootView.findViewById(R.id.join_aiyi_close);
            mTvStartAiyi = mRootView.findViewById(R.id.tv_start_aiyi);
            mTvStartAiyiBg = mRootView.findViewById(R.id.tv_start_aiyi_bg);
            mTvJoinNum = mRootView.findViewById(R.id.tv_has_join_num);
            // For a count of 12 the markup reads "你是第 <b><font ...>12</font></b> 位爱艺青年", so only
            // the number is bold and coloured.
            mTvJoinNum.setText(Html.fromHtml(
                    StringBuilderUtil2.createBuilder("你是第 <b><font color=\"#F38854\">")
                            .append(mJoinNum)
                            .append("</font></b> 位爱艺青年")
                            .toString())); // 使用fromHmtl解析被html标签包围的字符串

            mTvStartAiyi.setOnClickListener(this);
            mCloseIcon.setOnClickListener(this);

            ShapeBuilder.create()
                    .setRadius(DensityUtil4.dp2pxFloat(20))
                    .setSolidColor(ResourceUtils.getColor(R.color.common_color_1077))
                    .applyTo(mTvStartAiyi);
            ShapeBuilder.create()
                    .setRadius(DensityUtil4.dp2pxFloat(20))
                    .setSolidColor(ResourceUtils.getColor(R.color.common_color_1078))
                    .applyTo(mTvStartAiyiBg);
            ShapeBuilder.create()
                    .setRadius(DensityUtil4.dp2pxFloat(20))
                    .setGradient(GradientDrawable.Orientation.TOP_BOTTOM, 0xFF26398F, 0xFF24378C)
                    .applyTo(mTvStartAiyiBg);

            ShapeBuilder.create()
                    .setRadius(DensityUtil4.dp2pxFloat(25))
                    .setSolidColor(ResourceUtils.getColor(R.color.color_tpp_primary_55_black))
                    .applyTo(mCloseIcon);
            return mRootView;
        }
        return (View) $surgeonFlag.surgeon$dispatch("3", new Object[] { this, inflater, container, savedInstanceState });
    }

    /**
     * The dialog goes away once the host leaves the foreground and must be shown again to
     * reappear.
     */
    @Override public void onPause() {
        if (!InstrumentAPI.support($surgeonFlag, "6")) {
            super.onPause();
            dismiss();
            return;
        }
        $surgeonFlag.surgeon$dispatch("6", new Object[] { this });
    }

    @Override public void onStart() {
        if (!InstrumentAPI.support($surgeonFlag, "4")) {
            super.onStart();
            Dialog dialog = getDialog();
            if (dialog != null) {
                // FLAG_FULLSCREEN and a MATCH_PARENT layout make the window cover the whole
                // screen, and the status bar is made translucent over it.
                dialog.getWindow()
                        .setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                                WindowManager.LayoutParams.FLAG_FULLSCREEN);
                dialog.getWindow()
                        .setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                                WindowManager.LayoutParams.MATCH_PARENT);
                ImmersionStatusBar.setTranslucentStatusBar(getDialog().getWindow(), getActivity());
            }
            // Outside taps are ignored, so the close icon, the start text or a pause end the
            // dialog.
            getDialog().setCanceledOnTouchOutside(false);
            return;
        }
        $surgeonFlag.surgeon$dispatch("4", new Object[] { this });
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        if (!InstrumentAPI.support($surgeonFlag, "2")) {
            return super.show(transaction, tag);
        }
        return (int) $surgeonFlag.surgeon$dispatch("2", new Object[] { this, transaction, tag });
    }
}

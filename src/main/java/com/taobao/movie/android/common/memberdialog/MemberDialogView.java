/*
 * A custom RelativeLayout that inflates the member dialog layout into itself and keeps references
 * to its name, description, level, benefit and button views. Callers fill it through updateData,
 * which shows one benefit tile or two depending on the descriptions, writes the congratulation
 * text and picks a level background. The OK and cancel buttons get PromptOkListener and
 * PromptCancelListener bound to this view, and setOnClick stores the callback in the
 * package-visible clickListener field. onDraw guards the base drawing and reports any
 * RuntimeException to TrackLogger instead of letting it propagate.
 */
package com.taobao.movie.android.common.memberdialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.business.R;
import com.taobao.movie.android.utils.ImageHelper;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.movie.userlevel.UserLevelType;

import unnamed.TrackLogger;

public class MemberDialogView extends RelativeLayout {
    /**
     * When set, every method in this class forwards its call and arguments to this object and
     * returns without running its own body; volatile makes a value set from another thread
     * visible.
     */
    public static transient volatile IpChange $ipChange;
    private TextView clickButton;
    private TextView cancelButton;
    private Context context;
    private LinearLayout levelBgContainer;
    private LayoutInflater inflater;
    private TextView userNameView;
    private TextView userDescView;
    private TextView levelNameView;

    private View singleMemberView;
    private View firstMemberView;
    private View secondMemberView;

    /**
     * Each constructor ends in initView, so the subview fields are filled however the view is
     * created.
     */
    public MemberDialogView(Context context) {
        super(context);
        initView(context);
    }

    public MemberDialogView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MemberDialogView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * The inflate must come before the findViewById calls, because the subviews only exist as
     * children of this layout once inflation attaches them.
     */
    private void initView(Context context) {
        IpChange change = $ipChange;
        if (change != null && change instanceof IpChange) {
            change.ipc$dispatch("a.(Landroid/content/Context;)V", new Object[]{this, context});
            return;
        }

        this.context = context;
        inflater = LayoutInflater.from(this.context);
        // Passing true attaches the inflated layout directly as children of this RelativeLayout
        // rather than returning a detached tree.
        inflater.inflate(R.layout.member_dialog, this, true);

        userNameView = findViewById(R.id.user_name);
        userDescView = findViewById(R.id.user_desc);

        singleMemberView = findViewById(R.id.member_single);
        firstMemberView = findViewById(R.id.member_first);
        secondMemberView = findViewById(R.id.member_second);

        clickButton = findViewById(R.id.member_click);
        cancelButton = findViewById(R.id.member_cancel);
        levelNameView = findViewById(R.id.level_name);
        levelBgContainer = findViewById(R.id.member_level_bg_container);

        clickButton.setOnClickListener(new PromptOkListener(this));
        cancelButton.setOnClickListener(new PromptCancelListener(this));
    }

    public void setOnClick(onDialogClick listener) {
        IpChange change = $ipChange;
        if (change != null && change instanceof IpChange) {
            change.ipc$dispatch("setOnClick.(Lcom/taobao/movie/android/common/memberdialog/MemberDialogView$onDialogClick;)V", new Object[]{this, listener});
            return;
        }

        // Overwrites any earlier callback; passing null clears it.
        clickListener = listener;
    }

    public void updateData(int levelCode,
                           String levelValue,
                           String userName,
                           @NonNull String firstImageUrl,
                           @NonNull String firstDesc,
                           String secondImageUrl,
                           String secondDesc,
                           String buttonText,
                           boolean isNewUser) {
        IpChange change = $ipChange;
        if (change != null && change instanceof IpChange) {
            change.ipc$dispatch("updateData.(ILjava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Z)V", new Object[]{this, levelCode, levelValue, userName, firstImageUrl, firstDesc, secondImageUrl, secondDesc, buttonText, isNewUser});
            return;
        }

        // The level text feeds both the level label and the congratulation sentence below.
        levelNameView.setText(levelValue);
        userNameView.setText(userName);
        if (isNewUser) {
            // New users get the wording for becoming a member at this level ("Congratulations on
            // becoming X, enjoy your exclusive privileges"); existing users get the wording for
            // upgrading to it.
            userDescView.setText("恭喜成为" + levelValue + "，享受你的专属特权");
        } else {
            userDescView.setText("恭喜你升级为" + levelValue + "，享专属特权");
        }
        // If either description is empty or null, the single tile is used and is always filled
        // from the first image and first description, even when it is the second description that
        // is present.
        if (TextUtils.isEmpty(secondDesc) || TextUtils.isEmpty(firstDesc)) {
            singleMemberView.setVisibility(VISIBLE); // 单独权益, 只有一个类型的权益
            firstMemberView.setVisibility(GONE);
            secondMemberView.setVisibility(GONE);

            // The single tile's image and title are looked up on each call rather than cached in
            // fields.
            ImageView singlePicImageView = findViewById(R.id.member_single_pic);
            TextView singlePicDescTextView = findViewById(R.id.member_single_title);

            loadImage(singlePicImageView, firstImageUrl);
            singlePicDescTextView.setText(firstDesc);
        } else {
            singleMemberView.setVisibility(GONE);
            firstMemberView.setVisibility(VISIBLE);
            secondMemberView.setVisibility(VISIBLE);

            ImageView imageView1 = findViewById(R.id.member_first_pic);
            ImageView imageView2 = findViewById(R.id.member_second_pic);
            TextView title1View = findViewById(R.id.member_first_title);
            TextView title2View = findViewById(R.id.member_second_title);

            loadImage(imageView1, firstImageUrl);
            loadImage(imageView2, secondImageUrl);
            title1View.setText(firstDesc);
            title2View.setText(secondDesc);
        }

        // An empty or null text leaves the button with whatever text it already has, the layout
        // default on the first call.
        if (!TextUtils.isEmpty(buttonText))
            clickButton.setText(buttonText);

        // V1 maps to background 1, V2 to background 2, and V3 or any other code falls back to
        // background 3; for example, a code matching none of the three levels still gets
        // background 3.
        if (levelCode == UserLevelType.LEVEL_V1.levelCode) {
            levelBgContainer.setBackgroundResource(R.drawable.member_dialog_level_bg_1);
        } else if (levelCode == UserLevelType.LEVEL_V2.levelCode) {
            levelBgContainer.setBackgroundResource(R.drawable.member_dialog_level_bg_2);
        } else if (levelCode == UserLevelType.LEVEL_V3.levelCode) {
            levelBgContainer.setBackgroundResource(R.drawable.member_dialog_level_bg_3);
        }
        else {
            levelBgContainer.setBackgroundResource(R.drawable.member_dialog_level_bg_3);
        }
    }

    /**
     * Package-visible so classes in this package can read it; it stays null until setOnClick is
     * called.
     */
    onDialogClick clickListener;

    /**
     * Does nothing when the URL is empty or null, the target view is null, or no context was
     * stored; otherwise the bitmap request is made with a RequestCallbackListener that holds this
     * view and the target ImageView.
     */
    private void loadImage(ImageView imageView, String url) {
        IpChange change = $ipChange;
        if (change != null && change instanceof IpChange) {
            change.ipc$dispatch("a.(Landroid/widget/ImageView;Ljava/lang/String;)V", new Object[]{this, imageView, url});
            return;
        }

        if (!TextUtils.isEmpty(url) && imageView != null && context != null) {
            ImageHelper.loadBitmap(context, url, new RequestCallbackListener(this, imageView));
        }
    }

    /**
     * Callback contract for the dialog's close and see actions, registered through setOnClick.
     */
    public interface onDialogClick {
        void onCloseClick();

        void onSeeClick();
    }

    @Override
    public void onDraw(Canvas canvas) {
        IpChange change = $ipChange;
        if (change != null && change instanceof IpChange) {
            change.ipc$dispatch("onDraw.(Landroid/graphics/Canvas;)V", new Object[]{this, canvas});
            return;
        }

        // A failure in the base draw is caught and reported instead of crashing the app.
        try {
            super.onDraw(canvas);
        } catch (RuntimeException e) {
            Activity activity = MovieAppInfo.getInstance().getTopActivity();
            String activityName = "";
            if (activity != null) {
                // The tag joins a branch prefix, the top activity's simple class name and this
                // view's class name, such as "1_SomeActivity_MemberDialogView"; with no top
                // activity an empty tag is reported.
                activityName = "1_" + activity.getClass().getSimpleName() + "_" + this.getClass().getSimpleName();
            }
            TrackLogger.trackBitmapRecycled(activityName);
        } catch (Exception e) {
            Activity activity = MovieAppInfo.getInstance().getTopActivity();
            String activityName = "";
            if (activity != null) {
                activityName = "2_" + activity.getClass().getSimpleName() + "_" + this.getClass().getSimpleName();
            }
            TrackLogger.trackBitmapRecycled(activityName);
        }
    }
}

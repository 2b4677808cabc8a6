/*
 * Shows a member-level badge beside a spacer view. Every constructor calls a() to inflate the
 * layout and look up the child views, and renderLevel relies on those fields being set.
 * renderLevel shows a static icon for levels V1 to V3 and a frame animation for V4, and hides the
 * view and spacer for an empty or unknown level. showSmallIcon swaps in a smaller animation, which
 * reaches the icon at the next renderLevel call.
 */
package com.taobao.movie.android.app.product.ui.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.home.R;
import com.taobao.movie.userlevel.UserLevelType;

public class MemberLevelView extends RelativeLayout {
    /**
     * When set, each method passes its call and arguments to this hook and returns without running
     * its own body.
     */
    public static transient volatile IpChange $ipChange;
    /**
     * Kept across renderLevel calls so a running V4 animation can be recognised on the icon and
     * stopped later.
     */
    private AnimationDrawable levelGifDrawable;
    @Deprecated
    private ViewGroup iconBg;
    @Deprecated
    private TextView nameView;
    private ImageView vipIcon;
    /**
     * Shown and hidden together with this view in renderLevel.
     */
    private View spaceView;

    public MemberLevelView(Context context) {
        super(context);
        a(context);
    }

    public MemberLevelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        a(context);
    }

    public MemberLevelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        a(context);
    }

    private void a(Context context) {
        IpChange ipChange = $ipChange;
        if (ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("a.(Landroid/content/Context;)V", new Object[]{this, context});
            return;
        }
        LayoutInflater.from(context).inflate(R.layout.member_level_view, this);

        // The cast throws ClassCastException unless the resource inflates to an AnimationDrawable.
        levelGifDrawable = (AnimationDrawable) context.getResources().getDrawable(R.drawable.heizuan_show_gif);
        iconBg = findViewById(R.id.profile_header_icon_bg);
        nameView = findViewById(R.id.profile_header_icon_name);
        vipIcon = findViewById(R.id.profile_header_icon_v4);
        spaceView = findViewById(R.id.space);
    }

    public void showSmallIcon(Context context) {
        IpChange ipChange = $ipChange;
        if (ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("showSmallIcon.(Landroid/content/Context;)V", new Object[]{this, context});
            return;
        }
        // Replaces the field without touching vipIcon; the V4 branch then sees a different
        // drawable on the icon and sets this one.
        levelGifDrawable = (AnimationDrawable) context.getResources().getDrawable(R.drawable.heizuan_show_small_gif);
    }

    public void renderLevel(@NonNull String level) {
        IpChange ipChange = $ipChange;
        if (ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("renderLevel.(Ljava/lang/String;)V", new Object[]{this, level});
            return;
        }


        // TextUtils.isEmpty also accepts null, so a null level takes this early exit despite the
        // annotation.
        if(TextUtils.isEmpty(level)) {
            setVisibility(GONE);
            spaceView.setVisibility(GONE);
            return;
        }

        spaceView.setVisibility(VISIBLE);
        setVisibility(VISIBLE);
        vipIcon.setVisibility(VISIBLE);
        // Matching compares the string with each UserLevelType's levelV; for example, passing
        // LEVEL_V2.levelV sets member_baiyin_icon.
        if (UserLevelType.LEVEL_V1.levelV.equals(level)) {
            vipIcon.setImageResource(R.drawable.member_qintong_icon);
        } else if (UserLevelType.LEVEL_V2.levelV.equals(level)) {
            vipIcon.setImageResource(R.drawable.member_baiyin_icon);
        } else if (UserLevelType.LEVEL_V3.levelV.equals(level)) {
            vipIcon.setImageResource(R.drawable.member_huanjin_icon);
        } else if (UserLevelType.LEVEL_V4.levelV.equals(level)) {
            // Only this branch and the unknown-level branch hide iconBg; the V1 to V3 branches
            // leave it as it was.
            iconBg.setVisibility(GONE);
            vipIcon.setVisibility(VISIBLE);
            // The drawable is not set again while it runs on this icon, so the animation is not
            // reset. start() on a running animation has no effect.
            if(!levelGifDrawable.isRunning() || vipIcon.getDrawable() != levelGifDrawable) {
                vipIcon.setImageDrawable(levelGifDrawable);
            }
            levelGifDrawable.start();
        } else {
            // An unrecognised level hides everything, like the empty case, and the check below
            // then stops any running animation.
            iconBg.setVisibility(GONE);
            vipIcon.setVisibility(GONE);
            setVisibility(GONE);
            spaceView.setVisibility(GONE);
        }
        // Runs after each non-empty branch; the icon is hidden only in the unknown-level branch,
        // and clearing the image there keeps the stopped frames from staying attached.
        if(vipIcon.getVisibility() != VISIBLE && levelGifDrawable.isRunning()) {
            levelGifDrawable.stop();
            vipIcon.setImageDrawable(null);
        }
    }
}

/*
 * Shows a member-level pill with an icon, a background and a line of level name plus current
 * points. switchLevel shows it only for a complete result: non-empty code and name and a curPoint
 * of zero or more. It then maps the code to one of four styles, each setting the icon drawable, a
 * 64-suffixed background, the text from buildLevelText and a level colour. Unlike ProfitShowView,
 * an unrecognised code falls back to the level-0 style rather than a custom one. initView binds
 * the three views from every constructor before any style runs.
 */
package com.taobao.movie.android.app.product.ui.fragment.profile;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.profile.model.UserLevelForMtopResult;
import com.taobao.movie.userlevel.UserLevelType;

public class ProfitShowView64 extends RelativeLayout {

    public static transient volatile IpChange $ipChange;
    /**
     * Kept for the colour lookups in the style methods.
     */
    private Context context;
    private LayoutInflater inflater;
    private LinearLayout container;
    private TextView levelName;
    private ImageView icon;

    public ProfitShowView64(Context context) {
        super(context);
        initView(context);
    }

    public ProfitShowView64(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ProfitShowView64(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        // When the static $ipChange hook is set, the call and its arguments go to ipc$dispatch
        // with a signature string and this body is skipped; the other methods here open the same
        // way.
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("a.(Landroid/content/Context;)V", new Object[]{this, context});
            return;
        }

        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.inflater.inflate(R.layout.profit_show_view_64, this, true);
        container = this.findViewById(R.id.profit_container);
        levelName = this.findViewById(R.id.level_name);
        icon = this.findViewById(R.id.icon);
    }

    public void switchLevel(UserLevelForMtopResult levelForMtopResult) {
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("switchLevel.(Lcom/taobao/movie/android/integration/profile/model/UserLevelForMtopResult;)V", new Object[]{this, levelForMtopResult});
            return;
        }

        // All four conditions must hold, otherwise the view turns INVISIBLE and keeps its layout
        // space. Example: a known code with a name but curPoint -1 stays hidden, while curPoint 0
        // is shown.
        if (levelForMtopResult != null
                && !TextUtils.isEmpty(levelForMtopResult.userLevelCode)
                && !TextUtils.isEmpty(levelForMtopResult.userLevelName)
                && levelForMtopResult.curPoint >= 0) {
            setVisibility(VISIBLE);

            if (!TextUtils.isEmpty(levelForMtopResult.userLevelCode)) {
                // Matching is exact against each UserLevelType levelV from V0 to V3; the final
                // else sends any other code to showLevel0, so name and points still appear with
                // level-0 colours.
                if (UserLevelType.LEVEL_V0.levelV.equals(levelForMtopResult.userLevelCode)) {
                    showLevel0(levelForMtopResult);
                } else if (UserLevelType.LEVEL_V1.levelV.equals(levelForMtopResult.userLevelCode)) {
                    showLevel1(levelForMtopResult);
                } else if (UserLevelType.LEVEL_V2.levelV.equals(levelForMtopResult.userLevelCode)) {
                    showLevel2(levelForMtopResult);
                } else if (UserLevelType.LEVEL_V3.levelV.equals(levelForMtopResult.userLevelCode)) {
                    showLevel3(levelForMtopResult);
                } else {
                    showLevel0(levelForMtopResult);
                }

                // The icon is shown after the style method has set its drawable.
                icon.setVisibility(VISIBLE);
            } else {
                icon.setVisibility(INVISIBLE);
            }
        } else {
            setVisibility(INVISIBLE);
        }
    }

    private void showLevel3(UserLevelForMtopResult result) {
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("a.(Lcom/taobao/movie/android/integration/profile/model/UserLevelForMtopResult;)V", new Object[]{this, result});
            return;
        }

        // Each style method writes the same four properties, so switching levels fully replaces
        // the previous look.
        icon.setImageResource(R.drawable.user_level_3);
        container.setBackgroundResource(R.drawable.profits_member_level_3_64);
        levelName.setText(buildLevelText(result));
        levelName.setTextColor(context.getResources().getColor(R.color.color_profit_3));
    }

    private void showLevel2(UserLevelForMtopResult result) {
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("b.(Lcom/taobao/movie/android/integration/profile/model/UserLevelForMtopResult;)V", new Object[]{this, result});
            return;
        }

        icon.setImageResource(R.drawable.user_level_2);
        container.setBackgroundResource(R.drawable.profits_member_level_2_64);
        levelName.setText(buildLevelText(result));
        levelName.setTextColor(context.getResources().getColor(R.color.color_profit_2));
    }

    private void showLevel1(UserLevelForMtopResult result) {
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("c.(Lcom/taobao/movie/android/integration/profile/model/UserLevelForMtopResult;)V", new Object[]{this, result});
            return;
        }

        icon.setImageResource(R.drawable.user_level_1);
        container.setBackgroundResource(R.drawable.profits_member_level_1_64);
        levelName.setText(buildLevelText(result));
        levelName.setTextColor(context.getResources().getColor(R.color.color_profit_1));
    }

    private void showLevel0(UserLevelForMtopResult result) {
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("d.(Lcom/taobao/movie/android/integration/profile/model/UserLevelForMtopResult;)V", new Object[]{this, result});
            return;
        }

        icon.setImageResource(R.drawable.user_level_0);
        container.setBackgroundResource(R.drawable.profits_member_level_0_64);
        levelName.setText(buildLevelText(result));
        levelName.setTextColor(context.getResources().getColor(R.color.color_profit_0));
    }


    /**
     * Joins userLevelName, the fixed separator character and curPoint with no spaces: name N with
     * curPoint 120 gives N, the separator, then 120. A null result yields an empty string, though
     * switchLevel only calls the styles with a non-null one.
     */
    private String buildLevelText(UserLevelForMtopResult levelForMtopResult) {
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            return (String) ipChange.ipc$dispatch("e.(Lcom/taobao/movie/android/integration/profile/model/UserLevelForMtopResult;)Ljava/lang/String;", new Object[]{this, levelForMtopResult});
        }

        if (levelForMtopResult == null) {
            return "";
        }

        StringBuilder sb = new StringBuilder();
        sb.append(levelForMtopResult.userLevelName);
        sb.append("\u4e28");
        // curPoint is appended in its numeric form; switchLevel has already required it to be zero
        // or more.
        sb.append(levelForMtopResult.curPoint);
        return sb.toString();
    }
}

/*
 * Shows a member-level badge: switchLevel maps the result's userLevelCode onto one of four fixed
 * styles, or onto a custom style showing userLevelName with the level-0 look. Each style sets a
 * background drawable on the container and text on the iconfont label. Levels 1 to 3 render their
 * description through buildLevelHtml and Html.fromHtml, so colour comes from font spans; level 0
 * and the custom style set plain text and an explicit colour. initView runs from all three
 * constructors and binds the two views every style writes to.
 */
package com.taobao.movie.android.app.product.ui.fragment.profile;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.profile.model.UserLevelForMtopResult;
import com.taobao.movie.userlevel.UserLevelType;

public class ProfitShowView extends RelativeLayout {

    public static transient volatile IpChange $ipChange;
    private Context context;
    private LayoutInflater inflater;

    /**
     * Container whose background drawable changes with the level; levelText carries the label.
     */
    private RelativeLayout container;
    private MIconfontTextView levelText;

    public ProfitShowView(Context context) {
        super(context);
        initView(context);
    }

    public ProfitShowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ProfitShowView(Context context, AttributeSet attrs, int defStyle) {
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

        // Kept for the resource lookups of text colours in showLevel0 and showCustomLevel.
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.inflater.inflate(R.layout.profit_show_view, this, true);

        container = this.findViewById(R.id.profit_container);
        levelText = this.findViewById(R.id.iconf_profit_value);
    }

    public void switchLevel(UserLevelForMtopResult levelForMtopResult) {
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("switchLevel.(Lcom/taobao/movie/android/integration/profile/model/UserLevelForMtopResult;)V", new Object[]{this, levelForMtopResult});
            return;
        }

        // A null result or empty code hides the view with INVISIBLE, which keeps its layout space.
        if (levelForMtopResult != null && !TextUtils.isEmpty(levelForMtopResult.userLevelCode)) {
            setVisibility(VISIBLE);
            // Codes are compared exactly against each UserLevelType levelV in order V0 to V3; a
            // code matching none is shown with the result's userLevelName.
            if (UserLevelType.LEVEL_V0.levelV.equals(levelForMtopResult.userLevelCode)) {
                showLevel0();
            } else if (UserLevelType.LEVEL_V1.levelV.equals(levelForMtopResult.userLevelCode)) {
                showLevel1();
            } else if (UserLevelType.LEVEL_V2.levelV.equals(levelForMtopResult.userLevelCode)) {
                showLevel2();
            } else if (UserLevelType.LEVEL_V3.levelV.equals(levelForMtopResult.userLevelCode)) {
                showLevel3();
            } else {
                showCustomLevel(levelForMtopResult.userLevelName);
            }
        } else {
            setVisibility(INVISIBLE);
        }
    }

    private void showCustomLevel(String levelName) {
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("a.(Ljava/lang/String;)V", new Object[]{this, levelName});
            return;
        }

        // Unknown levels reuse the level-0 background and colour and differ only in the text.
        container.setBackgroundResource(R.drawable.profits_member_level_0);
        levelText.setText(levelName);
        levelText.setTextColor(context.getResources().getColor(R.color.color_profit_0));
    }

    private void showLevel3() {
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("a.()V", new Object[]{this});
            return;
        }

        container.setBackgroundResource(R.drawable.profits_member_level_3);
        // The text colour comes from the font spans built by buildLevelHtml; the label's own
        // colour is not changed here.
        levelText.setText(Html.fromHtml(buildLevelHtml(UserLevelType.LEVEL_V3.levelDesc)));
    }

    private void showLevel2() {
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("b.()V", new Object[]{this});
            return;
        }

        container.setBackgroundResource(R.drawable.profits_member_level_2);
        levelText.setText(Html.fromHtml(buildLevelHtml(UserLevelType.LEVEL_V2.levelDesc)));
    }

    private void showLevel1() {
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("c.()V", new Object[]{this});
            return;
        }

        container.setBackgroundResource(R.drawable.profits_member_level_1);
        levelText.setText(Html.fromHtml(buildLevelHtml(UserLevelType.LEVEL_V1.levelDesc)));
    }

    private void showLevel0() {
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("d.()V", new Object[]{this});
            return;
        }

        container.setBackgroundResource(R.drawable.profits_member_level_0);
        // Level 0 shows levelDesc as plain text, without the leading character entity that
        // buildLevelHtml adds for levels 1 to 3.
        levelText.setText(UserLevelType.LEVEL_V0.levelDesc);
        levelText.setTextColor(context.getResources().getColor(R.color.color_profit_0));
    }


    /**
     * Wraps a fixed character entity and then " " plus the name in two font spans. For "X" the
     * result is <font color="#fffffe">&#xe697;</font><font color="#fffffe"> X</font>.
     */
    private String buildLevelHtml(String levelName) {
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            return (String) ipChange.ipc$dispatch("b.(Ljava/lang/String;)Ljava/lang/String;", new Object[]{this, levelName});
        }

        StringBuilder sb = new StringBuilder();
        sb.append("<font color=").append("\"").append("#fffffe").append("\"").append(">");
        sb.append("&#xe697;");
        sb.append("</font>");
        sb.append("<font color=").append("\"").append("#fffffe").append("\"").append(">");
        sb.append(" ");
        sb.append(levelName);
        sb.append("</font>");
        return sb.toString();
    }

}

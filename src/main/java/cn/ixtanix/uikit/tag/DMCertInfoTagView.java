package cn.ixtanix.uikit.tag;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The small "证照信息" (licences and certificates) tag in a title bar; tapping it opens the
 * certificate page (the click listener is set by the page). White mode is for dark backgrounds.
 * The scene names the page the tag sits on; the position is its slot in that page's bar.
 */
public class DMCertInfoTagView extends TextView {

    public static final String SCENE_PROJECT_DETAIL_V2 = "project_detail_v2";
    public static final String SCENE_PROJECT_DETAIL_NEWTHEME = "project_detail_newtheme";

    private final GradientDrawable background = new GradientDrawable();
    private boolean whiteMode;
    private String bizScene;
    private int position;

    public DMCertInfoTagView(Context context) {
        this(context, null);
    }

    public DMCertInfoTagView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DMCertInfoTagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setText("证照信息");
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        setGravity(Gravity.CENTER);
        int h = dp(6);
        int v = dp(2);
        setPadding(h, v, h, v);
        background.setCornerRadius(dp(10));
        setBackground(background);
        applyMode();
    }

    public void setWhiteMode(boolean white) {
        whiteMode = white;
        applyMode();
    }

    public boolean isWhiteMode() {
        return whiteMode;
    }

    public String getBizScene() {
        return bizScene;
    }

    public void setBizScene(String bizScene) {
        this.bizScene = bizScene;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    private void applyMode() {
        int color = whiteMode ? Color.WHITE : Color.parseColor("#5F6672");
        setTextColor(color);
        background.setColor(Color.TRANSPARENT);
        background.setStroke(dp(0.5f) < 1 ? 1 : dp(0.5f), color);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}

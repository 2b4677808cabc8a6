/*
 * Shows a small tip bubble anchored below a view. The constructor sets the layout, looks up the
 * tip TextView, makes the window focusable, outside-touchable and wrap-content sized, and closes
 * it on a click in the content zone. The setters change the tip's background, text and size, and
 * showWithGravity places it through showAsDropDownAligned, which shifts it horizontally from
 * measured widths. Every method first asks InstrumentAPI whether the $surgeonFlag hook supports
 * its key; if so, the call and its arguments go to the hook and the normal body is skipped.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.common.widget.BasePopup;
import com.taobao.movie.android.home.R;

public class TipPopupWindow extends BasePopup {

    private static transient ISurgeon $surgeonFlag;

    private TextView tipText;

    public TipPopupWindow(Context mContext) {
        super(mContext);
        setContentView(R.layout.normal_tip_pop_layout);

        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
        } else if (mRootView != null) {
            // tipText stays null if the hook takes key "1" or mRootView is null, which is why each
            // setter checks it before use.
            tipText = mRootView.findViewById(R.id.normal_pop_tip_tv);
        }
        // An empty BitmapDrawable gives the window a blank background, set together with
        // outside-touchable and focusable below.
        mWindow.setBackgroundDrawable(new BitmapDrawable());
        mWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mWindow.setOutsideTouchable(true);
        mWindow.setFocusable(true);
        ISurgeon sizeSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(sizeSurgeon, "10")) {
            // The hook receives -2, -2, the value of LayoutParams.WRAP_CONTENT, matching the
            // fallback branch.
            sizeSurgeon.surgeon$dispatch("10", new Object[]{this, -2, -2});
        } else {
            mWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            mWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // A click on the content zone dismisses this popup.
        mRootView.findViewById(R.id.contentzone).setOnClickListener(v -> dismiss());
    }

    /**
     * 设置气泡样式
     * @param drawable id
     */
    public void setTipBackground(int drawable){

        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, drawable});
            return;
        }

        // A resource id of 0 is ignored, so the layout's own background stays; other ids are
        // resolved through ResourceUtils.
        if (tipText != null && drawable != 0){
            tipText.setBackground(ResourceUtils.getDrawable(drawable));
        }
    }

    public void setTipText(String errorMessage){

        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, errorMessage});
            return;
        }

        // A null or empty message leaves the previous text in place.
        if (tipText != null && !TextUtils.isEmpty(errorMessage)){
            tipText.setText(errorMessage);
        }

    }

    public void setTipSize(int width,int height){

        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, width, height});
            return;
        }

        // width and height go straight into the layout params, so they are pixel sizes or
        // constants such as WRAP_CONTENT (-2).
        if (tipText != null){
            ViewGroup.LayoutParams layoutParams = tipText.getLayoutParams();
            layoutParams.height = height;
            layoutParams.width = width;
            tipText.setLayoutParams(layoutParams);
        }

    }

    public void showWithGravity(View v, int gravity, int offY){
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, v, gravity, offY});
            return;
        }
        // The horizontal offset is fixed at 0, so only gravity and offY reach the aligned
        // drop-down.
        showAsDropDownAligned(v, gravity, 0, offY);
    }

    @Override
    public void dismiss() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this});
            return;
        }
        super.dismiss();
    }

    public void showAsDropDownAligned(View v, int gravity, int offX, int offY) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this, v, gravity, offX, offY});
            return;
        }

        int xPos = 0;
        if (mRootView != null && v != null){
            // measure(0, 0) passes unspecified specs, giving the popup's natural width before it
            // is shown.
            mRootView.measure(0, 0);
            int pWidth = mRootView.getMeasuredWidth();
            int vWidth = v.getWidth();
            // gravity must equal Gravity.LEFT or RIGHT exactly; any other value centres. Example:
            // popup 200px, anchor 100px gives LEFT 100, RIGHT -100, centre (100 - 200) / 2 = -50.
            if (gravity == Gravity.LEFT) {
                xPos = pWidth - vWidth;
            } else if (gravity == Gravity.RIGHT){
                xPos = vWidth - pWidth;
            } else {
                xPos = (vWidth - pWidth) / 2;
            }
        }
        // With a null root or anchor, xPos stays 0 and only offX and offY shift the popup.
        if (getWindow() != null){
            getWindow().showAsDropDown(v, xPos + offX, offY);
        }
    }
}

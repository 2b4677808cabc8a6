/*
 * Shows a progress wheel that script can start and pause, plus a success image that is revealed
 * when payment succeeds. createView inflates the container, looks up both child views by resource
 * name and hides the image. putJsConfig exposes the three no-argument methods under scriptName.
 * Each of those methods checks its views for null, so a call made before createView does nothing.
 */
package com.alipay.android.app.template.view.widget;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.alipay.android.app.template.TScriptConfigHelper;
import com.alipay.android.app.template.TemplateWindow;
import com.alipay.android.app.template.util.TemplateLayoutParams;
import com.alipay.android.app.template.util.TemplateUnitSpec;
import com.alipay.android.app.template.util.UiUtil;

import java.lang.reflect.Method;

import unnamed.ResourceLookup;

public class TemplateProgressWheel extends TElement {

    private CustomProgressWheel progressWheel = null;
    private ImageView           successImage  = null;

    public TemplateProgressWheel(TemplateLayoutParams params, TemplateWindow window) {
        super(params, window);
    }

    @Override
    void createView(Activity activity) {
        FrameLayout progressWheelContainer = (FrameLayout) activity.getLayoutInflater()
            .inflate(ResourceLookup.getIdentifier(activity, "template_progress_wheel", "layout"), null);

        progressWheel = (CustomProgressWheel) progressWheelContainer.findViewById(ResourceLookup.getIdentifier(activity,
            "template_progress_wheel", "id"));
        successImage = (ImageView) progressWheelContainer.findViewById(ResourceLookup.getIdentifier(activity,
            "template_pay_success", "id"));
        successImage.setVisibility(View.GONE); // 默认情况要将 成功小图标处于gone状态

        params.view = progressWheelContainer;

        // Only when both width and height are given does the wheel get an explicit size and the
        // success image its drawable; otherwise the inflated layout's sizes stay and this code
        // sets no image.
        if (params.heightStr != TemplateLayoutParams.DEFAULT_UNITSPEC && params.widthStr != TemplateLayoutParams.DEFAULT_UNITSPEC) {
            // Each unit-spec value is converted with convertPxToDp before it is used as a layout
            // size.
            int heightPx = UiUtil.convertPxToDp(TemplateUnitSpec.getValue(params.heightStr));
            int widthPx = UiUtil.convertPxToDp(TemplateUnitSpec.getValue(params.widthStr));

            FrameLayout.LayoutParams progressWheelLP = new FrameLayout.LayoutParams(widthPx, heightPx);
            progressWheel.setLayoutParams(progressWheelLP);

            successImage.setImageResource(ResourceLookup.getPackageIdentifier(activity, "success_blue_norepeat", "drawable",
                "com.alipay.android.app"));

            // The image copies the wheel's layout params, so both take the same size within the
            // frame.
            FrameLayout.LayoutParams successImageLP = new FrameLayout.LayoutParams((ViewGroup.MarginLayoutParams) progressWheelLP);
            successImage.setLayoutParams(successImageLP);
        }

    }

    @Override
    public void putJsConfig(TScriptConfigHelper helper, String scriptName) throws NoSuchMethodException {
        super.putJsConfig(helper, scriptName);
        Method showProgressWheel = getClass().getMethod("showProgressWheel");
        // Each registered name is looked up with getMethod, so renaming one of the public methods
        // below makes registration throw NoSuchMethodException.
        helper.putMethodConfig(scriptName, "showProgressWheel", showProgressWheel);

        Method showPaySuccess = getClass().getMethod("showPaySuccess");
        helper.putMethodConfig(scriptName, "showPaySuccess", showPaySuccess);

        Method pauseProgressWheel = getClass().getMethod("pauseProgressWheel");
        helper.putMethodConfig(scriptName, "pauseProgressWheel", pauseProgressWheel);

    }

    public void pauseProgressWheel() {
        if (progressWheel == null) {
            return;
        }

        progressWheel.pause();
    }

    public void showProgressWheel() {
        if (progressWheel == null) {
            return;
        }

        progressWheel.start();
    }

    public void showPaySuccess() {
        if (successImage == null) {
            return;
        }

        // The wheel is paused, not hidden, before the image is shown.
        if (progressWheel != null) {
            progressWheel.pause();
        }

        successImage.setVisibility(View.VISIBLE);

        Drawable successDrawable = successImage.getDrawable();
        // The animation starts only when the image's drawable is an AnimationDrawable; any other
        // drawable is simply shown.
        if (successDrawable instanceof AnimationDrawable) {
            AnimationDrawable animationDrawable = (AnimationDrawable) successDrawable;
            animationDrawable.start();

        }
    }

}

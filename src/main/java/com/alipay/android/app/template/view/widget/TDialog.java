/*
 * A container element shown in an AlertDialog instead of inside its parent's view. createView puts
 * the container's topmost view into a frame; createAndShowDialog builds a dialog around that frame
 * on its first call and only re-shows it later, while close dismisses it and detaches the frame so
 * a new dialog can be built. Scripts drive it through open, show, showModal, close and innerText,
 * which sets the dialog message parsed as HTML. createAndShowDialog tags the activity's decor view
 * with the dialog's decor view, and close and destroy clear that tag.
 */
package com.alipay.android.app.template.view.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.alipay.android.app.template.TScriptConfigHelper;
import com.alipay.android.app.template.TemplateWindow;
import com.alipay.android.app.template.util.TemplateLayoutParams;
import com.alipay.android.app.template.util.UiUtil;

import unnamed.DialogDismissRunnable;
import unnamed.DialogDismissTask2;
import unnamed.DialogKeyListener;
import unnamed.HtmlParser;
import unnamed.ResourceLookup;

public class TDialog extends TBaseComponent {
    private FrameLayout contentFrame = null;
    private LinearLayout dialogLayout = null;
    protected AlertDialog dialog;
    private boolean open;

    public static void showDialog(TDialog dialog, boolean hasCancelBtn) {
        dialog.createAndShowDialog(hasCancelBtn);
    }

    public TDialog(TemplateLayoutParams params, TemplateWindow script) {
        super(params, script);
    }

    public View getCurrentRootLayout(){
        // Null unless a dialog has been built and is showing; it is the root used for keyboard
        // handling and for the decor-view tag.
        return (dialog!=null&&dialogLayout!=null&&dialog.isShowing())?dialog.getWindow().getDecorView():null;
    }

    @Override
    void setupView(Activity activity, boolean defaultWindow) {
        super.setupView(activity, defaultWindow);
    }

    public Spanned getText(){
        return TextUtils.isEmpty(layoutParams.text)?null:HtmlParser.fromHtml(UiUtil.DP, resolveText(layoutParams.text));
    }

    @Override
    protected boolean shouldAddToParent() {
        // The dialog's views go into its own frame, never into the parent's view group.
        return false;
    }

    @Override
    void createView(Activity activity) {
        super.createView(activity);
        contentFrame = new FrameLayout(activity);
        View content = viewGroup;
        // Climbs to the topmost ancestor, the scroll view when overflow is scroll and viewGroup
        // otherwise, so the whole container ends up in the frame.
        while (content.getParent() instanceof View) {
            content = (View) content.getParent();
        }
        contentFrame.addView(content);
    }

    @Override
    public void extendParentProperty(TemplateLayoutParams parentH) {
        super.extendParentProperty(parentH);
        // Text decoration, text overflow and white-space are taken from the parent only when this
        // element leaves them unset.
        if(layoutParams.textDecoration == null && parentH.textDecoration != null) {
            layoutParams.textDecoration = parentH.textDecoration;
        }
        if(layoutParams.textOverflow == null && parentH.textOverflow != null) {
            layoutParams.textOverflow = parentH.textOverflow;
        }
        if(TextUtils.isEmpty(layoutParams.whiteSpace) && !TextUtils.isEmpty(parentH.whiteSpace)) {
            layoutParams.whiteSpace = parentH.whiteSpace;
        }
    }

    @Override
    public void fillElementView(Activity activity){
        super.fillElementView(activity);
    }

    @Override
    public void putJsConfig(TScriptConfigHelper js, String jsInstanceName) throws NoSuchMethodException {
        super.putJsConfig(js, jsInstanceName);
        js.putFieldConfig(jsInstanceName,"innerText",null,getClass().getMethod("setInnerHtml", String.class));
        js.putFieldConfig(jsInstanceName,"open",null,getClass().getMethod("setOpen", Boolean.class));
        js.putMethodConfig(jsInstanceName,"show",getClass().getMethod("show"));
        js.putMethodConfig(jsInstanceName,"showModal",getClass().getMethod("showModal"));
        js.putMethodConfig(jsInstanceName,"close",getClass().getMethod("close"));
    }

    /**
     * open must be non-null because it is unboxed for the comparison. Example: open true while the
     * dialog was dismissed some other way still calls show.
     */
    public void setOpen(Boolean open) {
        // A change of state, or an open request while the dialog is not showing, calls show or
        // close. open records the last requested state even if close found nothing showing.
        if(this.open != open || (open && (dialog == null || !dialog.isShowing()))) {
            if(open) {
                show();
            }else {
                close();
            }
            this.open = open;
        }
    }

    @Override
    public String getJsObjName() {
        return "dialog";
    }
    public void show(){
        templateWindow.getContext().runOnUiThread(new DialogDismissRunnable(this));
    }

    private void createAndShowDialog(boolean hasCancelBtn) {
        // A built dialog is only re-shown; its cancel setting, listeners and window setup from the
        // first build are kept.
        if (dialog != null) {
            if(!dialog.isShowing()){
                try {
                    // Exceptions from show are swallowed, so a failed show leaves dialog set but
                    // not showing.
                    dialog.show();
                }catch (Exception e){}
            }
        }else {
            Context context = viewGroup.getContext();
            
            dialogLayout = new LinearLayout(context);
            dialogLayout.setOrientation(LinearLayout.VERTICAL);
            dialogLayout.setId(ResourceLookup.getId("dialog_linear_layout"));
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            // contentFrame fills the vertical layout with weight 1, and that layout becomes the
            // dialog's content further down.
            contentFrame.setLayoutParams(linearParams);
            dialogLayout.addView(contentFrame);
            if (UiUtil.isOppoDevice()) {
                dialog = new AlertDialog.Builder(context, android.R.style.Theme_Holo_Light_Dialog_MinWidth).create();
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            } else {
                dialog = new AlertDialog.Builder(context).create();
            }
            dialog.setMessage(getText());
            
            if (hasCancelBtn) {
                dialog.setCanceledOnTouchOutside(true);
            } else {
                dialog.setCanceledOnTouchOutside(false);
            }

            try {
                dialog.show();
            }catch (Exception e){}
            Activity activity = templateWindow.getContext();
            Window window = activity.getWindow();
            View view = window.getDecorView();
            // Must follow show, because getCurrentRootLayout returns null while the dialog is not
            // showing; a failed show stores a null tag.
            view.setTag(getCurrentRootLayout());
            dialog.setOnKeyListener(new DialogKeyListener(this));
            // Keeps the soft keyboard hidden and clears the flags that would stop the dialog
            // window from taking focus and input.
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

            if (layoutParams.widthStr != TemplateLayoutParams.DEFAULT_UNITSPEC) {
                layoutParams.width = UiUtil.convertPxToDp(layoutParams.widthStr);
            }
            if (layoutParams.heightStr != TemplateLayoutParams.DEFAULT_UNITSPEC) {
                layoutParams.height = UiUtil.convertPxToDp(layoutParams.heightStr);
            }
            layoutParams.gravity = 0x11;

            // The dialog window fills the screen and is centred, and dialogLayout is set as its
            // content only after show.
            dialog.getWindow().setLayout(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.MATCH_PARENT);

            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.setContentView(dialogLayout);
			
			View backElementView = templateWindow.getBodyElement().getElementView();
			backElementView.setBackgroundDrawable(backElementView.getBackground());
        }
    }

    public void showModal(){
        templateWindow.getContext().runOnUiThread(new DialogDismissTask2(this));
    }

    public void close(){
        // Does nothing unless a dialog is showing; a built but hidden dialog stays referenced.
        if(dialog!=null && dialog.isShowing()){
            // Keyboard cleanup runs before dismiss, since getCurrentRootLayout returns null once
            // the dialog is no longer showing.
            templateWindow.hiddenKeyboardService(getCurrentRootLayout(), true);
            if(!templateWindow.isDefaultKeyboard()){
                templateWindow.getTemplateKeyboardService().destroyKeyboard(dialog.getWindow().getDecorView());
            }
            dialog.dismiss();

            Activity activity = templateWindow.getContext();
            Window window = activity.getWindow();
            View view = window.getDecorView();
            view.setTag(null);
            
            // The frame is detached so the next createAndShowDialog can add it to a new layout, as
            // a view that still has a parent cannot be added again.
            dialogLayout.removeView(contentFrame);
            dialogLayout = null;
            dialog = null;
        }
    }
    
    public void setInnerHtml(String html){
        layoutParams.text = html;
        // Applied now if the dialog exists, else when it is created. An empty html gives a null message.
        if (dialog != null) {
            dialog.setMessage(getText());
        }
    }

    @Override
    public void destroy() {
    	// The tag is cleared first, whether or not a dialog is showing.
    	if(templateWindow != null && templateWindow.getContext() != null){
	        Activity activity = templateWindow.getContext();
	        Window window = activity.getWindow();
	        View view = window.getDecorView();
	        view.setTag(null);
    	}

        // A dialog that is not showing is neither dismissed nor cleared before super.destroy runs.
        if(dialog != null && dialog.isShowing()){
            dialog.dismiss();
            dialog = null;
        }
        contentFrame = null;
        dialogLayout = null;
        super.destroy();
    }
}

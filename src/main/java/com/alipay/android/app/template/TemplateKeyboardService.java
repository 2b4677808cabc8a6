/*
 * Declares how to show a keyboard of a KeyboardType for an EditText with pan and root views, hide
 * it, and destroy it; show and hide return booleans.
 */
package com.alipay.android.app.template;

import android.view.View;
import android.widget.EditText;

public interface TemplateKeyboardService {
    
    /**
     * 显示键盘
     * 
     * @param keyboard
     * @return
     */
    public boolean showKeyboard(EditText keyboard, KeyboardType type, View adjustPanView,
            View rootView,boolean animation,int xmlId);
    
    /**
     * 隐藏键盘
     * 
     * @param keyboard
     * @return
     */
    public boolean hideKeyboard(View keyboard);
    
    
    
    
    /**
     * @param keyboard
     */
    public void destroyKeyboard(View keyboard);
    
}

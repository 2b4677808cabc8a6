/*
 * Builds a drop-down style selector whose view is a blank View sized to a fixed label's text, and
 * which opens an item dialog when it is clicked. Scripts reach it through putJsConfig: they add
 * options through the nested Options object, read and write selectedIndex, and set an oninput
 * method name. Options added this way become the selector's children, and showOptionsDialog turns
 * each child's text into a dialog row in the same order. createView must run before
 * fillElementView, since the click listener is attached to the view that createView stores in
 * params.view.
 */
package com.alipay.android.app.template.view.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;

import com.alipay.android.app.template.ScriptPropertyType;
import com.alipay.android.app.template.TScriptConfigHelper;
import com.alipay.android.app.template.TScriptable;
import com.alipay.android.app.template.TemplateWindow;
import com.alipay.android.app.template.util.TemplateLayoutParams;
import com.alipay.android.app.template.util.TemplateUnitSpec;
import com.alipay.android.app.template.util.UiUtil;

import java.lang.reflect.Method;

import unnamed.SelectorItemClickListener;

public class TSelector extends TBaseComponent {

    /**
     * Exposed to script as selectedIndex and stored as given; nothing here checks it against the
     * number of options.
     */
    private int              selectIndex;

    /**
     * Script method name set through oninput; it is called only when the layout supplies no
     * onInputScript.
     */
    private String           oninputMethod = "";

    private Options          options       = new Options();

    /**
     * Static, so the Options script config is built once and then shared by every selector
     * instance.
     */
    private static String    optionsJson   = "";

    /**
     * Script-facing wrapper: add appends to the enclosing selector's children, and the window hash
     * comes from the enclosing selector's window.
     */
    public class Options implements TScriptable {

        @Override
        public String getScriptConfigJson() throws NoSuchMethodException {
            // Only the first call registers add and builds the JSON; later calls return the cached
            // string.
            if (TextUtils.isEmpty(optionsJson)) {
                TScriptConfigHelper helper = TScriptConfigHelper.getInstance();

                Method method = Options.class.getMethod("add", TOption.class);

                helper.putMethodConfig(getJsObjName(), "add", method);

                optionsJson = helper.getScriptJsonString(getJsObjName());

            }
            return optionsJson;
        }

        public void add(TOption option) {
            children.add(option);
        }

        @Override
        public String getJsObjName() {
            return "options";
        }

        @Override
        public int getWindowHashCode() {
            return window.hashCode();
        }

    }

    public TSelector(TemplateLayoutParams params, TemplateWindow window) {
        super(params, window);
    }

    @Override
    void createView(Activity activity) {
        View v = new View(activity);
        Paint paint = new Paint();
        // With no text size set, the paint size is 12 times UiUtil.DP, so DP 2 gives 24; otherwise
        // the converted size is truncated to an int.
        paint.setTextSize(params.textSize == TemplateLayoutParams.DEFAULT_UNITSPEC ? 12.0F * UiUtil.DP
            : (int) UiUtil.convertPxToDp(params.textSize));

        // Width and height come from this label string, which is also the dialog title, not from
        // the option texts.
        int width = (int) paint.measureText("选择证件类型");

        Paint.FontMetrics fm = paint.getFontMetrics();
        int textHeight = (int) (fm.descent - fm.ascent);

        params.widthStr = TemplateUnitSpec.makeUnitSpec((int) width, 536870912);
        params.heightStr = TemplateUnitSpec.makeUnitSpec((int) textHeight, 536870912);
        params.view = v;
    }

    @Override
    public void putJsConfig(TScriptConfigHelper helper, String scriptName) throws NoSuchMethodException {
        super.putJsConfig(helper, scriptName);

        Method method = getClass().getMethod("getOptions");
        // Registered under getJsObjName() rather than scriptName, with a getter and no setter.
        helper.putFieldConfig(getJsObjName(), "options", method, null);

        helper.putFieldConfig(scriptName, "selectedIndex", getClass().getMethod("getSelectIndex"),
            getClass().getMethod("setSelectIndex", int.class));

        helper.putFieldConfig(scriptName, "oninput", null, getClass().getMethod("setOninput", String.class));

    }

    public void setOninput(String oninput) {
        oninputMethod = oninput;
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    public Options getOptions() {
        return options;
    }

    @Override
    public int getOffsetWidth() {
        // Turns the stored width back into dp, so a value of 240 with DP 2 reports 120.
        return (int) (TemplateUnitSpec.getValue(params.widthStr) / UiUtil.DP);
    }

    @Override
    public int getOffsetHeight() {
        return (int) (TemplateUnitSpec.getValue(params.heightStr) / UiUtil.DP);
    }

    @Override
    public void fillElementView(Activity activity) {
        params.view.setOnClickListener(this);
    }

    // Runs the oninput handler; used by the option dialog listener.
    public static void notifyInput(TSelector selector) {
        selector.dispatchInput();
    }

    private void dispatchInput() {
        // A layout-supplied onInputScript wins; the script-set method name is tried only when that
        // is empty, and nothing runs when both are empty.
        if (!TextUtils.isEmpty(params.onInputScript)) {
            window.executePropertyScript(params.onInputScript, ScriptPropertyType.oninput);
        } else if (!TextUtils.isEmpty(oninputMethod)) {
            window.callJsMethod(oninputMethod, null);
        }
    }

    private void showOptionsDialog() {
        // With no options, no dialog is shown.
        if (children.size() > 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(window.getContext());
            builder.setTitle("选择证件类型");

            String[] items = new String[children.size()];
            for (int i = 0; i < items.length; i++) {
                // Row i shows child i's text, so a clicked row's position lines up with the order
                // of children.
                items[i] = children.get(i).params.text;
            }

            builder.setItems(items, new SelectorItemClickListener(this));

            builder.create().show();
        }
    }

    @Override
    public void onClick(View v) {
        // The base click handling runs before the dialog opens.
        super.onClick(v);
        showOptionsDialog();
    }

}

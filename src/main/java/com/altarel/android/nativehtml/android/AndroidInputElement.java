/*
 * Presents an HTML input element as a native Android view, which is held in the inherited child
 * field and starts as an EditText at least 20 ems wide. Setting the type attribute replaces the
 * child view and then re-applies the stored value so the new view shows it. Setting value writes
 * the text into any child that is not a compound button.
 */
package com.altarel.android.nativehtml.android;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.altarel.android.nativehtml.common.dom.ContentType;
import com.altarel.android.nativehtml.common.dom.HtmlInputElement;

import unnamed.ParentElement;

public class AndroidInputElement extends AndroidWrapperElement implements HtmlInputElement {

    // <input>元素

    public AndroidInputElement(Context context, ParentElement parentElement) {
        super(context, parentElement, "input", new EditText(context));
        ((EditText)this.child).setMinEms(20);
    }

    @Override
    public ContentType getElementContentType() {
        // Like an HTML input, this element takes no child content.
        return ContentType.EMPTY;
    }

    @Override
    public void setAttribute(String name, String value) {
        if ("type".equals(name)) {
            // Removes the current view so that only the replacement is attached after the switch.
            removeAllViews();

            // Matching ignores case, so "Submit" gives a Button. Any type not listed, such as
            // "text" or "password", gets a plain EditText. A null type value throws at this call.
            switch(value.toLowerCase()) {
                case "submit" :
                    this.child = new Button(this.getContext());
                    break;
                case "radio" :
                    this.child = new RadioButton(this.getContext());
                    break;
                case "checkbox" :
                    this.child = new CheckBox(this.getContext());
                    break;
                default :
                    // 文字类型的输入框造成转换
                    EditText editText = new EditText(this.getContext());
                    editText.setMinEms(20);
                    this.child = editText;
                    break;
            }
            addView(this.child);
            // 读取一下原有的value并重新设置一下状态
            String originValue = getAttribute("value");
            // Passing the value back through this method reaches the value branch. That branch
            // copies the text into an EditText or Button and leaves a radio button or checkbox
            // unchanged.
            setAttribute("value", originValue);

        } else if ("value".equals(name)) {
            View child = this.child;
            // RadioButton and CheckBox are both CompoundButtons, so their value is never shown as
            // text.
            if (!(child instanceof CompoundButton)) {
                ((TextView) child).setText(value);
            }
        }
        // Runs for every attribute name, including type and value, so the superclass also records
        // each attribute.
        super.setAttribute(name, value);
    }

}

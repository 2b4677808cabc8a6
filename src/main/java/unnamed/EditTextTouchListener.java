/*
 * Touch handler for an EditText. On touch-up it opens the soft keyboard and dispatches the
 * optional onBegin expression with the field's current text as the event argument. It then
 * installs an EditTextHelper.LayoutChangeListener on the view tree. The listener stored under
 * TagKeys.layoutListenerKey marks this setup as done.
 */
package unnamed;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.Map;

class EditTextTouchListener implements View.OnTouchListener {
    final EditTextHelper owner;
    final DataContext dataModel;
    final ExpressionContext pageContext;
    final Map params;
    final View targetView;

    EditTextTouchListener(EditTextHelper editTextHelper, View view, Map map, ExpressionContext expressionContext, DataContext dataContext) {
        this.owner = editTextHelper;
        this.targetView = view;
        this.params = map;
        this.pageContext = expressionContext;
        this.dataModel = dataContext;
    }

    @Override // android.view.View.OnTouchListener
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // only the first touch-up installs the layout listener
        if (motionEvent.getActionMasked() == 1 && ((EditTextHelper.LayoutChangeListener) this.targetView.getTag(TagKeys.layoutListenerKey)) == null) {
            ((InputMethodManager) this.targetView.getContext().getSystemService("input_method")).showSoftInput(this.targetView, 0);
            // onBegin must be a non-empty string in params; otherwise only the keyboard and the
            // layout listener are set up.
            if (this.params.containsKey("onBegin")) {
                String str = (String) this.params.get("onBegin");
                if (!TextUtils.isEmpty(str)) {
                    ArrayList arrayList = new ArrayList(5);
                    arrayList.add(((EditText) this.targetView).getText());
                    // ExpressionEventDispatcher gets its arguments through the eventArgsKey tag,
                    // so the tag is set before dispatch.
                    this.targetView.setTag(TagKeys.eventArgsKey, arrayList);
                    ExpressionEventDispatcher.dispatch(this.targetView, this.pageContext, this.dataModel, str);
                }
            }
            EditTextHelper.LayoutChangeListener layoutChangeListener2 = this.owner.new LayoutChangeListener(this.targetView, this.dataModel);
            layoutChangeListener2.setExpressionContext(this.pageContext);
            this.targetView.getViewTreeObserver().addOnGlobalLayoutListener(layoutChangeListener2);
            // Storing the listener in the tag makes the guard above skip later touches for as long
            // as the tag stays set.
            this.targetView.setTag(TagKeys.layoutListenerKey, layoutChangeListener2);
        }
        // Returning false leaves the touch unconsumed, so the EditText still handles it normally.
        return false;
    }
}

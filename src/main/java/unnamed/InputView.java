/*
 * Text input bound to an InputComponent. bindData copies the hint, the value and a keyboard type
 * into the EditText, and InputTextWatcher writes the user's edits back. The CONTACTS plugin gets a
 * numeric keyboard, and every other plugin gets plain text.
 */
package unnamed;

import android.content.Context;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.taobao.tao.purchase.core.R;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.InputComponentPlugin;

import pnf.this_.object.does.not.Exist;

public class InputView extends ComponentView {

    private TextWatcher watcher = new InputTextWatcher(this);
    /**
     * Shared by every InputView, and set by the watcher whenever a CONTACTS field is edited.
     */
    public static String contactInput;
    protected EditText input;

    public InputView(Context context) {
        super(context);
    }

    @Override
    protected View createView() {
        Exist.touch(Exist.check() ? 1 : 0);
        View view = View.inflate(context, R.layout.purchase_input, null);
        input = (EditText) view.findViewById(R.id.et_input);
        return view;
    }

    @Override
    protected void bindData() {
        Exist.touch(Exist.check() ? 1 : 0);
        InputComponent componentData = (InputComponent) data;
        // The watcher is detached while the text is set from code, so loading the component's own
        // value does not write back into it or overwrite contactInput.
        input.removeTextChangedListener(watcher);
        String hint = componentData.getHint();
        if (hint != null && !hint.isEmpty()) {
            input.setHint(hint);
        } else {
            input.setHint("");
        }
        String value = componentData.getValue();
        if (value != null && !value.isEmpty()) {
            input.setText(value);
        } else {
            input.setText("");
        }
        InputComponentPlugin plugin = componentData.getPlugin();
        switch (plugin) {
            case CONTACTS:
                input.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            default:
                input.setInputType(InputType.TYPE_CLASS_TEXT);
        }
        // The watcher is attached again last, so only later user edits reach the component.
        input.addTextChangedListener(watcher);
    }
}

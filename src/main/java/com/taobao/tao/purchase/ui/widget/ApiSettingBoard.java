/*
 * Shows one settings page of SettingDialog with six text inputs, an API field and a version field
 * for each of BuildOrderRequest, AdjustOrderRequest and CreateOrderRequest, filled from those
 * classes' static fields a and b. The constructor inflates the layout, finds the inputs, gives the
 * root view full-size layout params and then copies the current static values into the inputs.
 * apply() writes the edited text back into the same static fields, so any code that reads them
 * afterwards sees the new values.
 */
package com.taobao.tao.purchase.ui.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.pnf.dex2jar0;
import com.taobao.tao.purchase.core.R;
import com.taobao.tao.purchase.network.AdjustOrderRequest;
import com.taobao.tao.purchase.network.BuildOrderRequest;
import com.taobao.tao.purchase.network.CreateOrderRequest;
import com.taobao.tao.purchase.ui.dialog.SettingDialog;

public class ApiSettingBoard implements SettingDialog.SettingBoard {
    /**
     * Built once in the constructor; every createView call returns this same instance rather than
     * a fresh view.
     */
    private View view;

    private EditText buildOrderApiInput;
    private EditText adjustOrderApiInput;
    private EditText createOrderApiInput;
    private EditText buildOrderVersionInput;
    private EditText adjustOrderVersionInput;
    private EditText createOrderVersionInput;

    public ApiSettingBoard(final Context context) {
        view = View.inflate(context, R.layout.purchase_api_setting_board, null);

        buildOrderApiInput = (EditText) view.findViewById(R.id.et_build_order_api);
        adjustOrderApiInput = (EditText) view.findViewById(R.id.et_adjust_order_api);
        createOrderApiInput = (EditText) view.findViewById(R.id.et_create_order_api);
        buildOrderVersionInput = (EditText) view.findViewById(R.id.et_build_order_version);
        adjustOrderVersionInput = (EditText) view.findViewById(R.id.et_adjust_order_version);
        createOrderVersionInput = (EditText) view.findViewById(R.id.et_create_order_version);

        // The view was inflated with a null parent, so it has no layout params of its own; this
        // makes it fill whatever container the dialog puts it in.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Must run after the findViewById lookups above, because it writes into those input
        // fields.
        fillFields();
    }

    private void fillFields() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        buildOrderApiInput.setText(BuildOrderRequest.a);
        adjustOrderApiInput.setText(AdjustOrderRequest.a);
        createOrderApiInput.setText(CreateOrderRequest.a);
        buildOrderVersionInput.setText(BuildOrderRequest.b);
        adjustOrderVersionInput.setText(AdjustOrderRequest.b);
        createOrderVersionInput.setText(CreateOrderRequest.b);
    }

    @Override
    public String getTitle() {
        return "接口设置";
    }

    @Override
    public View createView() {
        return view;
    }

    @Override
    public void apply() {
        // Text is copied exactly as typed, with no trimming or checks, so a cleared input stores
        // an empty string.
        BuildOrderRequest.a = buildOrderApiInput.getText().toString();
        AdjustOrderRequest.a = adjustOrderApiInput.getText().toString();
        CreateOrderRequest.a = createOrderApiInput.getText().toString();
        BuildOrderRequest.b = buildOrderVersionInput.getText().toString();
        AdjustOrderRequest.b = adjustOrderVersionInput.getText().toString();
        CreateOrderRequest.b = createOrderVersionInput.getText().toString();
    }
}

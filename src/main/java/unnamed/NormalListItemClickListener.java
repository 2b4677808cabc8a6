/*
 * Click handler for rows of a template normal list that turns the tapped row into a JSON action
 * and submits it to the window's document. It ignores rows for which a_2.c is true and any click
 * while the list's global click flag is off. Tapping the row held by d again, unless e is true,
 * submits a loc:back action; otherwise it builds an action by list type, marks the row, refreshes
 * the list and submits asynchronously with the list passed as the third argument.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.alipay.android.app.json.JSONObject;
import com.alipay.android.app.template.view.widget.TemplateNormalList;

import pnf.this_.object.does.not.Exist;

public class NormalListItemClickListener implements View.OnClickListener {
    final TemplateNormalList.NormaListAdapter adapter;

    public NormalListItemClickListener(TemplateNormalList.NormaListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        Exist.b(Exist.a() ? 1 : 0);
        TemplateNormalList.b viewHolder = (TemplateNormalList.b) view.getTag();
        TemplateNormalList.a_2 item = TemplateNormalList.b.f(viewHolder);

        if (TemplateNormalList.a_2.c(item)) {
            return;
        }

        // The global click flag is consumed here and cleared before any submit, so further taps
        // are dropped until the flag is set again.
        if (adapter.this$0.k.getGlobalClick()) {
            adapter.this$0.k.setGlobalClick(false);
        } else {
            return;
        }

        JSONObject submitData = new JSONObject();
        JSONObject actionObj = new JSONObject();
        // clicking the item that is already selected goes back
        if (TemplateNormalList.d(adapter.this$0) != null
                && TextUtils.equals(
                TemplateNormalList.a_2.l(TemplateNormalList.d(adapter.this$0)),
                TemplateNormalList.a_2.l(item)) && !TemplateNormalList.e(adapter.this$0)) {
            actionObj.put("name", "loc:back");
            submitData.put("action", actionObj);
            adapter.this$0.getWindow().getDocument()
                    .submit(submitData.toJSONString());
        } else {
            // Three payloads: "paychannel" sends /cashier/switchChannelSel with its params under a
            // top-level param key; "deposit" sends choosed_channel_no inside action.params; any
            // other type sends resultStatus, result and an empty memo inside action.params.
            if (!TextUtils.equals(TemplateNormalList.f(adapter.this$0), "paychannel")) {
                actionObj.put("name", TemplateNormalList.g(adapter.this$0));
                // When a_2.e is true for the row, the name from h replaces the one from g.
                if (TemplateNormalList.a_2.e(item)) {
                    actionObj.put("name", TemplateNormalList.h(adapter.this$0));
                }

                actionObj.put("loadtxt", "");
                JSONObject jsonParams = new JSONObject();

                if (TextUtils.equals(
                        TemplateNormalList.f(adapter.this$0), "deposit")) {
                    jsonParams.put("choosed_channel_no",
                            TemplateNormalList.a_2.m(item));
                } else {
                    jsonParams.put("resultStatus",
                            TemplateNormalList.a_2.n(item));
                    jsonParams.put("result", TemplateNormalList.a_2.l(item));
                    jsonParams.put("memo", "");
                }
                actionObj.put("params", jsonParams);
                submitData.put("action", actionObj);

            } else {
                JSONObject jsonParams = new JSONObject();
                actionObj.put("name", "/cashier/switchChannelSel");
                // l2rmode "1" is added only when a_2.e is false for the row.
                if (!TemplateNormalList.a_2.e(item)) {
                    actionObj.put("l2rmode", "1");
                }

                actionObj.put("loadtxt", "");
                jsonParams.put("selected_channel", TemplateNormalList.a_2.l(item));
                jsonParams.put("first_enter_cashier", false);

                submitData.put("action", actionObj);
                submitData.put("param", jsonParams);
            }

            // The view holder and the row's flag are updated before the list is refreshed, so the
            // refresh draws the new state.
            TemplateNormalList.a(adapter.this$0, viewHolder);
            TemplateNormalList.a_2.g(item, true);

            // a_2.e is called with the row held by d and false only when the new row's a_2.e is
            // false.
            if (TemplateNormalList.d(adapter.this$0) != null
                    && !TemplateNormalList.a_2.e(item)) {
                TemplateNormalList.a_2.e(
                        TemplateNormalList.d(adapter.this$0), false);
            }
            TemplateNormalList.i(adapter.this$0).notifyDataSetChanged();

            adapter.this$0.getWindow()
                    .getDocument()
                    .nativeAsyncSubmit(submitData.toJSONString(),
                            "template_normal_list_func_key",
                            adapter.this$0);

        }
    }
}

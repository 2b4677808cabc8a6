/*
 * Exposes page-level actions to script under the name ant. These cover submitting through the
 * owning TemplateDocument, opening URLs, toasts, alerts, confirms, action sheets, and a script
 * function to run on reload. getScriptConfigJson registers these methods and the onreload setter
 * with TScriptConfigHelper and caches the JSON in a static field, so registration happens once per
 * class load. JavaInvoker later calls the public methods by reflection with string arguments, most
 * of them JSON texts parsed here. Results reach script later through a named script callback that
 * a dialog listener or timer invokes on the document's window.
 */
package com.alipay.android.app.template;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.alipay.android.app.json.JSONArray;
import com.alipay.android.app.json.JSONObject;
import com.alipay.android.app.template.view.widget.TElement;

import pnf.this_.object.does.not.Exist;

import unnamed.JsOkClickListener;
import unnamed.JsCancelClickListener;

public class TemplateAnt implements TScriptable {

	private TemplateDocument document;
	
	/**
	 * Shared by all instances; once filled, later instances skip registration, which would
	 * otherwise throw because the names are already bound in TScriptConfigHelper.
	 */
	private static String scriptConfigJson = "";
	
	/**
	 * Holds the name of a script function, set from script through the onreload field;
	 * callOnreload runs it.
	 */
	private String onreloadMethodName = "";
	
	public static TemplateDocument getDocument(TemplateAnt ant) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        return ant.document;
	}

	public TemplateAnt(TemplateDocument aDocument) {
		document = aDocument;
	}
	
	@Override
	public String getScriptConfigJson() throws NoSuchMethodException {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        if (TextUtils.isEmpty(scriptConfigJson)){
			TScriptConfigHelper tScriptConfigHelper = TScriptConfigHelper.getInstance();
			
			String jsObjName = this.getJsObjName();
			Class<?> clz = getClass();
			// getMethod finds only public methods, so each target must stay public with exactly
			// these parameter types, or NoSuchMethodException is thrown to the caller.
			tScriptConfigHelper.putMethodConfig(jsObjName, "submit", clz.getMethod("submit", String.class));
			tScriptConfigHelper.putMethodConfig(jsObjName, "asyncSubmit", clz.getMethod("asyncSubmit", String.class, String.class));
			tScriptConfigHelper.putMethodConfig(jsObjName, "confirm", clz.getMethod("confirm", String.class, String.class));
			tScriptConfigHelper.putMethodConfig(jsObjName, "alert", clz.getMethod("alert", String.class, String.class));
			tScriptConfigHelper.putMethodConfig(jsObjName, "actionSheet", clz.getMethod("actionSheet", String.class, String.class));
			//onreload
			tScriptConfigHelper.putFieldConfig(jsObjName, "onreload", null, clz.getMethod("setOnreload", String.class));
			tScriptConfigHelper.putMethodConfig(jsObjName, "openURL", clz.getMethod("openURL", String.class));
			tScriptConfigHelper.putMethodConfig(jsObjName, "toast", clz.getMethod("toast", String.class, String.class));
			
			scriptConfigJson = tScriptConfigHelper.getScriptJsonString(jsObjName);
		}
		
		return scriptConfigJson;
	}
	
	public void toast(String jsonString, final String jsCallbackName){
        Exist.mark(Exist.isPresent() ? 1 : 0);
        //反序列化出来这几个字段值
		JSONObject jobj = new JSONObject(jsonString);
		String text = "";
		// Without a text key, no toast is shown and the callback is never run.
		if (jobj.has("text")) {
			text = jobj.getString("text");
			Activity activity = document.getWindow().getContext();
			Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
			
			// The callback runs two seconds after the toast is shown, posted on the activity's
			// decor view so that it executes on the UI thread.
			activity.getWindow().getDecorView().postDelayed(new Runnable() {
				@Override
				public void run() {
                    Exist.mark(Exist.isPresent() ? 1 : 0);
                    if (!TextUtils.isEmpty(jsCallbackName)){
						document.getWindow().callJsMethod(jsCallbackName, new Object[0]);
					}
				}
			}, 2 * 1000);
		}
	}
	
	public void callOnreload() {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        // Passes a null argument array; until setOnreload is called, the name passed on is the
        // empty string.
        this.document.getWindow().callJsMethod(this.onreloadMethodName, null);
	}
	
	public void actionSheet(String jsonStr, final String jsCallbackName){
        Exist.mark(Exist.isPresent() ? 1 : 0);
        JSONObject jobj = new JSONObject(jsonStr);
		
		// btns is required, and getJSONArray throws without it; cancelBtn, when present, is
		// appended as the last item.
		JSONArray items = jobj.getJSONArray("btns");
		String[] all = new String[items.length()];
		for (int i = 0; i < all.length; i++) {
			String item = items.getString(i);
			all[i] = item;
		}
		boolean hasCancel = false;
		if (jobj.has("cancelBtn")) {
			String[] local = new String[all.length + 1];
			System.arraycopy(all, 0, local, 0, all.length);
			local[all.length] = jobj.getString("cancelBtn");
			all = local;
			hasCancel = true;
		}
		// itemLen includes the cancel item, so two buttons plus cancel give 3, with cancel at
		// index 2.
		int itemLen = all.length;
		
		AlertDialog.Builder builder = new AlertDialog.Builder(this.document.getWindow().getContext());
		builder.setItems(all, new BtnClickListener(hasCancel, itemLen, jsCallbackName));
		
		Dialog dialog = builder.create();
		dialog.show();
	}
	
	/**
	 * Maps the zero-based index of the tapped item to the value sent to the script callback.
	 */
	private class BtnClickListener implements DialogInterface.OnClickListener {
		
		boolean hasCancel;
		int itemLen;
		String jsCallback;
		
		BtnClickListener(boolean hasCancel, int itemLen, String jsCallbackName) {
			this.hasCancel = hasCancel;
			this.itemLen = itemLen;
			this.jsCallback = jsCallbackName;
		}

        @Override
        public void onClick(DialogInterface dialog, int which) {
            Exist.mark(Exist.isPresent() ? 1 : 0);
            // With btns [A, B] and a cancel entry, index 0 sends 1, index 1 sends 2 and index 2,
            // the cancel item, sends -1.
            if (hasCancel && which == this.itemLen - 1) {
				document.getWindow().callJsMethod(jsCallback, new Object[]{-1});
			} else if (!hasCancel && which == itemLen) {
				document.getWindow().callJsMethod(jsCallback, new Object[]{-1});
			} else {
				document.getWindow().callJsMethod(jsCallback, new Object[]{which + 1});
			}
			
		}

	}
	
	public void setOnreload(String fuctionName) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        this.onreloadMethodName = fuctionName;
	}
	
	public String getOnreload() {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        return this.onreloadMethodName;
	}
	
	public void alert(String jsonString, final String jsCallbackName){
        Exist.mark(Exist.isPresent() ? 1 : 0);
        //反序列化出来这几个字段值
		JSONObject jobj = new JSONObject(jsonString);
		// optString yields empty strings for missing keys, so a missing title hides the title and
		// a missing button label leaves the dialog with no button.
		String title = jobj.optString("title");
		String message = jobj.optString("message");
		String positiveButton = jobj.optString("button");
		
		Dialog dialog = SystemDefaultDialog.showDialog(
				document.getWindow().getContext(),
				title,
				message,
				positiveButton,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
                        Exist.mark(Exist.isPresent() ? 1 : 0);
                        if (!TextUtils.isEmpty(jsCallbackName)){
							// The callback receives the id that Android passes for the clicked
							// button, which for this button is DialogInterface.BUTTON_POSITIVE.
							document.getWindow().callJsMethod(jsCallbackName, new Object[]{which});
						}
					}
				},
				null,//negativeName
				null);
	}

	public void confirm(String jsonString, final String jsCallbackName){
        Exist.mark(Exist.isPresent() ? 1 : 0);
        //反序列化出来这几个字段值
		JSONObject jobj = new JSONObject(jsonString);
		String title = jobj.optString("title");
		String message = jobj.optString("message");
		// confirm reads okButton and cancelButton where alert reads button, and both listeners
		// report to the same callback name.
		String positiveButton = jobj.optString("okButton");
		String negativeName = jobj.optString("cancelButton");
		
		Dialog dialog = SystemDefaultDialog.showDialog(
				document.getWindow().getContext(),
				title,
				message,
				positiveButton,
				new JsOkClickListener(this, jsCallbackName),
				negativeName,
				new JsCancelClickListener(this, jsCallbackName));
	}
	
	@Override
	public String getJsObjName() {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        return "ant";
	}
	
	@Override
	public int getWindowHashCode() {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        // The hash is taken from the window the document returns at call time.
        return document.getWindow().hashCode();
	}
	
	/**
	 * 打开URL
	 * @param anUrl
	 */
	public void openURL(String anUrl) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        document.getWindow().open(anUrl);
	}
	
	/**
	 * 提交
	 *
	 * @param json
	 */
	public void submit(String json) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        JSONObject jsonObject = new JSONObject(json);
		Object obj = jsonObject.opt("action");
		// Only an action given as a JSON object is inspected; any other value of action skips
		// straight to the document submit.
		if (null != obj && obj instanceof JSONObject) {
			JSONObject actionJson = jsonObject.optJSONObject("action");

			if (actionJson.has("name")) {
				String name = actionJson.getString("name");

				// The leaving actions loc:back and loc:exit turn off global click handling and
				// hide the keyboard before the document submits.
				if (TextUtils.equals(name, "loc:back") || TextUtils.equals(name, "loc:exit")){
					document.getWindow().setGlobalClick(false);//失能全局点击监听
					View contentView = document.getWindow().getContext().getWindow().getDecorView();
					document.getWindow().hiddenKeyboardService(contentView, true);
				}
			}
		}
		// Every call reaches the document, whether or not an action was recognised.
		document.submit(json);
		Log.e("msp", "TemplateAnt end submit");
	}
	
	/**
	 * 提交
	 *
	 * @param json
	 * @param jscallback
	 */
	public void asyncSubmit(String json, final String jscallback) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        JSONObject jsonObject = new JSONObject(json);
		Object obj = jsonObject.opt("action");
		if (null != obj && obj instanceof JSONObject) {
			JSONObject actionJson = jsonObject.optJSONObject("action");

			if (actionJson.has("name")) {
				String name = actionJson.getString("name");

				// For loc:auth, the element with id confirm, if the page has one, is flagged
				// through setLocalClickFlag before the submit.
				if (TextUtils.equals(name, "loc:auth")){
					TElement  confirmBtn = document.getElementById("confirm");
					if (confirmBtn != null) {
						confirmBtn.setLocalClickFlag(true);
					}
				}
			}
		}
		// Unlike submit, this method hides the keyboard for every call, and jscallback is handed
		// to the document unchanged.
		View contentView = document.getWindow().getContext().getWindow().getDecorView();
		document.getWindow().hiddenKeyboardService(contentView, true);
		document.asyncSubmit(json, jscallback);
	}
}

/*
 * Debug switch screen driven by query parameters on the launching intent's data URI. The
 * ultronProfile parameter sets UltronDebugConfig.profileEnabled and useAndroidLog sets
 * PageLog.enableLogcat, each confirmed with a toast. The apiModifyConfig parameter rewrites or
 * clears the trade_debug shared preferences. When a config array is stored, its JSON becomes the
 * screen's content and the activity stays open; otherwise it starts a browser activity on a fixed
 * home page and finishes.
 */
package com.taobao.android.ultron.common;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import unnamed.UltronDebugConfig;
import unnamed.StringBuilderUtil2;
import unnamed.PageLog;

/**
 * 控制ultron检查点开关
 */
public class UltronSwitchActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Cleared only when an apiModifyConfig array is stored; a null intent or any other
        // parameter combination ends in the redirect below.
        boolean needSwitch = true;
        if (intent != null) {
            Uri uri = intent.getData();
            boolean oldState = UltronDebugConfig.profileEnabled;
            if (uri != null) {
                String profile = uri.getQueryParameter("ultronProfile");
                if (profile != null) {
                    // Only the exact lowercase string true enables it; values such as TRUE or 1
                    // disable it.
                    UltronDebugConfig.profileEnabled = Boolean.TRUE.toString().equals(profile);
                    Toast.makeText(getApplicationContext(), StringBuilderUtil2.createBuilder("开关状态: ultronProfile-").append(UltronDebugConfig.profileEnabled).toString(), Toast.LENGTH_SHORT).show();
                }
            }

            String logTag = PageLog.TAG;
            if (uri != null) {
                String useAndroidLog = uri.getQueryParameter("useAndroidLog");
                if (useAndroidLog != null) {
                    PageLog.enableLogcat = Boolean.TRUE.toString().equals(useAndroidLog);
                    Toast.makeText(getApplicationContext(), StringBuilderUtil2.createBuilder("开关状态: useAndroidLog-").append(PageLog.enableLogcat).toString(), Toast.LENGTH_SHORT).show();
                }
            }
            if (uri != null) {
                String apiModifyConfig = uri.getQueryParameter("apiModifyConfig");
                if (apiModifyConfig != null) {
                    JSONArray apiModifyArray = null;
                    try {
                        // Malformed JSON is swallowed, leaving the array null, so the else branch
                        // clears all stored config.
                        apiModifyArray = JSON.parseArray(apiModifyConfig);
                    } catch (Exception e) {
                    }
                    if (apiModifyArray != null && apiModifyArray.size() != 0) {
                        SharedPreferences sp = getSharedPreferences("trade_debug", Context.MODE_PRIVATE);
                        SharedPreferences.Editor spe = sp.edit();
                        for (int i = 0; i < apiModifyArray.size(); i++) {
                            // Each element must be a JSON object; for
                            // [{"source":"a","modifyApi":"b","modifyVersion":"2"}] the loop stores
                            // a=b and a.version=2.
                            JSONObject modifyObj = (JSONObject) apiModifyArray.get(i);
                            String source = modifyObj.getString("source");
                            // Entries with a missing or empty source are skipped.
                            if (!TextUtils.isEmpty(source)) {
                                String modifyApi = modifyObj.getString("modifyApi");
                                // A missing modifyApi gives null, and putString with null removes
                                // that key instead of storing a value.
                                spe.putString(source, modifyApi);
                                String modifyVersion = modifyObj.getString("modifyVersion");
                                spe.putString(source + ".version", modifyVersion);
                            }
                        }
                        // apply writes asynchronously; keys from earlier runs under other sources
                        // stay, since only the else branch clears.
                        spe.apply();
                        TextView textView = new TextView(this);
                        textView.setTextSize(18);
                        textView.setPadding(50, 50, 50, 50);
                        textView.setText("当前config： " + apiModifyArray.toJSONString());
                        setContentView(textView);
                        needSwitch = false;
                    } else {
                        SharedPreferences sp = getSharedPreferences("trade_debug", Context.MODE_PRIVATE);
                        SharedPreferences.Editor spe = sp.edit();
                        // Reached for an empty array or unparsable JSON, and it wipes every key in
                        // trade_debug.
                        spe.clear().apply();
                        Toast.makeText(getApplicationContext(), "已清除所有apiconfig", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
        if (needSwitch) {
            Intent intent2 = new Intent();
            intent2.setData(Uri.parse("http://m.taobao.com/index.htm"));
            intent2.setAction("android.intent.action.VIEW");
            // createRelative keeps the class name as given because it does not start with a dot.
            intent2.setComponent(ComponentName.createRelative("com.taobao.taobao", "com.taobao.browser.BrowserActivity"));
            startActivity(intent2);
            finish();
        }
    }
}

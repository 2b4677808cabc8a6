/*
 * Keeps, in static fields, a page's user and app details plus lists of click, key, focus and touch
 * events on views, and turns them with device flags into one JSON string. init must run first: it
 * drops all earlier events and stores the details, and toJsonString returns null until it has.
 * Each record call appends one map of strings to its list; touch recording stops at 50 entries,
 * and serialization sends at most the newest 50 of each list. Serializing clears nothing, so the
 * same events repeat until the next init.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BehaviorReporter {
	/**
	 * Holds a single "usr" entry with the map built by init; it stays null until the first init.
	 */
	private static HashMap<String, Object> userInfo = null;
	private static List<Map<String, String>> clickEvents = null;
	private static List<Map<String, String>> keyEvents = null;
	private static List<Map<String, String>> touchEvents = null;
	private static List<Map<String, String>> focusEvents = null;
	/**
	 * Copies only the non-blank values of user, pagesrc, page, appname, appver, sdkname and sdkver
	 * from par, and always returns true; with a null par the usr map stays empty, yet toJsonString
	 * still produces output.
	 */
	public static boolean init(Context ctx, Map<String, String> par){
		userInfo = null;
		clickEvents = null;
		keyEvents = null;
		touchEvents = null;
		focusEvents = null;
		userInfo = new HashMap<String, Object>();
		HashMap<String, String> usrInfo = new HashMap<String, String>();

        if (par != null) {
        	if(EmptyUtils.isNotBlank(par
                    .get("user"))){
        		usrInfo.put("user", par.get("user"));
            }

            if(EmptyUtils.isNotBlank(par
                    .get("pagesrc"))){
            	usrInfo.put("pagesrc", par.get("pagesrc"));
            }

            if(EmptyUtils.isNotBlank(par
                    .get("page"))){
            	usrInfo.put("page", par.get("page"));
            }
            // pagetime is set whenever par is non-null, whatever keys it has.
            usrInfo.put("pagetime", String.valueOf(System.currentTimeMillis()));

            if(EmptyUtils.isNotBlank(par
                    .get("appname"))){
            	usrInfo.put("appname", par.get("appname"));
            }
            if(EmptyUtils.isNotBlank(par
                    .get("appver"))){
            	usrInfo.put("appver", par.get("appver"));
            }

            if(EmptyUtils.isNotBlank(par
                    .get("sdkname"))){
            	usrInfo.put("sdkname", par.get("sdkname"));
            }
            if(EmptyUtils.isNotBlank(par
                    .get("sdkver"))){
            	usrInfo.put("sdkver", par.get("sdkver"));
            }
        }
        userInfo.put("usr", usrInfo);
		return true;
	}
	/*
	 * 记录控件点击情况：数据指纹检测.
	 */
	public static void recordClick(View v){
		// A null or empty list is replaced by a new one, so events recorded before init are
		// collected but then dropped by it.
		if(EmptyUtils.isEmptyList(clickEvents))
			clickEvents = new ArrayList<Map<String, String>>();

		Map<String, String> clickEvent = new HashMap<String, String>();
		clickEvent.put("ctrl", getViewId(v));
		clickEvent.put("ctrltime", String.valueOf(System.currentTimeMillis()));
		// These are the view's left and top edges in its parent, not a touch point; v must be
		// non-null here although getViewId accepts null.
		clickEvent.put("x", String.valueOf(v.getLeft()));
		clickEvent.put("y", String.valueOf(v.getTop()));
		clickEvents.add(clickEvent);
		if (DebugConfig.isDebugEnabled()) {
			String message = "Ctrl click :" + clickEvent.get("ctrl") +  "@ " + v.getLeft() + "," + v.getTop();
		}
	}

	/*
	 * 按键情况检测：数据指纹检测.
	 */
	public static void recordKeyDown(View v, CharSequence word){
		if(EmptyUtils.isEmptyList(keyEvents))
			keyEvents = new ArrayList<Map<String, String>>();

		// Null or empty text records nothing; key holds the whole sequence, so "ab" is one entry.
		if(word == null || word.length() < 1)
			return;
		Map<String, String> keyEvent = new HashMap<String, String>();
		keyEvent.put("target", getViewId(v));
		keyEvent.put("keytype", "1");
		keyEvent.put("tm", String.valueOf(System.currentTimeMillis()));
		keyEvent.put("key", String.valueOf(word));
		keyEvents.add(keyEvent);
		if (DebugConfig.isDebugEnabled()) {
			String message = "Key down:" + keyEvent.get("target") +  "@ " + word;
		}
	}

	/*
	 * 按键聚焦检测：数据指纹检测 & 输入测试.
	 */
	public static void recordFocusChange(View v, boolean hasFocus){
		if(EmptyUtils.isEmptyList(focusEvents))
			focusEvents = new ArrayList<Map<String, String>>();

		Map<String, String> focusEvent = new HashMap<String, String>();
		focusEvent.put("target", getViewId(v));
		focusEvent.put("tm", String.valueOf(System.currentTimeMillis()));
		if (hasFocus)
			focusEvent.put("type", "1");
		else
			focusEvent.put("type", "0");
		focusEvents.add(focusEvent);
		if (DebugConfig.isDebugEnabled()) {
			String message = "focus change :" + focusEvent.get("target") +  "@ " + hasFocus;
		}
	}

	/*
	 * 屏幕触摸检测：行为检测.
	 */
	public static void recordTouch(View v, MotionEvent e){
		if(EmptyUtils.isEmptyList(touchEvents))
			touchEvents = new ArrayList<Map<String, String>>();

		if(e == null)
			return;

		// 防止数据过多，增加保护逻辑，动作数据不能超过50条
		if(touchEvents.size() >= 50)
			return;

		// Once 50 entries are stored, new touches are dropped, so this list keeps the earliest
		// ones.
		Map<String, String> touchEvent = new HashMap<String, String>();
		touchEvent.put("target", getViewId(v));
		touchEvent.put("tm", String.valueOf(System.currentTimeMillis()));
		// getAction may carry pointer index bits for multi-touch; x and y are float coordinates
		// relative to the view, written like "12.5".
		touchEvent.put("action", String.valueOf(e.getAction()));
		touchEvent.put("x", String.valueOf(e.getX()));
		touchEvent.put("y", String.valueOf(e.getY()));
		touchEvents.add(touchEvent);
		if (DebugConfig.isDebugEnabled()) {
			String message = "screen touch :" + touchEvent.get("target") +  "@ " + e.getX() + "," + e.getY();
		}
	}

	/*
	 * json 协议封装.
	 */
	public static String toJsonString(Context context){
		JSONObject envObj = new JSONObject();
		if(EmptyUtils.isEmptyMap(userInfo))
			return null;
		// If buildEnvInfo throws, nothing has been put yet and "{}" is returned.
		try {
			// 环境
			envObj.put("env", buildEnvInfo(context));

			// 行为数据
			JSONObject usrObj = mapToJson((Map<String, String>) userInfo.get("usr"));
            // Keys: ce for clicks, kc for keys, st for touches, fc for focus changes; empty lists
            // are left out.
            if(EmptyUtils.isNotEmptyList(clickEvents))
            	usrObj.put("ce", listToJsonArray(clickEvents));
            if(EmptyUtils.isNotEmptyList(keyEvents))
            	usrObj.put("kc", listToJsonArray(keyEvents));
            if(EmptyUtils.isNotEmptyList(touchEvents))
            	usrObj.put("st", listToJsonArray(touchEvents));
            if(EmptyUtils.isNotEmptyList(focusEvents))
            	usrObj.put("fc", listToJsonArray(focusEvents));

            envObj.put("usr", usrObj);

        } catch (Exception e) {
            // Errors are logged only in debug mode, and the partly built object is still returned.
            if (DebugConfig.isDebugEnabled())
                Log.e("RDSInfo", e.getMessage());
        }
		return envObj.toString();
	}

	private static JSONObject buildEnvInfo(Context context) throws JSONException{
		JSONObject env = new JSONObject();
		env.put("os", "Android");
		env.put("root", DeviceChecker.isRoot());
		env.put("em", DeviceChecker.isEmulator(context));
		if (DebugConfig.isDebugEnabled()) {
			String message = "is root:" + env.getBoolean("root") + ",  is Emulator:" + env.getBoolean("em");
		}
		return env;
	}

	/*
	 * map 数据结构转换为 json 结构.
	 */
	private static JSONObject mapToJson(Map<String,String> content) throws JSONException{
		JSONObject jObj = new JSONObject();
		if(EmptyUtils.isEmptyMap(content)){
			return jObj;
		}
		Iterator<Entry<String, String>> it = content.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry<String, String> entry = (Map.Entry<String, String>) it
					.next();
			jObj.put(entry.getKey(), entry.getValue());
		}
		return jObj;
	}

	/*
	 * 数组转换为 json 数据集合
	 */
	private static JSONArray listToJsonArray(List<Map<String,String>> content) throws JSONException{
		JSONArray jsonArray = new JSONArray();
		if(content == null || content.size() <= 0)
			return jsonArray;
		int size = content.size();
		// Walks back from the last element, so the output is newest first; size - i counts the
		// entries taken. With 120 events, i runs from 119 down to 70 and the loop stops at 69.
		for(int i = size - 1; i >= 0; i--){
			if((size - i) > 50){
				break;
			}
			Map<String,String> mp = content.get(i);
			JSONObject jsonObject = new JSONObject();
			Iterator<Entry<String, String>> it = mp.entrySet().iterator();
			while(it.hasNext()){
				Map.Entry<String, String> entry = (Map.Entry<String, String>)it.next();
				jsonObject.put(entry.getKey(), entry.getValue());
			}
			jsonArray.put(jsonObject);
		}
		return jsonArray;
	}

	private static String getViewId(View v){
		// A view gives its numeric id as text, e.g. "-1" for View.NO_ID; null gives an empty
		// string.
		return v == null ? "" :  String.valueOf(v.getId());
	}
}

/*
 * Assembles component state into a request payload made of data, linkage and an optional operator,
 * either for one operating component or for every submittable one, and can encode it as
 * gzip-compressed Base64. The linkage part copies common and signature from the context's stored
 * linkage. The module also writes delayed field values into their targets and undoes the last
 * change through the context's rollback.
 */
package com.taobao.wireless.trade.mbuy.sdk.engine;

import android.util.Base64;
import android.util.Pair;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentType;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.zip.GZIPOutputStream;

/**
 * {@link BuyEngine}中负责组件状态拼装为提交用结构的模块
 * 
 */
public class BuySubmitModule {
	protected BuyEngine engine;

	public BuySubmitModule(BuyEngine engine) {
		this.engine = engine;
	}

	/**
	 * 生成一个{@link Component}相关单独提交数据
	 */
	public JSONObject buildSubmitData(Component c) {
		JSONObject jsonObject = null;
		try {
			BuyEngineContext context = engine.getContext();
			if (context != null) {
				// Uses the context's submit list and passes c as operator, so each component
				// contributes its linkage submit data; any failure gives null.
				jsonObject = buildSubmitPayload(context.getSubmitComponents(), c);
			}
		} catch (Throwable e) {
		}
		return jsonObject;
	}

	/**
	 * 生成一个{@link Component}相关提交数据压缩后的BASE64
	 */
	public String buildEncodedSubmit(Component c) {
		String encodedSubmit = "";
		try {
			// Any failure while building or encoding returns an empty string.
			encodedSubmit = gzipBase64(JSONObject.toJSONString(buildSubmitData(c)));
		} catch (Throwable e) {
		}
		return encodedSubmit;
	}

	/**
	 * 生成所有需提交的{@link Component}相关提交数据
	 */
	public JSONObject buildAllSubmitData() {
		JSONObject jsonObject = null;
		BuyEngineContext context = engine.getContext();
		if (context == null) {
			return jsonObject;
		}

		Map<String, Component> componentMap = context.getComponentMap();
		if (componentMap == null) {
			return jsonObject;
		}

		int size = componentMap.size();
		List<Component> components = new ArrayList<Component>(size);
		for (Component c : componentMap.values()) {
			// Synthetic components and those declining submission are left out, and their order
			// follows the map's iteration.
			if (c.getType() != ComponentType.SYNTHETIC && c.shouldSubmit()) {
				components.add(c);
			}
		}
		jsonObject = buildSubmitPayload(components, null);
		return jsonObject;
	}

	/**
	 * 生成所有{@link Component}相关提交数据压缩后的BASE64
	 */
	public String buildEncodedAllSubmit() {
		String encodedSubmit = "";
		try {
			// The payload is serialized before the flush, so values written by flushPendingFields
			// are not in the returned string.
			String rawData = JSONObject.toJSONString(buildAllSubmitData());
			flushPendingFields();
			encodedSubmit = gzipBase64(rawData);
		} catch (Throwable e) {
		}
		return encodedSubmit;
	}

	/**
	 * 尝试回滚上一次提交所产生的改变
	 */
	public boolean rollbackLast() {
		BuyEngineContext context = engine.getContext();
		RollbackProtocol rollback = context.getRollback();
		boolean rollbacked = false;
		// Returns true only when a rollback was pending; it is cleared after running, so a second
		// call returns false.
		if (rollback != null) {
			rollback.rollback();
			context.setRollback(null);
			rollbacked = true;
		}
		return rollbacked;
	}

	/**
	 * 将那些延迟获取的全局变量当前值更新到对应的延迟持久化点
	 */
	public void flushPendingFields() {
		Queue<Pair<JSONObject, Pair<String, Object>>> queue = engine.getContext().getDelayedFieldQueue();
		for (Pair<JSONObject, Pair<String, Object>> entry : queue) {
			// Each entry holds a target object, then a field name and value; every value is
			// written into its target before the queue is emptied.
			entry.first.put(entry.second.first, entry.second.second);
		}
		queue.clear();
	}

	@SuppressWarnings("unchecked")
	private JSONObject buildSubmitPayload(Collection<?> componentCollection, Component parent) {
		JSONObject data = new JSONObject();
		for (Component c : (Collection<Component>) componentCollection) {
			// With no parent, each component gives its full submit data, otherwise its linkage
			// submit data. A component that returns null is omitted.
			JSONObject fields = parent == null ? c.getSubmitData() : c.getLinkageSubmitData();
			if (fields != null) {
				data.put(c.getKey(), fields);
			}
		}

		JSONObject linkage = new JSONObject();
		BuyEngineContext context = engine.getContext();
		JSONObject commands = context.getLinkage().getJSONObject("common");
		String signature = context.getLinkage().getString("signature");
		if (commands != null) {
			linkage.put("common", commands);
		}
		if (signature != null && !signature.isEmpty()) {
			linkage.put("signature", signature);
		}

		JSONObject payload = new JSONObject();
		payload.put("data", data);
		payload.put("linkage", linkage);
		if (parent != null) {
			payload.put("operator", parent.getKey());
		}
		return payload;
	}

	// 以下方法支持字符串压缩，压缩或关闭流失败时返回空串
	private String gzipBase64(String str) {
		if (str != null && !str.isEmpty()) {
			ByteArrayOutputStream out = new ByteArrayOutputStream(str.length());
			GZIPOutputStream gzip = null;
			boolean closed = true;
			try {
				gzip = new GZIPOutputStream(out);
				gzip.write(str.getBytes("utf-8"));
			} catch (IOException e) {
				return "";
			} finally {
				if (gzip != null) {
					try {
						gzip.close();
					} catch (IOException e) {
						closed = false;
					}
				}
			}
			if (!closed) {
				return "";
			}
			// Closing the gzip stream finishes the compressed data and its trailer, so the bytes
			// are read only after a successful close. A failed write or close gives an empty
			// string.
			byte[] bytes = out.toByteArray();
			try {
				out.close();
			} catch (IOException e) {
			}
			// DEFAULT flags wrap the Base64 text with line breaks.
			return Base64.encodeToString(bytes, Base64.DEFAULT);
		}
		return "";
	}

}

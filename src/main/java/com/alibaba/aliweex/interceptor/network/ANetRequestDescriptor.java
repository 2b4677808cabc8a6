/*
 * Adapts a network Request for the devtools inspector. setRequest stores the request and turns its
 * headers, body content type, params and settings into header entries. readPostData writes the
 * body through the RequestBodyHelper sink to get display bytes. getContentLength falls back to
 * reading the body when the inherited length is -1, so setRequest must run before either read.
 */
package com.alibaba.aliweex.interceptor.network;

import android.support.annotation.Nullable;

import anetwork.channel.Header;
import anetwork.channel.Param;
import anetwork.channel.Request;

import com.taobao.weex.devtools.inspector.network.NetworkEventReporter;
import com.taobao.weex.devtools.inspector.network.RequestBodyHelper;

import java.io.IOException;
import java.io.OutputStream;

/**
 * {@link NetworkEventReporter.InspectorRequest}
 */
class ANetRequestDescriptor extends ANetHeaderDescriptor implements NetworkEventReporter.InspectorRequest {

	private String requestId;
	private Request request;
	private RequestBodyHelper bodyHelper;

	public ANetRequestDescriptor(String requestId, RequestBodyHelper bodyHelper) {
		this.requestId = requestId;
		this.bodyHelper = bodyHelper;
	}

	public void setRequest(Request request) {
		this.request = request;
		// populateHeaders dereferences the request, so a null request fails here instead of being
		// stored quietly.
		populateHeaders(request);
	}

	protected void populateHeaders(Request request) {
		for (Header h : request.getHeaders()) {
			addHeader(h.getName(), h.getValue());
		}
		// Content-Type comes from the body entry and is added after the request's own headers.
		if (request.getBodyEntry() != null && request.getBodyEntry().getContentType() != null) {
			addHeader("Content-Type", request.getBodyEntry().getContentType());
		}

		if(request.getParams()!=null){
			for (Param param:request.getParams()){
				addHeader(param.getKey(),param.getValue());
			}
		}

		if(request.getSeqNo()!=null){
			addHeader("seqNo",request.getSeqNo());
		}

		// Settings are turned into strings and shown as pseudo-headers, e.g. getFollowRedirects
		// true becomes isRedirect=true.
		addHeader("isRedirect", String.valueOf(request.getFollowRedirects()));
		addHeader("charset", request.getCharset());
		addHeader("connectTimeout", String.valueOf(request.getConnectTimeout()));
		addHeader("needCookie", String.valueOf(request.isCookieEnabled()));
		addHeader("protocolModifiable", String.valueOf(request.isProtocolModifiable()));
		addHeader("readTimeout", String.valueOf(request.getReadTimeout()));
		addHeader("retryTime", String.valueOf(request.getRetryTime()));
		addHeader("bizId", String.valueOf(request.getBizId()));
	}

	@Nullable
	public byte[] readPostData() throws IOException {
		byte[] displayBody = null;
		if (request.getBodyEntry() != null) {
			// The sink is tied to this request id and closed in finally even if writeTo throws;
			// the display body is read only after closing.
			OutputStream sink = bodyHelper.createBodySink(getRequestId());
			try {
				request.getBodyEntry().writeTo(sink);
			} finally {
				sink.close();
			}
			displayBody = bodyHelper.getDisplayBody();
		}
		return displayBody;
	}

	@Override
	public int getContentLength() {
		int l = super.getContentLength();
		// -1 means the base knew no length; the body is then read and its size used, e.g. a
		// 12-byte display body gives 12, while an IOException or missing body keeps -1.
		if (l == -1) {
			try {
				byte[] data = readPostData();
				if (data != null) {
					l = data.length;
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return l;
	}
}

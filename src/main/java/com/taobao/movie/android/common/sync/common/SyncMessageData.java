/*
 * Serializable carrier for one sync message's string fields; the static patch hook is marked
 * transient, so it is never serialized.
 */
package com.taobao.movie.android.common.sync.common;

import com.android.alibaba.ip.runtime.IpChange;

import java.io.Serializable;

/**
 * sync data
 */
public class SyncMessageData implements Serializable {

	public transient static volatile IpChange $ipChange;

	public String appId;

	public String mk;

	public String pl;

	public String st;

}

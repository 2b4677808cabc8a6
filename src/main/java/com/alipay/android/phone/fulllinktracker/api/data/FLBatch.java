/*
 * Collects typed entries in insertion order and, on commit, passes itself once to an IBatchable
 * operator, which can read the cluster id, page id and entries through the getters. Each add
 * method appends one Node whose int tag marks the kind of entry and returns this, so calls chain,
 * e.g. addStub(...).addCost(...).commit(). Stub, cost, exception and env keys are first passed
 * through FLInternalUtil.getBizKey with the batch's biz type; biz-info keys and the map and list
 * entries are stored as given.
 */
package com.alipay.android.phone.fulllinktracker.api.data;

import android.support.annotation.Keep;
import android.support.annotation.NonNull;

import com.alipay.android.phone.fulllinktracker.api.component.internal.IBatchable;
import com.alipay.android.phone.fulllinktracker.internal.util.FLInternalUtil;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

@Keep
public final class FLBatch {

	/**
	 * An entry: type is the kind tag set by the add method, k the key (null for map and list
	 * entries), v a timestamp, cost, string, map or list.
	 */
	@Keep
	public static final class Node<K, V> {
		public final int type;
		public final K k;
		public final V v;

		public Node(final int type, final K k, final V v) {
			this.type = type;
			this.k = k;
			this.v = v;
		}
	}

	private final String mClusterId;
	private final String mBizType;
	/**
	 * Set by the first commit so later commits return without calling the operator again.
	 */
	private boolean isBatched = false;

	@Deprecated
	private final String mPageId;

	private LinkedList<Node<String, Object>> mData = new LinkedList<Node<String, Object>>();

	private final IBatchable mOperator;

	public FLBatch(final IBatchable operator,
			@NonNull final String clusterId,
			@NonNull final String bizType) {
		mOperator = operator;
		mClusterId = clusterId;
		mBizType = bizType;
		mPageId = null;
	}

	public FLBatch(final @NonNull IBatchable operator,
			@NonNull final String clusterId,
			@Deprecated final String pageId,
			@NonNull final String bizType) {
		mOperator = operator;
		mClusterId = clusterId;
		mBizType = bizType;
		mPageId = pageId;
	}

	public final FLBatch addStub(final String entry, final long elapsedRealtime) {
		mData.add(new Node<String, Object>(0, FLInternalUtil
				.getBizKey(entry, mBizType), elapsedRealtime));
		return this;
	}

	public final FLBatch addCostStart(final String entry,
			final long elapsedRealtime) {
		mData.add(new Node<String, Object>(2,
				FLInternalUtil.getBizKey(entry, mBizType), elapsedRealtime));
		return this;
	}

	public final FLBatch addCostEnd(final String entry,
			final long elapsedRealtime) {
		mData.add(new Node<String, Object>(3, FLInternalUtil
				.getBizKey(entry, mBizType), elapsedRealtime));
		return this;
	}

	/**
	 * cost is stored as given, under tag 4, beside the timestamps kept under tags 0, 2 and 3.
	 */
	public final FLBatch addCost(final String entry, final long cost) {
		mData.add(new Node<String, Object>(4, FLInternalUtil
				.getBizKey(entry, mBizType), cost));
		return this;
	}

	public final FLBatch addException(final String error, final String exception) {
		mData.add(new Node<String, Object>(5,
				FLInternalUtil.getBizKey(error, mBizType), exception));
		return this;
	}

	public final FLBatch addBizInfo(final String key, final String info) {
		mData.add(new Node<String, Object>(6, key, info));
		return this;
	}

	public final FLBatch addBizInfo(final Map<String, String> map) {
		mData.add(new Node<String, Object>(7, null, map));
		return this;
	}

	public final FLBatch addABTestInfo(final List<String> list) {
		mData.add(new Node<String, Object>(9, null, list));
		return this;
	}

	public final FLBatch addEnvInfo(final String key, final String info) {
		mData.add(new Node<String, Object>(8, FLInternalUtil
				.getBizKey(key, mBizType), info));
		return this;
	}

	/**
	 * Adds made after commit still append to the list but trigger no second batch call.
	 */
	public final void commit() {
		if (!isBatched) {
			isBatched = true;
		} else {
			return;
		}

		mOperator.batch(this);
	}

	public final String getClusterId() {
		return mClusterId;
	}

	@Deprecated
	public final String getPageId() {
		return mPageId;
	}

	/**
	 * Returns the live list, not a copy, so changes made by the caller are seen by the batch.
	 */
	public final LinkedList<Node<String, Object>> getData() {
		return mData;
	}
}

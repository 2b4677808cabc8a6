/*
 * Turns a framework IRequest into a OneArchCMSRequest, and derives a CacheProperty from such a
 * request. toCMSRequest copies the ids, API name and session flags, then flattens dataParams into
 * one JSON string. toCacheProperty names the cache by apiName and preLoadCacheKey(), and adds a
 * filter that prunes block types and banner items from cached JSON. Both functions first pass the
 * call to the ISurgeon hook when InstrumentAPI.support accepts the index.
 */
package com.taobao.movie.android.onearch.core

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.alibaba.pictures.dolores.cache.CacheProperty
import com.alibaba.pictures.dolores.cache.ICacheDataFilter
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.youku.arch.v3.io.IRequest
import com.youku.middlewareservice.provider.info.AppInfoProviderProxy

@Transient
private var `$surgeonFlag` : ISurgeon? = null

fun IRequest.toCMSRequest(): OneArchCMSRequest {
	val surgeon = `$surgeonFlag`
	if(InstrumentAPI.support(surgeon, "1")) {
		return surgeon?.`surgeon$dispatch`("1", arrayOf(this)) as OneArchCMSRequest
	}
	val mCMSRequest = OneArchCMSRequest().apply {
		requestId = this@toCMSRequest.id.toString()
		patternName = this@toCMSRequest.dataParams?.get("patternName") as? String
		patternVersion = this@toCMSRequest.dataParams?.get("patternVersion") as? String
		apiName = this@toCMSRequest.apiName
		version = this@toCMSRequest.version
		needEcode = this@toCMSRequest.isNeedECode
		needSession = this@toCMSRequest.isNeedSession
		// This changes the source request's own dataParams: a "params" entry is parsed and written
		// back in place as compact JSON text before the whole map is serialized into data. Invalid
		// JSON there throws, and a null or empty map leaves data unset.
		this@toCMSRequest.dataParams?.apply {
			if(isNotEmpty()) {
				if(containsKey("params")) {
					val jsonObject = JSON.parseObject(get("params").toString())
					put("params", jsonObject.toJSONString())
				}
				data = JSON.toJSONString(this)
			}
		}
	}
	return mCMSRequest
}

fun OneArchCMSRequest.toCacheProperty(): CacheProperty {
	val surgeon = `$surgeonFlag`
	if(InstrumentAPI.support(surgeon, "2")) {
		return surgeon?.`surgeon$dispatch`("2", arrayOf(this)) as CacheProperty
	}
	// A null apiName falls back to an empty string for the cache name.
	return CacheProperty.create(apiName ?: "", preLoadCacheKey(), 604800000L, false, true).apply {
		setDataFilter(object : ICacheDataFilter {

			@Transient
			private var `$surgeonFlag` : ISurgeon? = null

			override fun doFilter(key: String?, oldData: String?): String? {
				val surgeon = `$surgeonFlag`
				if(InstrumentAPI.support(surgeon, "1")) {
					return surgeon?.`surgeon$dispatch`("1", arrayOf(this, key, oldData)) as String?
				}
				// A null oldData yields null; otherwise data.nodes is walked two levels deep, and
				// the JSON is reserialized even if nothing was removed.
				return oldData?.let {
					val jsonObject = JSON.parseObject(oldData)
					jsonObject.getJSONObject("data")?.let {
						val nodes = it.getJSONArray("nodes")
						nodes?.forEach {

							try {

								(it as? JSONObject)?.apply {
									val blockNodes = getJSONArray("nodes")
									val iterator = blockNodes?.iterator() ?: return@forEach
									while(iterator.hasNext()) {
										val node = iterator.next() as JSONObject
										// A non-numeric type throws here; the catch then drops the
										// rest of this entry but keeps the removals already made.
										val blockType = node.getString("type")?.toInt()
										when(blockType) {
											5002 -> {
												// 处理banner
												val children = node.getJSONArray("nodes")
												val childIterator = children?.iterator() ?: continue
												while(childIterator.hasNext()) {
													val imgNode = (childIterator.next() as JSONObject).getJSONObject("data")
													imgNode?.apply {
														// 在这里取到advertiseContainer，advertiseType
														val advertiseContainer = getString("advertiseContainer")
														val advertiseType = getIntValue("advertiseType")

														val bigPicUrl = getString("bigPicUrl")

														// An item survives only in INDEX_BANNER, with
														// (advertiseType and 5) nonzero but not 3, and with
														// at least one picture URL: type 1 or 4 stays, while
														// 0, 2 and 3 are removed.
														val noBanner = bigPicUrl.isNullOrEmpty() && getString("smallPicUrl").isNullOrEmpty() && getString("smallPicUrl2").isNullOrEmpty()
														// 只保留有图片的首页banner广告，其余项移除
														if(advertiseContainer == "INDEX_BANNER" && advertiseType and 5 != 0 && advertiseType != 3 && !noBanner) {
														} else {
															childIterator.remove()
														}
													}
												}
											}
											// These block types are removed whole, children
											// included.
											5001, 5003, 5018, 5005 -> iterator.remove()
										}
									}
								}
							} catch(e : Exception ) {

								// Release builds swallow the error so one bad entry does not fail
								// the whole filter; debug builds rethrow it wrapped.
								val isDebuggable = AppInfoProviderProxy.isDebuggable()
								// Debug包直接崩溃
								if(isDebuggable) {
									throw RuntimeException(e)
								}
							}
						}
					}
					jsonObject.toJSONString()
				}
			}
		})
	}
}

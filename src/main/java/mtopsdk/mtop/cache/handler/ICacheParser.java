/*
 * Common contract for cache parsers: each one applies a single cache status outcome to a
 * ResponseSource.
 */
package mtopsdk.mtop.cache.handler;

import mtopsdk.mtop.domain.ResponseSource;

public abstract interface  ICacheParser {
	public abstract void parse(ResponseSource responseSource);
}

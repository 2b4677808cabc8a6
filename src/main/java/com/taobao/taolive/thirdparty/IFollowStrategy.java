/*
 * Declares no methods, so implementers supply nothing beyond the type itself.
 */
package com.taobao.taolive.thirdparty;

public interface IFollowStrategy {
}

/*
 * An empty interface that declares no methods to implement.
 */
package com.taobao.taolive.model;

public interface IGetMessagesCallBack {
}

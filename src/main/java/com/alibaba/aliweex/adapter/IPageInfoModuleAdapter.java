/*
 * Empty interface declaring no methods, usable only as a type.
 */
package com.alibaba.aliweex.adapter;

public interface IPageInfoModuleAdapter {

}

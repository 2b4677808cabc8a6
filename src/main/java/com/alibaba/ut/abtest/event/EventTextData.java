/*
 * Empty class with no fields or methods, so instances carry no data.
 */
package com.alibaba.ut.abtest.event;

public class EventTextData {
}

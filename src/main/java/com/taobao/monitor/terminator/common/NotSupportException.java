/*
 * Unchecked exception with only the default constructor, so it carries no message.
 */
package com.taobao.monitor.terminator.common;

public class NotSupportException extends RuntimeException {

}

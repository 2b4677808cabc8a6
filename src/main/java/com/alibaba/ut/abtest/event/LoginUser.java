/*
 * Empty type with no members; UserEventListener uses it as its event payload type.
 */
package com.alibaba.ut.abtest.event;

public class LoginUser {
}

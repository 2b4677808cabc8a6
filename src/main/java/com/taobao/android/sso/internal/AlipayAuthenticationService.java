/*
 * Declares no members, so all behavior comes from AuthenticationService.
 */
package com.taobao.android.sso.internal;

public class AlipayAuthenticationService extends AuthenticationService {
}

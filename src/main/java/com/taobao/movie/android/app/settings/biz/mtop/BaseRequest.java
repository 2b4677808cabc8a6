/*
 * Base for request data objects; each instance starts with platform set to "4".
 */
package com.taobao.movie.android.app.settings.biz.mtop;

import mtopsdk.mtop.domain.IMTOPDataObject;

public abstract class BaseRequest implements IMTOPDataObject {
	public String platform;

	public BaseRequest() {
		platform = "4";
	}
}

/*
 * Payload of the cookies reply: a string array, null when absent.
 */
package com.taobao.login4android.biz.getWapCookies.mtop;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class ComTaobaoMtopLoginGetWapLoginCookiesResponseData  implements IMTOPDataObject{
	public String[] result;
}

/*
 * Empty payload type for the subscription response; it declares no fields.
 */
package com.taobao.taolive.business.subscribe;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class VideoSubscribeResponseData implements IMTOPDataObject {
}

/*
 * Empty data object for the subscribe response; it declares no fields.
 */
package com.taobao.movie.android.live.business.subscribe;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class VideoSubscribeResponseData implements IMTOPDataObject {
}

/*
 * Describes the session-bound request for the cycle-discount tip, which returns a NewWelcomeVO and
 * needs no ecode.
 */
package com.taobao.movie.android.app.home.request;

import com.alibaba.pictures.request.BaseRequest;
import com.taobao.movie.android.app.home.model.NewWelcomeVO;

public class NewWelcomeRequest extends BaseRequest<NewWelcomeVO> {
 public NewWelcomeRequest() {
  this.API_NAME = "mtop.film.MtopCycleDiscountAPI.getCycleDiscountTip";
  this.VERSION = "1.0";
  this.NEED_ECODE = false;
  this.NEED_SESSION = true;
 }
}

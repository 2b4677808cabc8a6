/*
 * Response for the dialogue query: a long count plus the FilmProfileDialogMo entries in
 * returnValue, left at 0 and null when unset.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.integration.oscar.model.FilmProfileDialogMo;
import com.taobao.movie.android.net.mtop.response.BaseResponse;

import java.util.ArrayList;

public class FilmDetailProfileDialogResponse extends BaseResponse {
    public long count;
    public ArrayList<FilmProfileDialogMo> returnValue;
}

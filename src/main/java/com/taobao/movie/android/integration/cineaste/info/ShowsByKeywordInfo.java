/*
 * Holds the result of a keyword search as two lists, one of matching artistes and one of matching
 * shows, with no logic of its own.
 */
package com.taobao.movie.android.integration.cineaste.info;

import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.integration.oscar.model.ArtisteMo;
import com.taobao.movie.android.integration.oscar.model.ShowMo;

import java.util.List;

public class ShowsByKeywordInfo {

  public static transient volatile IpChange $ipChange;

  public List<ArtisteMo> artistes;

  public List<ShowMo> shows;
}

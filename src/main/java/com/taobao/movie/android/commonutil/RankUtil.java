/*
 * Maps a ranking position to its display color.
 */
package com.taobao.movie.android.commonutil;

import com.taobao.movie.android.component.R;
import com.taobao.movie.android.utils.ResHelper;

public final class RankUtil {
  public static final int getRankColor(int rank){
    // Positions 1 to 3 get their own colors; every other value, including 0 and negatives, gets
    // the fourth.
    switch (rank) {
      case 1:
          return ResHelper.getColor(R.color.ranking_top_1);
      case 2:
          return ResHelper.getColor(R.color.ranking_top_2);
      case 3:
          return ResHelper.getColor(R.color.ranking_top_3);
      default:
          return ResHelper.getColor(R.color.ranking_top_4);
    }
  }
}

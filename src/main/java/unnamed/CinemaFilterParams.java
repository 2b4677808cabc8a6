/*
 * Holds one cinema-list filter selection as display labels (region, support, date, time) together
 * with the codes behind them. Static checks compare, normalize or test selections. The label
 * checks isSameParams and diffMask ignore the codes, and normalizeParams never modifies its
 * argument.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.text.TextUtils;

public class CinemaFilterParams {
  public String regionName;
  public int supportCode;               // 特色，服务码
  public long chooseDate;               // 日期
  public String timeRange;              // 时间段
  public String extra;

  public String supportDesc, dateKey, timeDesc;

  public CinemaFilterParams() {
  }

  /**
   * Copies every field except extra. A null source gives the cleared state with empty strings, not
   * the default state, whose strings are null.
   */
  public CinemaFilterParams(CinemaFilterParams cinemaFilterParams) {
    if (cinemaFilterParams != null) {
      this.regionName = cinemaFilterParams.regionName;
      this.supportDesc = cinemaFilterParams.supportDesc;
      this.dateKey = cinemaFilterParams.dateKey;
      this.timeDesc = cinemaFilterParams.timeDesc;
      this.supportCode = cinemaFilterParams.supportCode;
      this.chooseDate = cinemaFilterParams.chooseDate;
      this.timeRange = cinemaFilterParams.timeRange;
    } else {
      clearFields();
    }
  }

  /**
   * Sets empty strings and zero codes and leaves extra as it is.
   */
  public void clearFields() {
    regionName = "";
    supportDesc = "";
    supportCode = 0;
    dateKey = "";
    chooseDate = 0L;
    timeDesc = "";
    timeRange = "";
  }

  /**
   * Compares only the four labels, so two selections with the same labels but different codes
   * count as equal.
   */
  public static boolean isSameParams(CinemaFilterParams first, CinemaFilterParams second) {
    if (first == second) {
      return true;
    }
    if (null == first || null == second) {
      return false;
    } else {
      return TextUtils.equals(first.regionName, second.regionName) && TextUtils.equals(first.supportDesc, second.supportDesc)
        && TextUtils.equals(first.dateKey, second.dateKey) && TextUtils.equals(first.timeDesc, second.timeDesc);
    }
  }


  @NonNull
  public static CinemaFilterParams normalizeParams(CinemaFilterParams cinemaFilterParams, boolean useGeneralAll) {
    if (useGeneralAll && isEmptyParams(cinemaFilterParams) || !useGeneralAll && hasNoTime(cinemaFilterParams)) {
      cinemaFilterParams = new CinemaFilterParams();
    } else if (TextUtils.isEmpty(cinemaFilterParams.timeDesc)) { // 仅地区、特色时清空时间
      CinemaFilterParams temp = new CinemaFilterParams(cinemaFilterParams);
      temp.dateKey = "";
      temp.chooseDate = 0;
      cinemaFilterParams = temp;
    }
    return cinemaFilterParams;
  }

  public static boolean isEmptyParams(CinemaFilterParams cinemaFilterParams) {
    return null == cinemaFilterParams || TextUtils.isEmpty(cinemaFilterParams.regionName)
      && TextUtils.isEmpty(cinemaFilterParams.supportDesc)
      && TextUtils.isEmpty(cinemaFilterParams.timeDesc);
  }

  public static boolean hasNoTime(CinemaFilterParams curr) {
    return null == curr || TextUtils.isEmpty(curr.timeDesc);
  }

  /**
   * Like isEmptyParams, but dateKey and extra must also be empty.
   */
  public static boolean isBlankParams(CinemaFilterParams cinemaFilterParams) {
    return null == cinemaFilterParams || TextUtils.isEmpty(cinemaFilterParams.regionName)
      && TextUtils.isEmpty(cinemaFilterParams.supportDesc)
      && TextUtils.isEmpty(cinemaFilterParams.dateKey)
      && TextUtils.isEmpty(cinemaFilterParams.timeDesc)
      && TextUtils.isEmpty(cinemaFilterParams.extra);
  }

  /**
   * Sets bit 1 for region, 2 for support, 4 for date and 8 for time; a change in region and time
   * gives 9. A null side becomes a default object with null labels, and TextUtils.equals treats
   * null and "" as different, so null compared with cleared params gives 15.
   */
  public static int diffMask(CinemaFilterParams first, CinemaFilterParams second) {
    int mask = 0;
    if (first != second) {
      if (first == null) {
        first = new CinemaFilterParams();
      } else if (second == null) {
        second = new CinemaFilterParams();
      }
      if (!TextUtils.equals(first.regionName, second.regionName)) {
        mask |= 1;
      }
      if (!TextUtils.equals(first.supportDesc, second.supportDesc)) {
        mask |= 2;
      }
      if (!TextUtils.equals(first.dateKey, second.dateKey)) {
        mask |= 4;
      }
      if (!TextUtils.equals(first.timeDesc, second.timeDesc)) {
        mask |= 8;
      }
    }
    return mask;
  }

  /**
   * Always the exact negation of isEmptyParams.
   */
  public static boolean hasAnyValue(CinemaFilterParams params) {
    return params != null && (!TextUtils.isEmpty(params.regionName)
      || !TextUtils.isEmpty(params.supportDesc)
      || !TextUtils.isEmpty(params.timeDesc));
  }

  @Override
  public String toString() {
    return regionName + '-' + supportDesc + '(' + supportCode + ')' + '-' + dateKey
      + '(' + chooseDate + ')' + '-' + timeDesc + '(' + timeRange + ')';
  }
}

/*
 * Fills a lookup table at class load that gives each FunctionType constant a fixed case number
 * from 1 to 15. The numbers come from the order of assignment below, not from the constant's
 * ordinal or its getVal() value.
 */
package com.alipay.mobile.artvccore.biz.mgr;

import com.alipay.mobile.artvccore.api.FunctionBaseInfo;

// Maps FunctionType ordinals to the case indexes used by switch statements in ARTVCManager
class ARTVCManager$11
{
  /**
   * The array is sized to the current number of FunctionType constants and indexed by ordinal. Any
   * slot not assigned below keeps the default 0, which matches no case number.
   */
  static final int[] $SwitchMap$com$alipay$mobile$artvccore$api$FunctionBaseInfo$FunctionType = new int[FunctionBaseInfo.FunctionType.values().length];
  
  static
  {
    // Each assignment has its own try, so a constant missing from the enum at runtime raises
    // NoSuchFieldError only for that entry. The remaining entries are still filled.
    try
    {
      $SwitchMap$com$alipay$mobile$artvccore$api$FunctionBaseInfo$FunctionType[FunctionBaseInfo.FunctionType.FUNCTION_TYPE_V_A_V_A.ordinal()] = 1;
    }
    catch (NoSuchFieldError localNoSuchFieldError) {}
    try
    {
      $SwitchMap$com$alipay$mobile$artvccore$api$FunctionBaseInfo$FunctionType[FunctionBaseInfo.FunctionType.FUNCTION_TYPE_X_A_X_A.ordinal()] = 2;
    }
    catch (NoSuchFieldError localNoSuchFieldError) {}
    try
    {
      $SwitchMap$com$alipay$mobile$artvccore$api$FunctionBaseInfo$FunctionType[FunctionBaseInfo.FunctionType.FUNCTION_TYPE_V_X_V_X.ordinal()] = 3;
    }
    catch (NoSuchFieldError localNoSuchFieldError) {}
    try
    {
      $SwitchMap$com$alipay$mobile$artvccore$api$FunctionBaseInfo$FunctionType[FunctionBaseInfo.FunctionType.FUNCTION_TYPE_X_X_V_X.ordinal()] = 4;
    }
    catch (NoSuchFieldError localNoSuchFieldError) {}
    try
    {
      $SwitchMap$com$alipay$mobile$artvccore$api$FunctionBaseInfo$FunctionType[FunctionBaseInfo.FunctionType.FUNCTION_TYPE_X_X_X_A.ordinal()] = 5;
    }
    catch (NoSuchFieldError localNoSuchFieldError) {}
    try
    {
      $SwitchMap$com$alipay$mobile$artvccore$api$FunctionBaseInfo$FunctionType[FunctionBaseInfo.FunctionType.FUNCTION_TYPE_X_X_V_A.ordinal()] = 6;
    }
    catch (NoSuchFieldError localNoSuchFieldError) {}
    try
    {
      // For example, FUNCTION_TYPE_X_A_X_X always maps to case 7, whatever position it holds in
      // the enum.
      $SwitchMap$com$alipay$mobile$artvccore$api$FunctionBaseInfo$FunctionType[FunctionBaseInfo.FunctionType.FUNCTION_TYPE_X_A_X_X.ordinal()] = 7;
    }
    catch (NoSuchFieldError localNoSuchFieldError) {}
    try
    {
      $SwitchMap$com$alipay$mobile$artvccore$api$FunctionBaseInfo$FunctionType[FunctionBaseInfo.FunctionType.FUNCTION_TYPE_X_A_V_X.ordinal()] = 8;
    }
    catch (NoSuchFieldError localNoSuchFieldError) {}
    try
    {
      $SwitchMap$com$alipay$mobile$artvccore$api$FunctionBaseInfo$FunctionType[FunctionBaseInfo.FunctionType.FUNCTION_TYPE_X_A_V_A.ordinal()] = 9;
    }
    catch (NoSuchFieldError localNoSuchFieldError) {}
    try
    {
      $SwitchMap$com$alipay$mobile$artvccore$api$FunctionBaseInfo$FunctionType[FunctionBaseInfo.FunctionType.FUNCTION_TYPE_V_X_X_X.ordinal()] = 10;
    }
    catch (NoSuchFieldError localNoSuchFieldError) {}
    try
    {
      $SwitchMap$com$alipay$mobile$artvccore$api$FunctionBaseInfo$FunctionType[FunctionBaseInfo.FunctionType.FUNCTION_TYPE_V_X_X_A.ordinal()] = 11;
    }
    catch (NoSuchFieldError localNoSuchFieldError) {}
    try
    {
      $SwitchMap$com$alipay$mobile$artvccore$api$FunctionBaseInfo$FunctionType[FunctionBaseInfo.FunctionType.FUNCTION_TYPE_V_X_V_A.ordinal()] = 12;
    }
    catch (NoSuchFieldError localNoSuchFieldError) {}
    try
    {
      $SwitchMap$com$alipay$mobile$artvccore$api$FunctionBaseInfo$FunctionType[FunctionBaseInfo.FunctionType.FUNCTION_TYPE_V_A_X_X.ordinal()] = 13;
    }
    catch (NoSuchFieldError localNoSuchFieldError) {}
    try
    {
      $SwitchMap$com$alipay$mobile$artvccore$api$FunctionBaseInfo$FunctionType[FunctionBaseInfo.FunctionType.FUNCTION_TYPE_V_A_V_X.ordinal()] = 14;
    }
    catch (NoSuchFieldError localNoSuchFieldError) {}
    try
    {
      $SwitchMap$com$alipay$mobile$artvccore$api$FunctionBaseInfo$FunctionType[FunctionBaseInfo.FunctionType.FUNCTION_TYPE_V_A_X_A.ordinal()] = 15;
    }
    catch (NoSuchFieldError localNoSuchFieldError) {}
  }
}

package unnamed;

import com.taobao.android.dinamic.R;

/**
 * View tag ids used internally by the Dinamic engine.
 */
public class DinamicViewTags {

  public static final int propertyTagId = R.id.dinamicPropertyTag;

  public static final int viewParamsTagId = R.id.dinamicViewParams;

  public static final LogWrapper defaultTagHolder = new LogWrapper(1);
}

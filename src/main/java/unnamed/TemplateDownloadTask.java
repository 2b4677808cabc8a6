/*
 * Has no fields; its constructor accepts an int, two strings, a DXTemplateItem and a BaseEvent.
 */
package unnamed;

import com.taobao.android.dinamicx.template.download.DXTemplateItem;

public class TemplateDownloadTask {

  public TemplateDownloadTask(int i, String str, DXTemplateItem template, String str2, BaseEvent baseEvent) {
  }
}

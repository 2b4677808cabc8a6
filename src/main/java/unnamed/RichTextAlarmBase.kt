/*
 * Abstract base that holds the rich-text action for its subclasses.
 */
package unnamed

import com.alibaba.pictures.richtext.sdk.func.Action4RichText

abstract class RichTextAlarmBase(val alarm: Action4RichText)

/*
 * Makes BaseTemplateCard an open view type that can be subclassed, passing all four constructor
 * arguments through unchanged.
 */
package unnamed

import android.content.Context

open class BizTemplateView constructor(context: Context, bizId: String, templateId: String,
                        pageUrl: String?
                                       ) : BaseTemplateCard(context, bizId, templateId, pageUrl)

/*
 * Builds dmtag markup: both functions wrap the whole text in a normal-style dmtag and close and
 * reopen tags around the marked parts, so the styled spans sit between the normal spans.
 */
package unnamed

fun String.wrapWithDmTags(
    replacePrefixTag: String = "<b>",
    replaceSuffixTag: String = "</b>",
    digitSize: String,
    normalSize: String,
    digitColor: String? = null,
    normalColor: String? = null,
    digitTypeface: String = "default",
    normalTypeface: String = "default"
): String {
    // For a<b>12</b>c the result is <dmtag normal>a</dmtag><dmtag digit>12</dmtag><dmtag
    // normal>c</dmtag>; a null color is written as the text null.
    return (this.replace(
        replacePrefixTag, "</dmtag>" +
                "<dmtag size=\"" + digitSize + "\" color=\"" + digitColor
                + "\" typeface=\"" + digitTypeface + "\">"
    ).replace(
        replaceSuffixTag, "</dmtag>" +
                "<dmtag size=\"" + normalSize + "\" typeface=\"" + normalTypeface + "\" color=\"" + normalColor + "\">"
    ).let {
        "<dmtag size=\"" + normalSize + "\" typeface=\"" + normalTypeface + "\" color=\"" + normalColor + "\">${it}</dmtag>"
    })
}

fun String.highlightWithDmTags(
    highLightStr: String,
    digitSize: String,
    normalSize: String,
    digitColor: String? = null,
    normalColor: String? = null,
    digitTypeface: String = "default",
    normalTypeface: String = "default"
): String {
    // Every occurrence of highLightStr gets its own digit span, with normal spans reopened after
    // each one.
    return this.replace(
        highLightStr, "</dmtag>" +
                "<dmtag size=\"" + digitSize + "\" color=\"" + digitColor
                + "\" typeface=\"" + digitTypeface + "\">${highLightStr}" +
                "</dmtag>" +
                "<dmtag size=\"" + normalSize + "\" color=\"" + normalColor + "\" typeface=\"" + normalTypeface + "\">"
    ).let {
        "<dmtag size=\"" + normalSize + "\" color=\"" + normalColor + "\" typeface=\"" + normalTypeface + "\">${it}</dmtag>"
    }
}

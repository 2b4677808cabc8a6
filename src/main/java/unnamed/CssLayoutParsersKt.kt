/*
 * Turns CSS-style values into Stretch flexbox settings: keyword strings become alignment or
 * justification enum constants, and entries of a fastjson object become four-sided size boxes. The
 * three keyword parsers match exact, case-sensitive strings and return null for anything they do
 * not list. The border, margin and padding parsers share one shape. A shorthand key, when present,
 * fills all four sides with one parsed size; otherwise each per-side key is parsed on its own, and
 * absent or empty sides stay null. Sides always go to BoundsRect in the order left, right, top,
 * bottom.
 */
package unnamed

import app.visly.stretch.AlignContent
import app.visly.stretch.AlignSelf
import app.visly.stretch.JustifyContent

import com.alibaba.fastjson.JSONObject

/**
 * Only these six keywords map. "space-evenly", which parseJustifyContent accepts, returns null
 * here, and so do "Center" or " center", because matching is exact.
 */
public fun parseAlignContent(target: String) : AlignContent? {
    when (target) {
        "stretch" -> {
            return AlignContent.Stretch
        }
        "center" -> {
            return AlignContent.Center
        }
        "flex-start" -> {
            return AlignContent.FlexStart
        }
        "space-between" -> {
            return AlignContent.SpaceBetween
        }
        "flex-end" -> {
            return AlignContent.FlexEnd
        }
        "space-around" -> {
            return AlignContent.SpaceAround
        }
    }
    return null
}

/**
 * Unlike the other two keyword parsers, this one accepts "auto" and "baseline"; any other string,
 * including an empty one, returns null.
 */
public fun parseAlignSelf(target: String) : AlignSelf? {
    when (target) {
        "stretch" -> {
            return AlignSelf.Stretch
        }
        "baseline" -> {
            return AlignSelf.Baseline
        }
        "center" -> {
            return AlignSelf.Center
        }
        "flex-start" -> {
            return AlignSelf.FlexStart
        }
        "auto" -> {
            return AlignSelf.Auto
        }
        "flex-end" -> {
            return AlignSelf.FlexEnd
        }
        else -> {
            return null
        }
    }
}

/**
 * Only a missing or null "border" value skips the shorthand; an empty string still takes the
 * shorthand branch, and then the per-side keys are not read. Example:
 * {"border-left":"2px","border-top":""} has no shorthand, so the result is
 * BoundsRect(parseSize("2px"), null, null, null).
 */
public fun parseBorder(cssJson: JSONObject) : BoundsRect<TargetSize>? {
    var border = cssJson.getString("border")
    if (border != null) {
        val targetSize = TargetSize.parseSize(border)
        return BoundsRect(targetSize, targetSize, targetSize, targetSize)
    }
    var left = cssJson.getString("border-left")
    var right = cssJson.getString("border-right")
    var top = cssJson.getString("border-top")
    var bottom = cssJson.getString("border-bottom")
    // Returns null instead of a box whose four sides are all null when no side has a value.
    if (left.isNullOrEmpty() && right.isNullOrEmpty() && top.isNullOrEmpty() && bottom.isNullOrEmpty()) {
        return null
    }
    val boundsRect = BoundsRect(
        if (left.isNullOrEmpty()) {
            null
        } else {
            TargetSize.parseSize(left)
        },
        if (right.isNullOrEmpty()) {
            null
        } else {
            TargetSize.parseSize(right)
        },
        if (top.isNullOrEmpty()) {
            null
        } else {
            TargetSize.parseSize(top)
        },
        if (bottom.isNullOrEmpty()) {
            null
        } else {
            TargetSize.parseSize(bottom)
        }
    )
    return boundsRect
}

/**
 * Covers six keywords, including "space-evenly" but not "stretch"; unlisted or differently cased
 * strings return null.
 */
public fun parseJustifyContent(target: String) : JustifyContent? {
    when (target) {
        "center" -> {
            return JustifyContent.Center
        }
        "flex-start" -> {
            return JustifyContent.FlexStart
        }
        "space-between" -> {
            return JustifyContent.SpaceBetween
        }
        "flex-end" -> {
            return JustifyContent.FlexEnd
        }
        "space-around" -> {
            return JustifyContent.SpaceAround
        }
        "space-evenly" -> {
            return JustifyContent.SpaceEvenly
        }
        else -> {
            return null
        }
    }
}

/**
 * Same lookup order as parseBorder: "margin" wins over the four margin-* keys whenever it is
 * present. Example: {"margin":"8px","margin-top":"0"} puts parseSize("8px") on every side and
 * ignores margin-top.
 */
public fun parseMargin(cssJson: JSONObject) : BoundsRect<TargetSize>? {
    var margin = cssJson.getString("margin")
    if (margin != null) {
        val targetSize = TargetSize.parseSize(margin)
        return BoundsRect(targetSize, targetSize, targetSize, targetSize)
    }
    var left = cssJson.getString("margin-left")
    var right = cssJson.getString("margin-right")
    var top = cssJson.getString("margin-top")
    var bottom = cssJson.getString("margin-bottom")
    if (left.isNullOrEmpty() && right.isNullOrEmpty() && top.isNullOrEmpty() && bottom.isNullOrEmpty()) {
        return null
    }
    val boundsRect = BoundsRect(
        if (left.isNullOrEmpty()) {
            null
        } else {
            TargetSize.parseSize(left)
        },
        if (right.isNullOrEmpty()) {
            null
        } else {
            TargetSize.parseSize(right)
        },
        if (top.isNullOrEmpty()) {
            null
        } else {
            TargetSize.parseSize(top)
        },
        if (bottom.isNullOrEmpty()) {
            null
        } else {
            TargetSize.parseSize(bottom)
        }
    )
    return boundsRect
}

/**
 * Same rules with padding keys: the shorthand fills every side, and otherwise missing or empty
 * padding-* sides stay null, with null returned when all four are missing or empty.
 */
public fun parsePadding(cssJson: JSONObject) : BoundsRect<TargetSize>? {
    var padding = cssJson.getString("padding")
    if (padding != null) {
        val targetSize = TargetSize.parseSize(padding)
        return BoundsRect(targetSize, targetSize, targetSize, targetSize)
    }
    var left = cssJson.getString("padding-left")
    var right = cssJson.getString("padding-right")
    var top = cssJson.getString("padding-top")
    var bottom = cssJson.getString("padding-bottom")
    if (left.isNullOrEmpty() && right.isNullOrEmpty() && top.isNullOrEmpty() && bottom.isNullOrEmpty()) {
        return null
    }
    val boundsRect = BoundsRect(
        if (left.isNullOrEmpty()) {
            null
        } else {
            TargetSize.parseSize(left)
        },
        if (right.isNullOrEmpty()) {
            null
        } else {
            TargetSize.parseSize(right)
        },
        if (top.isNullOrEmpty()) {
            null
        } else {
            TargetSize.parseSize(top)
        },
        if (bottom.isNullOrEmpty()) {
            null
        } else {
            TargetSize.parseSize(bottom)
        }
    )
    return boundsRect
}

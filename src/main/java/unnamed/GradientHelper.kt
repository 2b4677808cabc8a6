package unnamed

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import kotlin.random.Random

/**
 * The background of a text-only note: one of a few two-colour gradients, picked at random or
 * by a kept index (so a card keeps its colours when bound again).
 */
class GradientHelper(private val index: Int = Random.nextInt(PAIRS.size)) {

    fun randomColorIndex(): Int = index

    fun theme(orientation: GradientDrawable.Orientation): GradientDrawable {
        val pair = PAIRS[Math.floorMod(index, PAIRS.size)]
        return GradientDrawable(orientation, intArrayOf(Color.parseColor(pair[0]), Color.parseColor(pair[1])))
    }

    private companion object {
        val PAIRS = arrayOf(
            arrayOf("#FF8A9B", "#FF5A7D"),
            arrayOf("#8FB5FF", "#5B7CFF"),
            arrayOf("#FFC37A", "#FF9347"),
            arrayOf("#7FDDC2", "#3DBB9A"),
            arrayOf("#C09BFF", "#8C63F0")
        )
    }
}

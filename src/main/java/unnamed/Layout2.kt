package unnamed

data class Layout2(
        var x: Float,
        var y: Float,
        val width: Float,
        val height: Float,
        val children: MutableList<Layout2>,
        var id: String,
    )
{
    /**
     * Children are left out of the string.
     */
    override fun toString(): String {
        return "Layout(x=$x, y=$y, width=$width, height=$height, id='$id')"
    }

    companion object{
        // Reads x, y, width, height and the child count starting at s, then each child in turn;
        // returns the index after the last value read together with the layout.
        @JvmStatic
        fun parseLayout(layout: FloatArray, s: Int): Pair<Int, Layout2> {
            var start = s
            // Each node is five floats, x, y, width, height and child count, followed by its
            // children depth-first. [0,0,100,50,1, 10,10,20,20,0] gives a root with one leaf and
            // returns index 10.
            val x = layout[start++]
            val y = layout[start++]

            val width = layout[start++]
            val height = layout [start++]

            // The count is truncated by toInt; zero or negative means no children.
            val childCount = layout[start++].toInt()
            val children: MutableList<Layout2> = mutableListOf<Layout2>()
            if (childCount > 0) {
                for(i in 0 until childCount){
                    val pair = parseLayout(layout, start)
                    start = pair.first
                    children.add(pair.second)
                }
            }
            // id always starts empty.
            return Pair(start, Layout2(x, y, width, height, children, ""))
        }
    }
}

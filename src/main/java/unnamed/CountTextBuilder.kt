package unnamed

/** A count followed by its unit, e.g. 12 and '部' give "12部"; the builder is the caller's. */
object CountTextBuilder {
    @JvmStatic
    fun build(builder: StringBuilder, count: Int, unit: Char): String = builder.append(count).append(unit).toString()
}

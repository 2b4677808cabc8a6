package unnamed

/** The same shape builder under the name that the project-detail screens use. */
class ShapeBuilder2 : ShapeBuilder() {
    companion object {
        @JvmStatic fun create(): ShapeBuilder = ShapeBuilder2()
        @JvmStatic fun builder(): ShapeBuilder = ShapeBuilder2()
    }
}

package unnamed;

/** The hot line block of the goods detail page; the work is the product module's HotLineBlock. */
public class HotLineBlock extends com.taobao.movie.android.app.ui.product.block.HotLineBlock {
}

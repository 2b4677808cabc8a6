/*
 * Item with a section id and header flag, which SlimItemAdapter copies into its row's layout
 * params.
 */
package unnamed;

public abstract class PositionedItem<D> extends BaseItem2<D> {

    public int sectionId;
    //是否为头
    public boolean header;


    public PositionedItem(D data, int sectionId, boolean header) {
        super(data);
        this.sectionId = sectionId;
        this.header = header;
    }
}

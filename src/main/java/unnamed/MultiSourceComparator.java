/*
 * Compares two objects using a source fixed at construction: the LayoutCoordinates constructor
 * sets kind 0 and the Map constructor sets kind 1.
 */
package unnamed;

import androidx.compose.foundation.text.selection.Selectable;
import androidx.compose.foundation.text.selection.SelectionRegistrarImpl;
import androidx.compose.ui.layout.LayoutCoordinates;

import java.util.Comparator;
import java.util.Map;

import org.apache.commons.compress.harmony.pack200.BandSet;

public final class MultiSourceComparator implements Comparator {
    public final int kind;
    public final Object source;

    public MultiSourceComparator(LayoutCoordinates layoutCoordinates) {
        this.kind = 0;
        this.source = layoutCoordinates;
    }

    public MultiSourceComparator(Map map) {
        this.kind = 1;
        this.source = map;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        // Kind 0 casts both arguments to Selectable and hands them, with the coordinates, to
        // SelectionRegistrarImpl; kind 1 passes them uncast, with the map, to BandSet.
        switch (this.kind) {
            case 0:
                return SelectionRegistrarImpl.a((LayoutCoordinates) this.source, (Selectable) obj, (Selectable) obj2);
            default:
                return BandSet.a((Map) this.source, obj, obj2);
        }
    }
}

/*
 * Parcelable creator for Product that leaves all field reading to Product's parcel constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.taobao.taolive.ui.model.Product;

/** Rebuilds a Product from a parcel. */
public class ProductCreator implements Parcelable.Creator<Product> {
    @Override
    public Product createFromParcel(Parcel source) {
        return new Product(source);
    }

    @Override
    public Product[] newArray(int size) {
        // Returns an array of the requested size, with every slot null.
        return new Product[size];
    }
}

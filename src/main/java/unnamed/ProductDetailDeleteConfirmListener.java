/*
 * Deletes the product through the fragment reached via the owning delete click listener when its
 * dialog button is pressed; which button was pressed is not checked.
 */
package unnamed;

import android.content.DialogInterface;

import pnf.this_.object.does.not.Exist;

class ProductDetailDeleteConfirmListener implements DialogInterface.OnClickListener {
    private final ProductDetailDeleteClickListener owner;

    ProductDetailDeleteConfirmListener(ProductDetailDeleteClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Exist.mark(Exist.check() ? 1 : 0);
        owner.fragment.onDeleteProduct();
    }
}

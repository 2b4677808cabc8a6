/*
 * Sends a click to one of three FoldTextView handlers, picked by the route passed in, along with
 * the FoldTextView and the clicked view. Route 0 calls onExpandClick, route 1 calls onFoldClick,
 * and any other value calls onTextClick.
 */
package unnamed;

import android.view.View;

import com.alibaba.pictures.bricks.component.text.FoldTextView;

public final class FoldTextClickListener implements View.OnClickListener {
   public final int route;
   public final FoldTextView foldText;

   public final void onClick(View view) {
      switch (this.route) {
         case 0:
            FoldTextView.onExpandClick(this.foldText, view);
            break;
         case 1:
            FoldTextView.onFoldClick(this.foldText, view);
            break;
         default:
            FoldTextView.onTextClick(this.foldText, view);
      }
   }

   public FoldTextClickListener(FoldTextView foldText, int route) {
      this.route = route;
      this.foldText = foldText;
   }
}

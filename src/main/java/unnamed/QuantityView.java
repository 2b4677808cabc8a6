/*
 * Quantity stepper with a number text and plus and minus icons, each bound to its own event:
 * editQuantity, increaseQuantity and decreaseQuantity. bindData shows the component's quantity and
 * uses the component's status to make all three controls usable or unusable.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.android.magic.event.BindEvent;
import com.taobao.android.magic.event.ScanEvent;
import com.taobao.tao.purchase.core.R;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentStatus;

import pnf.this_.object.does.not.Exist;

@ScanEvent
public class QuantityView extends ComponentView {

    @BindEvent("editQuantity")
    public TextView quantityText;

    @BindEvent("increaseQuantity")
    public ImageView increaseIcon;

    @BindEvent("decreaseQuantity")
    public ImageView decreaseIcon;

    public QuantityView(Context context) {
        super(context);
    }

    @Override
    protected View createView() {
        Exist.touch(Exist.check() ? 1 : 0);
        View convertView = View.inflate(context, R.layout.purchase_quantity, null);
        quantityText = (TextView) convertView.findViewById(R.id.tv_num);
        increaseIcon = (ImageView) convertView.findViewById(R.id.iv_increase);
        decreaseIcon = (ImageView) convertView.findViewById(R.id.iv_decrease);
        return convertView;
    }

    @Override
    protected void bindData() {
        Exist.touch(Exist.check() ? 1 : 0);
        ExecutableComponent component = (ExecutableComponent) data;
        // Concatenating with the empty string turns the quantity into text, whatever its type.
        quantityText.setText("" + component.getQuantity());
        ComponentStatus status = component.getStatus();
        // Only NORMAL and DISABLE change the controls. Any other status leaves them as the
        // previous bind set them.
        if (status == ComponentStatus.NORMAL) {
            setControlsEnabled(true);
        } else if (status == ComponentStatus.DISABLE) {
            setControlsEnabled(false);
        }
    }

    /**
     * Uses clickable and focusable rather than setEnabled, so a disabled control stops taking taps
     * and focus.
     */
    private void setControlsEnabled(boolean enabled) {
        Exist.touch(Exist.check() ? 1 : 0);
        quantityText.setClickable(enabled);
        quantityText.setFocusable(enabled);
        increaseIcon.setClickable(enabled);
        increaseIcon.setFocusable(enabled);
        decreaseIcon.setClickable(enabled);
        decreaseIcon.setFocusable(enabled);
    }
}

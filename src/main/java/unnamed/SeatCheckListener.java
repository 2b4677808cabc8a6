/*
 * Handles the result of checking the chosen seats before ordering. Both callbacks dismiss the
 * progress dialog first. On success, the order controller receives the check response, the
 * schedule, the chosen seats or areas and the encoded phone number. On failure, either a network
 * toast is shown or the phone schedule model gets a seat-check failure callback.
 */
package unnamed;

import com.taobao.movie.android.R;
import com.taobao.movie.android.app.seat.ui.fragment.SelectSeatFragment;
import com.taobao.movie.android.integration.common.listener.MtopResultSimpleListener;
import com.taobao.movie.android.integration.order.model.OrderingSeatsCheckResponseMo;

public class SeatCheckListener extends MtopResultSimpleListener
{
    final SelectSeatFragment fragment;
    
    public SeatCheckListener(SelectSeatFragment fragment)
    {
        this.fragment = fragment;
    }
    
    @Override
    public void onSuccess(Object object)
    {
        handleCheckResult((OrderingSeatsCheckResponseMo)object);
    }
    
    public void handleCheckResult(OrderingSeatsCheckResponseMo mo)
    {
    	fragment.getBaseActivity().dismissProgressDialog();
        // Seats take precedence over areas: if both lists are non-empty only the seat list is
        // sent, and if both are empty nothing proceeds.
        if(fragment.selectSeatList != null && fragment.selectSeatList.size() > 0)
            fragment.selectCinemaOrderController.proceedWithSeats(fragment.getBaseActivity(), mo, fragment.transferScheduleMo, fragment.selectSeatList, PhoneEncoder.encode(fragment.etPhone.getText().toString()), fragment.phoneScheduleModel);
        else
        if(fragment.selectAreaList != null && fragment.selectAreaList.size() > 0)
            fragment.selectCinemaOrderController.proceedWithSeats(fragment.getBaseActivity(), mo, fragment.transferScheduleMo, fragment.selectAreaList, PhoneEncoder.encode(fragment.etPhone.getText().toString()), fragment.phoneScheduleModel);
    }
    
    @Override
    public void onFail(int status, int errorCode, String errorMessage)
    {
    	fragment.getBaseActivity().dismissProgressDialog();
        // Status 2 shows the network error string. Otherwise needShowSeats picks the list passed
        // on, 1 for seats and 2 for areas, and any other value does nothing.
        if(status == 2)
            ToastUtils.show(fragment.getString(R.string.movie_network_error));
        else
        if(fragment.needShowSeats == 1)
            fragment.phoneScheduleModel.onSeatCheckFailed(fragment.transferScheduleMo, fragment.selectSeatList);
        else
        if(fragment.needShowSeats == 2)
            fragment.phoneScheduleModel.onSeatCheckFailed(fragment.transferScheduleMo, fragment.selectAreaList);
    }
}

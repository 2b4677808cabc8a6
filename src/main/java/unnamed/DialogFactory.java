package unnamed;

import android.view.Gravity;

import com.taobao.movie.android.bricks.R;
import com.taobao.movie.android.dialog.MoAlertDialog;
import com.taobao.movie.android.morecyclerview.commonitem.DialogPhoneNumberData;
import com.taobao.movie.android.utils.ResHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the bottom dialog that lists phone numbers, with a cancel button (the same dialog as
 * MoAlterDialogBuilder.createPhoneNumberDialog).
 */
public final class DialogFactory {

    public static final DialogFactory INSTANCE = new DialogFactory();

    public static final DialogFactory instance = INSTANCE;

    private DialogFactory() {
    }

    /**
     * A null or empty list gives no dialog at all; null entries are skipped.
     */
    public MoAlertDialog createPhoneDialog(List<String> phoneNumbers) {
        if (phoneNumbers == null || phoneNumbers.isEmpty()) {
            return null;
        }
        MoAlertDialog dialog = new MoAlertDialog();
        dialog.setSelfWindowStyle(ResHelper.parseColorOrZero("#66000000"), Gravity.BOTTOM, 0f, true);
        dialog.setFirstActionBtnInfo("取消", ResHelper.getColor(R.color.color_tpp_primary_main_title), 17f, false);
        // Both the cancel button and a tap on any number just dismiss the dialog.
        dialog.setOnBottomActionBtnClickListener(new DialogClickListener(dialog, 0));
        dialog.configBodyItemClickListener(new DialogClickListener(dialog, 1));
        List<DialogPhoneNumberData> content = new ArrayList<>();
        for (String phoneNumber : phoneNumbers) {
            if (phoneNumber != null) {
                DialogPhoneNumberData data = new DialogPhoneNumberData();
                data.setPhoneNumber(phoneNumber);
                content.add(data);
            }
        }
        dialog.setBodyDataList(content);
        return dialog;
    }

    public MoAlertDialog createPhoneChooseDialog(List<String> phoneNumbers) {
        return createPhoneDialog(phoneNumbers);
    }

    public MoAlertDialog createChooseDialog(List<String> phoneNumbers) {
        return createPhoneDialog(phoneNumbers);
    }

    static void handleActionClick(MoAlertDialog dialog, int position, Object value) {
        dialog.dismiss();
    }

    static void handleItemClick(MoAlertDialog dialog, Class holderClass, long id, LocalDataItem item, Object data) {
        dialog.dismiss();
    }
}

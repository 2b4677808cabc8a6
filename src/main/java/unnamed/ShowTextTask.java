/*
 * Updates the pay service's progress indicator. Non-empty text shows it with the subtext;
 * otherwise it is dismissed unless the frame is still loading. Nothing happens without a pay
 * service.
 */
package unnamed;

import android.text.TextUtils;

class ShowTextTask implements Runnable {

    final MiniPayWindowManager owner;
    final String text;
    final String subText;
    final PayFrame frame;

    ShowTextTask(MiniPayWindowManager owner, String text, String subText, PayFrame frame) {
        this.owner = owner;
        this.text = text;
        this.subText = subText;
        this.frame = frame;
    }

    @Override
    public void run() {
        if (!TextUtils.isEmpty(text) && owner.getPayService() != null) {
            owner.getPayService().showProgress(text, subText);
        } else if (!frame.isLoading() && owner.getPayService() != null) {
            owner.getPayService().dismissProgress();
        }
    }

}

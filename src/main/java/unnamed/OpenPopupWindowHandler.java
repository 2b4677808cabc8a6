/*
 * Handles an openPopupWindow event. It reads the event's fields into a popup model and records the
 * event's components so they can be rolled back. It then shows those components in a popup whose
 * cancel rolls the context back. Finally it stores the component and event as the popup's trigger
 * and passes the context on to the trade event handler.
 */
package unnamed;

import android.util.Pair;

import com.alibaba.android.ultron.trade.event.model.OpenPopupWindowEventModel;
import com.alibaba.android.ultron.vfw.popupwindow.PopupWindowManager;
import com.alibaba.fastjson.JSON;
import com.taobao.android.ultron.common.model.IDMComponent;
import com.taobao.android.ultron.common.model.IDMEvent;

import java.util.List;

/**
 * Describe: Event#openPopupWindow 处理类
 */
public class OpenPopupWindowHandler extends BaseSubscriber{
    public OpenPopupWindowHandler() {
        // Every new handler starts with the inherited dirty flag set to true.
        dirty = true;
    }

    @Override
    public void processEvent(final UltronEventContext eventContext) {
        final IDMEvent event = getEvent();
        // Without an event or its fields nothing is shown and no rollback handler is set.
        if (event == null || event.getFields() == null){
            return;
        }

        final JSON fieldsJson = event.getFields();
        OpenPopupWindowEventModel eventModel = null;
        // A parse failure is swallowed, leaving eventModel null; the popup is still shown with a
        // null model.
        try {
            eventModel = JSON.parseObject(fieldsJson.toJSONString(), OpenPopupWindowEventModel.class);
        }catch (Exception e){
        }
        List<IDMComponent> popupWindowComponents = event.getComponents();
        // The components are recorded before the popup opens, so a later rollback can return them
        // to this recorded state.
        ComponentRollbackHandler componentRollbackHandler = new ComponentRollbackHandler(popupWindowComponents);
        componentRollbackHandler.recordComponents();
        // The handler is registered on the context so that eventContext.rollback in the cancel
        // listener can use it.
        eventContext.setRollbackHandler(componentRollbackHandler);

        // 弹窗取消时 rollback
        presenter.getViewManager().showPopup(popupWindowComponents, eventModel, new PopupWindowManager.OnCancelListener() {
            @Override
            public void onCancel() {
                eventContext.rollback();
            }
        });

        // The pair holds the inherited component together with the event that opened the popup.
        Pair popupTrigger = new Pair<>(component, event);
        presenter.getViewManager().setPopupWindowTrigger(popupTrigger);
        // The context is passed on only after the popup is shown and its trigger is set.
        presenter.getTradeEventHandler().j(eventContext);
    }
}

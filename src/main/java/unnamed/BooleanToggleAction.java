/*
 * Action handler that inverts the checked flag of the CheckboxComponent2 passed as the first
 * parameter; the event must be an ActionArgs, or the casts throw.
 */
package unnamed;

public class BooleanToggleAction implements ActionHandler {
    @Override
    public void handleAction(ActionEvent actionEvent) {
        toggleBoolean((ActionArgs) actionEvent);
    }

    public void toggleBoolean(ActionArgs actionArgs) {
        CheckboxComponent2 component = (CheckboxComponent2) actionArgs.getParams()[0];
        component.setChecked(Boolean.valueOf(!component.readChecked()));
    }
}

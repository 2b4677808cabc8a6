/*
 * Action handler that inverts the checked flag of the ComponentInfo passed as the first parameter
 * of an ActionArgs event.
 */
package unnamed;

public class CheckToggleAction implements ActionHandler {
    @Override
    public void handleAction(ActionEvent actionEvent) {
        toggleFlag((ActionArgs) actionEvent);
    }

    public void toggleFlag(ActionArgs actionArgs) {
        ComponentInfo componentInfo = (ComponentInfo) actionArgs.getParams()[0];
        componentInfo.setChecked(!componentInfo.isChecked());
    }
}

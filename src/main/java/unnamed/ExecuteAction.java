/*
 * Action handler that calls execute on the ExecutableComponent passed as the first parameter of an
 * ActionArgs event.
 */
package unnamed;

public class ExecuteAction implements ActionHandler {
    @Override
    public void handleAction(ActionEvent actionEvent) {
        toggleExecute((ActionArgs) actionEvent);
    }

    public void toggleExecute(ActionArgs actionArgs) {
        ((ExecutableComponent) actionArgs.getParams()[0]).execute();
    }
}

/*
 * Undo record created by CheckboxComponent2.setChecked before it changes anything. The text is the
 * price shown before the change, and the flag is the value being set, so undo writes its negation
 * back.
 */
package unnamed;

/**
 * 该类负责撤销CheckboxComponent2的勾选操作.
 */
class CheckboxUndo implements ActionCallback {

    final CheckboxComponent2 owner;

    final String previousText;

    final Boolean previousChecked;

    CheckboxUndo(CheckboxComponent2 owner, String previousText, Boolean previousChecked) {
        this.owner = owner;
        this.previousText = previousText;
        this.previousChecked = previousChecked;
    }

    @Override
    public void undo() {
        owner.setPriceText(previousText);
        owner.data.put("checked", !previousChecked);
    }
}

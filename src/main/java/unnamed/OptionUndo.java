/*
 * Undo record for OptionComponent.select. previousSelection carries the price text shown before
 * the change and previousId the former selected id, possibly null; undo writes both back.
 */
package unnamed;

/**
 * 该类负责撤销OptionComponent的选中操作
 */
class OptionUndo implements ActionCallback {

    final OptionComponent owner;

    final String previousSelection;

    final String previousId;

    OptionUndo(OptionComponent owner, String previousSelection, String previousId) {
        this.owner = owner;
        this.previousSelection = previousSelection;
        this.previousId = previousId;
    }

    @Override
    public void undo() {
        owner.setPriceText(previousSelection);
        owner.data.put("selectedId", previousId);
    }
}

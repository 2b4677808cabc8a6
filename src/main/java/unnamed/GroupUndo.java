/*
 * Undo record for GroupSelectComponent.commitSelection. It holds the price text and the
 * "selectedIds" array stored before the change and puts both back, without notifying the context
 * or refreshing the view.
 */
package unnamed;

import com.alibaba.fastjson.JSONArray;

/**
 * 该类负责撤销GroupSelectComponent的选中操作
 */
class GroupUndo implements ActionCallback {

    final GroupSelectComponent owner;

    final String previousText;

    final JSONArray previousIds;

    GroupUndo(GroupSelectComponent owner, String previousText, JSONArray previousIds) {
            this.owner = owner;
            this.previousText = previousText;
            this.previousIds = previousIds;
    }

    @Override
    public void undo() {
            owner.setPriceText(previousText);
            owner.data.put("selectedIds", previousIds);
    }
}

package cn.ixtanix.mine.contract;

/**
 * Asks the page to confirm deleting a saved customer (audience member), identified by the hash
 * of their ID card.
 */
public interface IShowDelDialog {
    void showDeleteCustomerDialog(String cardHash);
}

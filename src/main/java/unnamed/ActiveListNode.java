/*
 * A list node that always reports itself active and returns itself as its own list, meeting the
 * coroutine Incomplete contract.
 */
package unnamed;

import kotlinx.coroutines.Incomplete;

import org.jetbrains.annotations.NotNull;

public final class ActiveListNode extends ListNode implements Incomplete {
    @NotNull
    public String toString() {
        return super.toString();
    }

    public boolean isActive() {
        return true;
    }

    @NotNull
    public ActiveListNode getList() {
        return this;
    }
}

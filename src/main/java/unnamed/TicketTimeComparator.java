/*
 * Comparator ordering tickets by ascending showTime, with ties broken by ascending createTime;
 * equal in both gives 0. It is raw-typed, so the Object overload casts both arguments and
 * delegates. A non-BizTicketMo argument throws ClassCastException.
 */
package unnamed;

import com.taobao.movie.android.integration.product.model.BizTicketMo;

import java.util.Comparator;

class TicketTimeComparator implements Comparator{
    final TicketRemindManager manager;

    TicketTimeComparator(TicketRemindManager manager){
        this.manager = manager;
    }

    public int compare(BizTicketMo obj1, BizTicketMo obj2) {
        BizTicketMo left = obj1;
        BizTicketMo right = obj2;
        // For example, showTime 100 against 200 gives -1 without looking at createTime.
        if(left.showTime > right.showTime) {
            return 1;
        } else if(left.showTime < right.showTime) {
            return -1;
        } else {
            if(left.createTime > right.createTime) {
                return 1;
            } else if(left.createTime < right.createTime) {
                return -1;
            } else {
                return 0;
            }
        }
    }
    @Override
    public int compare(Object o1, Object o2) {
        return compare((BizTicketMo)o1, (BizTicketMo) o2);
    }
}

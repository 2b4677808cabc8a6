package unnamed;

import com.yunos.tvhelper.youku.dlna.biz.cb.DlnaCb;

import java.util.ArrayList;

/** The DLNA callbacks still waiting for their answer; a callback leaves the list when it is closed. */
public class DlnaCbList extends ArrayList<DlnaCb> {
}

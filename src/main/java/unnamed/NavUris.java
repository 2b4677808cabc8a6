/*
 * Static factories for navigation targets, each building a NavUri from one fixed host name; when
 * InstrumentAPI supports a method's id, the result comes from surgeon$dispatch instead.
 */
package unnamed;

import com.alibaba.pictures.picturesbiz.NavUri;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class NavUris {
    private static transient ISurgeon $surgeonFlag;

    public static NavUri loginUri() {
        ISurgeon iSurgeon = $surgeonFlag;
        // Ids are per method: 1 here, then 2, 4 and 5 in the methods below, each tied to exactly
        // one factory.
        if (InstrumentAPI.support(iSurgeon, "1")) {
            return (NavUri) iSurgeon.surgeon$dispatch("1", new Object[0]);
        }
        return NavUri.fromHost("login");
    }

    public static NavUri myWantSeeUri() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            return (NavUri) iSurgeon.surgeon$dispatch("2", new Object[0]);
        }
        return NavUri.fromHost("my_want_see");
    }

    public static NavUri addressUri() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "4")) {
            return (NavUri) iSurgeon.surgeon$dispatch("4", new Object[0]);
        }
        // The host here is "addaddress", which does not follow the method name.
        return NavUri.fromHost("addaddress");
    }

    public static NavUri imageBrowseUri() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "5")) {
            return (NavUri) iSurgeon.surgeon$dispatch("5", new Object[0]);
        }
        return NavUri.fromHost("image_browse");
    }
}

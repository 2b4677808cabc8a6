/*
 * Records two background flags as boolean entries in the inherited properties object, each under
 * its own fixed key.
 */
package unnamed;

public class BackgroundStateReporter extends BaseReporter {


    public void setInBackground(boolean inBackground) {
        this.properties.addProperty("isInBackground", inBackground);
    }

    public void setFullInBackground(boolean fullInBackground) {
        this.properties.addProperty("isFullInBackground", fullInBackground);
    }


}

/*
 * Contract for profile handlers: dispatchProfile calls accept in turn and calls handle only on the
 * first handler that accepts.
 */
package unnamed;

import com.taobao.movie.android.integration.profile.model.UserProfile;

public interface ProfileHandler {

    boolean accept(UserProfile profile);

    void handle(UserProfile profile);

}

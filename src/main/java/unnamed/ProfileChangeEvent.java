package unnamed;

/** The parts of the user's profile that changed; a field left null did not change. */
public class ProfileChangeEvent {

    public String avatar;

    public String userNick;

    public String gender;

    public String highlight;
}

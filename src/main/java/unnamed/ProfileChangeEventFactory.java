package unnamed;

/** Builds the event that tells open pages which parts of the profile changed. */
public final class ProfileChangeEventFactory {

    private ProfileChangeEventFactory() {
    }

    public static ProfileChangeEvent create(String avatar, String userNick, String gender, String highlight) {
        ProfileChangeEvent event = new ProfileChangeEvent();
        event.avatar = avatar;
        event.userNick = userNick;
        event.gender = gender;
        event.highlight = highlight;
        return event;
    }
}

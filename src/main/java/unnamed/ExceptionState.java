package unnamed;

/** The "ExceptionState" view of the state manager. */
public class ExceptionState extends com.taobao.movie.statemanager.state.ExceptionState {
}

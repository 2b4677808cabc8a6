/*
 * Checks the network-error state through StateRepository and StateViewHelper. A class registered
 * under a name is built on the first lookup and reused after that. The state is then shown into a
 * page container, wired to an event listener and hidden. Registration is a static call made before
 * the repository looks the name up.
 */
package com.taobao.movie.statemanager.state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.taobao.movie.statemanager.R;
import com.taobao.movie.statemanager.loader.StateRepository;
import com.taobao.movie.statemanager.manager.StateViewHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * What a page shows when the network fails (every list and detail page): the network-error state
 * is made once per page from its registered class, fills the page with its hint and a refresh
 * button, reports the button to the page under its own name, and hides again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetErrorStateTest {

    @Test
    public void theNetworkErrorOffersRefreshAndReportsItsClickUnderItsName() {
        Application app = RuntimeEnvironment.getApplication();
        StateRepository.registerStateClass("NetErrorState", NetErrorState.class);
        StateRepository repository = new StateRepository(app);
        IState state = repository.findOrCreateState("NetErrorState");
        // A second lookup by the same name gives back the same instance, not a new one.
        assertSame(state, repository.findOrCreateState("NetErrorState"));

        List<String> events = new ArrayList<>();
        state.setStateEventListener((name, view) -> events.add(name));
        FrameLayout page = new FrameLayout(app);
        // true here means the state's view was attached to this page and made visible, as the next
        // assertions check.
        assertTrue(StateViewHelper.showState(app, page, state));
        View view = state.getView();
        assertSame(page, view.getParent());
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals("网络不给力，请稍后重试", ((TextView) view.findViewById(R.id.statemanager_hint)).getText().toString());
        Button refresh = view.findViewById(R.id.statemanager_button);
        assertEquals("刷新", refresh.getText().toString());
        // Clicking refresh calls the listener with the state's own name, which lets a page tell
        // which state's button was pressed.
        refresh.performClick();
        assertEquals("NetErrorState", events.get(0));

        // Showing again into the same page still returns true but adds no second child view.
        assertTrue(StateViewHelper.showState(app, page, state));
        assertEquals(1, page.getChildCount());
        assertTrue(StateViewHelper.hideState(state));
        assertEquals(View.GONE, view.getVisibility());
    }

    @Test
    public void aPropertyWithoutTheButtonHidesItAndKeepsTheHintWhenItsTextIsEmpty() {
        Application app = RuntimeEnvironment.getApplication();
        NetErrorState state = new NetErrorState();
        StateViewHelper.showState(app, new FrameLayout(app), state);
        // setViewProperty comes after showState so the view it changes already exists. Hiding the
        // button leaves the default hint in place because this property supplies no hint text.
        state.setViewProperty(new SimpleProperty("NetErrorState").setShowButton(false));
        assertEquals(View.GONE, state.getView().findViewById(R.id.statemanager_button).getVisibility());
        assertEquals("网络不给力，请稍后重试",
                ((TextView) state.getView().findViewById(R.id.statemanager_hint)).getText().toString());
    }

    @Test
    public void unknownStatesAndEmptyNamesAreRefused() {
        StateRepository repository = new StateRepository(RuntimeEnvironment.getApplication());
        // A name with no registered class yields null. An empty name is refused by removeState,
        // showState with a null container returns false, and a state that was never shown cannot
        // be hidden.
        assertNull(repository.findOrCreateState("NoSuchState"));
        assertFalse(repository.removeState(""));
        assertFalse(StateViewHelper.showState(RuntimeEnvironment.getApplication(), null, new NetErrorState()));
        assertFalse(StateViewHelper.hideState(new NetErrorState()));
    }
}

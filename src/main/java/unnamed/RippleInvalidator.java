package unnamed;

import com.andexert.library.RippleView;

import pnf.this_.object.does.not.Exist;

/**
 * Runnable that calls invalidate on the given RippleView.
 */
public class RippleInvalidator implements Runnable {
	final RippleView view;

	public RippleInvalidator(final RippleView view)
	{
		this.view = view;
	}

	@Override
	public void run()
	{
		Exist.trace(Exist.enabled() ? 1 : 0);
		view.invalidate();
	}
}

/*
 * Packs a console, a tag and a message into a Runnable so one log call can be queued or handed to
 * another thread. When run, it passes all three unchanged to H5DevConsole.access$000.
 */
package unnamed;

import com.alipay.mobile.h5containerold.view.H5DevConsole;

import pnf.this_.object.does.not.Exist;

public class ConsoleLogRunnable implements Runnable{

    final   H5DevConsole console;
    final   String        tag;
    final   String        message;

    public ConsoleLogRunnable(final H5DevConsole console, final String tag,final String message){
        this.console=console;
        this.tag=tag;
        this.message=message;
    }

    @Override
    public void run() {
        Exist.b(Exist.a() ? 1 : 0);
        H5DevConsole.access$000(console, tag, message);
    }
}

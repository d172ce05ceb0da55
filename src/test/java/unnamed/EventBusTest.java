/*
 * Checks the EventBusHelper singleton from three sides: a subscriber with a @Subscribe method
 * receives matching posts until it is unregistered, register and unregister accept objects with no
 * subscriber methods and repeated or unknown objects, and a post from a thread other than the main
 * one throws IllegalStateException.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // the bus needs none of the app
public class EventBusTest {

    /**
     * Keeps every event its annotated method is handed, in arrival order, so one assertion can
     * check the whole delivery history.
     */
    public static class Subscriber {
        final List<Object> received = new ArrayList<Object>();

        /**
         * The parameter is CharSequence, so a String post matches through its interface while an
         * Integer post does not.
         */
        @Subscribe
        public void onText(CharSequence text) {
            received.add(text);
        }
    }

    @Test
    public void annotatedSubscriberGetsPostsUntilUnregistered() {
        EventBusHelper bus = EventBusHelper.getInstance();
        Subscriber subscriber = new Subscriber();
        bus.register(subscriber);
        // The second register must not add a second delivery, because the final list expects
        // "first" only once.
        bus.register(subscriber);
        bus.post("first");
        // 42 boxes to Integer, which is not a CharSequence, so onText must not receive it.
        bus.post(42);
        bus.unregister(subscriber);
        bus.post("second");
        assertEquals(List.of("first"), subscriber.received);
    }

    @Test
    public void objectWithoutSubscribersIsAccepted() {
        EventBusHelper bus = EventBusHelper.getInstance();
        Object plain = new Object();
        bus.register(plain);
        // Nothing is asserted here; the test passes as long as none of these calls throws.
        bus.register(plain);
        bus.post(plain);
        bus.unregister(plain);
        bus.unregister(new Object());
    }

    @Test
    public void anotherThreadIsRefused() throws InterruptedException {
        AtomicReference<Throwable> failure = new AtomicReference<Throwable>();
        // The post runs on a new thread, and its throwable is caught there because an exception on
        // that thread would not fail the test by itself.
        Thread thread = new Thread(() -> {
            try {
                EventBusHelper.getInstance().post("from a worker");
            } catch (Throwable t) {
                failure.set(t);
            }
        });
        thread.start();
        // join makes sure failure is set before it is read; the message shows what was thrown, or
        // null, if the check fails.
        thread.join();
        assertTrue(String.valueOf(failure.get()), failure.get() instanceof IllegalStateException);
    }
}

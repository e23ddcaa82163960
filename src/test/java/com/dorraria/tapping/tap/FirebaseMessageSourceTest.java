/*
 * Checks that a message written with saveMessage comes back, with all six fields intact, through a
 * listener registered with addMessagesListener on the same conversation id. One idle of the main
 * looper delivers the message, and the listener is stopped before the fields are asserted.
 */
package com.dorraria.tapping.tap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dorraria.tapping.tap.pojo.Conversion_Pojo;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FirebaseMessageSourceTest {

    @Test
    public void savedMessageReachesTheListenerWithItsSixFields() {
        final List<Conversion_Pojo> received = new ArrayList<>();
        // The listener is registered before the save, so the new message reaches it as an added
        // child.
        FirebaseMessageSource.MessagesListenerFirebase listener = FirebaseMessageSource.addMessagesListener("convo-fms-test",
                new FirebaseMessageSource.MessagesCallbacksFirebase() {
                    @Override
                    public void onMessageAdded(Conversion_Pojo message) {
                        received.add(message);
                    }
                });

        Conversion_Pojo message = new Conversion_Pojo();
        message.setType("text");
        message.setContent("hello there");
        message.setFromID("3");
        message.setToID("7");
        // The timestamp is a long in seconds, checked by exact value to catch any loss in
        // conversion.
        message.setTimeStamp(1700000000L);
        message.setRead(true);
        FirebaseMessageSource.saveMessage(message, "convo-fms-test");
        shadowOf(Looper.getMainLooper()).idle();
        // Stopping before the asserts keeps later writes from reaching this list.
        FirebaseMessageSource.stop(listener);

        // The single save must arrive exactly once.
        assertEquals(1, received.size());
        Conversion_Pojo back = received.get(0);
        assertEquals("text", back.getType());
        assertEquals("hello there", back.getContent());
        assertEquals("3", back.getFromID());
        assertEquals("7", back.getToID());
        assertEquals(1700000000L, back.getTimeStamp());
        assertTrue(back.isRead());
    }
}

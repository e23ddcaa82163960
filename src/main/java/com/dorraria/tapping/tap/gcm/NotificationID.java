/*
 * Hands out notification IDs from one shared atomic counter, so each call returns the next int,
 * starting at 1, even across threads.
 */
package com.dorraria.tapping.tap.gcm;

import java.util.concurrent.atomic.AtomicInteger;

public class NotificationID {
    private final static AtomicInteger integer = new AtomicInteger(0);
    public static int getID(){
        return integer.incrementAndGet();
    }
}

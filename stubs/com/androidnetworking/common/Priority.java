/*
 * Replacement for Fast Android Networking's Priority (small replacement): the order in which waiting
 * requests are started.
 */
package com.androidnetworking.common;

public enum Priority {
    LOW,
    MEDIUM,
    HIGH,
    IMMEDIATE
}

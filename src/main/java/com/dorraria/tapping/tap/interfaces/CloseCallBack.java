/*
 * Callback that gives its implementer a single no-argument close signal.
 */
package com.dorraria.tapping.tap.interfaces;

public interface CloseCallBack {
    void close();
}

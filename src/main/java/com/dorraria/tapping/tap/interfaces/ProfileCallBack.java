/*
 * Callback that hands a selected country string to its implementer.
 */
package com.dorraria.tapping.tap.interfaces;

public interface ProfileCallBack {
    void SelectedCountry(String country);
}

/*
 * Holder with a single public location string and no behaviour.
 */
package com.dorraria.tapping.tap.pojo;

public class UniqueChatId {

    public String location;
}

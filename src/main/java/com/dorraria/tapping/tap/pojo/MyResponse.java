/*
 * Result type of both notification send calls; it holds only an int success field.
 */
package com.dorraria.tapping.tap.pojo;

public class MyResponse {
    public int success;
}

/*
 * Replacement for android-image-picker's com.esafirm.imagepicker.model.Image (not served): one picked image
 * as a readable file.
 */
package com.esafirm.imagepicker.model;

public class Image {
    private final String path;

    public Image(long id, String name, String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}

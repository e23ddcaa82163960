/*
 * Replacement for android-image-picker's com.esafirm.imagepicker.features.ImagePickerCameraOnly (not
 * served), what ImagePicker.cameraOnly() returns: takes one photo with the device's camera app
 * (MediaStore.ACTION_IMAGE_CAPTURE). The camera returns the photo in the result Intent;
 * ImagePicker.getImages turns it into a file.
 */
package com.esafirm.imagepicker.features;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

public class ImagePickerCameraOnly {
    public void start(Activity activity, int requestCode) {
        ImagePicker.appContext = activity.getApplicationContext();
        activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), requestCode);
    }
}

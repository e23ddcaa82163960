/*
 * Replacement for uCrop's com.yalantis.ucrop.UCropActivity (not served), without its editing screen: it
 * decodes the source image, cuts the largest centred piece of the asked aspect ratio, scales it down to
 * the maximum size, writes it as PNG to the destination Uri and finishes with RESULT_OK and that Uri
 * (RESULT_CANCELED when the image cannot be read or written). Needs its <activity> entry in the manifest.
 */
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri source = intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        Uri destination = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        try {
            Bitmap bitmap;
            try (InputStream in = getContentResolver().openInputStream(source)) {
                bitmap = BitmapFactory.decodeStream(in);
            }
            if (bitmap == null) {
                throw new IOException("cannot decode " + source);
            }
            int w = bitmap.getWidth(), h = bitmap.getHeight();
            float ratioX = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0);
            float ratioY = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0);
            if (ratioX > 0 && ratioY > 0) {
                if (w * ratioY > h * ratioX) {
                    w = Math.round(h * ratioX / ratioY);
                } else {
                    h = Math.round(w * ratioY / ratioX);
                }
            }
            Bitmap cropped = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - w) / 2, (bitmap.getHeight() - h) / 2,
                    Math.max(w, 1), Math.max(h, 1));
            int maxX = intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, 0);
            int maxY = intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, 0);
            float scale = 1f;
            if (maxX > 0 && maxY > 0) {
                scale = Math.min(1f, Math.min((float) maxX / cropped.getWidth(), (float) maxY / cropped.getHeight()));
            }
            if (scale < 1f) {
                cropped = Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(cropped.getWidth() * scale)),
                        Math.max(1, Math.round(cropped.getHeight() * scale)), true);
            }
            // A file Uri (what the app passes) is written directly; others go through the ContentResolver.
            try (OutputStream out = ContentResolver.SCHEME_FILE.equals(destination.getScheme())
                    ? new FileOutputStream(destination.getPath()) : getContentResolver().openOutputStream(destination)) {
                if (out == null || !cropped.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                    throw new IOException("cannot write " + destination);
                }
            }
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, destination));
        } catch (IOException | RuntimeException e) {
            Log.w("UCropActivity", "crop failed", e);
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}

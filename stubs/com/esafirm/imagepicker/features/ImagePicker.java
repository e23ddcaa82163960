/*
 * Replacement for android-image-picker's com.esafirm.imagepicker.features.ImagePicker (not served), over
 * Android's own pickers: create(activity)...start(requestCode) opens the system's image picker
 * (ACTION_GET_CONTENT, images only unless includeVideo; several only unless single()); cameraOnly()
 * takes a photo with the camera app. getImages(resultIntent) turns the result into files: a file Uri is
 * used as it is, a content Uri is copied through the ContentResolver, a camera photo is written out,
 * each into the app's cache. The look of the library's own picker (theme, folders, toolbar, camera tile,
 * folder names) has nothing to apply to here: those settings are accepted and left unused.
 */
package com.esafirm.imagepicker.features;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;

import com.esafirm.imagepicker.model.Image;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class ImagePicker {
    @SuppressLint("StaticFieldLeak")
    static Context appContext;

    private final Activity activity;
    private boolean single;
    private boolean includeVideo;

    private ImagePicker(Activity activity) {
        this.activity = activity;
        appContext = activity.getApplicationContext();
    }

    public static ImagePicker create(Activity activity) {
        return new ImagePicker(activity);
    }

    public static ImagePickerCameraOnly cameraOnly() {
        return new ImagePickerCameraOnly();
    }

    public ImagePicker theme(int theme) {
        return this;
    }

    public ImagePicker folderMode(boolean folderMode) {
        return this;
    }

    public ImagePicker includeVideo(boolean includeVideo) {
        this.includeVideo = includeVideo;
        return this;
    }

    public ImagePicker toolbarArrowColor(int color) {
        return this;
    }

    public ImagePicker toolbarFolderTitle(String title) {
        return this;
    }

    public ImagePicker toolbarImageTitle(String title) {
        return this;
    }

    public ImagePicker single() {
        single = true;
        return this;
    }

    public ImagePicker limit(int count) {
        return this;
    }

    public ImagePicker showCamera(boolean show) {
        return this;
    }

    public ImagePicker imageDirectory(String directory) {
        return this;
    }

    public ImagePicker imageFullDirectory(String path) {
        return this;
    }

    public void start(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE);
        if (includeVideo) {
            intent.setType("*/*").putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
        } else {
            intent.setType("image/*");
        }
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, !single);
        activity.startActivityForResult(intent, requestCode);
    }

    /** The picked images as files, or null when the result holds none. */
    public static List<Image> getImages(Intent intent) {
        if (intent == null || appContext == null) {
            return null;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = intent.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (intent.getData() != null) {
            uris.add(intent.getData());
        }
        ArrayList<Image> images = new ArrayList<>();
        try {
            for (Uri uri : uris) {
                images.add(toImage(uri));
            }
            Object photo = intent.getExtras() != null ? intent.getExtras().get("data") : null;
            if (uris.isEmpty() && photo instanceof Bitmap) {
                File file = newCacheFile(".jpg");
                try (OutputStream out = new FileOutputStream(file)) {
                    ((Bitmap) photo).compress(Bitmap.CompressFormat.JPEG, 95, out);
                }
                images.add(new Image(file.lastModified(), file.getName(), file.getPath()));
            }
        } catch (IOException e) {
            Log.w("ImagePicker", "could not read the picked image", e);
        }
        return images.isEmpty() ? null : images;
    }

    private static Image toImage(Uri uri) throws IOException {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            File file = new File(uri.getPath());
            return new Image(file.lastModified(), file.getName(), file.getPath());
        }
        File file = newCacheFile(".img");
        try (InputStream in = appContext.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                throw new IOException("cannot open " + uri);
            }
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        return new Image(file.lastModified(), file.getName(), file.getPath());
    }

    private static File newCacheFile(String suffix) throws IOException {
        return File.createTempFile("picked", suffix, appContext.getCacheDir());
    }
}

/*
 * Static helpers shared across the app's screens. They check network state, show centred short
 * toasts, validate text fields and email addresses, turn a Bitmap into Base64 text, start
 * activities and load remote images into circular views. Image loading keeps one Picasso instance
 * in a static field, built by the first loadImage call. Each request gets a Target that may rotate
 * the decoded bitmap before showing it.
 */
package com.dorraria.tapping.tap.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.Toast;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.dorraria.tapping.tap.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.util.regex.Pattern;

public class Utilities {
    /**
     * dismissloader calls isShowing on this, so it must hold a dialog before that call.
     */
    static Dialog loaderdialog;
    /**
     * matches() needs the whole string to fit. The text before @ is 1 to 100 characters, and the
     * address must end with ".com".
     */
    private static final Pattern EMAIL_PATTERN = Pattern
            .compile("[a-zA-Z0-9+._%-+]{1,100}@[a-zA-Z0-9][a-zA-Z0-9-]{0,10}(\\.[a-zA-Z0-9][a-zA-Z0-9-]{0,20})*(\\.com)");
    /**
     * Returns true only when an active network exists and is connected; a missing or
     * still-connecting network gives false. Being connected does not prove that the internet is
     * reachable.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }
    public static void showToast(Context context, String msg) {
        final Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        // Places the toast in the centre of the screen with no offset, instead of the default
        // position near the bottom.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
    /**
     * Moves focus to the field on every call, even when it has text, so checking several fields in
     * a row leaves focus on the last one checked. Trimming makes a field of only spaces count as
     * empty.
     */
    public static boolean isEmpty(EditText editText) {
        editText.requestFocus();
        return editText.getText().toString().trim().equals("");
    }
    public static void logmesg(String mesg){Log.d("Tapping",mesg);
    }
    public static boolean isEmailCorrect(String paramString) {
        return EMAIL_PATTERN.matcher(paramString).matches();
    }
    public static String getStringImage(Bitmap bmp) {
        Constant.l(bmp.toString());
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 is ignored and every pixel is kept, which
        // makes large images produce long strings. Base64.DEFAULT also breaks the output into
        // lines.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        byte[] imageByteArray = byteArrayOutputStream.toByteArray();
        return Base64.encodeToString(imageByteArray, Base64.DEFAULT);
    }
    public static void launchActivity(Activity activity,Class name){
        Intent intent=new Intent(activity, name);
        // If the target activity is already in the task, everything above it in the stack is
        // finished before it is shown.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }
    /**
     * Dismisses only a dialog that is showing, so calling this twice is harmless.
     */
    public static void dismissloader(){
        if(loaderdialog.isShowing()){
            loaderdialog.dismiss();
        }

    }
    /** Built by the first loadImage call and used by every later one. */
    private static Picasso picasso;

    public static void loadImage(final Context context, final String URL, final CircleImageView imageView){

        // Built once with the first caller's context; later calls reuse it and ignore their own
        // context. Its listener logs every failed load.
        if (picasso == null) {
            Picasso.Builder builder=new Picasso.Builder(context).listener(new Picasso.Listener() {
                @Override
                public void onImageLoadFailed(Picasso picasso, Uri uri, Exception e) {
                    Log.d("TappingApp","asd");
                }
            });
            picasso= builder.build();
        }
        Target target=new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                Matrix matrix = new Matrix();
                Log.d("mytag","Bitmap Height : "+bitmap.getHeight());
                Log.d("mytag","Bitmap width : "+bitmap.getWidth());
                Log.d("mytag","Imageview Height : "+imageView.getHeight());
                Log.d("mytag","Imageview width : "+imageView.getWidth());

                // Large images are assumed to come in landscape and are turned upright
                if(bitmap.getHeight() >= 3000 && bitmap.getWidth() >=2400) {
                    matrix.postRotate(90);
                }
                else
                {
                    matrix.postRotate(0);
                }
                // Worked example: a bitmap 2400 wide and 3000 high meets both bounds and comes out
                // 3000 wide and 2400 high. At 2399 wide it is copied unrotated. The filter flag
                // smooths the pixels when the matrix turns them.
                Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                imageView.setImageBitmap(rotatedBitmap);
            }

            @Override
            public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                // The failure is only logged, so the placeholder that onPrepareLoad put in the
                // view stays there.
                Log.d("mytag","Bitmap Failed : "+e.getMessage());

            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {

                imageView.setImageDrawable(placeHolderDrawable);
            }
        };
        // Picasso holds its target weakly; the view's tag keeps this one until the image arrives.
        imageView.setTag(target);
        // The placeholder reaches the view through onPrepareLoad before the fetch starts. Each
        // call creates a new Target and replaces the view's tag with it.
        picasso.load(URL)
                .placeholder(R.drawable.ic_placeholder)
                .into(target);
    }

}

/*
 * Shows another user's profile. onCreate binds the views, turns on the toolbar's up arrow and
 * fetches the profile as JSON using the "oid" intent extra. The response fills the text views and
 * the toolbar title, and stores the picture URL in picurl. Tapping the round profile image loads
 * that URL through one shared Picasso into the expanded image view and swaps the scroll view for
 * the expanded layout. The up button swaps them back while that layout is shown, and otherwise
 * goes back. Each network call shows a loader and dismisses it when it ends.
 */
package com.dorraria.tapping.tap;

import android.animation.Animator;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.dorraria.tapping.tap.utils.Apps;
import com.dorraria.tapping.tap.utils.Constant;
import com.dorraria.tapping.tap.utils.RegularTextView;
import com.dorraria.tapping.tap.utils.Utilities;

import de.hdodenhof.circleimageview.CircleImageView;

import okhttp3.OkHttpClient;

import org.json.JSONException;
import org.json.JSONObject;

public class Other_Profile extends AppCompatActivity {
    @BindView(R.id.expanded_image)
    ImageView expandedImageView;
    @BindView(R.id.other_profile_toolbar)
    Toolbar other_profile_toolbar;
    @BindView(R.id.profile_image)
    CircleImageView profile_image;
    @BindView(R.id.other_profile_name)
    RegularTextView other_profile_name;
    @BindView(R.id.other_profile_about_me)
    RegularTextView other_profile_about_me;
    @BindView(R.id.other_profile_age)
    RegularTextView other_profile_age;
    @BindView(R.id.other_profile_gender)
    RegularTextView other_profile_gender;
    @BindView(R.id.other_dietary)
    RegularTextView other_dietary;
    @BindView(R.id.other_occupation)
    RegularTextView other_occupation;
    @BindView(R.id.other_city)
    RegularTextView other_city;
    @BindView(R.id.other_country)
    RegularTextView other_country;
    @BindView(R.id.profileScrollView)
    ScrollView scrollView;
    @BindView(R.id.expanded_layout)
    RelativeLayout expanded_layout;
    private String selectedImageUrl = "";
    private Animator mCurrentAnimator;
    private int mShortAnimationDuration;
    // Null until the profile has loaded: Picasso shows the placeholder for a null path, but
    // refuses an empty one.
    private String picurl;
    // One Picasso serves every enlargement, built at the first.
    private static com.squareup.picasso.Picasso picasso;
    /**
     * Taken from the application-wide Apps object in onCreate; both the profile request and
     * Picasso's downloader use it.
     */
    private OkHttpClient okHttpClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_profile);
        // Must be set before otherprofile() runs, because the request is built with this client.
        okHttpClient = Apps.get().getOkHttpClient();

        // Fills every @BindView field, so it must run before setSupportActionBar uses the toolbar
        // field.
        ButterKnife.bind(this);

        setSupportActionBar(other_profile_toolbar);

        getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Runs last, once the views the response writes into are bound.
        otherprofile();
    }

    /**
     * Builds the URL as Constant.tapurl + "viewprofile&userid=" + the "oid" extra. If the extra is
     * absent, Java string concatenation appends "null".
     */
    private void otherprofile() {
        Constant.showloader(this);
        String url = Constant.tapurl+"viewprofile&userid="+getIntent().getStringExtra("oid");
        Constant.l(url);
        AndroidNetworking.get(url).setOkHttpClient(okHttpClient).build().getAsJSONObject(new JSONObjectRequestListener() {
            @Override
            public void onResponse(JSONObject response) {
                try{
                    // Every field below comes from the "viewprofile" object. The first missing key
                    // throws JSONException, so the views set before it keep their new text and the
                    // rest stay unchanged.
                    JSONObject jobj = response.getJSONObject("viewprofile");

                    Constant.l("Profile Image : "+jobj.getString("profile_pic"));
                    Utilities.loadImage(Other_Profile.this, jobj.getString("profile_pic"), profile_image);
                    // Assigned after loadImage. If "profile_pic" is missing, the exception comes
                    // first and picurl stays null.
                    picurl = jobj.getString("profile_pic");

                    // Each value has every "$" turned into a space, e.g. "New$York" becomes "New
                    // York".
                    other_profile_name.setText(jobj.getString("name").replace("$", " "));
                    other_profile_about_me.setText(jobj.getString("hobbies").replace("$", " "));
                    other_profile_age.setText(jobj.getString("age").replace("$", " "));
                    other_profile_gender.setText(jobj.getString("gender").replace("$", " "));
                    other_dietary.setText(jobj.getString("dietary").replace("$", " "));
                    other_occupation.setText(jobj.getString("occupation").replace("$", " "));
                    other_city.setText(jobj.getString("city").replace("$", " "));
                    other_country.setText(jobj.getString("country").replace("$", " "));
                    getSupportActionBar().setTitle(jobj.getString("name").replace("$", " "));

                }catch (JSONException e) {
                    Constant.l(e.toString());
                    Constant.dismissloader();
                }
                // Reached after success and after the catch block, so the loader closes either
                // way.
                Constant.dismissloader();
            }

            @Override
            public void onError(ANError anError) {
                Constant.l(anError.toString());
                Constant.dismissloader();
            }
        });
    }

    /**
     * ButterKnife connects this handler to clicks on profile_image.
     */
    @OnClick(R.id.profile_image)
    public void getImagetoSelect() {
        // Shows the enlarged picture using whatever picurl holds at the moment of the click.
        zoomImageFromThumb(profile_image, 1);
    }

    /**
     * Cancels any running animator, builds Picasso on first use and loads picurl into a Target
     * that may rotate the bitmap. It then shows the expanded layout at once, so the placeholder
     * appears before the image arrives.
     */
    private void zoomImageFromThumb(final View thumbView, int imageResId) {
        // If there's an animation in progress, cancel it
        // immediately and proceed with this one.
        if (mCurrentAnimator != null) {
            mCurrentAnimator.cancel();
        }
        // Load the high-resolution "zoomed-in" image.

        if (picasso == null) picasso = new com.squareup.picasso.Picasso.Builder(this).downloader(new com.squareup.picasso.OkHttp3Downloader(okHttpClient))
                .listener(new com.squareup.picasso.Picasso.Listener() {
                    @Override
                    public void onImageLoadFailed(com.squareup.picasso.Picasso picasso, Uri uri, Exception exception) {
                        // Failures are only logged. The placeholder set by onPrepareLoad stays in
                        // place.
                        Log.d("mytag", "asd");
                    }
                })
                .build();

        com.squareup.picasso.Target target = new com.squareup.picasso.Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, com.squareup.picasso.Picasso.LoadedFrom from) {
                Matrix matrix = new Matrix();
                Log.d("mytag", "Bitmap Height : " + bitmap.getHeight());
                Log.d("mytag", "Bitmap width : " + bitmap.getWidth());
                Log.d("mytag", "Imageview Height : " + expandedImageView.getHeight());
                Log.d("mytag", "Imageview width : " + expandedImageView.getWidth());
                // Turns the bitmap 90 degrees only when height is at least 3000 and width is at
                // least 2400. For example, 3200 high by 2600 wide rotates, but 3200 by 2000 does
                // not.
                if (bitmap.getHeight() >= 3000 && bitmap.getWidth() >= 2400) {
                    matrix.postRotate(90);
                }else{
                    matrix.postRotate(0);
                }
                // With a 90-degree turn the size swaps: a 2600-wide by 3200-high source becomes
                // 3200 wide by 2600 high. At 0 degrees this is a filtered copy of the same size.
                Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                expandedImageView.setImageBitmap(rotatedBitmap);
            }

            @Override
            public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                Log.d("mytag", "Bitmap Failed : " + e.getMessage());
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
                // Shows ic_placeholder while the download runs.
                expandedImageView.setImageDrawable(placeHolderDrawable);
            }
        };

        // Picasso holds its target weakly; the view's tag keeps this one until the image arrives.
        expandedImageView.setTag(target);
        picasso.load(picurl)
                .placeholder(R.drawable.ic_placeholder)
                .into(target);
        // Runs straight after the load is queued, not when the bitmap arrives.
        expanded_layout.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.GONE);
    }


    /**
     * The up arrow first closes the enlarged picture. Only when that is not showing does it leave
     * the activity.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // isShown is true only if the layout and all its ancestors are visible.
                if (expanded_layout.isShown()) {
                    expanded_layout.setVisibility(View.GONE);
                    scrollView.setVisibility(View.VISIBLE);
                } else {
                    onBackPressed();
                }
                // Returns true so the home event goes no further.
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}

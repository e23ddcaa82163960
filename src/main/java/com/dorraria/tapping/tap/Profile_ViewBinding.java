/*
 * Binds a Profile activity's view fields to the views in its layout and wires three click
 * handlers, with the same ids and types as ProfileOLD_ViewBinding. The constructor with a source
 * view finds each id beneath it, casts the view to the field's declared type and stores it. The
 * one-argument constructor passes the decor view, so setContentView must have run. Taps on the
 * profile image, the submit button and the edit icon reach getImagetoSelect(), submitProfile() and
 * getImages(). unbind() undoes each assignment, detaches the listeners and forgets the target, and
 * throws if it is called again.
 */
package com.dorraria.tapping.tap;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorraria.tapping.tap.utils.RegularTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import org.florescu.android.rangeseekbar.RangeSeekBar;

/**
 * Provides unbinding capabilities for {@link Profile}.
 */
public class Profile_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind(). Its null state is what the guard in unbind()
     * checks.
     */
    private Profile target;

    /**
     * This field and the next two hold the views given click listeners, so unbind() can still
     * reach them to clear the listeners.
     */
    private View profileImageListenerView;
    private View submitListenerView;
    private View editPicListenerView;

    @UiThread
    public Profile_ViewBinding(Profile target) {
        // The decor view is the window's root, so every id in the activity's content view can be
        // found under it.
        this(target, target.getWindow().getDecorView());
    }


    @UiThread
    public Profile_ViewBinding(final Profile target, View source) {
        this.target = target;

        target.profile_name = Utils.findRequiredViewAsType(source, R.id.profile_name, "field 'profile_name'", TextView.class);
        target.profile_email = Utils.findRequiredViewAsType(source, R.id.profile_email, "field 'profile_email'", RegularTextView.class);
        target.agetv = Utils.findRequiredViewAsType(source, R.id.profile_age, "field 'agetv'", TextView.class);

        // The view is fetched untyped first because it is needed both as a CircleImageView for the
        // field and as a View for setOnClickListener.
        View view = Utils.findRequiredView(source, R.id.profile_image, "field 'profile_image' and method 'getImagetoSelect'");
        target.profile_image = Utils.castView(view, R.id.profile_image, "field 'profile_image'", CircleImageView.class);
        profileImageListenerView = view;
        // The listener holds the final target until unbind() clears it. Debouncing ignores extra
        // clicks until the current one is handled, so getImagetoSelect() is not called twice by a
        // double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getImagetoSelect();
            }
        });
        target.profile_aboutme = Utils.findRequiredViewAsType(source, R.id.profile_aboutme, "field 'profile_aboutme'", TextView.class);
        target.occupationpinner = Utils.findRequiredViewAsType(source, R.id.profile_occupation_spinner, "field 'occupationpinner'", Spinner.class);
        target.prfemale = Utils.findRequiredViewAsType(source, R.id.pr_radio_female, "field 'prfemale'", RadioButton.class);
        target.prmale = Utils.findRequiredViewAsType(source, R.id.pr_radio_male, "field 'prmale'", RadioButton.class);
        target.p_radio_unspecified = Utils.findRequiredViewAsType(source, R.id.p_radio_unspecified, "field 'p_radio_unspecified'", RadioButton.class);
        target.prveg = Utils.findRequiredViewAsType(source, R.id.profile_radio_veg, "field 'prveg'", RadioButton.class);
        target.prnonveg = Utils.findRequiredViewAsType(source, R.id.profile_radio_nonveg, "field 'prnonveg'", RadioButton.class);
        target.p_personal_unspecified = Utils.findRequiredViewAsType(source, R.id.p_personal_unspecified, "field 'p_personal_unspecified'", RadioButton.class);
        // The id profile1_submitbutton fills profile_subbtn as a TextView. Clicking it calls
        // submitProfile().
        View view1 = Utils.findRequiredView(source, R.id.profile1_submitbutton, "field 'profile_subbtn' and method 'submitProfile'");
        target.profile_subbtn = Utils.castView(view1, R.id.profile1_submitbutton, "field 'profile_subbtn'", TextView.class);
        submitListenerView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submitProfile();
            }
        });
        target.prgender_group = Utils.findRequiredViewAsType(source, R.id.profile_rggroup, "field 'prgender_group'", RadioGroup.class);
        target.prdietarygroup = Utils.findRequiredViewAsType(source, R.id.profile_rdiegroup, "field 'prdietarygroup'", RadioGroup.class);
        // The lookup throws if the view under pragebar is not a RangeSeekBar.
        target.p_agebar = Utils.findRequiredViewAsType(source, R.id.pragebar, "field 'p_agebar'", RangeSeekBar.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.profileScrollView, "field 'scrollView'", ScrollView.class);
        // Tapping edit_pic calls getImages(), which is separate from the profile_image handler.
        View view2 = Utils.findRequiredView(source, R.id.edit_pic, "field 'edit_pic' and method 'getImages'");
        target.edit_pic = Utils.castView(view2, R.id.edit_pic, "field 'edit_pic'", AppCompatImageView.class);
        editPicListenerView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getImages();
            }
        });
        // This view and the ones after it are plain bindings with no listeners.
        target.expandedImageView = Utils.findRequiredViewAsType(source, R.id.expanded_image, "field 'expandedImageView'", ImageView.class);
        target.expanded_layout = Utils.findRequiredViewAsType(source, R.id.expanded_layout, "field 'expanded_layout'", RelativeLayout.class);
        target.food_count = Utils.findRequiredViewAsType(source, R.id.profile_food_tv, "field 'food_count'", TextView.class);
        target.sport_count = Utils.findRequiredViewAsType(source, R.id.profile_sport_tv, "field 'sport_count'", TextView.class);
        target.network_count = Utils.findRequiredViewAsType(source, R.id.profile_network_tv, "field 'network_count'", TextView.class);
        target.dating_count = Utils.findRequiredViewAsType(source, R.id.profile_dating_tv, "field 'dating_count'", TextView.class);
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", EditText.class);
        target.etCountry = Utils.findRequiredViewAsType(source, R.id.etCountry, "field 'etCountry'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Profile target = this.target;
        // Calling unbind() twice throws instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing this.target first marks the binding as finished. The local variable is used for
        // the nulling that follows.
        this.target = null;

        target.profile_name = null;
        target.profile_email = null;
        target.agetv = null;
        target.profile_image = null;
        target.profile_aboutme = null;

        target.occupationpinner = null;
        target.prfemale = null;
        target.prmale = null;
        target.p_radio_unspecified = null;
        target.prveg = null;
        target.prnonveg = null;
        target.p_personal_unspecified = null;
        target.profile_subbtn = null;
        target.prgender_group = null;
        target.prdietarygroup = null;
        target.p_agebar = null;
        target.scrollView = null;
        target.edit_pic = null;
        target.expandedImageView = null;
        target.expanded_layout = null;
        target.food_count = null;
        target.sport_count = null;
        target.network_count = null;
        target.dating_count = null;
        target.etAddress = null;
        target.etCountry = null;

        // Detaching each listener frees the activity that the anonymous listener captured. The
        // view reference is dropped after that.
        profileImageListenerView.setOnClickListener(null);
        profileImageListenerView = null;
        submitListenerView.setOnClickListener(null);
        submitListenerView = null;
        editPicListenerView.setOnClickListener(null);
        editPicListenerView = null;
    }
}

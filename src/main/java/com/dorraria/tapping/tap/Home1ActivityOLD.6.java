package com.dorraria.tapping.tap;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.material.navigation.NavigationView;

/**
 * Home screen that tracks four match categories (food, gym/sports, dating, network) with one flag
 * and one blur image each. Clicking the dating blur image toggles the dating category, subject to
 * the user's paid status and plan.
 */
public class Home1ActivityOLD extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener,
        View.OnTouchListener,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, View.OnClickListener {

    /**
     * The four *_selected flags hold the category selection. dateclick changes only
     * datingbutton_selected.
     */
    boolean selected = false;
    String selectedItem = "";
    /**
     * "empty" marks that no dating value has been chosen. dateclick copies this field into
     * selectedstringvalue.
     */
    String selecteddating = "empty";
    String selectedstringvalue = "";
    boolean longpressed = false;
    boolean foodbutton_selected = false;
    boolean gymbutton_selected = false;
    boolean datingbutton_selected = false;
    boolean networkbutton_selected = false;


    /**
     * This stays null until assigned elsewhere. dateclick treats null as "free".
     */
    String paid;
    String plan = "";

    /**
     * ButterKnife fills these view fields when the activity binds its views. They are null until
     * then.
     */
    @BindView(R.id.imageactivenetwork1)
    ImageView imageactivenetwork1;

    @BindView(R.id.imageactivedating1)
    ImageView imageactivedating1;

    @BindView(R.id.imageactivefood1)
    ImageView imageactivefood1;

    @BindView(R.id.imageactivesports1)
    ImageView imageactivesports1;

    /**
     * Blur images map to flags as follows: foodblriv to foodbutton_selected, sportsblriv to
     * gymbutton_selected, datingblriv to datingbutton_selected and networkblriv to
     * networkbutton_selected.
     */
    @BindView(R.id.datingblrimg)
    ImageView datingblriv;

    @BindView(R.id.sportsblrimg)
    ImageView sportsblriv;

    @BindView(R.id.foodblrimg)
    ImageView foodblriv;

    @BindView(R.id.networkblrimg)
    ImageView networkblriv;

    @BindView(R.id.tapimg_dialog)
    ImageView tapimg;

    /**
     * dateclick hides all four of these in every plan-gated branch. Only the dating-only fallback
     * shows imageactivedating.
     */
    @BindView(R.id.imageactivedating)
    ImageView imageactivedating;

    @BindView(R.id.imageactivesports)
    ImageView imageactivesports;

    @BindView(R.id.imageactivefood)
    ImageView imageactivefood;

    @BindView(R.id.imageactivenetwork)
    ImageView imageactivenetwork;

    /**
     * dateclick hides all four match frames on every path through its paid and plan blocks.
     */
    @BindView(R.id.matchesfood)
    FrameLayout matchesfoodFL;


    @BindView(R.id.matchessports)
    FrameLayout matchessportFL;

    @BindView(R.id.matchesdating)
    FrameLayout matchesdatingFL;

    @BindView(R.id.matchesnetwork)
    FrameLayout matchesnetworkFL;

    /**
     * Click handler for the dating blur image. It toggles the dating category among food, gym,
     * dating and network, but only when paid and plan allow it. Otherwise it forces a dating-only
     * display without changing any category flag.
     */
    @OnClick(R.id.datingblrimg)
    void dateclick() {

        // This runs on every click, before any paid or plan check, so the tint is cleared even
        // when neither block below applies.
        tapimg.clearColorFilter();

        // This is called on every click, before the paid and plan checks.
        prepareImages();

        // A missing paid status is treated as free. The comparisons ignore case, so "free" matches
        // "Free".
        if (paid == null) {
            paid = "free";
        }

        if (paid.equalsIgnoreCase("Free")) {
            // plan is read with equalsIgnoreCase directly, so it must never be set to null.
            if ((plan.equalsIgnoreCase("annual")) || (plan.equalsIgnoreCase("lifetime"))) {
                // Branch order matters. The else-if chain takes the first match, so the four-flag
                // case must come first, then the three-flag cases, then pairs, then single flags.
                // If a shorter test came earlier, the all-four state would land in the wrong
                // branch. Between them the branches cover all sixteen combinations of the four
                // flags.
                if ((foodbutton_selected && gymbutton_selected && networkbutton_selected && datingbutton_selected)) {
                    datingbutton_selected = false;
                    longpressed = false;
                    foodblriv.setVisibility(View.GONE);
                    sportsblriv.setVisibility(View.GONE);
                    datingblriv.setVisibility(View.VISIBLE);
                    networkblriv.setVisibility(View.GONE);
                    imageactivefood.setVisibility(View.GONE);
                    imageactivesports.setVisibility(View.GONE);
                    imageactivedating.setVisibility(View.GONE);
                    imageactivenetwork.setVisibility(View.GONE);
                    selected = true;
                    // The three- and four-flag branches all set selectedItem to "network",
                    // whichever flag the click changed.
                    selectedItem = "network";
                    matchessportFL.setVisibility(View.GONE);
                    matchesnetworkFL.setVisibility(View.GONE);
                    matchesdatingFL.setVisibility(View.GONE);
                    matchesfoodFL.setVisibility(View.GONE);
                    // selectedstringvalue ends up equal to selecteddating, except that any casing
                    // of "empty" is stored as lowercase "empty". For example, "EMPTY" becomes
                    // "empty" and "abc" stays "abc". selecteddating must not be null here or
                    // equalsIgnoreCase throws.
                    if (selecteddating.equalsIgnoreCase("empty")) {
                        selectedstringvalue = "empty";
                    } else {
                        selectedstringvalue = selecteddating;
                    }
                    // activemethod is called only after the flags and all visibilities are set.
                    // The views are always passed in the order food, sports, dating, network.
                    activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);
                } else if ((foodbutton_selected && gymbutton_selected && networkbutton_selected)) {
                    // Food, gym and network are already on, so turning dating on leaves no
                    // category off and every blur image is hidden.
                    datingbutton_selected = true;
                    longpressed = false;
                    foodblriv.setVisibility(View.GONE);
                    sportsblriv.setVisibility(View.GONE);
                    datingblriv.setVisibility(View.GONE);
                    networkblriv.setVisibility(View.GONE);
                    imageactivefood.setVisibility(View.GONE);
                    imageactivesports.setVisibility(View.GONE);
                    imageactivedating.setVisibility(View.GONE);
                    imageactivenetwork.setVisibility(View.GONE);
                    selected = true;
                    selectedItem = "network";
                    matchessportFL.setVisibility(View.GONE);
                    matchesnetworkFL.setVisibility(View.GONE);
                    matchesdatingFL.setVisibility(View.GONE);
                    matchesfoodFL.setVisibility(View.GONE);
                    if (selecteddating.equalsIgnoreCase("empty")) {
                        selectedstringvalue = "empty";
                    } else {
                        selectedstringvalue = selecteddating;
                    }
                    activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);
                } else if ((foodbutton_selected && gymbutton_selected && datingbutton_selected)) {
                    datingbutton_selected = false;
                    longpressed = false;
                    foodblriv.setVisibility(View.GONE);
                    sportsblriv.setVisibility(View.GONE);
                    datingblriv.setVisibility(View.VISIBLE);
                    networkblriv.setVisibility(View.VISIBLE);
                    imageactivefood.setVisibility(View.GONE);
                    imageactivesports.setVisibility(View.GONE);
                    imageactivedating.setVisibility(View.GONE);
                    imageactivenetwork.setVisibility(View.GONE);
                    selected = true;
                    selectedItem = "network";
                    matchessportFL.setVisibility(View.GONE);
                    matchesnetworkFL.setVisibility(View.GONE);
                    matchesdatingFL.setVisibility(View.GONE);
                    matchesfoodFL.setVisibility(View.GONE);
                    if (selecteddating.equalsIgnoreCase("empty")) {
                        selectedstringvalue = "empty";
                    } else {
                        selectedstringvalue = selecteddating;
                    }
                    activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);
                } else if ((foodbutton_selected && networkbutton_selected && datingbutton_selected)) {
                    datingbutton_selected = false;
                    longpressed = false;
                    foodblriv.setVisibility(View.GONE);
                    sportsblriv.setVisibility(View.VISIBLE);
                    datingblriv.setVisibility(View.VISIBLE);
                    networkblriv.setVisibility(View.GONE);
                    imageactivefood.setVisibility(View.GONE);
                    imageactivesports.setVisibility(View.GONE);
                    imageactivedating.setVisibility(View.GONE);
                    imageactivenetwork.setVisibility(View.GONE);
                    selected = true;
                    selectedItem = "network";
                    matchessportFL.setVisibility(View.GONE);
                    matchesnetworkFL.setVisibility(View.GONE);
                    matchesdatingFL.setVisibility(View.GONE);
                    matchesfoodFL.setVisibility(View.GONE);
                    if (selecteddating.equalsIgnoreCase("empty")) {
                        selectedstringvalue = "empty";
                    } else {
                        selectedstringvalue = selecteddating;
                    }
                    activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);
                } else if ((gymbutton_selected && networkbutton_selected && datingbutton_selected)) {
                    datingbutton_selected = false;
                    longpressed = false;
                    foodblriv.setVisibility(View.VISIBLE);
                    sportsblriv.setVisibility(View.GONE);
                    datingblriv.setVisibility(View.VISIBLE);
                    networkblriv.setVisibility(View.GONE);
                    imageactivefood.setVisibility(View.GONE);
                    imageactivesports.setVisibility(View.GONE);
                    imageactivedating.setVisibility(View.GONE);
                    imageactivenetwork.setVisibility(View.GONE);
                    selected = true;
                    selectedItem = "network";
                    matchessportFL.setVisibility(View.GONE);
                    matchesnetworkFL.setVisibility(View.GONE);
                    matchesdatingFL.setVisibility(View.GONE);
                    matchesfoodFL.setVisibility(View.GONE);
                    if (selecteddating.equalsIgnoreCase("empty")) {
                        selectedstringvalue = "empty";
                    } else {
                        selectedstringvalue = selecteddating;
                    }
                    activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);
                } else if ((datingbutton_selected && gymbutton_selected)) {
                    datingbutton_selected = false;
                    foodblriv.setVisibility(View.VISIBLE);
                    sportsblriv.setVisibility(View.GONE);
                    datingblriv.setVisibility(View.VISIBLE);
                    networkblriv.setVisibility(View.VISIBLE);
                    imageactivefood.setVisibility(View.GONE);
                    imageactivesports.setVisibility(View.GONE);
                    imageactivedating.setVisibility(View.GONE);
                    imageactivenetwork.setVisibility(View.GONE);
                    matchessportFL.setVisibility(View.GONE);
                    matchesnetworkFL.setVisibility(View.GONE);
                    matchesdatingFL.setVisibility(View.GONE);
                    matchesfoodFL.setVisibility(View.GONE);
                    if (selecteddating.equalsIgnoreCase("empty")) {
                        selectedstringvalue = "empty";
                    } else {
                        selectedstringvalue = selecteddating;
                    }
                    activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);
                } else if ((datingbutton_selected && networkbutton_selected)) {
                    datingbutton_selected = false;

                    foodblriv.setVisibility(View.VISIBLE);
                    sportsblriv.setVisibility(View.VISIBLE);
                    datingblriv.setVisibility(View.VISIBLE);
                    networkblriv.setVisibility(View.GONE);
                    imageactivefood.setVisibility(View.GONE);
                    imageactivesports.setVisibility(View.GONE);
                    imageactivedating.setVisibility(View.GONE);
                    imageactivenetwork.setVisibility(View.GONE);
                    matchessportFL.setVisibility(View.GONE);
                    matchesnetworkFL.setVisibility(View.GONE);
                    matchesdatingFL.setVisibility(View.GONE);
                    matchesfoodFL.setVisibility(View.GONE);
                    if (selecteddating.equalsIgnoreCase("empty")) {
                        selectedstringvalue = "empty";
                    } else {
                        selectedstringvalue = selecteddating;
                    }
                    activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);
                } else if ((gymbutton_selected && networkbutton_selected)) {
                    datingbutton_selected = true;
                    foodblriv.setVisibility(View.VISIBLE);
                    sportsblriv.setVisibility(View.GONE);
                    datingblriv.setVisibility(View.GONE);
                    networkblriv.setVisibility(View.GONE);
                    imageactivefood.setVisibility(View.GONE);
                    imageactivesports.setVisibility(View.GONE);
                    imageactivedating.setVisibility(View.GONE);
                    imageactivenetwork.setVisibility(View.GONE);
                    matchessportFL.setVisibility(View.GONE);
                    matchesnetworkFL.setVisibility(View.GONE);
                    matchesdatingFL.setVisibility(View.GONE);
                    matchesfoodFL.setVisibility(View.GONE);
                    if (selecteddating.equalsIgnoreCase("empty")) {
                        selectedstringvalue = "empty";
                    } else {
                        selectedstringvalue = selecteddating;
                    }
                    activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);
                } else if ((foodbutton_selected && networkbutton_selected)) {
                    datingbutton_selected = true;
                    foodblriv.setVisibility(View.GONE);
                    sportsblriv.setVisibility(View.VISIBLE);
                    datingblriv.setVisibility(View.GONE);
                    networkblriv.setVisibility(View.GONE);
                    imageactivefood.setVisibility(View.GONE);
                    imageactivesports.setVisibility(View.GONE);
                    imageactivedating.setVisibility(View.GONE);
                    imageactivenetwork.setVisibility(View.GONE);
                    matchessportFL.setVisibility(View.GONE);
                    matchesnetworkFL.setVisibility(View.GONE);
                    matchesdatingFL.setVisibility(View.GONE);
                    matchesfoodFL.setVisibility(View.GONE);
                    if (selecteddating.equalsIgnoreCase("empty")) {
                        selectedstringvalue = "empty";
                    } else {
                        selectedstringvalue = selecteddating;
                    }
                    activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);
                } else if ((gymbutton_selected && foodbutton_selected)) {
                    datingbutton_selected = true;
                    foodblriv.setVisibility(View.GONE);
                    sportsblriv.setVisibility(View.GONE);
                    datingblriv.setVisibility(View.GONE);
                    networkblriv.setVisibility(View.VISIBLE);
                    imageactivefood.setVisibility(View.GONE);
                    imageactivesports.setVisibility(View.GONE);
                    imageactivedating.setVisibility(View.GONE);
                    imageactivenetwork.setVisibility(View.GONE);
                    matchessportFL.setVisibility(View.GONE);
                    matchesnetworkFL.setVisibility(View.GONE);
                    matchesdatingFL.setVisibility(View.GONE);
                    matchesfoodFL.setVisibility(View.GONE);
                    if (selecteddating.equalsIgnoreCase("empty")) {
                        selectedstringvalue = "empty";
                    } else {
                        selectedstringvalue = selecteddating;
                    }
                    activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);
                } else if ((datingbutton_selected && foodbutton_selected)) {
                    datingbutton_selected = false;
                    foodblriv.setVisibility(View.GONE);
                    sportsblriv.setVisibility(View.VISIBLE);
                    datingblriv.setVisibility(View.VISIBLE);
                    networkblriv.setVisibility(View.VISIBLE);
                    imageactivefood.setVisibility(View.GONE);
                    imageactivesports.setVisibility(View.GONE);
                    imageactivedating.setVisibility(View.GONE);
                    imageactivenetwork.setVisibility(View.GONE);
                    matchessportFL.setVisibility(View.GONE);
                    matchesnetworkFL.setVisibility(View.GONE);
                    matchesdatingFL.setVisibility(View.GONE);
                    matchesfoodFL.setVisibility(View.GONE);
                    if (selecteddating.equalsIgnoreCase("empty")) {
                        selectedstringvalue = "empty";
                    } else {
                        selectedstringvalue = selecteddating;
                    }
                    activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);
                } else if (gymbutton_selected) {
                    datingbutton_selected = true;
                    longpressed = false;
                    foodblriv.setVisibility(View.VISIBLE);
                    sportsblriv.setVisibility(View.GONE);
                    datingblriv.setVisibility(View.GONE);
                    networkblriv.setVisibility(View.VISIBLE);
                    imageactivefood.setVisibility(View.GONE);
                    imageactivesports.setVisibility(View.GONE);
                    imageactivedating.setVisibility(View.GONE);
                    imageactivenetwork.setVisibility(View.GONE);
                    matchessportFL.setVisibility(View.GONE);
                    matchesnetworkFL.setVisibility(View.GONE);
                    matchesdatingFL.setVisibility(View.GONE);
                    matchesfoodFL.setVisibility(View.GONE);
                    if (selecteddating.equalsIgnoreCase("empty")) {
                        selectedstringvalue = "empty";
                    } else {
                        selectedstringvalue = selecteddating;
                    }
                    activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);
                } else if (networkbutton_selected) {
                    datingbutton_selected = true;
                    longpressed = false;
                    foodblriv.setVisibility(View.VISIBLE);
                    sportsblriv.setVisibility(View.VISIBLE);
                    datingblriv.setVisibility(View.GONE);
                    networkblriv.setVisibility(View.GONE);
                    imageactivefood.setVisibility(View.GONE);
                    imageactivesports.setVisibility(View.GONE);
                    imageactivedating.setVisibility(View.GONE);
                    imageactivenetwork.setVisibility(View.GONE);
                    matchessportFL.setVisibility(View.GONE);
                    matchesnetworkFL.setVisibility(View.GONE);
                    matchesdatingFL.setVisibility(View.GONE);
                    matchesfoodFL.setVisibility(View.GONE);
                    if (selecteddating.equalsIgnoreCase("empty")) {
                        selectedstringvalue = "empty";
                    } else {
                        selectedstringvalue = selecteddating;
                    }
                    activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);
                } else if (foodbutton_selected) {
                    datingbutton_selected = true;
                    longpressed = false;
                    foodblriv.setVisibility(View.GONE);
                    sportsblriv.setVisibility(View.VISIBLE);
                    datingblriv.setVisibility(View.GONE);
                    networkblriv.setVisibility(View.VISIBLE);
                    imageactivefood.setVisibility(View.GONE);
                    imageactivesports.setVisibility(View.GONE);
                    imageactivedating.setVisibility(View.GONE);
                    imageactivenetwork.setVisibility(View.GONE);
                    matchessportFL.setVisibility(View.GONE);
                    matchesnetworkFL.setVisibility(View.GONE);
                    matchesdatingFL.setVisibility(View.GONE);
                    matchesfoodFL.setVisibility(View.GONE);
                    if (selecteddating.equalsIgnoreCase("empty")) {
                        selectedstringvalue = "empty";
                    } else {
                        selectedstringvalue = selecteddating;
                    }
                    activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);
                } else if (datingbutton_selected) {

                    datingbutton_selected = false;
                    longpressed = false;
                    foodblriv.setVisibility(View.GONE);
                    sportsblriv.setVisibility(View.GONE);
                    networkblriv.setVisibility(View.GONE);
                    datingblriv.setVisibility(View.GONE);
                    imageactivefood.setVisibility(View.GONE);
                    imageactivedating.setVisibility(View.GONE);
                    imageactivenetwork.setVisibility(View.GONE);
                    imageactivesports.setVisibility(View.GONE);
                    matchessportFL.setVisibility(View.GONE);
                    matchesnetworkFL.setVisibility(View.GONE);
                    matchesdatingFL.setVisibility(View.GONE);
                    matchesfoodFL.setVisibility(View.GONE);
                    // Only this branch hides the imageactive*1 markers.
                    imageactivefood1.setVisibility(View.GONE);
                    imageactivedating1.setVisibility(View.GONE);
                    imageactivesports1.setVisibility(View.GONE);
                    imageactivenetwork1.setVisibility(View.GONE);
                    if (selecteddating.equalsIgnoreCase("empty")) {
                        selectedstringvalue = "empty";
                    } else {
                        selectedstringvalue = selecteddating;
                    }
                } else {
                    // No category was on. Dating becomes the only selection and selectedItem
                    // becomes "dating", so the other three blur images are shown.
                    longpressed = false;

                    datingbutton_selected = true;

                    foodblriv.setVisibility(View.VISIBLE);
                    sportsblriv.setVisibility(View.VISIBLE);
                    networkblriv.setVisibility(View.VISIBLE);
                    datingblriv.setVisibility(View.GONE);
                    imageactivefood.setVisibility(View.GONE);
                    imageactivedating.setVisibility(View.GONE);
                    imageactivenetwork.setVisibility(View.GONE);
                    imageactivesports.setVisibility(View.GONE);
                    selected = true;
                    selectedItem = "dating";
                    matchessportFL.setVisibility(View.GONE);
                    matchesnetworkFL.setVisibility(View.GONE);
                    matchesdatingFL.setVisibility(View.GONE);
                    if (selecteddating.equalsIgnoreCase("empty")) {
                        selectedstringvalue = "empty";
                    } else {
                        selectedstringvalue = selecteddating;
                    }
                    matchesfoodFL.setVisibility(View.GONE);
                    activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);
                }
            } else {
                // Free user without an annual or lifetime plan: only the dating category is offered
                longpressed = false;
                // None of the four category flags change on this path, so they keep their earlier
                // state. This is also the only place imageactivedating is made visible.
                foodblriv.setVisibility(View.VISIBLE);
                sportsblriv.setVisibility(View.VISIBLE);
                networkblriv.setVisibility(View.VISIBLE);
                datingblriv.setVisibility(View.GONE);
                imageactivefood.setVisibility(View.GONE);
                imageactivedating.setVisibility(View.VISIBLE);
                imageactivenetwork.setVisibility(View.GONE);
                imageactivesports.setVisibility(View.GONE);
                selected = true;
                selectedItem = "dating";
                matchessportFL.setVisibility(View.GONE);
                matchesnetworkFL.setVisibility(View.GONE);
                matchesdatingFL.setVisibility(View.GONE);
                matchesfoodFL.setVisibility(View.GONE);
                // Only this copy of the step checks selecteddating for null. When it is null,
                // selectedstringvalue keeps its previous value instead of throwing.
                if (selecteddating != null) {
                    if (selecteddating.equalsIgnoreCase("empty")) {
                        selectedstringvalue = "empty";
                    } else {
                        selectedstringvalue = selecteddating;
                    }
                }
            }

        }



        // paid cannot be null here, because the top of the method replaced null with "free". This
        // block and the one above exclude each other, since paid cannot equal both "Free" and
        // "Paid" ignoring case. A paid value that matches neither runs only the color-filter reset
        // and prepareImages.
        if (paid != null && paid.equalsIgnoreCase("Paid")) {
            // Paid users also get the toggle on a "monthly" plan; free users do not. For example,
            // paid "free" with plan "Monthly" takes the fallback above, while paid "PAID" with
            // plan "monthly" takes this chain.
            if (plan.equalsIgnoreCase("annual") || plan.equalsIgnoreCase("lifetime") || plan.equalsIgnoreCase("monthly")) {
                if ((foodbutton_selected && gymbutton_selected && networkbutton_selected && datingbutton_selected)) {
                    datingbutton_selected = false;
                    longpressed = false;
                    foodblriv.setVisibility(View.GONE);
                    sportsblriv.setVisibility(View.GONE);
                    datingblriv.setVisibility(View.VISIBLE);
                    networkblriv.setVisibility(View.GONE);
                    imageactivefood.setVisibility(View.GONE);
                    imageactivesports.setVisibility(View.GONE);
                    imageactivedating.setVisibility(View.GONE);
                    imageactivenetwork.setVisibility(View.GONE);
                    selected = true;
                    selectedItem = "network";
                    matchessportFL.setVisibility(View.GONE);
                    matchesnetworkFL.setVisibility(View.GONE);
                    matchesdatingFL.setVisibility(View.GONE);
                    matchesfoodFL.setVisibility(View.GONE);
                    if (selecteddating.equalsIgnoreCase("empty")) {
                        selectedstringvalue = "empty";
                    } else {
                        selectedstringvalue = selecteddating;
                    }
                    activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);
                } else if ((foodbutton_selected && gymbutton_selected && networkbutton_selected)) {
                    datingbutton_selected = true;
                    longpressed = false;
                    foodblriv.setVisibility(View.GONE);
                    sportsblriv.setVisibility(View.GONE);
                    datingblriv.setVisibility(View.GONE);
                    networkblriv.setVisibility(View.GONE);
                    imageactivefood.setVisibility(View.GONE);
                    imageactivesports.setVisibility(View.GONE);
                    imageactivedating.setVisibility(View.GONE);
                    imageactivenetwork.setVisibility(View.GONE);
                    selected = true;
                    selectedItem = "network";
                    matchessportFL.setVisibility(View.GONE);
                    matchesnetworkFL.setVisibility(View.GONE);
                    matchesdatingFL.setVisibility(View.GONE);
                    matchesfoodFL.setVisibility(View.GONE);
                    if (selecteddating.equalsIgnoreCase("empty")) {
                        selectedstringvalue = "empty";
                    } else {
                        selectedstringvalue = selecteddating;
                    }
                    activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);
                } else if ((foodbutton_selected && gymbutton_selected && datingbutton_selected)) {
                    datingbutton_selected = false;
                    longpressed = false;
                    foodblriv.setVisibility(View.GONE);
                    sportsblriv.setVisibility(View.GONE);
                    datingblriv.setVisibility(View.VISIBLE);
                    networkblriv.setVisibility(View.VISIBLE);
                    imageactivefood.setVisibility(View.GONE);
                    imageactivesports.setVisibility(View.GONE);
                    imageactivedating.setVisibility(View.GONE);
                    imageactivenetwork.setVisibility(View.GONE);
                    selected = true;
                    selectedItem = "network";
                    matchessportFL.setVisibility(View.GONE);
                    matchesnetworkFL.setVisibility(View.GONE);
                    matchesdatingFL.setVisibility(View.GONE);
                    matchesfoodFL.setVisibility(View.GONE);
                    if (selecteddating.equalsIgnoreCase("empty")) {
                        selectedstringvalue = "empty";
                    } else {
                        selectedstringvalue = selecteddating;
                    }
                    activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);
                } else if ((foodbutton_selected && networkbutton_selected && datingbutton_selected)) {
                    datingbutton_selected = false;
                    longpressed = false;
                    foodblriv.setVisibility(View.GONE);
                    sportsblriv.setVisibility(View.VISIBLE);
                    datingblriv.setVisibility(View.VISIBLE);
                    networkblriv.setVisibility(View.GONE);
                    imageactivefood.setVisibility(View.GONE);
                    imageactivesports.setVisibility(View.GONE);
                    imageactivedating.setVisibility(View.GONE);
                    imageactivenetwork.setVisibility(View.GONE);
                    selected = true;
                    selectedItem = "network";
                    matchessportFL.setVisibility(View.GONE);
                    matchesnetworkFL.setVisibility(View.GONE);
                    matchesdatingFL.setVisibility(View.GONE);
                    matchesfoodFL.setVisibility(View.GONE);
                    if (selecteddating.equalsIgnoreCase("empty")) {
                        selectedstringvalue = "empty";
                    } else {
                        selectedstringvalue = selecteddating;
                    }
                    activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);
                } else if ((gymbutton_selected && networkbutton_selected && datingbutton_selected)) {
                    datingbutton_selected = false;
                    longpressed = false;
                    foodblriv.setVisibility(View.VISIBLE);
                    sportsblriv.setVisibility(View.GONE);
                    datingblriv.setVisibility(View.VISIBLE);
                    networkblriv.setVisibility(View.GONE);
                    imageactivefood.setVisibility(View.GONE);
                    imageactivesports.setVisibility(View.GONE);
                    imageactivedating.setVisibility(View.GONE);
                    imageactivenetwork.setVisibility(View.GONE);
                    selected = true;
                    selectedItem = "network";
                    matchessportFL.setVisibility(View.GONE);
                    matchesnetworkFL.setVisibility(View.GONE);
                    matchesdatingFL.setVisibility(View.GONE);
                    matchesfoodFL.setVisibility(View.GONE);
                    if (selecteddating.equalsIgnoreCase("empty")) {
                        selectedstringvalue = "empty";
                    } else {
                        selectedstringvalue = selecteddating;
                    }
                    activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);
                } else if ((datingbutton_selected && gymbutton_selected)) {
                    datingbutton_selected = false;
                    foodblriv.setVisibility(View.VISIBLE);
                    sportsblriv.setVisibility(View.GONE);
                    datingblriv.setVisibility(View.VISIBLE);
                    networkblriv.setVisibility(View.VISIBLE);
                    imageactivefood.setVisibility(View.GONE);
                    imageactivesports.setVisibility(View.GONE);
                    imageactivedating.setVisibility(View.GONE);
                    imageactivenetwork.setVisibility(View.GONE);
                    matchessportFL.setVisibility(View.GONE);
                    matchesnetworkFL.setVisibility(View.GONE);
                    matchesdatingFL.setVisibility(View.GONE);
                    matchesfoodFL.setVisibility(View.GONE);
                    if (selecteddating.equalsIgnoreCase("empty")) {
                        selectedstringvalue = "empty";
                    } else {
                        selectedstringvalue = selecteddating;
                    }
                    activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);
                } else if ((datingbutton_selected && networkbutton_selected)) {
                    datingbutton_selected = false;
                    foodblriv.setVisibility(View.VISIBLE);
                    sportsblriv.setVisibility(View.VISIBLE);
                    datingblriv.setVisibility(View.VISIBLE);
                    networkblriv.setVisibility(View.GONE);
                    imageactivefood.setVisibility(View.GONE);
                    imageactivesports.setVisibility(View.GONE);
                    imageactivedating.setVisibility(View.GONE);
                    imageactivenetwork.setVisibility(View.GONE);
                    matchessportFL.setVisibility(View.GONE);
                    matchesnetworkFL.setVisibility(View.GONE);
                    matchesdatingFL.setVisibility(View.GONE);
                    matchesfoodFL.setVisibility(View.GONE);
                    if (selecteddating.equalsIgnoreCase("empty")) {
                        selectedstringvalue = "empty";
                    } else {
                        selectedstringvalue = selecteddating;
                    }
                    activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);
                } else if ((gymbutton_selected && networkbutton_selected)) {
                    datingbutton_selected = true;
                    foodblriv.setVisibility(View.VISIBLE);
                    sportsblriv.setVisibility(View.GONE);
                    datingblriv.setVisibility(View.GONE);
                    networkblriv.setVisibility(View.GONE);
                    imageactivefood.setVisibility(View.GONE);
                    imageactivesports.setVisibility(View.GONE);
                    imageactivedating.setVisibility(View.GONE);
                    imageactivenetwork.setVisibility(View.GONE);
                    matchessportFL.setVisibility(View.GONE);
                    matchesnetworkFL.setVisibility(View.GONE);
                    matchesdatingFL.setVisibility(View.GONE);
                    matchesfoodFL.setVisibility(View.GONE);
                    if (selecteddating.equalsIgnoreCase("empty")) {
                        selectedstringvalue = "empty";
                    } else {
                        selectedstringvalue = selecteddating;
                    }
                    activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);
                } else if ((foodbutton_selected && networkbutton_selected)) {
                    datingbutton_selected = true;
                    foodblriv.setVisibility(View.GONE);
                    sportsblriv.setVisibility(View.VISIBLE);
                    datingblriv.setVisibility(View.GONE);
                    networkblriv.setVisibility(View.GONE);
                    imageactivefood.setVisibility(View.GONE);
                    imageactivesports.setVisibility(View.GONE);
                    imageactivedating.setVisibility(View.GONE);
                    imageactivenetwork.setVisibility(View.GONE);
                    matchessportFL.setVisibility(View.GONE);
                    matchesnetworkFL.setVisibility(View.GONE);
                    matchesdatingFL.setVisibility(View.GONE);
                    matchesfoodFL.setVisibility(View.GONE);
                    if (selecteddating.equalsIgnoreCase("empty")) {
                        selectedstringvalue = "empty";
                    } else {
                        selectedstringvalue = selecteddating;
                    }
                    activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);
                } else if ((gymbutton_selected && foodbutton_selected)) {
                    datingbutton_selected = true;
                    foodblriv.setVisibility(View.GONE);
                    sportsblriv.setVisibility(View.GONE);
                    datingblriv.setVisibility(View.GONE);
                    networkblriv.setVisibility(View.VISIBLE);
                    imageactivefood.setVisibility(View.GONE);
                    imageactivesports.setVisibility(View.GONE);
                    imageactivedating.setVisibility(View.GONE);
                    imageactivenetwork.setVisibility(View.GONE);
                    matchessportFL.setVisibility(View.GONE);
                    matchesnetworkFL.setVisibility(View.GONE);
                    matchesdatingFL.setVisibility(View.GONE);
                    matchesfoodFL.setVisibility(View.GONE);
                    if (selecteddating.equalsIgnoreCase("empty")) {
                        selectedstringvalue = "empty";
                    } else {
                        selectedstringvalue = selecteddating;
                    }
                    activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);
                } else if ((datingbutton_selected && foodbutton_selected)) {
                    datingbutton_selected = false;
                    foodblriv.setVisibility(View.GONE);
                    sportsblriv.setVisibility(View.VISIBLE);
                    datingblriv.setVisibility(View.VISIBLE);
                    networkblriv.setVisibility(View.VISIBLE);
                    imageactivefood.setVisibility(View.GONE);
                    imageactivesports.setVisibility(View.GONE);
                    imageactivedating.setVisibility(View.GONE);
                    imageactivenetwork.setVisibility(View.GONE);
                    matchessportFL.setVisibility(View.GONE);
                    matchesnetworkFL.setVisibility(View.GONE);
                    matchesdatingFL.setVisibility(View.GONE);
                    matchesfoodFL.setVisibility(View.GONE);
                    if (selecteddating.equalsIgnoreCase("empty")) {
                        selectedstringvalue = "empty";
                    } else {
                        selectedstringvalue = selecteddating;
                    }
                    activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);
                } else if (gymbutton_selected) {
                    datingbutton_selected = true;
                    longpressed = false;
                    foodblriv.setVisibility(View.VISIBLE);
                    sportsblriv.setVisibility(View.GONE);
                    datingblriv.setVisibility(View.GONE);
                    networkblriv.setVisibility(View.VISIBLE);
                    imageactivefood.setVisibility(View.GONE);
                    imageactivesports.setVisibility(View.GONE);
                    imageactivedating.setVisibility(View.GONE);
                    imageactivenetwork.setVisibility(View.GONE);
                    matchessportFL.setVisibility(View.GONE);
                    matchesnetworkFL.setVisibility(View.GONE);
                    matchesdatingFL.setVisibility(View.GONE);
                    matchesfoodFL.setVisibility(View.GONE);
                    if (selecteddating.equalsIgnoreCase("empty")) {
                        selectedstringvalue = "empty";
                    } else {
                        selectedstringvalue = selecteddating;
                    }
                    activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);
                } else if (networkbutton_selected) {
                    datingbutton_selected = true;
                    longpressed = false;
                    foodblriv.setVisibility(View.VISIBLE);
                    sportsblriv.setVisibility(View.VISIBLE);
                    datingblriv.setVisibility(View.GONE);
                    networkblriv.setVisibility(View.GONE);
                    imageactivefood.setVisibility(View.GONE);
                    imageactivesports.setVisibility(View.GONE);
                    imageactivedating.setVisibility(View.GONE);
                    imageactivenetwork.setVisibility(View.GONE);
                    matchessportFL.setVisibility(View.GONE);
                    matchesnetworkFL.setVisibility(View.GONE);
                    matchesdatingFL.setVisibility(View.GONE);
                    matchesfoodFL.setVisibility(View.GONE);
                    if (selecteddating.equalsIgnoreCase("empty")) {
                        selectedstringvalue = "empty";
                    } else {
                        selectedstringvalue = selecteddating;
                    }
                    activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);
                } else if (foodbutton_selected) {
                    datingbutton_selected = true;
                    longpressed = false;
                    foodblriv.setVisibility(View.GONE);
                    sportsblriv.setVisibility(View.VISIBLE);
                    datingblriv.setVisibility(View.GONE);
                    networkblriv.setVisibility(View.VISIBLE);
                    imageactivefood.setVisibility(View.GONE);
                    imageactivesports.setVisibility(View.GONE);
                    imageactivedating.setVisibility(View.GONE);
                    imageactivenetwork.setVisibility(View.GONE);
                    matchessportFL.setVisibility(View.GONE);
                    matchesnetworkFL.setVisibility(View.GONE);
                    matchesdatingFL.setVisibility(View.GONE);
                    matchesfoodFL.setVisibility(View.GONE);
                    if (selecteddating.equalsIgnoreCase("empty")) {
                        selectedstringvalue = "empty";
                    } else {
                        selectedstringvalue = selecteddating;
                    }
                    activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);
                } else if (datingbutton_selected) {

                    datingbutton_selected = false;
                    longpressed = false;
                    foodblriv.setVisibility(View.GONE);
                    sportsblriv.setVisibility(View.GONE);
                    networkblriv.setVisibility(View.GONE);
                    datingblriv.setVisibility(View.GONE);
                    imageactivefood.setVisibility(View.GONE);
                    imageactivedating.setVisibility(View.GONE);
                    imageactivenetwork.setVisibility(View.GONE);
                    imageactivesports.setVisibility(View.GONE);
                    matchessportFL.setVisibility(View.GONE);
                    matchesnetworkFL.setVisibility(View.GONE);
                    matchesdatingFL.setVisibility(View.GONE);
                    matchesfoodFL.setVisibility(View.GONE);
                    imageactivefood1.setVisibility(View.GONE);
                    imageactivedating1.setVisibility(View.GONE);
                    imageactivesports1.setVisibility(View.GONE);
                    imageactivenetwork1.setVisibility(View.GONE);
                    if (selecteddating.equalsIgnoreCase("empty")) {
                        selectedstringvalue = "empty";
                    } else {
                        selectedstringvalue = selecteddating;
                    }
                } else {
                    // No category was on. Dating becomes the only selection, and the other three
                    // blur images are shown.
                    longpressed = false;

                    datingbutton_selected = true;

                    foodblriv.setVisibility(View.VISIBLE);
                    sportsblriv.setVisibility(View.VISIBLE);
                    networkblriv.setVisibility(View.VISIBLE);
                    datingblriv.setVisibility(View.GONE);
                    imageactivefood.setVisibility(View.GONE);
                    imageactivedating.setVisibility(View.GONE);
                    imageactivenetwork.setVisibility(View.GONE);
                    imageactivesports.setVisibility(View.GONE);
                    selected = true;
                    selectedItem = "dating";
                    matchessportFL.setVisibility(View.GONE);
                    matchesnetworkFL.setVisibility(View.GONE);
                    matchesdatingFL.setVisibility(View.GONE);
                    if (selecteddating.equalsIgnoreCase("empty")) {
                        selectedstringvalue = "empty";
                    } else {
                        selectedstringvalue = selecteddating;
                    }
                    matchesfoodFL.setVisibility(View.GONE);
                    activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);
                }
            } else {
                // Paid user without a known plan: only the dating category is offered
                longpressed = false;
                // As in the free fallback, the category flags are left untouched, and only
                // imageactivedating among the active markers is shown.
                foodblriv.setVisibility(View.VISIBLE);
                sportsblriv.setVisibility(View.VISIBLE);
                networkblriv.setVisibility(View.VISIBLE);
                datingblriv.setVisibility(View.GONE);
                imageactivefood.setVisibility(View.GONE);
                imageactivedating.setVisibility(View.VISIBLE);
                imageactivenetwork.setVisibility(View.GONE);
                imageactivesports.setVisibility(View.GONE);
                selected = true;
                selectedItem = "dating";
                matchessportFL.setVisibility(View.GONE);
                matchesnetworkFL.setVisibility(View.GONE);
                matchesdatingFL.setVisibility(View.GONE);
                matchesfoodFL.setVisibility(View.GONE);
                // Unlike the free fallback, this step has no null check, so selecteddating must be
                // non-null on this path.
                if (selecteddating.equalsIgnoreCase("empty")) {
                    selectedstringvalue = "empty";
                } else {
                    selectedstringvalue = selecteddating;
                }
            }
        }


    }

}

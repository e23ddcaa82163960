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
 * Home screen activity that reacts to taps on four categories: food, sports (tracked by
 * gymbutton_selected), dating and network. It receives navigation, touch, click and
 * GoogleApiClient connection callbacks. Only the food tap handler is shown here.
 */
public class Home1ActivityOLD extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, View.OnTouchListener,
                                                                   GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, View.OnClickListener {

    @BindView(R.id.imageactivesports) ImageView imageactivesports;
    @BindView(R.id.imageactivefood) ImageView imageactivefood;
    @BindView(R.id.imageactivedating) ImageView imageactivedating;
    @BindView(R.id.imageactivenetwork) ImageView imageactivenetwork;

    /**
     * In foodclick these secondary active icons change only when food was the sole selected
     * category and is deselected. That branch hides all four of them.
     */
    @BindView(R.id.imageactivesports1) ImageView imageactivesports1;
    @BindView(R.id.imageactivefood1) ImageView imageactivefood1;
    @BindView(R.id.imageactivedating1) ImageView imageactivedating1;
    @BindView(R.id.imageactivenetwork1) ImageView imageactivenetwork1;

    /**
     * Every branch of foodclick that gets past the paid check hides all four matches frames,
     * whatever the selection state.
     */
    @BindView(R.id.matchessports) FrameLayout matchessportFL;
    @BindView(R.id.matchesfood) FrameLayout matchesfoodFL;
    @BindView(R.id.matchesnetwork) FrameLayout matchesnetworkFL;
    @BindView(R.id.matchesdating) FrameLayout matchesdatingFL;

    /**
     * Blurred overlays, one per category. In the multi-select branches an overlay is shown for
     * each category whose flag is false and hidden for each category whose flag is true.
     * Deselecting food when it is the only selection is the one case that hides all four.
     * sportsblriv follows gymbutton_selected.
     */
    @BindView(R.id.sportsblrimg) ImageView sportsblriv;
    @BindView(R.id.foodblrimg) ImageView foodblriv;
    @BindView(R.id.datingblrimg) ImageView datingblriv;
    @BindView(R.id.networkblrimg) ImageView networkblriv;

    @BindView(R.id.tapimg_dialog) ImageView tapimg;

    /**
     * The food handler only ever sets this to true.
     */
    boolean selected = false;
    /**
     * Placeholder value. The handler compares it case-insensitively against "empty", so "EMPTY"
     * counts as empty too.
     */
    String selectednetwork = "empty";
    String selectedfood = "empty";

    /**
     * Holds "" until a food tap writes it. After that it is either "empty" or a copy of
     * selectedfood.
     */
    String selectedstringvalue = "";
    String selectedItem = "";
    /**
     * Null until set elsewhere. While it is null, foodclick only clears the tap image filter and
     * calls prepareImages. The handler recognises only "Free" and "Paid", ignoring case. Any other
     * value behaves like null.
     */
    String paid;

    /**
     * The food handler only ever resets this to false and never sets it to true.
     */
    boolean longpressed = false;
    /**
     * One selection flag per category. The four flags give 16 combinations, and the else-if chains
     * in foodclick give each one its own branch.
     */
    boolean foodbutton_selected = false;
    boolean gymbutton_selected = false;
    boolean datingbutton_selected = false;
    boolean networkbutton_selected = false;
    /**
     * Starts as "". That matches none of the plan names, so a food tap takes the single-select
     * path until plan is set.
     */
    String plan = "";

    // Toggles the food category and updates the blurred/active icons for the current plan.
    @OnClick(R.id.foodimg) void foodclick()
    {

        // Runs on every food tap, before the paid check, so the tap image loses its tint even when
        // paid is null.
        tapimg.clearColorFilter();

        // Runs before any branch below, so the branches have the final say on any view they also
        // touch.
        prepareImages();

        // This guard is what keeps the equalsIgnoreCase calls below from running on a null paid.
        if (paid != null) {
            // Free tier. Multi-select toggling applies here only for annual and lifetime plans.
            if (paid.equalsIgnoreCase("Free")) {
                // monthly is not listed here, so Free with monthly, or with an empty plan, falls
                // through to the single-select branch further down.
                if (plan.equalsIgnoreCase("annual") || plan.equalsIgnoreCase("lifetime")) {
                    // The chain tests the four-way combination first, then the triples, pairs and
                    // singles, and finally none. A shorter test placed earlier would catch a wider
                    // combination. For example, moving food-and-gym ahead would take the food, gym
                    // and network case too. Reordering therefore changes which branch handles a
                    // tap.
                    if (foodbutton_selected && gymbutton_selected && networkbutton_selected && datingbutton_selected)
                    {
                        // Food
                        foodbutton_selected = false;
                        longpressed = false;
                        // Food is now off while the other three stay on, so only the food overlay
                        // is shown.
                        foodblriv.setVisibility(View.VISIBLE);
                        sportsblriv.setVisibility(View.GONE);
                        datingblriv.setVisibility(View.GONE);
                        networkblriv.setVisibility(View.GONE);

                        // Active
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

                        // Called after all four overlay visibilities are set for this tap, so it
                        // receives the updated views.
                        activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);

                        // When selectednetwork is null, selectedstringvalue keeps its previous
                        // value.
                        if (selectednetwork != null) {
                            if (selectednetwork.equalsIgnoreCase("empty"))
                                selectedstringvalue = "empty";
                                else
                                selectedstringvalue = selectedfood;
                        }

                    } else if (foodbutton_selected && gymbutton_selected && networkbutton_selected) {
                        // Food
                        foodbutton_selected = false;
                        longpressed = false;
                        // Food goes off, and dating was already off. The sports and network
                        // overlays stay hidden because both are still selected.
                        foodblriv.setVisibility(View.VISIBLE);
                        sportsblriv.setVisibility(View.GONE);
                        datingblriv.setVisibility(View.VISIBLE);
                        networkblriv.setVisibility(View.GONE);

                        // Active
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

                        activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);

                        if (selectednetwork != null) {
                            if (selectednetwork.equalsIgnoreCase("empty"))
                                selectedstringvalue = "empty";
                            else
                                selectedstringvalue = selectedfood;
                        }
                    } else if (foodbutton_selected && gymbutton_selected && datingbutton_selected) {
                        // Food
                        foodbutton_selected = false;
                        longpressed = false;
                        // This branch leaves the imageactive icons as they were and calls
                        // activemethod before the selection fields are updated.
                        foodblriv.setVisibility(View.VISIBLE);
                        sportsblriv.setVisibility(View.GONE);
                        datingblriv.setVisibility(View.GONE);
                        networkblriv.setVisibility(View.VISIBLE);

                        activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);

                        selected = true;
                        selectedItem = "network";

                        matchessportFL.setVisibility(View.GONE);
                        matchesnetworkFL.setVisibility(View.GONE);
                        matchesdatingFL.setVisibility(View.GONE);
                        matchesfoodFL.setVisibility(View.GONE);

                        if (selectednetwork != null) {
                            if (selectednetwork.equalsIgnoreCase("empty"))
                                selectedstringvalue = "empty";
                            else
                                selectedstringvalue = selectedfood;
                        }
                    } else if (foodbutton_selected && networkbutton_selected && datingbutton_selected) {
                        // Food
                        foodbutton_selected = false;
                        longpressed = false;
                        // Food goes off, and sports was already off. Dating and network stay
                        // selected, so their overlays are hidden.
                        foodblriv.setVisibility(View.VISIBLE);
                        sportsblriv.setVisibility(View.VISIBLE);
                        datingblriv.setVisibility(View.GONE);
                        networkblriv.setVisibility(View.GONE);

                        // Active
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

                        activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);

                        if (selectednetwork != null) {
                            if (selectednetwork.equalsIgnoreCase("empty"))
                                selectedstringvalue = "empty";
                            else
                                selectedstringvalue = selectedfood;
                        }

                    } else if (gymbutton_selected && networkbutton_selected && datingbutton_selected) {
                        // Food joins the other three, so every category is selected and no overlay
                        // is shown.
                        foodbutton_selected = true;
                        longpressed = false;
                        foodblriv.setVisibility(View.GONE);
                        sportsblriv.setVisibility(View.GONE);
                        datingblriv.setVisibility(View.GONE);
                        networkblriv.setVisibility(View.GONE);

                        // Active
                        imageactivefood.setVisibility(View.GONE);
                        imageactivesports.setVisibility(View.GONE);
                        imageactivedating.setVisibility(View.GONE);
                        imageactivenetwork.setVisibility(View.GONE);

                        activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);

                        selected = true;
                        selectedItem = "network";

                        matchessportFL.setVisibility(View.GONE);
                        matchesnetworkFL.setVisibility(View.GONE);
                        matchesdatingFL.setVisibility(View.GONE);
                        matchesfoodFL.setVisibility(View.GONE);

                        if (selectednetwork != null) {
                            if (selectednetwork.equalsIgnoreCase("empty"))
                                selectedstringvalue = "empty";
                            else
                                selectedstringvalue = selectedfood;
                        }


                    } else if (foodbutton_selected && gymbutton_selected) {
                        // Food
                        foodbutton_selected = false;
                        // Food goes off. Only gym remains selected, so the sports overlay is the
                        // only one hidden.
                        foodblriv.setVisibility(View.VISIBLE);
                        sportsblriv.setVisibility(View.GONE);
                        datingblriv.setVisibility(View.VISIBLE);
                        networkblriv.setVisibility(View.VISIBLE);

                        // Active
                        imageactivefood.setVisibility(View.GONE);
                        imageactivesports.setVisibility(View.GONE);
                        imageactivedating.setVisibility(View.GONE);
                        imageactivenetwork.setVisibility(View.GONE);

                        matchessportFL.setVisibility(View.GONE);
                        matchesnetworkFL.setVisibility(View.GONE);
                        matchesdatingFL.setVisibility(View.GONE);
                        matchesfoodFL.setVisibility(View.GONE);

                        if (selectednetwork != null) {
                            if (selectednetwork.equalsIgnoreCase("empty"))
                                selectedstringvalue = "empty";
                            else
                                selectedstringvalue = selectedfood;
                        }

                        activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);

                    } else if (foodbutton_selected && networkbutton_selected) {
                        // Food
                        foodbutton_selected = false;
                        // Food goes off. Network remains selected, so only the network overlay is
                        // hidden.
                        foodblriv.setVisibility(View.VISIBLE);
                        sportsblriv.setVisibility(View.VISIBLE);
                        datingblriv.setVisibility(View.VISIBLE);
                        networkblriv.setVisibility(View.GONE);

                        // Active
                        imageactivefood.setVisibility(View.GONE);
                        imageactivesports.setVisibility(View.GONE);
                        imageactivedating.setVisibility(View.GONE);
                        imageactivenetwork.setVisibility(View.GONE);

                        matchessportFL.setVisibility(View.GONE);
                        matchesnetworkFL.setVisibility(View.GONE);
                        matchesdatingFL.setVisibility(View.GONE);
                        matchesfoodFL.setVisibility(View.GONE);

                        if (selectednetwork != null) {
                            if (selectednetwork.equalsIgnoreCase("empty"))
                                selectedstringvalue = "empty";
                            else
                                selectedstringvalue = selectedfood;
                        }

                        activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);

                    } else if (foodbutton_selected && datingbutton_selected) {
                        // Food
                        foodbutton_selected = false;
                        // Food goes off. Dating remains selected, so only the dating overlay is
                        // hidden.
                        foodblriv.setVisibility(View.VISIBLE);
                        sportsblriv.setVisibility(View.VISIBLE);
                        datingblriv.setVisibility(View.GONE);
                        networkblriv.setVisibility(View.VISIBLE);

                        // Active
                        imageactivefood.setVisibility(View.GONE);
                        imageactivesports.setVisibility(View.GONE);
                        imageactivedating.setVisibility(View.GONE);
                        imageactivenetwork.setVisibility(View.GONE);

                        matchessportFL.setVisibility(View.GONE);
                        matchesnetworkFL.setVisibility(View.GONE);
                        matchesdatingFL.setVisibility(View.GONE);
                        matchesfoodFL.setVisibility(View.GONE);

                        if (selectednetwork != null) {
                            if (selectednetwork.equalsIgnoreCase("empty"))
                                selectedstringvalue = "empty";
                            else
                                selectedstringvalue = selectedfood;
                        }

                        activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);

                    } else if (gymbutton_selected && networkbutton_selected) {

                        // Food joins gym and network, and dating is the only category left
                        // unselected. Like the other pair branches, this branch does not touch
                        // longpressed, selected or selectedItem.
                        foodbutton_selected = true;
                        foodblriv.setVisibility(View.GONE);
                        sportsblriv.setVisibility(View.GONE);
                        datingblriv.setVisibility(View.VISIBLE);
                        networkblriv.setVisibility(View.GONE);

                        // Active
                        imageactivefood.setVisibility(View.GONE);
                        imageactivesports.setVisibility(View.GONE);
                        imageactivedating.setVisibility(View.GONE);
                        imageactivenetwork.setVisibility(View.GONE);

                        matchessportFL.setVisibility(View.GONE);
                        matchesnetworkFL.setVisibility(View.GONE);
                        matchesdatingFL.setVisibility(View.GONE);
                        matchesfoodFL.setVisibility(View.GONE);

                        if (selectednetwork != null) {
                            if (selectednetwork.equalsIgnoreCase("empty"))
                                selectedstringvalue = "empty";
                            else
                                selectedstringvalue = selectedfood;
                        }

                        activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);

                    } else if (datingbutton_selected && networkbutton_selected) {

                        // Food joins dating and network, leaving only sports unselected and
                        // overlaid.
                        foodbutton_selected = true;
                        foodblriv.setVisibility(View.GONE);
                        sportsblriv.setVisibility(View.VISIBLE);
                        datingblriv.setVisibility(View.GONE);
                        networkblriv.setVisibility(View.GONE);

                        // Active
                        imageactivefood.setVisibility(View.GONE);
                        imageactivesports.setVisibility(View.GONE);
                        imageactivedating.setVisibility(View.GONE);
                        imageactivenetwork.setVisibility(View.GONE);

                        matchessportFL.setVisibility(View.GONE);
                        matchesnetworkFL.setVisibility(View.GONE);
                        matchesdatingFL.setVisibility(View.GONE);
                        matchesfoodFL.setVisibility(View.GONE);

                        if (selectednetwork != null) {
                            if (selectednetwork.equalsIgnoreCase("empty"))
                                selectedstringvalue = "empty";
                            else
                                selectedstringvalue = selectedfood;
                        }

                        activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);

                    } else if (datingbutton_selected && gymbutton_selected) {

                        // Food joins dating and gym, leaving only network unselected and overlaid.
                        foodbutton_selected = true;
                        foodblriv.setVisibility(View.GONE);
                        sportsblriv.setVisibility(View.GONE);
                        datingblriv.setVisibility(View.GONE);
                        networkblriv.setVisibility(View.VISIBLE);

                        // Active
                        imageactivefood.setVisibility(View.GONE);
                        imageactivesports.setVisibility(View.GONE);
                        imageactivedating.setVisibility(View.GONE);
                        imageactivenetwork.setVisibility(View.GONE);

                        matchessportFL.setVisibility(View.GONE);
                        matchesnetworkFL.setVisibility(View.GONE);
                        matchesdatingFL.setVisibility(View.GONE);
                        matchesfoodFL.setVisibility(View.GONE);

                        if (selectednetwork != null) {
                            if (selectednetwork.equalsIgnoreCase("empty"))
                                selectedstringvalue = "empty";
                            else
                                selectedstringvalue = selectedfood;
                        }

                        activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);

                    } else if (gymbutton_selected) {
                        // Example: starting from gym=true and the other three false, food becomes
                        // true. The food and sports overlays hide, and the dating and network
                        // overlays show.
                        foodbutton_selected = true;
                        longpressed = false;
                        foodblriv.setVisibility(View.GONE);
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

                        if (selectednetwork != null) {
                            if (selectednetwork.equalsIgnoreCase("empty"))
                                selectedstringvalue = "empty";
                            else
                                selectedstringvalue = selectedfood;
                        }

                        activemethod(foodblriv,sportsblriv,datingblriv,networkblriv);

                    } else if (foodbutton_selected) {
                        // Food was the only selection and is now off, so no category is selected.
                        // Every overlay, active icon, frame and secondary active icon is hidden,
                        // and this branch does not call activemethod.
                        foodbutton_selected = false;
                        longpressed = false;
                        foodblriv.setVisibility(View.GONE);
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

                        imageactivefood1.setVisibility(View.GONE);
                        imageactivesports1.setVisibility(View.GONE);
                        imageactivedating1.setVisibility(View.GONE);
                        imageactivenetwork1.setVisibility(View.GONE);

                        if (selectednetwork != null) {
                            if (selectednetwork.equalsIgnoreCase("empty"))
                                selectedstringvalue = "empty";
                            else
                                selectedstringvalue = selectedfood;
                        }

                    } else if (datingbutton_selected) {
                        // Food joins dating. Sports and network remain unselected and overlaid.
                        foodbutton_selected = true;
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

                        if (selectednetwork != null ) {
                            if (selectednetwork.equalsIgnoreCase("empty"))
                                selectedstringvalue = "empty";
                            else
                                selectedstringvalue = selectedfood;
                        }

                        activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);

                    } else if (networkbutton_selected) {
                        // Food joins network. Sports and dating remain unselected and overlaid.
                        foodbutton_selected = true;
                        longpressed = false;
                        foodblriv.setVisibility(View.GONE);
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

                        if (selectednetwork != null) {
                            if (selectednetwork.equalsIgnoreCase("empty"))
                                selectedstringvalue = "empty";
                            else
                                selectedstringvalue = selectedfood;
                        }

                        activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);

                    } else {
                        // Nothing was selected, so food becomes the only selection. Its overlay
                        // hides while the other three show.
                        foodbutton_selected = true;
                        longpressed = false;
                        foodblriv.setVisibility(View.GONE);
                        sportsblriv.setVisibility(View.VISIBLE);
                        datingblriv.setVisibility(View.VISIBLE);
                        networkblriv.setVisibility(View.VISIBLE);

                        // Active
                        imageactivefood.setVisibility(View.GONE);
                        imageactivesports.setVisibility(View.GONE);
                        imageactivedating.setVisibility(View.GONE);
                        imageactivenetwork.setVisibility(View.GONE);

                        matchessportFL.setVisibility(View.GONE);
                        matchesnetworkFL.setVisibility(View.GONE);
                        matchesdatingFL.setVisibility(View.GONE);
                        matchesfoodFL.setVisibility(View.GONE);

                        selected = true;
                        // Apart from the single-select path, this is the only branch of the Free
                        // block that records "food" as the selected item.
                        selectedItem = "food";

                        if (selectednetwork != null) {
                            // The guard checks selectednetwork, but the comparison here uses
                            // selectedfood.
                            if (selectedfood.equalsIgnoreCase("empty"))
                                selectedstringvalue = "empty";
                            else
                                selectedstringvalue = selectedfood;
                        }

                        activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);
                    }
                } else {
                    // Single-select path. The four category flags are left unchanged, so a later
                    // tap on the multi-select path still sees whatever flags were set before. Food
                    // is shown as active and the other three are overlaid.
                    longpressed = false;
                    foodblriv.setVisibility(View.GONE);
                    sportsblriv.setVisibility(View.VISIBLE);
                    datingblriv.setVisibility(View.VISIBLE);
                    networkblriv.setVisibility(View.VISIBLE);

                    // Active
                    imageactivefood.setVisibility(View.VISIBLE);
                    imageactivesports.setVisibility(View.GONE);
                    imageactivedating.setVisibility(View.GONE);
                    imageactivenetwork.setVisibility(View.GONE);

                    matchessportFL.setVisibility(View.GONE);
                    matchesnetworkFL.setVisibility(View.GONE);
                    matchesdatingFL.setVisibility(View.GONE);
                    matchesfoodFL.setVisibility(View.GONE);

                    selected = true;
                    selectedItem = "food";

                    // Here the null guard and the comparison both use selectedfood, so a null
                    // selectedfood leaves selectedstringvalue unchanged.
                    if (selectedfood != null) {
                        if (selectedfood.equalsIgnoreCase("empty"))
                            selectedstringvalue = "empty";
                        else
                            selectedstringvalue = selectedfood;
                    }


                }
            }
            // This is a separate if rather than an else-if. paid cannot equal both "Free" and
            // "Paid", so at most one of the two blocks runs per tap.
            if (paid.equalsIgnoreCase("Paid")) {
                // Paid tier. Unlike Free, monthly plans also get multi-select toggling here.
                if (plan.equalsIgnoreCase("annual") || plan.equalsIgnoreCase("lifetime") || plan.equalsIgnoreCase("monthly")) {
                    // The same 16-way chain as the Free block, in the same order and with the same
                    // overlay rule. A change to one block needs the matching change in the other
                    // to keep the tiers consistent.
                    if (foodbutton_selected && gymbutton_selected && networkbutton_selected && datingbutton_selected)
                    {

                        // Food
                        foodbutton_selected = false;
                        longpressed = false;
                        // Food goes off while the other three stay on, so only the food overlay is
                        // shown.
                        foodblriv.setVisibility(View.VISIBLE);
                        sportsblriv.setVisibility(View.GONE);
                        datingblriv.setVisibility(View.GONE);
                        networkblriv.setVisibility(View.GONE);

                        // Active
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

                        activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);

                        if (selectednetwork != null) {
                            if (selectednetwork.equalsIgnoreCase("empty"))
                                selectedstringvalue = "empty";
                            else
                                selectedstringvalue = selectedfood;
                        }

                    } else if (foodbutton_selected && gymbutton_selected && networkbutton_selected) {
                        // Food
                        foodbutton_selected = false;
                        longpressed = false;
                        // Food goes off while gym and network stay selected. Dating and food are
                        // overlaid.
                        foodblriv.setVisibility(View.VISIBLE);
                        sportsblriv.setVisibility(View.GONE);
                        datingblriv.setVisibility(View.VISIBLE);
                        networkblriv.setVisibility(View.GONE);

                        // Active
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

                        activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);

                        if (selectednetwork != null) {
                            if (selectednetwork.equalsIgnoreCase("empty"))
                                selectedstringvalue = "empty";
                            else
                                selectedstringvalue = selectedfood;
                        }
                    } else if (foodbutton_selected && gymbutton_selected && datingbutton_selected) {
                        // Food
                        foodbutton_selected = false;
                        longpressed = false;
                        // As in the Free block, this branch leaves the imageactive icons
                        // untouched.
                        foodblriv.setVisibility(View.VISIBLE);
                        sportsblriv.setVisibility(View.GONE);
                        datingblriv.setVisibility(View.GONE);
                        networkblriv.setVisibility(View.VISIBLE);

                        activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);

                        selected = true;
                        selectedItem = "network";

                        matchessportFL.setVisibility(View.GONE);
                        matchesnetworkFL.setVisibility(View.GONE);
                        matchesdatingFL.setVisibility(View.GONE);
                        matchesfoodFL.setVisibility(View.GONE);

                        if (selectednetwork != null) {
                            if (selectednetwork.equalsIgnoreCase("empty"))
                                selectedstringvalue = "empty";
                            else
                                selectedstringvalue = selectedfood;
                        }
                    } else if (foodbutton_selected && networkbutton_selected && datingbutton_selected) {
                        // Food
                        foodbutton_selected = false;
                        longpressed = false;
                        // Food goes off while network and dating stay selected. Sports and food
                        // are overlaid.
                        foodblriv.setVisibility(View.VISIBLE);
                        sportsblriv.setVisibility(View.VISIBLE);
                        datingblriv.setVisibility(View.GONE);
                        networkblriv.setVisibility(View.GONE);

                        // Active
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

                        activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);

                        if (selectednetwork != null) {
                            if (selectednetwork.equalsIgnoreCase("empty"))
                                selectedstringvalue = "empty";
                            else
                                selectedstringvalue = selectedfood;
                        }

                    } else if (gymbutton_selected && networkbutton_selected && datingbutton_selected) {
                        // Food joins the other three, so every category is selected and no overlay
                        // is shown.
                        foodbutton_selected = true;
                        longpressed = false;
                        foodblriv.setVisibility(View.GONE);
                        sportsblriv.setVisibility(View.GONE);
                        datingblriv.setVisibility(View.GONE);
                        networkblriv.setVisibility(View.GONE);

                        // Active
                        imageactivefood.setVisibility(View.GONE);
                        imageactivesports.setVisibility(View.GONE);
                        imageactivedating.setVisibility(View.GONE);
                        imageactivenetwork.setVisibility(View.GONE);

                        activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);

                        selected = true;
                        selectedItem = "network";

                        matchessportFL.setVisibility(View.GONE);
                        matchesnetworkFL.setVisibility(View.GONE);
                        matchesdatingFL.setVisibility(View.GONE);
                        matchesfoodFL.setVisibility(View.GONE);

                        if (selectednetwork != null) {
                            if (selectednetwork.equalsIgnoreCase("empty"))
                                selectedstringvalue = "empty";
                            else
                                selectedstringvalue = selectedfood;
                        }


                    } else if (foodbutton_selected && gymbutton_selected) {
                        // Food
                        foodbutton_selected = false;
                        // Food goes off. Only gym remains selected, so only the sports overlay is
                        // hidden.
                        foodblriv.setVisibility(View.VISIBLE);
                        sportsblriv.setVisibility(View.GONE);
                        datingblriv.setVisibility(View.VISIBLE);
                        networkblriv.setVisibility(View.VISIBLE);

                        // Active
                        imageactivefood.setVisibility(View.GONE);
                        imageactivesports.setVisibility(View.GONE);
                        imageactivedating.setVisibility(View.GONE);
                        imageactivenetwork.setVisibility(View.GONE);

                        matchessportFL.setVisibility(View.GONE);
                        matchesnetworkFL.setVisibility(View.GONE);
                        matchesdatingFL.setVisibility(View.GONE);
                        matchesfoodFL.setVisibility(View.GONE);

                        if (selectednetwork != null) {
                            if (selectednetwork.equalsIgnoreCase("empty"))
                                selectedstringvalue = "empty";
                            else
                                selectedstringvalue = selectedfood;
                        }

                        activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);

                    } else if (foodbutton_selected && networkbutton_selected) {
                        // Food
                        foodbutton_selected = false;
                        // Food goes off. Only network remains selected.
                        foodblriv.setVisibility(View.VISIBLE);
                        sportsblriv.setVisibility(View.VISIBLE);
                        datingblriv.setVisibility(View.VISIBLE);
                        networkblriv.setVisibility(View.GONE);

                        // Active
                        imageactivefood.setVisibility(View.GONE);
                        imageactivesports.setVisibility(View.GONE);
                        imageactivedating.setVisibility(View.GONE);
                        imageactivenetwork.setVisibility(View.GONE);

                        matchessportFL.setVisibility(View.GONE);
                        matchesnetworkFL.setVisibility(View.GONE);
                        matchesdatingFL.setVisibility(View.GONE);
                        matchesfoodFL.setVisibility(View.GONE);

                        if (selectednetwork != null) {
                            if (selectednetwork.equalsIgnoreCase("empty"))
                                selectedstringvalue = "empty";
                            else
                                selectedstringvalue = selectedfood;
                        }

                        activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);

                    } else if (foodbutton_selected && datingbutton_selected) {
                        // Food
                        foodbutton_selected = false;
                        // Food goes off. Only dating remains selected.
                        foodblriv.setVisibility(View.VISIBLE);
                        sportsblriv.setVisibility(View.VISIBLE);
                        datingblriv.setVisibility(View.GONE);
                        networkblriv.setVisibility(View.VISIBLE);

                        // Active
                        imageactivefood.setVisibility(View.GONE);
                        imageactivesports.setVisibility(View.GONE);
                        imageactivedating.setVisibility(View.GONE);
                        imageactivenetwork.setVisibility(View.GONE);

                        matchessportFL.setVisibility(View.GONE);
                        matchesnetworkFL.setVisibility(View.GONE);
                        matchesdatingFL.setVisibility(View.GONE);
                        matchesfoodFL.setVisibility(View.GONE);

                        if (selectednetwork != null) {
                            if (selectednetwork.equalsIgnoreCase("empty"))
                                selectedstringvalue = "empty";
                            else
                                selectedstringvalue = selectedfood;
                        }

                        activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);

                    } else if (gymbutton_selected && networkbutton_selected) {

                        // Food joins gym and network, and only dating stays overlaid.
                        foodbutton_selected = true;
                        foodblriv.setVisibility(View.GONE);
                        sportsblriv.setVisibility(View.GONE);
                        datingblriv.setVisibility(View.VISIBLE);
                        networkblriv.setVisibility(View.GONE);

                        // Active
                        imageactivefood.setVisibility(View.GONE);
                        imageactivesports.setVisibility(View.GONE);
                        imageactivedating.setVisibility(View.GONE);
                        imageactivenetwork.setVisibility(View.GONE);

                        matchessportFL.setVisibility(View.GONE);
                        matchesnetworkFL.setVisibility(View.GONE);
                        matchesdatingFL.setVisibility(View.GONE);
                        matchesfoodFL.setVisibility(View.GONE);

                        if (selectednetwork != null) {
                            if (selectednetwork.equalsIgnoreCase("empty"))
                                selectedstringvalue = "empty";
                            else
                                selectedstringvalue = selectedfood;
                        }

                        activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);

                    } else if (datingbutton_selected && networkbutton_selected) {

                        // Food joins dating and network, and only sports stays overlaid.
                        foodbutton_selected = true;
                        foodblriv.setVisibility(View.GONE);
                        sportsblriv.setVisibility(View.VISIBLE);
                        datingblriv.setVisibility(View.GONE);
                        networkblriv.setVisibility(View.GONE);

                        // Active
                        imageactivefood.setVisibility(View.GONE);
                        imageactivesports.setVisibility(View.GONE);
                        imageactivedating.setVisibility(View.GONE);
                        imageactivenetwork.setVisibility(View.GONE);

                        matchessportFL.setVisibility(View.GONE);
                        matchesnetworkFL.setVisibility(View.GONE);
                        matchesdatingFL.setVisibility(View.GONE);
                        matchesfoodFL.setVisibility(View.GONE);

                        if (selectednetwork != null) {
                            if (selectednetwork.equalsIgnoreCase("empty"))
                                selectedstringvalue = "empty";
                            else
                                selectedstringvalue = selectedfood;
                        }

                        activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);

                    } else if (datingbutton_selected && gymbutton_selected) {

                        // Food joins dating and gym, and only network stays overlaid.
                        foodbutton_selected = true;
                        foodblriv.setVisibility(View.GONE);
                        sportsblriv.setVisibility(View.GONE);
                        datingblriv.setVisibility(View.GONE);
                        networkblriv.setVisibility(View.VISIBLE);

                        // Active
                        imageactivefood.setVisibility(View.GONE);
                        imageactivesports.setVisibility(View.GONE);
                        imageactivedating.setVisibility(View.GONE);
                        imageactivenetwork.setVisibility(View.GONE);

                        matchessportFL.setVisibility(View.GONE);
                        matchesnetworkFL.setVisibility(View.GONE);
                        matchesdatingFL.setVisibility(View.GONE);
                        matchesfoodFL.setVisibility(View.GONE);

                        if (selectednetwork != null) {
                            if (selectednetwork.equalsIgnoreCase("empty"))
                                selectedstringvalue = "empty";
                            else
                                selectedstringvalue = selectedfood;
                        }

                        activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);

                    } else if (gymbutton_selected) {
                        // Food joins gym. Dating and network stay overlaid.
                        foodbutton_selected = true;
                        longpressed = false;
                        foodblriv.setVisibility(View.GONE);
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

                        if (selectednetwork != null) {
                            if (selectednetwork.equalsIgnoreCase("empty"))
                                selectedstringvalue = "empty";
                            else
                                selectedstringvalue = selectedfood;
                        }

                        activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);

                    } else if (foodbutton_selected) {
                        // Food was the only selection and is now off. Every overlay and every
                        // active icon, including the secondary ones, is hidden, and activemethod
                        // is not called.
                        foodbutton_selected = false;
                        longpressed = false;
                        foodblriv.setVisibility(View.GONE);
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

                        imageactivefood1.setVisibility(View.GONE);
                        imageactivesports1.setVisibility(View.GONE);
                        imageactivedating1.setVisibility(View.GONE);
                        imageactivenetwork1.setVisibility(View.GONE);


                        if (selectednetwork != null ) {
                            if (selectednetwork.equalsIgnoreCase("empty"))
                                selectedstringvalue = "empty";
                            else
                                selectedstringvalue = selectedfood;
                        }

                    } else if (datingbutton_selected) {
                        // Food joins dating. Sports and network stay overlaid.
                        foodbutton_selected = true;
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

                        if (selectednetwork != null) {
                            if (selectednetwork.equalsIgnoreCase("empty"))
                                selectedstringvalue = "empty";
                            else
                                selectedstringvalue = selectedfood;
                        }

                        activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);

                    } else if (networkbutton_selected) {
                        // Food joins network. Sports and dating stay overlaid.
                        foodbutton_selected = true;
                        longpressed = false;
                        foodblriv.setVisibility(View.GONE);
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

                        if (selectednetwork != null) {
                            if (selectednetwork.equalsIgnoreCase("empty"))
                                selectedstringvalue = "empty";
                            else
                                selectedstringvalue = selectedfood;
                        }

                        activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);

                    } else {
                        // Nothing was selected, so food becomes the only selection and the other
                        // three are overlaid.
                        foodbutton_selected = true;
                        longpressed = false;
                        foodblriv.setVisibility(View.GONE);
                        sportsblriv.setVisibility(View.VISIBLE);
                        datingblriv.setVisibility(View.VISIBLE);
                        networkblriv.setVisibility(View.VISIBLE);

                        // Active
                        imageactivefood.setVisibility(View.GONE);
                        imageactivesports.setVisibility(View.GONE);
                        imageactivedating.setVisibility(View.GONE);
                        imageactivenetwork.setVisibility(View.GONE);

                        matchessportFL.setVisibility(View.GONE);
                        matchesnetworkFL.setVisibility(View.GONE);
                        matchesdatingFL.setVisibility(View.GONE);
                        matchesfoodFL.setVisibility(View.GONE);

                        selected = true;
                        selectedItem = "food";

                        if (selectednetwork != null) {
                            if (selectedfood.equalsIgnoreCase("empty"))
                                selectedstringvalue = "empty";
                            else
                                selectedstringvalue = selectedfood;
                        }

                        activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);
                    }
                } else {
                    // Single-select path for Paid with any plan other than annual, lifetime or
                    // monthly, including an empty plan. The category flags are not changed here.
                    longpressed = false;
                    foodblriv.setVisibility(View.GONE);
                    sportsblriv.setVisibility(View.VISIBLE);
                    datingblriv.setVisibility(View.VISIBLE);
                    networkblriv.setVisibility(View.VISIBLE);

                    // Active
                    imageactivefood.setVisibility(View.VISIBLE);
                    imageactivesports.setVisibility(View.GONE);
                    imageactivedating.setVisibility(View.GONE);
                    imageactivenetwork.setVisibility(View.GONE);

                    matchessportFL.setVisibility(View.GONE);
                    matchesnetworkFL.setVisibility(View.GONE);
                    matchesdatingFL.setVisibility(View.GONE);
                    matchesfoodFL.setVisibility(View.GONE);

                    selected = true;
                    selectedItem = "food";

                    // The guard checks selectednetwork while the comparison uses selectedfood. A
                    // null selectednetwork leaves selectedstringvalue unchanged.
                    if (selectednetwork != null) {
                        if (selectedfood.equalsIgnoreCase("empty"))
                            selectedstringvalue = "empty";
                        else
                            selectedstringvalue = selectedfood;
                    }


                }
            }

        }

    }}

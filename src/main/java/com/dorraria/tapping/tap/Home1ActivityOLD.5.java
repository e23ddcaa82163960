package com.dorraria.tapping.tap;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.material.navigation.NavigationView;
import com.dorraria.tapping.tap.utils.Constant;

/**
 * Holds the bound views and state fields, and the click handler that updates the visibility
 * of the food, sports, dating and network sections according to the user's plan and selections.
 */
public class Home1ActivityOLD extends AppCompatActivity implements
        NavigationView.OnNavigationItemSelectedListener, View.OnTouchListener,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, View.OnClickListener {

    /**
     * Compared case-insensitively with "Free" and "Paid" in the network click handler. When it is
     * null or any other value, that handler only clears the tap image filter and calls
     * prepareImages.
     */
    String paid;

    @BindView(R.id.matchessports)
    FrameLayout matchessportFL;

    @BindView(R.id.matchesfood)
    FrameLayout matchesfoodFL;

    @BindView(R.id.matchesdating)
    FrameLayout matchesdatingFL;

    @BindView(R.id.matchesnetwork)
    FrameLayout matchesnetworkFL;

    /**
     * In the multi-select paths, each overlay follows one rule: VISIBLE over a section that is not
     * selected, GONE over a selected one. The single exception is an empty selection, where all
     * four are GONE. Worked case: food and dating selected, then network tapped, leaves only the
     * sports overlay visible.
     */
    @BindView(R.id.networkblrimg)
    ImageView networkblriv;

    @BindView(R.id.foodblrimg)
    ImageView foodblriv;

    @BindView(R.id.sportsblrimg)
    ImageView sportsblriv;

    @BindView(R.id.datingblrimg)
    ImageView datingblriv;

    @BindView(R.id.tapimg_dialog)
    ImageView tapimg;
    /**
     * Set true on every path of the network handler, which never sets it back to false.
     */
    boolean selected = false;
    /**
     * Always "network" after the network handler runs, whatever the plan or the previous
     * selection.
     */
    String selectedItem = "";

    /**
     * "empty" is the sentinel for selectednetwork, matched case-insensitively. The handler copies
     * selectednetwork into selectedstringvalue, so "EMPTY" arrives there as "empty" and any other
     * value arrives unchanged. selectedstringvalue stays "" until the first network tap.
     */
    String selectednetwork = "empty", selectedstringvalue = "";

    /**
     * The network handler only ever shows imageactivenetwork. It does so in the single-select
     * paths and when network becomes the first section picked. Every other multi-select branch
     * hides all four markers.
     */
    @BindView(R.id.imageactivefood)
    ImageView imageactivefood;
    @BindView(R.id.imageactivedating)
    ImageView imageactivedating;
    @BindView(R.id.imageactivenetwork)
    ImageView imageactivenetwork;
    @BindView(R.id.imageactivesports)
    ImageView imageactivesports;

    /**
     * These "1" markers are touched only when a tap removes the last selected section, and then
     * all four are hidden together.
     */
    @BindView(R.id.imageactivefood1)
    ImageView imageactivefood1;
    @BindView(R.id.imageactivedating1)
    ImageView imageactivedating1;
    @BindView(R.id.imageactivenetwork1)
    ImageView imageactivenetwork1;
    @BindView(R.id.imageactivesports1)
    ImageView imageactivesports1;

    /**
     * Every path of the network handler resets this to false, so a network tap always ends any
     * long-press state.
     */
    boolean longpressed = false;
    /**
     * One flag per section; gymbutton_selected pairs with the sports views. The network handler
     * flips only networkbutton_selected and reads the other three to choose its branch.
     */
    boolean foodbutton_selected = false, gymbutton_selected = false, datingbutton_selected = false, networkbutton_selected = false;
    /**
     * Starts empty, which matches none of "annual", "lifetime" or "monthly". Until a plan is set,
     * both Free and Paid users get the single-select path.
     */
    String plan = "";

    /**
     * Runs on a tap of the network frame, and the result depends on paid and plan. Free users
     * without an annual or lifetime plan, and Paid users without an annual, lifetime or monthly
     * plan, get a single-select view with network chosen. Everyone else toggles network in or out
     * of the multi-selection kept in the four *_selected flags.
     */
    @OnClick(R.id.matchesnetwork)
    void netwrokclick() {
        // Cleared on every tap, even when paid is null and nothing else changes.
        tapimg.clearColorFilter();

        prepareImages();

        // A null paid skips every section update, the flags, and selectedItem.
        if (paid != null) {
            if (paid.equalsIgnoreCase("Free")) {

                // "monthly" is not excluded here, unlike the Paid branch. A Free user with a
                // monthly plan therefore still gets the single-select view, while a Paid monthly
                // user gets the multi-select toggle.
                if (!plan.equalsIgnoreCase("annual") && !plan.equalsIgnoreCase("lifetime")) {
                    // Single-select result: the network overlay is removed, the other three are
                    // dimmed, and only the network marker is shown. The four *_selected flags are
                    // left as they were, so a later switch to a multi-select plan resumes from
                    // whatever they held.
                    longpressed = false;
                    foodblriv.setVisibility(View.VISIBLE);
                    sportsblriv.setVisibility(View.VISIBLE);
                    networkblriv.setVisibility(View.GONE);
                    datingblriv.setVisibility(View.VISIBLE);

                    imageactivefood.setVisibility(View.GONE);
                    imageactivedating.setVisibility(View.GONE);
                    imageactivenetwork.setVisibility(View.VISIBLE);
                    imageactivesports.setVisibility(View.GONE);
                    selected = true;
                    selectedItem = "network";
                    // All four matches frames are hidden on every path through this handler,
                    // whatever the plan or selection.
                    matchessportFL.setVisibility(View.GONE);
                    matchesnetworkFL.setVisibility(View.GONE);
                    matchesdatingFL.setVisibility(View.GONE);
                    matchesfoodFL.setVisibility(View.GONE);

                    Constant.l(selectednetwork);

                    // Only this path tests selectednetwork for null. When it is null,
                    // selectedstringvalue keeps whatever value it had before.
                    if (selectednetwork != null) {
                        if (selectednetwork.equalsIgnoreCase("empty")) {
                            selectedstringvalue = "empty";
                        } else {
                            selectedstringvalue = selectednetwork;
                        }
                    }

                } else {
                    // Branch order matters. The tests run from four flags down to one, so a wider
                    // combination is never taken by a narrower test listed after it. For example,
                    // all four true would also satisfy foodbutton_selected && gymbutton_selected.
                    // Together the branches cover all 16 combinations of the four flags, and each
                    // one only inverts networkbutton_selected.
                    if (foodbutton_selected && gymbutton_selected && networkbutton_selected && datingbutton_selected) {
                        // All four were selected, so network is removed. Food, sports and dating
                        // stay clear, and only the network overlay shows.
                        networkbutton_selected = false;
                        longpressed = false;
                        foodblriv.setVisibility(View.GONE);
                        sportsblriv.setVisibility(View.GONE);
                        datingblriv.setVisibility(View.GONE);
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
                        if (selectednetwork.equalsIgnoreCase("empty")) {
                            selectedstringvalue = "empty";
                        } else {
                            selectedstringvalue = selectednetwork;
                        }
                        // Called only after all four overlay visibilities are set, so it receives
                        // the new state.
                        activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);
                    } else if (foodbutton_selected && gymbutton_selected && networkbutton_selected) {
                        // Food, sports and network were selected, so network is removed. Dating
                        // and network are dimmed.
                        networkbutton_selected = false;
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
                        if (selectednetwork.equalsIgnoreCase("empty")) {
                            selectedstringvalue = "empty";
                        } else {
                            selectedstringvalue = selectednetwork;
                        }

                        activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);

                    } else if (foodbutton_selected && gymbutton_selected && datingbutton_selected) {
                        // Food, sports and dating were selected, so network is added. All four are
                        // selected and no overlay shows.
                        networkbutton_selected = true;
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
                        if (selectednetwork.equalsIgnoreCase("empty")) {
                            selectedstringvalue = "empty";
                        } else {
                            selectedstringvalue = selectednetwork;
                        }

                        activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);
                    } else if (foodbutton_selected && networkbutton_selected && datingbutton_selected) {
                        // Food, network and dating were selected, so network is removed. Sports
                        // and network are dimmed.
                        networkbutton_selected = false;
                        longpressed = false;
                        foodblriv.setVisibility(View.GONE);
                        sportsblriv.setVisibility(View.VISIBLE);
                        datingblriv.setVisibility(View.GONE);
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
                        if (selectednetwork.equalsIgnoreCase("empty")) {
                            selectedstringvalue = "empty";
                        } else {
                            selectedstringvalue = selectednetwork;
                        }

                        activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);
                    } else if (gymbutton_selected && networkbutton_selected && datingbutton_selected) {
                        // Sports, network and dating were selected, so network is removed. Food
                        // and network are dimmed.
                        networkbutton_selected = false;
                        longpressed = false;
                        foodblriv.setVisibility(View.VISIBLE);
                        sportsblriv.setVisibility(View.GONE);
                        datingblriv.setVisibility(View.GONE);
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
                        if (selectednetwork.equalsIgnoreCase("empty")) {
                            selectedstringvalue = "empty";
                        } else {
                            selectedstringvalue = selectednetwork;
                        }

                        activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);
                    } else if (foodbutton_selected && gymbutton_selected) {
                        // Food and sports were selected, so network is added. Only dating is
                        // dimmed.
                        networkbutton_selected = true;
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
                        if (selectednetwork.equalsIgnoreCase("empty")) {
                            selectedstringvalue = "empty";
                        } else {
                            selectedstringvalue = selectednetwork;
                        }

                        activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);

                    } else if (networkbutton_selected && gymbutton_selected) {
                        // Network and sports were selected, so network is removed. Only sports
                        // stays clear.
                        networkbutton_selected = false;
                        longpressed = false;
                        foodblriv.setVisibility(View.VISIBLE);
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
                        if (selectednetwork.equalsIgnoreCase("empty")) {
                            selectedstringvalue = "empty";
                        } else {
                            selectedstringvalue = selectednetwork;
                        }

                        activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);

                    } else if (datingbutton_selected && gymbutton_selected) {
                        // Dating and sports were selected, so network is added. Only food is
                        // dimmed.
                        networkbutton_selected = true;
                        longpressed = false;
                        foodblriv.setVisibility(View.VISIBLE);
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
                        if (selectednetwork.equalsIgnoreCase("empty")) {
                            selectedstringvalue = "empty";
                        } else {
                            selectedstringvalue = selectednetwork;
                        }

                        activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);

                    } else if (datingbutton_selected && networkbutton_selected) {
                        // Dating and network were selected, so network is removed. Food, sports
                        // and network are dimmed.
                        networkbutton_selected = false;
                        longpressed = false;
                        foodblriv.setVisibility(View.VISIBLE);
                        sportsblriv.setVisibility(View.VISIBLE);
                        datingblriv.setVisibility(View.GONE);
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
                        if (selectednetwork.equalsIgnoreCase("empty")) {
                            selectedstringvalue = "empty";
                        } else {
                            selectedstringvalue = selectednetwork;
                        }

                        activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);

                    } else if (foodbutton_selected && networkbutton_selected) {
                        // Food and network were selected, so network is removed. Sports, dating
                        // and network are dimmed.
                        networkbutton_selected = false;
                        longpressed = false;
                        foodblriv.setVisibility(View.GONE);
                        sportsblriv.setVisibility(View.VISIBLE);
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
                        if (selectednetwork.equalsIgnoreCase("empty")) {
                            selectedstringvalue = "empty";
                        } else {
                            selectedstringvalue = selectednetwork;
                        }

                        activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);

                    } else if (foodbutton_selected && datingbutton_selected) {
                        // Food and dating were selected, so network is added. Only sports is
                        // dimmed.
                        networkbutton_selected = true;
                        longpressed = false;
                        foodblriv.setVisibility(View.GONE);
                        sportsblriv.setVisibility(View.VISIBLE);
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
                        if (selectednetwork.equalsIgnoreCase("empty")) {
                            selectedstringvalue = "empty";
                        } else {
                            selectedstringvalue = selectednetwork;
                        }

                        activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);

                    } else if (networkbutton_selected) {
                        // Only network was selected, so this tap leaves nothing selected. This
                        // branch differs from the rest of the table: all four overlays are hidden
                        // instead of shown over unselected sections, the "1" markers are hidden as
                        // well, and activemethod is not called.
                        networkbutton_selected = false;
                        longpressed = false;
                        foodblriv.setVisibility(View.GONE);
                        sportsblriv.setVisibility(View.GONE);
                        networkblriv.setVisibility(View.GONE);
                        datingblriv.setVisibility(View.GONE);

                        imageactivefood.setVisibility(View.GONE);
                        imageactivedating.setVisibility(View.GONE);
                        imageactivenetwork.setVisibility(View.GONE);
                        imageactivesports.setVisibility(View.GONE);

                        selected = true;
                        selectedItem = "network";
                        matchessportFL.setVisibility(View.GONE);
                        matchesnetworkFL.setVisibility(View.GONE);
                        matchesdatingFL.setVisibility(View.GONE);
                        matchesfoodFL.setVisibility(View.GONE);
                        if (selectednetwork.equalsIgnoreCase("empty")) {
                            selectedstringvalue = "empty";
                        } else {
                            selectedstringvalue = selectednetwork;
                        }

                        imageactivefood1.setVisibility(View.GONE);
                        imageactivedating1.setVisibility(View.GONE);
                        imageactivesports1.setVisibility(View.GONE);
                        imageactivenetwork1.setVisibility(View.GONE);

                    } else if (gymbutton_selected) {
                        // Only sports was selected, so network is added. Food and dating are
                        // dimmed.
                        networkbutton_selected = true;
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
                        if (selectednetwork.equalsIgnoreCase("empty")) {
                            selectedstringvalue = "empty";
                        } else {
                            selectedstringvalue = selectednetwork;
                        }

                        activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);

                    } else if (foodbutton_selected) {
                        // Only food was selected, so network is added. Sports and dating are
                        // dimmed.
                        networkbutton_selected = true;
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
                        if (selectednetwork.equalsIgnoreCase("empty")) {
                            selectedstringvalue = "empty";
                        } else {
                            selectedstringvalue = selectednetwork;
                        }

                        activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);

                    } else if (datingbutton_selected) {
                        // Only dating was selected, so network is added. Food and sports are
                        // dimmed.
                        networkbutton_selected = true;
                        longpressed = false;
                        foodblriv.setVisibility(View.VISIBLE);
                        sportsblriv.setVisibility(View.VISIBLE);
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
                        if (selectednetwork.equalsIgnoreCase("empty")) {
                            selectedstringvalue = "empty";
                        } else {
                            selectedstringvalue = selectednetwork;
                        }

                        activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);

                    } else {
                        // Nothing was selected, so network becomes the first pick and food, sports
                        // and dating are dimmed. This is the only toggle branch that shows the
                        // network marker.
                        longpressed = false;
                        networkbutton_selected = true;
                        foodblriv.setVisibility(View.VISIBLE);
                        sportsblriv.setVisibility(View.VISIBLE);
                        datingblriv.setVisibility(View.VISIBLE);
                        networkblriv.setVisibility(View.GONE);

                        imageactivefood.setVisibility(View.GONE);
                        imageactivesports.setVisibility(View.GONE);
                        imageactivedating.setVisibility(View.GONE);
                        imageactivenetwork.setVisibility(View.VISIBLE);
                        selected = true;
                        selectedItem = "network";
                        matchessportFL.setVisibility(View.GONE);
                        matchesnetworkFL.setVisibility(View.GONE);
                        matchesdatingFL.setVisibility(View.GONE);
                        matchesfoodFL.setVisibility(View.GONE);
                        if (selectednetwork.equalsIgnoreCase("empty")) {
                            selectedstringvalue = "empty";
                        } else {
                            selectedstringvalue = selectednetwork;
                        }

                        activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);
                    }
                }
            }

            // This is tested after the Free block rather than as its else. "Free" and "Paid"
            // differ even when compared case-insensitively, so at most one of the two blocks runs
            // per tap.
            if (paid != null) {
                if (paid.equalsIgnoreCase("Paid")) {
                    // This test also lets "monthly" through to the multi-select toggle, which the
                    // Free branch does not.
                    if (!plan.equalsIgnoreCase("annual") && !plan.equalsIgnoreCase("lifetime") && !plan.equalsIgnoreCase("monthly")) {
                        // Single-select result for Paid users: same layout as the Free case, with
                        // network clear and marked, the other three dimmed, and the toggle flags
                        // untouched.
                        longpressed = false;
                        foodblriv.setVisibility(View.VISIBLE);
                        sportsblriv.setVisibility(View.VISIBLE);
                        networkblriv.setVisibility(View.GONE);
                        datingblriv.setVisibility(View.VISIBLE);

                        imageactivefood.setVisibility(View.GONE);
                        imageactivedating.setVisibility(View.GONE);
                        imageactivenetwork.setVisibility(View.VISIBLE);
                        imageactivesports.setVisibility(View.GONE);
                        selected = true;
                        selectedItem = "network";
                        matchessportFL.setVisibility(View.GONE);
                        matchesnetworkFL.setVisibility(View.GONE);
                        matchesdatingFL.setVisibility(View.GONE);
                        matchesfoodFL.setVisibility(View.GONE);

                        Constant.l(selectednetwork);
                        if (selectednetwork.equalsIgnoreCase("empty")) {
                            selectedstringvalue = "empty";
                        } else {
                            selectedstringvalue = selectednetwork;
                        }

                    } else {
                        // Same 16-case table as the Free branch, checked in the same order from
                        // four flags down to one. Each case gives the same overlay layout and the
                        // same new value for networkbutton_selected.
                        if (foodbutton_selected && gymbutton_selected && networkbutton_selected && datingbutton_selected) {
                            // All four were selected, so network is removed and only its overlay
                            // shows.
                            networkbutton_selected = false;
                            longpressed = false;
                            foodblriv.setVisibility(View.GONE);
                            sportsblriv.setVisibility(View.GONE);
                            datingblriv.setVisibility(View.GONE);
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
                            if (selectednetwork.equalsIgnoreCase("empty")) {
                                selectedstringvalue = "empty";
                            } else {
                                selectedstringvalue = selectednetwork;
                            }
                            activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);
                        } else if (foodbutton_selected && gymbutton_selected && networkbutton_selected) {
                            // Network is removed from food, sports and network, which dims dating
                            // and network.
                            networkbutton_selected = false;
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
                            if (selectednetwork.equalsIgnoreCase("empty")) {
                                selectedstringvalue = "empty";
                            } else {
                                selectedstringvalue = selectednetwork;
                            }
                            activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);
                        } else if (foodbutton_selected && gymbutton_selected && datingbutton_selected) {
                            // Network is added to food, sports and dating, so all four are clear.
                            networkbutton_selected = true;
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
                            if (selectednetwork.equalsIgnoreCase("empty")) {
                                selectedstringvalue = "empty";
                            } else {
                                selectedstringvalue = selectednetwork;
                            }
                            activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);
                        } else if (foodbutton_selected && networkbutton_selected && datingbutton_selected) {
                            // Network is removed from food, network and dating, which dims sports
                            // and network.
                            networkbutton_selected = false;
                            longpressed = false;
                            foodblriv.setVisibility(View.GONE);
                            sportsblriv.setVisibility(View.VISIBLE);
                            datingblriv.setVisibility(View.GONE);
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
                            if (selectednetwork.equalsIgnoreCase("empty")) {
                                selectedstringvalue = "empty";
                            } else {
                                selectedstringvalue = selectednetwork;
                            }
                            activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);
                        } else if (gymbutton_selected && networkbutton_selected && datingbutton_selected) {
                            // Network is removed from sports, network and dating, which dims food
                            // and network.
                            networkbutton_selected = false;
                            longpressed = false;
                            foodblriv.setVisibility(View.VISIBLE);
                            sportsblriv.setVisibility(View.GONE);
                            datingblriv.setVisibility(View.GONE);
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
                            if (selectednetwork.equalsIgnoreCase("empty")) {
                                selectedstringvalue = "empty";
                            } else {
                                selectedstringvalue = selectednetwork;
                            }
                            activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);
                        } else if (foodbutton_selected && gymbutton_selected) {
                            // Network is added to food and sports, so only dating is dimmed.
                            networkbutton_selected = true;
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
                            if (selectednetwork.equalsIgnoreCase("empty")) {
                                selectedstringvalue = "empty";
                            } else {
                                selectedstringvalue = selectednetwork;
                            }
                            activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);

                        } else if (networkbutton_selected && gymbutton_selected) {
                            // Network is removed from network and sports, which leaves only sports
                            // clear.
                            networkbutton_selected = false;
                            longpressed = false;
                            foodblriv.setVisibility(View.VISIBLE);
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
                            if (selectednetwork.equalsIgnoreCase("empty")) {
                                selectedstringvalue = "empty";
                            } else {
                                selectedstringvalue = selectednetwork;
                            }
                            activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);

                        } else if (datingbutton_selected && gymbutton_selected) {
                            // Network is added to dating and sports, so only food is dimmed.
                            networkbutton_selected = true;
                            longpressed = false;
                            foodblriv.setVisibility(View.VISIBLE);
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
                            if (selectednetwork.equalsIgnoreCase("empty")) {
                                selectedstringvalue = "empty";
                            } else {
                                selectedstringvalue = selectednetwork;
                            }
                            activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);

                        } else if (datingbutton_selected && networkbutton_selected) {
                            // Network is removed from dating and network, which dims food, sports
                            // and network.
                            networkbutton_selected = false;
                            longpressed = false;
                            foodblriv.setVisibility(View.VISIBLE);
                            sportsblriv.setVisibility(View.VISIBLE);
                            datingblriv.setVisibility(View.GONE);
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
                            if (selectednetwork.equalsIgnoreCase("empty")) {
                                selectedstringvalue = "empty";
                            } else {
                                selectedstringvalue = selectednetwork;
                            }
                            activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);

                        } else if (foodbutton_selected && networkbutton_selected) {
                            // Network is removed from food and network, which dims sports, dating
                            // and network.
                            networkbutton_selected = false;
                            longpressed = false;
                            foodblriv.setVisibility(View.GONE);
                            sportsblriv.setVisibility(View.VISIBLE);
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
                            if (selectednetwork.equalsIgnoreCase("empty")) {
                                selectedstringvalue = "empty";
                            } else {
                                selectedstringvalue = selectednetwork;
                            }
                            activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);

                        } else if (foodbutton_selected && datingbutton_selected) {
                            // Network is added to food and dating, so only sports is dimmed.
                            networkbutton_selected = true;
                            longpressed = false;
                            foodblriv.setVisibility(View.GONE);
                            sportsblriv.setVisibility(View.VISIBLE);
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
                            if (selectednetwork.equalsIgnoreCase("empty")) {
                                selectedstringvalue = "empty";
                            } else {
                                selectedstringvalue = selectednetwork;
                            }
                            activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);
                        } else if (networkbutton_selected) {
                            // Same empty-selection case as the Free table. Every overlay and every
                            // "1" marker is hidden, and activemethod is skipped.
                            networkbutton_selected = false;
                            longpressed = false;
                            foodblriv.setVisibility(View.GONE);
                            sportsblriv.setVisibility(View.GONE);
                            networkblriv.setVisibility(View.GONE);
                            datingblriv.setVisibility(View.GONE);

                            imageactivefood.setVisibility(View.GONE);
                            imageactivedating.setVisibility(View.GONE);
                            imageactivenetwork.setVisibility(View.GONE);
                            imageactivesports.setVisibility(View.GONE);

                            selected = true;
                            selectedItem = "network";
                            matchessportFL.setVisibility(View.GONE);
                            matchesnetworkFL.setVisibility(View.GONE);
                            matchesdatingFL.setVisibility(View.GONE);
                            matchesfoodFL.setVisibility(View.GONE);
                            if (selectednetwork.equalsIgnoreCase("empty")) {
                                selectedstringvalue = "empty";
                            } else {
                                selectedstringvalue = selectednetwork;
                            }

                            imageactivefood1.setVisibility(View.GONE);
                            imageactivedating1.setVisibility(View.GONE);
                            imageactivesports1.setVisibility(View.GONE);
                            imageactivenetwork1.setVisibility(View.GONE);

                        } else if (gymbutton_selected) {
                            // Network is added to sports alone, so food and dating are dimmed.
                            networkbutton_selected = true;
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
                            if (selectednetwork.equalsIgnoreCase("empty")) {
                                selectedstringvalue = "empty";
                            } else {
                                selectedstringvalue = selectednetwork;
                            }
                            activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);

                        } else if (foodbutton_selected) {
                            // Network is added to food alone, so sports and dating are dimmed.
                            networkbutton_selected = true;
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
                            if (selectednetwork.equalsIgnoreCase("empty")) {
                                selectedstringvalue = "empty";
                            } else {
                                selectedstringvalue = selectednetwork;
                            }
                            activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);

                        } else if (datingbutton_selected) {
                            // Network is added to dating alone, so food and sports are dimmed.
                            networkbutton_selected = true;
                            longpressed = false;
                            foodblriv.setVisibility(View.VISIBLE);
                            sportsblriv.setVisibility(View.VISIBLE);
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
                            if (selectednetwork.equalsIgnoreCase("empty")) {
                                selectedstringvalue = "empty";
                            } else {
                                selectedstringvalue = selectednetwork;
                            }
                            activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);

                        } else {
                            // Same first-pick case as the Free table. Network becomes the only
                            // selection, and its marker is shown.
                            longpressed = false;
                            networkbutton_selected = true;
                            foodblriv.setVisibility(View.VISIBLE);
                            sportsblriv.setVisibility(View.VISIBLE);
                            datingblriv.setVisibility(View.VISIBLE);
                            networkblriv.setVisibility(View.GONE);

                            imageactivefood.setVisibility(View.GONE);
                            imageactivesports.setVisibility(View.GONE);
                            imageactivedating.setVisibility(View.GONE);
                            imageactivenetwork.setVisibility(View.VISIBLE);
                            selected = true;
                            selectedItem = "network";
                            matchessportFL.setVisibility(View.GONE);
                            matchesnetworkFL.setVisibility(View.GONE);
                            matchesdatingFL.setVisibility(View.GONE);
                            matchesfoodFL.setVisibility(View.GONE);
                            if (selectednetwork.equalsIgnoreCase("empty")) {
                                selectedstringvalue = "empty";
                            } else {
                                selectedstringvalue = selectednetwork;
                            }

                            activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);
                        }
                    }
                }
            }
        }
    }
}

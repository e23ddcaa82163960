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
 * Home screen with four category toggles: food, sports, dating and network. In the toggle code
 * each category's *blriv image is VISIBLE while that category is off and GONE while it is on. Each
 * category also has an imageactive* marker and a matches* frame. The sports click handler flips
 * gymbutton_selected and then redraws all four categories from the full set of flags.
 */
public class Home1ActivityOLD extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, View.OnTouchListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, View.OnClickListener
{
    /**
     * ButterKnife injects these views, so they are null until binding has run. sportclick
     * dereferences almost all of them without checks.
     */
    @BindView(R.id.datingblrimg)
    ImageView datingblriv;

    @BindView(R.id.foodblrimg)
    ImageView foodblriv;

    @BindView(R.id.imageactivedating)
    ImageView imageactivedating;

    @BindView(R.id.imageactivedating1)
    ImageView imageactivedating1;

    @BindView(R.id.imageactivefood)
    ImageView imageactivefood;

    @BindView(R.id.imageactivefood1)
    ImageView imageactivefood1;

    @BindView(R.id.imageactivenetwork)
    ImageView imageactivenetwork;

    @BindView(R.id.imageactivenetwork1)
    ImageView imageactivenetwork1;

    @BindView(R.id.imageactivesports)
    ImageView imageactivesports;

    @BindView(R.id.imageactivesports1)
    ImageView imageactivesports1;

    @BindView(R.id.networkblrimg)
    ImageView networkblriv;

    @BindView(R.id.sportsblrimg)
    ImageView sportsblriv;

    @BindView(R.id.tapimg_dialog)
    ImageView tapimg;

    @BindView(R.id.matchessports)
    FrameLayout matchessportFL;

    @BindView(R.id.matchesnetwork)
    FrameLayout matchesnetworkFL;

    @BindView(R.id.matchesdating)
    FrameLayout matchesdatingFL;

    @BindView(R.id.matchesfood)
    FrameLayout matchesfoodFL;

    /**
     * Set to true by the three- and four-flag branches, the no-flag branch and the no-plan
     * branches. The two-flag and single-flag branches leave it as it was.
     */
    boolean selected=false;
    /**
     * sportclick writes "network" in the three- and four-flag branches, and "sport" when no flag
     * was on or no qualifying plan applies.
     */
    String selectedItem="";
    /**
     * "empty" is the sentinel for no sports choice, compared case-insensitively. Most branches
     * call equalsIgnoreCase on it directly, so it must not be null there. Only the Free no-plan
     * branch and the Paid food-only branch guard against null.
     */
    String selectedsports="empty";
    /**
     * Copy of selectedsports taken on each sports click, with the sentinel normalised to lower
     * case. "EMPTY" becomes "empty" and any other value is copied unchanged.
     */
    String selectedstringvalue="";
    /**
     * Cleared by sportclick in most branches; the two-flag branches leave it untouched.
     */
    boolean longpressed=false;

    /**
     * One selection flag per category. sportclick reads all four but writes only
     * gymbutton_selected, the sports flag.
     */
    boolean foodbutton_selected=false;
    boolean gymbutton_selected=false;
    boolean datingbutton_selected=false;
    boolean networkbutton_selected=false;
    /**
     * Tier string, compared case-insensitively with "Free" and "Paid". If it is null or any other
     * value, sportclick does nothing beyond its first two calls.
     */
    String paid;
    /**
     * Must not be null when sportclick runs, because only paid is null-checked before this is
     * compared with equalsIgnoreCase.
     */
    String plan="";

    /**
     * Sports toggle handler. With a qualifying plan it flips gymbutton_selected and redraws every
     * category from the four flags. Without one it shows sports as the single active category and
     * leaves the flag alone. Free accounts qualify with "annual" or "lifetime"; Paid accounts also
     * qualify with "monthly".
     */
    @OnClick(R.id.sportsblrimg)void sportclick() {
        // Runs on every tap before any tier or flag check, so the tap image loses its tint even
        // when paid is null or unrecognised.
        tapimg.clearColorFilter();
        // Called before the branches below, so the visibilities they set override anything this
        // sets on the same views.
        prepareImages();
            if (paid != null) {
                // This "Free" test and the later "Paid" test are separate ifs, not if/else. They
                // cannot both match one string, so at most one block runs per tap.
                if (this.paid.equalsIgnoreCase("Free"))
                {
                    // For a Free account only annual and lifetime unlock multi-select. Any other
                    // plan, monthly included, falls to the single-choice else.
                    if (plan.equalsIgnoreCase("annual") || plan.equalsIgnoreCase("lifetime")) {
                        // The tests run from most flags on to fewest: all four, each set of three,
                        // each pair, each single, then none. Each of the 16 flag combinations
                        // reaches exactly one branch only because of this order. Moving a pair
                        // test above a triple would let the pair test catch the triple case too.
                        if (foodbutton_selected && gymbutton_selected && networkbutton_selected && datingbutton_selected) {
                            // All four on and sports turned off: sportsblriv becomes the only
                            // visible image, since the other three categories stay on.
                            gymbutton_selected = false;
                            longpressed = false;

                            foodblriv.setVisibility(View.GONE);
                            sportsblriv.setVisibility(View.VISIBLE);
                            datingblriv.setVisibility(View.GONE);
                            networkblriv.setVisibility(View.GONE);

                            imageactivefood.setVisibility(View.GONE);
                            imageactivesports.setVisibility(View.GONE);
                            imageactivedating.setVisibility(View.GONE);
                            imageactivenetwork.setVisibility(View.GONE);

                            selected=true;
                            selectedItem="network";
                            matchessportFL.setVisibility(View.GONE);
                            matchesnetworkFL.setVisibility(View.GONE);
                            matchesdatingFL.setVisibility(View.GONE);
                            matchesfoodFL.setVisibility(View.GONE);

                            // Both arms store the same text apart from case, so "Empty" is stored
                            // as "empty". The same normalisation repeats in every branch below.
                            if(this.selectedsports.equalsIgnoreCase("empty"))
                            {
                                selectedstringvalue="empty";
                            }
                            else
                                selectedstringvalue=this.selectedsports;

                            // Receives the four images in the order food, sports, dating, network,
                            // after their new visibilities have been set.
                            activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);


                        }
                      else  if (foodbutton_selected && gymbutton_selected && networkbutton_selected) {
                            // Food, sports and network on; sports turned off. Food and network
                            // stay on, so only the sports and dating images show.
                            gymbutton_selected = false;
                            longpressed = false;

                            foodblriv.setVisibility(View.GONE);
                            sportsblriv.setVisibility(View.VISIBLE);
                            datingblriv.setVisibility(View.VISIBLE);
                            networkblriv.setVisibility(View.GONE);

                            imageactivefood.setVisibility(View.GONE);
                            imageactivesports.setVisibility(View.GONE);
                            imageactivedating.setVisibility(View.GONE);
                            imageactivenetwork.setVisibility(View.GONE);

                            selected=true;
                            selectedItem="network";
                            matchessportFL.setVisibility(View.GONE);
                            matchesnetworkFL.setVisibility(View.GONE);
                            matchesdatingFL.setVisibility(View.GONE);
                            matchesfoodFL.setVisibility(View.GONE);

                            if(this.selectedsports.equalsIgnoreCase("empty"))
                            {
                                selectedstringvalue="empty";
                            }
                            else
                                selectedstringvalue=this.selectedsports;

                            activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);


                        }
                        else if (foodbutton_selected && gymbutton_selected && datingbutton_selected) {
                            // Food, sports and dating on; sports turned off. Only the sports and
                            // network images show.
                            gymbutton_selected = false;
                            longpressed = false;

                            foodblriv.setVisibility(View.GONE);
                            sportsblriv.setVisibility(View.VISIBLE);
                            datingblriv.setVisibility(View.GONE);
                            networkblriv.setVisibility(View.VISIBLE);

                            imageactivefood.setVisibility(View.GONE);
                            imageactivesports.setVisibility(View.GONE);
                            imageactivedating.setVisibility(View.GONE);
                            imageactivenetwork.setVisibility(View.GONE);

                            selected=true;
                            selectedItem="network";
                            matchessportFL.setVisibility(View.GONE);
                            matchesnetworkFL.setVisibility(View.GONE);
                            matchesdatingFL.setVisibility(View.GONE);
                            matchesfoodFL.setVisibility(View.GONE);

                            if(this.selectedsports.equalsIgnoreCase("empty"))
                            {
                                selectedstringvalue="empty";
                            }
                            else
                                selectedstringvalue=this.selectedsports;

                            activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);
                        } else if (foodbutton_selected && networkbutton_selected && datingbutton_selected) {

                            // Food, network and dating on; sports turned on. All four categories
                            // are now on, so all four images are hidden.
                            gymbutton_selected = true;
                            longpressed = false;

                            foodblriv.setVisibility(View.GONE);
                            sportsblriv.setVisibility(View.GONE);
                            datingblriv.setVisibility(View.GONE);
                            networkblriv.setVisibility(View.GONE);

                            imageactivefood.setVisibility(View.GONE);
                            imageactivesports.setVisibility(View.GONE);
                            imageactivedating.setVisibility(View.GONE);
                            imageactivenetwork.setVisibility(View.GONE);

                            selected=true;
                            selectedItem="network";
                            matchessportFL.setVisibility(View.GONE);
                            matchesnetworkFL.setVisibility(View.GONE);
                            matchesdatingFL.setVisibility(View.GONE);
                            matchesfoodFL.setVisibility(View.GONE);

                            if(this.selectedsports.equalsIgnoreCase("empty"))
                            {
                                selectedstringvalue="empty";
                            }
                            else
                                selectedstringvalue=this.selectedsports;

                            activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);
                        }
                        else if (gymbutton_selected && networkbutton_selected && datingbutton_selected) {

                            // Sports, network and dating on; sports turned off. Only the food and
                            // sports images show.
                            gymbutton_selected = false;
                            longpressed = false;

                            foodblriv.setVisibility(View.VISIBLE);
                            sportsblriv.setVisibility(View.VISIBLE);
                            datingblriv.setVisibility(View.GONE);
                            networkblriv.setVisibility(View.GONE);

                            imageactivefood.setVisibility(View.GONE);
                            imageactivesports.setVisibility(View.GONE);
                            imageactivedating.setVisibility(View.GONE);
                            imageactivenetwork.setVisibility(View.GONE);

                            selected=true;
                            selectedItem="network";
                            matchessportFL.setVisibility(View.GONE);
                            matchesnetworkFL.setVisibility(View.GONE);
                            matchesdatingFL.setVisibility(View.GONE);
                            matchesfoodFL.setVisibility(View.GONE);

                            if(this.selectedsports.equalsIgnoreCase("empty"))
                            {
                                selectedstringvalue="empty";
                            }
                            else
                                selectedstringvalue=this.selectedsports;

                            activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);
                        }
                        else if (foodbutton_selected && networkbutton_selected) {
                            // Food and network on; sports turned on. Dating is the only category
                            // still off, so only its image shows.
                            gymbutton_selected = true;

                            foodblriv.setVisibility(View.GONE);
                            sportsblriv.setVisibility(View.GONE);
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

                            if(this.selectedsports.equalsIgnoreCase("empty"))
                            {
                                selectedstringvalue="empty";
                            }
                            else
                                selectedstringvalue=this.selectedsports;

                            activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);
                        }
                        else if (foodbutton_selected && gymbutton_selected) {
                            // Food and sports on; sports turned off. Only food remains on, so the
                            // sports, dating and network images show.
                            gymbutton_selected = false;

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

                            if(this.selectedsports.equalsIgnoreCase("empty"))
                            {
                                selectedstringvalue="empty";
                            }
                            else
                                selectedstringvalue=this.selectedsports;

                            activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);

                        } else if (networkbutton_selected && datingbutton_selected) {
                            // Network and dating on; sports turned on. Only the food image shows.
                            gymbutton_selected = true;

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

                            if(this.selectedsports.equalsIgnoreCase("empty"))
                            {
                                selectedstringvalue="empty";
                            }
                            else
                                selectedstringvalue=this.selectedsports;

                            activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);

                        } else if (foodbutton_selected && datingbutton_selected) {
                            // Food and dating on; sports turned on. Only the network image shows.
                            gymbutton_selected = true;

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

                            if(this.selectedsports.equalsIgnoreCase("empty"))
                            {
                                selectedstringvalue="empty";
                            }
                            else
                                selectedstringvalue=this.selectedsports;

                            activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);

                        } else if (networkbutton_selected && gymbutton_selected) {
                            // Network and sports on; sports turned off. The food, sports and
                            // dating images show.
                            gymbutton_selected = false;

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

                            if(this.selectedsports.equalsIgnoreCase("empty"))
                            {
                                selectedstringvalue="empty";
                            }
                            else
                                selectedstringvalue=this.selectedsports;

                            activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);
                        }
                        else if (datingbutton_selected && gymbutton_selected) {
                            // Dating and sports on; sports turned off. The food, sports and
                            // network images show.
                            gymbutton_selected = false;

                            foodblriv.setVisibility(View.VISIBLE);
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

                            if(this.selectedsports.equalsIgnoreCase("empty"))
                            {
                                selectedstringvalue="empty";
                            }
                            else
                                selectedstringvalue=this.selectedsports;

                            activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);
                        }

                        else if (foodbutton_selected) {
                            // Only food on; sports turned on. The dating and network images show.
                            gymbutton_selected = true;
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

                            if(this.selectedsports.equalsIgnoreCase("empty"))
                            {
                                selectedstringvalue="empty";
                            }
                            else
                                selectedstringvalue=this.selectedsports;

                            activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);
                        }
                        else if (gymbutton_selected) {
                            // Only sports on; sports turned off. With no category left on, every
                            // image, marker and frame is hidden. This includes the imageactive*1
                            // markers, which no other branch touches, and activemethod is not
                            // called.
                            gymbutton_selected = false;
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

                            if(this.selectedsports.equalsIgnoreCase("empty"))
                            {
                                selectedstringvalue="empty";
                            }
                            else
                                selectedstringvalue=this.selectedsports;


                        }
                        else if (datingbutton_selected) {
                            // Only dating on; sports turned on. The food and network images show.
                            gymbutton_selected = true;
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

                            if(this.selectedsports.equalsIgnoreCase("empty"))
                            {
                                selectedstringvalue="empty";
                            }
                            else
                                selectedstringvalue=this.selectedsports;

                            activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);
                        }
                        else if (networkbutton_selected) {
                            // Only network on; sports turned on. The food and dating images show.
                            gymbutton_selected = true;
                            longpressed = false;

                            foodblriv.setVisibility(View.VISIBLE);
                            sportsblriv.setVisibility(View.GONE);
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

                            if(this.selectedsports.equalsIgnoreCase("empty"))
                            {
                                selectedstringvalue="empty";
                            }
                            else
                                selectedstringvalue=this.selectedsports;

                            activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);

                        } else {
                            // Nothing on; sports turned on. The food, network and dating images
                            // show.
                            gymbutton_selected = true;
                            longpressed = false;

                            foodblriv.setVisibility(View.VISIBLE);
                            sportsblriv.setVisibility(View.GONE);
                            networkblriv.setVisibility(View.VISIBLE);
                            datingblriv.setVisibility(View.VISIBLE);

                            imageactivefood.setVisibility(View.GONE);
                            imageactivedating.setVisibility(View.GONE);
                            imageactivenetwork.setVisibility(View.GONE);
                            imageactivesports.setVisibility(View.GONE);

                            selected=true;
                            selectedItem="sport";
                            matchessportFL.setVisibility(View.GONE);
                            matchesnetworkFL.setVisibility(View.GONE);
                            matchesdatingFL.setVisibility(View.GONE);
                            matchesfoodFL.setVisibility(View.GONE);

                            if(this.selectedsports.equalsIgnoreCase("empty"))
                            {
                                selectedstringvalue="empty";
                            }
                            else
                                selectedstringvalue=this.selectedsports;

                            activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);
                        }
                    }
                    else
                    {
                        //without a plan only the sports category is shown as active
                        longpressed=false;

                        // Unlike the plan branches, this leaves gymbutton_selected unchanged and
                        // does not call activemethod. Only the two no-plan branches make a marker
                        // visible.
                        foodblriv.setVisibility(View.VISIBLE);
                        sportsblriv.setVisibility(View.GONE);
                        networkblriv.setVisibility(View.VISIBLE);
                        datingblriv.setVisibility(View.VISIBLE);

                        imageactivefood.setVisibility(View.GONE);
                        imageactivedating.setVisibility(View.GONE);
                        imageactivenetwork.setVisibility(View.GONE);
                        imageactivesports.setVisibility(View.VISIBLE);

                        selected=true;
                        selectedItem="sport";
                        matchessportFL.setVisibility(View.GONE);
                        matchesnetworkFL.setVisibility(View.GONE);
                        matchesdatingFL.setVisibility(View.GONE);
                        matchesfoodFL.setVisibility(View.GONE);

                        // A null selectedsports leaves selectedstringvalue at its previous value.
                        if(this.selectedsports!=null) {
                            if (this.selectedsports.equalsIgnoreCase("empty")) {
                                selectedstringvalue = "empty";
                            } else
                                selectedstringvalue = this.selectedsports;
                        }
                    }


                }
                // Paid accounts. A paid value of "Free" never reaches this block's body, so state
                // changed above is not redrawn again.
                if (this.paid.equalsIgnoreCase("Paid")) {
                    // Paid accounts accept monthly as well as annual and lifetime.
                    if (plan.equalsIgnoreCase("annual") || plan.equalsIgnoreCase("lifetime") || plan.equalsIgnoreCase("monthly")) {

                        // Same sixteen-case chain as the Free block, in the same order and with
                        // the same visibilities. A change to one chain needs the matching change
                        // in the other.
                        if (foodbutton_selected && gymbutton_selected && networkbutton_selected && datingbutton_selected) {
                            gymbutton_selected = false;
                            longpressed = false;

                            foodblriv.setVisibility(View.GONE);
                            sportsblriv.setVisibility(View.VISIBLE);
                            datingblriv.setVisibility(View.GONE);
                            networkblriv.setVisibility(View.GONE);

                            imageactivefood.setVisibility(View.GONE);
                            imageactivesports.setVisibility(View.GONE);
                            imageactivedating.setVisibility(View.GONE);
                            imageactivenetwork.setVisibility(View.GONE);

                            selected=true;
                            selectedItem="network";
                            matchessportFL.setVisibility(View.GONE);
                            matchesnetworkFL.setVisibility(View.GONE);
                            matchesdatingFL.setVisibility(View.GONE);
                            matchesfoodFL.setVisibility(View.GONE);

                            if(this.selectedsports.equalsIgnoreCase("empty"))
                            {
                                selectedstringvalue="empty";
                            }
                            else
                                selectedstringvalue=this.selectedsports;

                            activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);


                        }
                        else  if (foodbutton_selected && gymbutton_selected && networkbutton_selected) {
                            gymbutton_selected = false;
                            longpressed = false;

                            foodblriv.setVisibility(View.GONE);
                            sportsblriv.setVisibility(View.VISIBLE);
                            datingblriv.setVisibility(View.VISIBLE);
                            networkblriv.setVisibility(View.GONE);

                            imageactivefood.setVisibility(View.GONE);
                            imageactivesports.setVisibility(View.GONE);
                            imageactivedating.setVisibility(View.GONE);
                            imageactivenetwork.setVisibility(View.GONE);

                            selected=true;
                            selectedItem="network";
                            matchessportFL.setVisibility(View.GONE);
                            matchesnetworkFL.setVisibility(View.GONE);
                            matchesdatingFL.setVisibility(View.GONE);
                            matchesfoodFL.setVisibility(View.GONE);

                            if(this.selectedsports.equalsIgnoreCase("empty"))
                            {
                                selectedstringvalue="empty";
                            }
                            else
                                selectedstringvalue=this.selectedsports;

                            activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);


                        }
                        else if (foodbutton_selected && gymbutton_selected && datingbutton_selected) {
                            gymbutton_selected = false;
                            longpressed = false;

                            foodblriv.setVisibility(View.GONE);
                            sportsblriv.setVisibility(View.VISIBLE);
                            datingblriv.setVisibility(View.GONE);
                            networkblriv.setVisibility(View.VISIBLE);

                            imageactivefood.setVisibility(View.GONE);
                            imageactivesports.setVisibility(View.GONE);
                            imageactivedating.setVisibility(View.GONE);
                            imageactivenetwork.setVisibility(View.GONE);

                            selected=true;
                            selectedItem="network";
                            matchessportFL.setVisibility(View.GONE);
                            matchesnetworkFL.setVisibility(View.GONE);
                            matchesdatingFL.setVisibility(View.GONE);
                            matchesfoodFL.setVisibility(View.GONE);

                            if(this.selectedsports.equalsIgnoreCase("empty"))
                            {
                                selectedstringvalue="empty";
                            }
                            else
                                selectedstringvalue=this.selectedsports;

                            activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);
                        } else if (foodbutton_selected && networkbutton_selected && datingbutton_selected) {

                            gymbutton_selected = true;
                            longpressed = false;

                            foodblriv.setVisibility(View.GONE);
                            sportsblriv.setVisibility(View.GONE);
                            datingblriv.setVisibility(View.GONE);
                            networkblriv.setVisibility(View.GONE);

                            imageactivefood.setVisibility(View.GONE);
                            imageactivesports.setVisibility(View.GONE);
                            imageactivedating.setVisibility(View.GONE);
                            imageactivenetwork.setVisibility(View.GONE);

                            selected=true;
                            selectedItem="network";
                            matchessportFL.setVisibility(View.GONE);
                            matchesnetworkFL.setVisibility(View.GONE);
                            matchesdatingFL.setVisibility(View.GONE);
                            matchesfoodFL.setVisibility(View.GONE);

                            if(this.selectedsports.equalsIgnoreCase("empty"))
                            {
                                selectedstringvalue="empty";
                            }
                            else
                                selectedstringvalue=this.selectedsports;

                            activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);
                        }
                        else if (gymbutton_selected && networkbutton_selected && datingbutton_selected) {

                            gymbutton_selected = false;
                            longpressed = false;

                            foodblriv.setVisibility(View.VISIBLE);
                            sportsblriv.setVisibility(View.VISIBLE);
                            datingblriv.setVisibility(View.GONE);
                            networkblriv.setVisibility(View.GONE);

                            imageactivefood.setVisibility(View.GONE);
                            imageactivesports.setVisibility(View.GONE);
                            imageactivedating.setVisibility(View.GONE);
                            imageactivenetwork.setVisibility(View.GONE);

                            selected=true;
                            selectedItem="network";
                            matchessportFL.setVisibility(View.GONE);
                            matchesnetworkFL.setVisibility(View.GONE);
                            matchesdatingFL.setVisibility(View.GONE);
                            matchesfoodFL.setVisibility(View.GONE);

                            if(this.selectedsports.equalsIgnoreCase("empty"))
                            {
                                selectedstringvalue="empty";
                            }
                            else
                                selectedstringvalue=this.selectedsports;

                            activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);
                        }
                        else if (foodbutton_selected && networkbutton_selected) {
                            gymbutton_selected = true;

                            foodblriv.setVisibility(View.GONE);
                            sportsblriv.setVisibility(View.GONE);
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

                            if(this.selectedsports.equalsIgnoreCase("empty"))
                            {
                                selectedstringvalue="empty";
                            }
                            else
                                selectedstringvalue=this.selectedsports;

                            activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);
                        }
                        else if (foodbutton_selected && gymbutton_selected) {
                            gymbutton_selected = false;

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

                            if(this.selectedsports.equalsIgnoreCase("empty"))
                            {
                                selectedstringvalue="empty";
                            }
                            else
                                selectedstringvalue=this.selectedsports;

                            activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);

                        } else if (networkbutton_selected && datingbutton_selected) {
                            gymbutton_selected = true;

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

                            if(this.selectedsports.equalsIgnoreCase("empty"))
                            {
                                selectedstringvalue="empty";
                            }
                            else
                                selectedstringvalue=this.selectedsports;

                            activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);

                        } else if (foodbutton_selected && datingbutton_selected) {
                            gymbutton_selected = true;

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

                            if(this.selectedsports.equalsIgnoreCase("empty"))
                            {
                                selectedstringvalue="empty";
                            }
                            else
                                selectedstringvalue=this.selectedsports;

                            activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);

                        } else if (networkbutton_selected && gymbutton_selected) {
                            gymbutton_selected = false;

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

                            if(this.selectedsports.equalsIgnoreCase("empty"))
                            {
                                selectedstringvalue="empty";
                            }
                            else
                                selectedstringvalue=this.selectedsports;

                            activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);
                        }
                        else if (datingbutton_selected && gymbutton_selected) {
                            gymbutton_selected = false;

                            foodblriv.setVisibility(View.VISIBLE);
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

                            if(this.selectedsports.equalsIgnoreCase("empty"))
                            {
                                selectedstringvalue="empty";
                            }
                            else
                                selectedstringvalue=this.selectedsports;

                            activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);
                        }

                        else if (foodbutton_selected) {
                            gymbutton_selected = true;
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

                            // Unlike its sibling branches, this one stores a null selectedsports
                            // as "empty" instead of dereferencing it.
                            if(this.selectedsports!=null) {
                                if (this.selectedsports.equalsIgnoreCase("empty")) {
                                    selectedstringvalue = "empty";
                                } else
                                    selectedstringvalue = this.selectedsports;
                            }
                            else
                                selectedstringvalue="empty";

                            activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);
                        }
                        else if (gymbutton_selected) {
                            // As in the Free block, turning off the last category hides
                            // everything, including the imageactive*1 markers, and skips
                            // activemethod.
                            gymbutton_selected = false;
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

                            if(this.selectedsports.equalsIgnoreCase("empty"))
                            {
                                selectedstringvalue="empty";
                            }
                            else
                                selectedstringvalue=this.selectedsports;


                        }
                        else if (datingbutton_selected) {
                            gymbutton_selected = true;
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

                            if(this.selectedsports.equalsIgnoreCase("empty"))
                            {
                                selectedstringvalue="empty";
                            }
                            else
                                selectedstringvalue=this.selectedsports;

                            activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);
                        }
                        else if (networkbutton_selected) {
                            gymbutton_selected = true;
                            longpressed = false;

                            foodblriv.setVisibility(View.VISIBLE);
                            sportsblriv.setVisibility(View.GONE);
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

                            if(this.selectedsports.equalsIgnoreCase("empty"))
                            {
                                selectedstringvalue="empty";
                            }
                            else
                                selectedstringvalue=this.selectedsports;

                            activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);

                        } else {
                            gymbutton_selected = true;
                            longpressed = false;

                            foodblriv.setVisibility(View.VISIBLE);
                            sportsblriv.setVisibility(View.GONE);
                            networkblriv.setVisibility(View.VISIBLE);
                            datingblriv.setVisibility(View.VISIBLE);

                            imageactivefood.setVisibility(View.GONE);
                            imageactivedating.setVisibility(View.GONE);
                            imageactivenetwork.setVisibility(View.GONE);
                            imageactivesports.setVisibility(View.GONE);

                            selected=true;
                            selectedItem="sport";
                            matchessportFL.setVisibility(View.GONE);
                            matchesnetworkFL.setVisibility(View.GONE);
                            matchesdatingFL.setVisibility(View.GONE);
                            matchesfoodFL.setVisibility(View.GONE);

                            if(this.selectedsports.equalsIgnoreCase("empty"))
                            {
                                selectedstringvalue="empty";
                            }
                            else
                                selectedstringvalue=this.selectedsports;

                            activemethod(foodblriv, sportsblriv, datingblriv, networkblriv);
                        }
                    }
                    else
                    {
                        //without a plan only the sports category is shown as active
                        longpressed=false;

                        // Paid account without a qualifying plan. Same result as the Free no-plan
                        // branch: sports shown as the only active category and gymbutton_selected
                        // left unchanged.
                        foodblriv.setVisibility(View.VISIBLE);
                        sportsblriv.setVisibility(View.GONE);
                        networkblriv.setVisibility(View.VISIBLE);
                        datingblriv.setVisibility(View.VISIBLE);

                        imageactivefood.setVisibility(View.GONE);
                        imageactivedating.setVisibility(View.GONE);
                        imageactivenetwork.setVisibility(View.GONE);
                        imageactivesports.setVisibility(View.VISIBLE);

                        selected=true;
                        selectedItem="sport";
                        matchessportFL.setVisibility(View.GONE);
                        matchesnetworkFL.setVisibility(View.GONE);
                        matchesdatingFL.setVisibility(View.GONE);
                        matchesfoodFL.setVisibility(View.GONE);

                        // No null guard here, unlike the Free no-plan branch, so selectedsports
                        // must be non-null.
                        if(this.selectedsports.equalsIgnoreCase("empty"))
                        {
                            selectedstringvalue="empty";
                        }
                        else
                            selectedstringvalue=this.selectedsports;
                    }

                }
            }
    }
}

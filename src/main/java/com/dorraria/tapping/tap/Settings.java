/*
 * Shows and saves a user's matching preferences: one choice from each of four category lists
 * supplied by the server, a gender to seek, an age range and a maximum distance. On create,
 * LongOperation queues four list requests. Their callbacks fill the item lists, build a
 * CustomListAdapter for each spinner and report to answered. Once those four have answered and
 * LongOperation's one-second pause is over, getSettingsInfo loads the saved preferences and
 * selects the matching spinner items, bar values and radio button. The spinner listeners write
 * chosen ids into the selected*item fields, which submitsettings reads with the bars and the
 * checked button before saveSettings sends one GET request.
 */
package com.dorraria.tapping.tap;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.dorraria.tapping.tap.adapter.CustomListAdapter;
import com.dorraria.tapping.tap.pojo.ItemPojo;
import com.dorraria.tapping.tap.utils.Apps;
import com.dorraria.tapping.tap.utils.Constant;
import com.dorraria.tapping.tap.utils.Session;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import okhttp3.OkHttpClient;

import org.florescu.android.rangeseekbar.RangeSeekBar;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity behind R.layout.activity_settings. ButterKnife binds the annotated views and routes
 * clicks on the submit view to submitsettings.
 */
public class Settings extends AppCompatActivity {

    @BindView(R.id.spinner_food)
    Spinner foodspinner;
    @BindView(R.id.spinner_sports)
    Spinner sportsspinner;
    @BindView(R.id.spinner_dating)
    Spinner datingspinner;
    @BindView(R.id.spinner_network)
    Spinner networkspinner;
    @BindView(R.id.settings_rggroupgender)
    RadioGroup genderradioGroup;
    @BindView(R.id.settings_distance)
    TextView settingsdistancetv;
    @BindView(R.id.settings_age)
    TextView settingagetv;
    @BindView(R.id.settings_agebar)
    RangeSeekBar s_agebar;
    @BindView(R.id.distancebar)
    RangeSeekBar distancebar;
    @BindView(R.id.radio_male)
    RadioButton s_rmale;
    @BindView(R.id.radio_female)
    RadioButton s_rfemale;
    @BindView(R.id.radio_any)
    RadioButton s_any;
    /**
     * A TextView that serves as the submit button. submitsettings disables it while a save is in
     * flight, and the save callbacks enable it again.
     */
    @BindView(R.id.setting_submitbutton)
    TextView settings_subbtn;
    @BindView(R.id.food_layout)
    LinearLayout foodll;

    // "-1" (no choice) until the category's spinner reports a selection; a list that does not
    // load leaves its category at no choice.
    String selectedfooditem = "-1", selectedsportitem = "-1", selecteddateitem = "-1", selectednetworkitem = "-1";
    // Counts the answers of the four list requests and the end of LongOperation's pause.
    int answers;

    /**
     * Backs the food spinner directly: getFoodItems' callback fills this list and builds the
     * adapter over the same object, so a spinner position indexes it with no translation.
     */
    ArrayList<ItemPojo> fooditemlist;
    /**
     * The sports, dating and network lists each end up as a shallow clone of the list their
     * adapter holds. The entries and their order match, so a spinner position indexes them the
     * same way.
     */
    ArrayList<ItemPojo> sporttemlist;
    ArrayList<ItemPojo> datingtemlist;
    ArrayList<ItemPojo> networkitemlist;
    /**
     * Each adapter is created in its list callback and stays null until that response arrives. The
     * spinner listeners call notifyDataSetChanged on it.
     */
    CustomListAdapter customListAdapter_food;
    CustomListAdapter customListAdapter_sport;
    CustomListAdapter customListAdapter_dating;
    CustomListAdapter customListAdapter_network;
    /**
     * Shared client taken from Apps and passed to every AndroidNetworking request in this class.
     */
    private OkHttpClient okHttpClient;

    /**
     * Set to this activity in onCreate and used for toasts, the loader and adapters from inside
     * the network callbacks.
     */
    Context context;

    private boolean notifyWhileDragging = false;

    public void setNotifyWhileDragging(boolean notifyWhileDragging) {
        this.notifyWhileDragging = notifyWhileDragging;
    }

    public boolean isNotifyWhileDragging() {
        return notifyWhileDragging;
    }

    /**
     * Binds the views, sets up the toolbar and bars, starts the loading chain and installs the
     * spinner listeners. The listeners can come after LongOperation starts because adapters are
     * only attached in later response callbacks.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // Read before any request is queued, since every request in this class uses this field.
        okHttpClient = Apps.get().getOkHttpClient();
        ButterKnife.bind(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.settings_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Preferences");
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Tint the platform action bar title white, if present
        int titleId = Resources.getSystem().getIdentifier("action_bar_title", "id", "android");
        // getIdentifier returns 0 when no such id exists, so in that case the title lookup is
        // skipped.
        if (titleId > 0) {
            TextView titleTextView = findViewById(titleId);
            if (titleTextView != null) {
                titleTextView.setTextColor(Color.WHITE);
            }
        }
        // Gives the food list a non-null value until LongOperation replaces it with the list
        // getFoodItems returns.
        fooditemlist = new ArrayList<>();
        context = this;

        // The four list requests are only queued here and finish on their own. getSettingsInfo
        // runs once all four have answered and the one-second pause is over, so it matches saved
        // ids against the filled lists.
        new LongOperation().execute("");
        // Placeholder values shown until getSettingsInfo applies the saved preferences. The
        // distance bar starts at a maximum of 1, matching the "1KM" text.
        settingagetv.setText("18");
        distancebar.setSelectedMaxValue(1);
        settingsdistancetv.setText("1KM");
        // Makes the age bar report changes during a drag, so the change listener below keeps the
        // label current while a thumb moves.
        s_agebar.setNotifyWhileDragging(true);

        // Both touch listeners return false, so the bar still gets the touch and moves. They only
        // refresh the label from the bar's current values, which reads as "min - max", for example
        // "20 - 35".
        s_agebar.setOnTouchListener((view, motionEvent) -> {
            settingagetv.setText(s_agebar.getSelectedMinValue() + " - " + s_agebar.getSelectedMaxValue());
            return false;
        });

        // Only the bar's maximum is shown and later sent. Its minimum thumb plays no part in the
        // distance.
        distancebar.setOnTouchListener((view, motionEvent) -> {
            settingsdistancetv.setText(distancebar.getSelectedMaxValue() + "KM");
            return false;
        });

        s_agebar.setOnRangeSeekBarChangeListener((bar, minValue, maxValue) -> {
            settingagetv.setText(String.valueOf(bar.getSelectedMinValue()) + " - " + String.valueOf(bar.getSelectedMaxValue()));
        });

        // The label format matters: submitsettings recovers the distance by splitting this text on
        // "KM", so "10KM" yields "10".
        distancebar.setOnRangeSeekBarChangeListener((bar, minValue, maxValue) -> {
            settingsdistancetv.setText(String.valueOf(bar.getSelectedMaxValue()) + "KM");
        });


        // Spinner calls onItemSelected for position 0 once an adapter is attached, and that first
        // call is what sets the selected*item fields. Until then they stay "-1". The field stores
        // the item id as a string, not the label.
        foodspinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Reads fooditemlist, the same list the food adapter holds, so position i maps to
                // the item the user sees. The label read on the next line is not stored.
                String selectedfoodid = String.valueOf(fooditemlist.get(i).getId());
                String selectedfoodItem = fooditemlist.get(i).getItem();
                selectedfooditem = selectedfoodid;
                foodspinner.setWillNotCacheDrawing(true);
                customListAdapter_food.notifyDataSetChanged();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }

        });

        datingspinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes datingtemlist, the clone of the dating adapter's list, which
                // has the same entries in the same order.
                String selecteditemid = String.valueOf(datingtemlist.get(i).getId());
                String selecteditemitem = datingtemlist.get(i).getItem();
                selecteddateitem = selecteditemid;
                datingspinner.setWillNotCacheDrawing(true);
                customListAdapter_dating.notifyDataSetChanged();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }

        });

        networkspinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Stores the network item's id. Like the other listeners, this runs when the
                // adapter is attached and again whenever getSettingsInfo moves the selection.
                String selectednetworkid = String.valueOf(networkitemlist.get(i).getId());
                String selectednetworkItem = networkitemlist.get(i).getItem();
                selectednetworkitem = selectednetworkid;
                networkspinner.setSelection(i);
                networkspinner.setWillNotCacheDrawing(false);
                customListAdapter_network.notifyDataSetChanged();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        sportsspinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Indexes sporttemlist, the clone of the sports adapter's list. For example, an
                // item with id 4 at position 2 leaves selectedsportitem as "4".
                String selectedsportid = String.valueOf(sporttemlist.get(i).getId());
                String selectedsportItem = sporttemlist.get(i).getItem();
                selectedsportitem = selectedsportid;
                sportsspinner.setWillNotCacheDrawing(true);
                customListAdapter_sport.notifyDataSetChanged();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Only logs the lifecycle step through Constant.l; no state changes on start.
        Constant.l("Start");
    }

    /**
     * True when any selection differs from "0".
     */
    private boolean getIsSelected() {
        // Compares with "0", not with the "-1" no-choice marker, so while every field is still at
        // its starting "-1" the result is true.
        return (!selectedfooditem.equals("0") ||
                !selecteddateitem.equals("0") ||
                !selectednetworkitem.equals("0") ||
                !selectedsportitem.equals("0"));
    }

    /**
     * Validates the form, then passes the chosen values to saveSettings. A category counts as
     * chosen once its spinner has reported a selection, and one gender button must be checked.
     */
    @OnClick(R.id.setting_submitbutton)
    public void submitsettings() {
        // The selected*item fields hold item ids as strings. An id of -1 counts as no choice, and
        // the form is refused only when all four are -1.
        if (selectedfooditem.equals("-1") &&
                selecteddateitem.equals("-1") &&
                selectednetworkitem.equals("-1") &&
                selectedsportitem.equals("-1")) {
            Constant.t(context, "Please select any category");
            settings_subbtn.setEnabled(true);
        } else {
            // getCheckedRadioButtonId returns -1 when no button in the group is checked, which is
            // the case isSelectedgen tests.
            int seletedid = genderradioGroup.getCheckedRadioButtonId();
            RadioButton radioButton = findViewById(seletedid);
            boolean isSelectedgen = (seletedid != -1);
            if (isSelectedgen) {
                // Stays disabled until saveSettings' callback answers, so another tap cannot send
                // a second request in the meantime.
                settings_subbtn.setEnabled(false);
                int selectedIdfilter = genderradioGroup.getCheckedRadioButtonId();
                RadioButton radioButtonfilter = (RadioButton) findViewById(selectedIdfilter);
                // Timestamp sent as tappingtime: eight date digits, an underscore, then six time
                // digits, formatted in the device's default locale.
                SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault());
                Date todaydate = new Date();
                String currentdatetime = df.format(todaydate);
                Constant.l("currentdateand time" + currentdatetime);
                // The loader shown here is dismissed by saveSettings' callback on each path: a
                // success, a failure status, a parse error or a network error.
                Constant.showloader(this);


                // Categories still at "-1" are sent as empty values, so the request carries only
                // the ids actually chosen. These assignments change the fields themselves.
                if (selectedfooditem.equals("-1")) {
                    selectedfooditem = "";
                }
                if (selecteddateitem.equals("-1")) {
                    selecteddateitem = "";
                }
                if (selectednetworkitem.equals("-1")) {
                    selectednetworkitem = "";
                }
                if (selectedsportitem.equals("-1")) {
                    selectedsportitem = "";
                }

                // Ages come from the bar itself and not from its label, so the label's starting
                // "18" never reaches the request.
                String matchage = String.valueOf(s_agebar.getSelectedMaxValue());
                String matchminage = String.valueOf(s_agebar.getSelectedMinValue());
                // Distance is taken from the label, not the bar. Splitting "10KM" on "KM" gives
                // ["10"], and that first piece is sent.
                String str = settingsdistancetv.getText().toString();
                String[] str1 = str.split("KM");
                // Argument order matters here. matchminage lands in saveSettings' matchage
                // parameter and matchage in matchmaxage, so the request sends the minimum as
                // matching_age and the maximum as maxage. The seeking value is the checked
                // button's trimmed text, for example "Male".
                saveSettings(Session.getUserID(context), selectedfooditem, selectedsportitem, selecteddateitem, selectednetworkitem, radioButtonfilter.getText().toString().trim(), matchminage, matchage, str1[0], currentdatetime);

            } else {
                Constant.t(context, "Please select Gender");
                settings_subbtn.setEnabled(true);
            }
        }
    }


    /**
     * Sends the preferences as one GET request whose parameters are appended to Constant.tapurl,
     * then acts on the status field of the JSON reply.
     */
    private void saveSettings(String userid, String food_id, String sports_id, String dating_id, String network_id, String seeking, String matchage, String matchmaxage, String disance, String datetime) {
        // Parameter names, including "disance", are what the server reads. getSettingsInfo reads
        // the same values back under keys such as "disance" and "matching_age".
        String url = Constant.tapurl + "savesettings" + "&userid=" + userid + "&food=" + food_id + "&sports=" + sports_id + "&dating=" + dating_id + "&network=" + network_id + "&matching_age=" + matchage + "&maxage=" + matchmaxage + "&seeking=" + seeking + "&disance=" + disance + "&tappingtime=" + datetime;
        Constant.l(url);
        AndroidNetworking.get(url)
                .setOkHttpClient(okHttpClient)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Re-enabled on every response, so the user can try again when the status
                        // is not success.
                        settings_subbtn.setEnabled(true);
                        try {
                            // Only the exact status "success" counts. Any other status just closes
                            // the loader, with no message to the user.
                            if (response.getString("status").equals("success")) {
                                // The toast and the launch of Home1Activity are posted through
                                // runOnUiThread. The loader is dismissed right after posting,
                                // before they run.
                                Settings.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Constant.t(Settings.this, "Preferences Saved");
                                        Constant.launchactivity(Settings.this, Home1Activity.class);
                                    }
                                });
                                Constant.dismissloader();
                            } else {
                                Constant.dismissloader();
                            }

                        } catch (JSONException e) {
                            // A reply without a status field ends here: the error is logged, the
                            // loader closes and the button is already enabled.
                            Constant.l(e.toString());
                            Constant.dismissloader();
                        }
                    }

                    @Override
                    public void onError(ANError error) {
                        // On a network or HTTP error the button comes back and the loader closes;
                        // the error is only logged.
                        settings_subbtn.setEnabled(true);
                        Constant.l(error.toString());
                        Constant.dismissloader();
                    }

                });
    }


    /**
     * Loads the user's saved preferences and applies them to the bars, spinners and radio group.
     * It matches saved ids against the four item lists, which answered makes sure are filled by
     * calling this last.
     */
    private void getSettingsInfo() {
        Constant.showloader(context);
        String url = Constant.getsettingsurl + "&userid=" + Session.getUserID(getApplicationContext());
        Constant.l(url);
        AndroidNetworking.get(url)
                .setOkHttpClient(okHttpClient)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {

                        try {

                            Constant.l("getSetting -" + response.toString());
                            // Every branch below, including the catch and the error callback,
                            // dismisses the loader shown above.
                            if (response.getString("status").equals("success")) {
                                JSONObject jsonObject = response.getJSONObject("viewprofile");
                                Constant.l(jsonObject.toString());
                                String settings_age = jsonObject.getString("matching_age");
                                String settings_maxage = jsonObject.getString("matching_maxage");
                                // A saved age can come back as empty text or as the text "null".
                                // Either case leaves the bar untouched and only sets the label to
                                // "18 - 30".
                                if (settings_age.equals("") || settings_maxage.equals("") || settings_age.equals("null") || settings_maxage.equals("null")) {
                                    settingagetv.setText("18 - 30");
                                } else {
                                    settingagetv.setText(settings_age + " - " + settings_maxage);
                                    // Integer.parseInt throws on non-numeric text. The catch below
                                    // then logs it and skips every later step, so distance,
                                    // categories and gender stay as they were.
                                    s_agebar.setSelectedMaxValue(Integer.parseInt(settings_maxage));
                                    s_agebar.setSelectedMinValue(Integer.parseInt(settings_age));
                                }
                                // An empty distance leaves the bar and label at their onCreate
                                // values, and the text "null" resets both to 1. Any other value is
                                // trimmed and parsed: "10" gives a bar maximum of 10 and the label
                                // "10KM".
                                if (!jsonObject.getString("disance").equals("")) {
                                    if (jsonObject.getString("disance").equals("null")) {
                                        distancebar.setSelectedMaxValue(1);
                                        settingsdistancetv.setText("1KM");
                                    } else {
                                        distancebar.setSelectedMaxValue(Integer.parseInt(jsonObject.getString("disance").trim()));
                                        settingsdistancetv.setText(jsonObject.getString("disance") + "KM");
                                    }
                                }

                                // With no saved food id the item whose id is 1 is chosen;
                                // otherwise the saved id is searched for. If no item matches, the
                                // spinner keeps its position. A changed selection reaches
                                // onItemSelected, which keeps selectedfooditem in step.
                                if (jsonObject.getString("food_id").equals("") || jsonObject.getString("food_id").equals("null")) {
                                    for (int i = 0; i < fooditemlist.size(); i++) {
                                        if (fooditemlist.get(i).getId() == 1) {
                                            foodspinner.setSelection(i);
                                            break;
                                        }
                                    }

                                } else {
                                    int itemid = Integer.parseInt(jsonObject.getString("food_id"));
                                    Constant.l(itemid + "-fooditem" + " id");
                                    for (int i = 0; i < fooditemlist.size(); i++) {
                                        if (fooditemlist.get(i).getId() == itemid) {
                                            foodspinner.setSelection(i);
                                            break;
                                        }
                                    }
                                }

                                // Sports, dating and network follow the same rule as food: id 1
                                // when nothing is saved, the saved id otherwise, and no change
                                // when the id is missing from the list.
                                if (jsonObject.getString("sports_id").equals("") || jsonObject.getString("sports_id").equals("null")) {
                                    for (int i = 0; i < sporttemlist.size(); i++) {
                                        if (sporttemlist.get(i).getId() == 1) {
                                            sportsspinner.setSelection(i);
                                            break;
                                        }
                                    }

                                } else {
                                    int itemid = Integer.parseInt(jsonObject.getString("sports_id"));
                                    for (int i = 0; i < sporttemlist.size(); i++) {
                                        if (sporttemlist.get(i).getId() == itemid) {
                                            sportsspinner.setSelection(i);
                                            break;
                                        }
                                    }
                                }


                                if (jsonObject.getString("dating_id").equals("") || jsonObject.getString("dating_id").equals("null")) {
                                    for (int i = 0; i < datingtemlist.size(); i++) {
                                        if (datingtemlist.get(i).getId() == 1) {
                                            datingspinner.setSelection(i);
                                            break;
                                        }
                                    }
                                } else {
                                    int itemid = Integer.parseInt(jsonObject.getString("dating_id"));
                                    for (int i = 0; i < datingtemlist.size(); i++) {
                                        if (datingtemlist.get(i).getId() == itemid) {
                                            datingspinner.setSelection(i);
                                            break;
                                        }
                                    }
                                }

                                if (jsonObject.getString("network_id").equals("") || jsonObject.getString("network_id").equals("null")) {
                                    for (int i = 0; i < networkitemlist.size(); i++) {
                                        if (networkitemlist.get(i).getId() == 1) {
                                            networkspinner.setSelection(i);
                                            break;
                                        }
                                    }
                                } else {
                                    int itemid = Integer.parseInt(jsonObject.getString("network_id"));
                                    for (int i = 0; i < networkitemlist.size(); i++) {
                                        if (networkitemlist.get(i).getId() == itemid) {
                                            networkspinner.setSelection(i);
                                            break;
                                        }
                                    }
                                }


                                // Only the exact trimmed texts "Male" and "Female" pick those
                                // buttons. Any other value, including empty, checks the any
                                // button, so after this step one button is checked.
                                if (jsonObject.getString("seeking").trim().equals("Male")) {
                                    s_rmale.setChecked(true);
                                } else if (jsonObject.getString("seeking").trim().equals("Female")) {
                                    s_rfemale.setChecked(true);
                                } else {
                                    s_any.setChecked(true);
                                }

                                Constant.dismissloader();
                            } else {
                                Constant.dismissloader();
                            }
                        } catch (Exception ex) {
                            // Catching Exception rather than JSONException also covers the
                            // NumberFormatException from the parseInt calls above.
                            Constant.l("in settings getSettingsInfo" + ex.getMessage());
                            Constant.dismissloader();
                        }
                    }

                    @Override
                    public void onError(ANError error) {
                        Constant.l(error.toString());
                        Constant.dismissloader();
                    }

                });
    }

    /**
     * Queues the food list request and returns at once. The returned list stays empty, because the
     * callback fills the fooditemlist field and not this local list.
     */
    private ArrayList getFoodItems(String url, String topElement, String listItemElement) {
        Constant.l(url);

        ArrayList list = new ArrayList();
        AndroidNetworking.get(url)
                .setOkHttpClient(okHttpClient)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            if (response.getString("status").equals("success")) {
                                Constant.l(response.getString(topElement));
                                JSONArray jsonArray = response.getJSONArray(topElement);
                                // Clearing first makes the list hold only this response's items.
                                // Each entry becomes an ItemPojo of its parsed id and the text
                                // under listItemElement, so {"id":"3","food":"Rice"} gives
                                // ItemPojo(3, "Rice").
                                fooditemlist.clear();
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    // The id arrives as text and is parsed. A non-numeric id
                                    // throws NumberFormatException, which this catch does not
                                    // handle, though the finally block still counts the answer.
                                    int id = Integer.parseInt(jsonObject.getString("id"));
                                    String item = jsonObject.getString(listItemElement);
                                    fooditemlist.add(new ItemPojo(id, item));
                                    if (i == (jsonArray.length() - 1)) {
                                        Constant.l("Food Item list length-" + jsonArray.length());
                                    }
                                }


                                // A new adapter over fooditemlist, with the food drawable, is
                                // built on each success. An empty array gives an empty spinner,
                                // and then selectedfooditem stays "-1".
                                customListAdapter_food = new CustomListAdapter(context, R.layout.item_row,
                                        R.id.itemname_tv, fooditemlist, R.drawable.food_vector);
                                foodspinner.setAdapter(customListAdapter_food);
                                customListAdapter_food.notifyDataSetChanged();
                            }

                        } catch (JSONException e) {
                            Constant.l(e.toString());
                        } finally {
                            // In finally, so a success, a failure status and a JSON error each
                            // count as one of the five answers that answered waits for.
                            answered();
                        }
                    }

                    @Override
                    public void onError(ANError error) {
                        // An error still counts as an answer, so getSettingsInfo runs even when a
                        // list fails to load.
                        Constant.l(error.toString());
                        Constant.dismissloader();
                        answered();
                    }

                });
        return list;
    }

    /**
     * Same request pattern as getFoodItems, but this callback fills the returned list itself, the
     * object doInBackground stores in sporttemlist.
     */
    private ArrayList getSportItems(String url, String topElement, String listItemElement) {
        Constant.l(url);
        final ArrayList itemPojoArrayList = new ArrayList();
        AndroidNetworking.get(url)
                .setOkHttpClient(okHttpClient)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            if (response.getString("status").equals("success")) {
                                Constant.l(response.getString(topElement));
                                JSONArray jsonArray = response.getJSONArray(topElement);
                                itemPojoArrayList.clear();
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    int id = Integer.parseInt(jsonObject.getString("id"));
                                    String item = jsonObject.getString(listItemElement);
                                    itemPojoArrayList.add(new ItemPojo(id, item));
                                    if (i == (jsonArray.length() - 1)) {
                                        Constant.l("notifydatasetchanged");
                                    }
                                }

                                customListAdapter_sport = new CustomListAdapter(context, R.layout.item_row,
                                        R.id.itemname_tv, itemPojoArrayList, R.drawable.sports_vector);
                                sportsspinner.setAdapter(customListAdapter_sport);
                                // After the adapter takes itemPojoArrayList, sporttemlist is
                                // replaced with a shallow clone. It is a separate list holding the
                                // same ItemPojo objects in the same order, so positions still line
                                // up.
                                sporttemlist = (ArrayList) itemPojoArrayList.clone();
                                customListAdapter_sport.notifyDataSetChanged();

                            }

                        } catch (JSONException e) {
                            Constant.l(e.toString());
                        } finally {
                            answered();
                        }
                    }

                    @Override
                    public void onError(ANError error) {
                        Constant.l(error.toString());
                        Constant.dismissloader();
                        answered();
                    }

                });
        return itemPojoArrayList;
    }

    /**
     * Dating version of getSportItems. doInBackground passes the "datingtypes" array name and the
     * "datingtype" label key.
     */
    private ArrayList getDatingItems(String url, String topElement, String listItemElement) {
        Constant.l(url);
        final ArrayList itemPojoArrayList = new ArrayList();
        AndroidNetworking.get(url)
                .setOkHttpClient(okHttpClient)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            if (response.getString("status").equals("success")) {
                                Constant.l(response.getString(topElement));
                                JSONArray jsonArray = response.getJSONArray(topElement);
                                itemPojoArrayList.clear();
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    int id = Integer.parseInt(jsonObject.getString("id"));
                                    String item = jsonObject.getString(listItemElement);
                                    itemPojoArrayList.add(new ItemPojo(id, item));
                                    if (i == (jsonArray.length() - 1)) {
                                        Constant.l("notifydatasetchanged");
                                    }
                                }

                                customListAdapter_dating = new CustomListAdapter(context, R.layout.item_row,
                                        R.id.itemname_tv, itemPojoArrayList, R.drawable.dating_vector);
                                datingspinner.setAdapter(customListAdapter_dating);
                                // As with sports, the clone gives datingtemlist the adapter's
                                // items in the adapter's order.
                                datingtemlist = (ArrayList) itemPojoArrayList.clone();
                                customListAdapter_dating.notifyDataSetChanged();

                            }

                        } catch (JSONException e) {
                            Constant.l(e.toString());
                        } finally {
                            answered();
                        }
                    }

                    @Override
                    public void onError(ANError error) {
                        Constant.l(error.toString());
                        Constant.dismissloader();
                        answered();
                    }

                });
        return itemPojoArrayList;
    }

    /**
     * Network version of getSportItems. Its clone goes into networkitemlist, which the network
     * listener and getSettingsInfo index.
     */
    private ArrayList getNetworkItems(String url, String topElement, String listItemElement) {
        Constant.l(url);
        final ArrayList itemPojoArrayList = new ArrayList();
        AndroidNetworking.get(url)
                .setOkHttpClient(okHttpClient)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            if (response.getString("status").equals("success")) {
                                Constant.l(response.getString(topElement));
                                JSONArray jsonArray = response.getJSONArray(topElement);
                                itemPojoArrayList.clear();
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    int id = Integer.parseInt(jsonObject.getString("id"));
                                    String item = jsonObject.getString(listItemElement);
                                    itemPojoArrayList.add(new ItemPojo(id, item));
                                    if (i == (jsonArray.length() - 1)) {
                                        Constant.l("notifydatasetchanged");
                                    }
                                }

                                customListAdapter_network = new CustomListAdapter(context, R.layout.item_row,
                                        R.id.itemname_tv, itemPojoArrayList, R.drawable.network_vector);
                                networkspinner.setAdapter(customListAdapter_network);
                                networkitemlist = (ArrayList) itemPojoArrayList.clone();
                                customListAdapter_network.notifyDataSetChanged();

                            }

                        } catch (JSONException e) {
                            Constant.l(e.toString());
                        } finally {
                            answered();
                        }
                    }

                    @Override
                    public void onError(ANError error) {
                        Constant.l(error.toString());
                        Constant.dismissloader();
                        answered();
                    }

                });
        return itemPojoArrayList;
    }

    /**
     * Runs getSettingsInfo once the four list requests have answered and LongOperation's pause
     * is over, whichever comes last. Called on the main thread only.
     */
    private void answered() {
        // answers starts at 0 and rises by one per call. Only the fifth call (four list answers
        // plus onPostExecute) starts getSettingsInfo, and a sixth call would not start it again.
        if (++answers == 5) {
            getSettingsInfo();
        }
    }

    /**
     * Starts the four list requests from a background thread, pauses for one second, then reports
     * to answered from onPostExecute on the main thread.
     */
    private class LongOperation extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... strings) {

            // getFoodItems returns a new empty list, and this assignment puts it in fooditemlist.
            // The food callback later clears and fills whatever fooditemlist holds when the
            // response arrives, then builds the adapter over that same object, so spinner
            // positions index straight into fooditemlist.
            fooditemlist = getFoodItems(Constant.fooditemsurl, "fooditems", "food");
            // Each call's topElement and listItemElement name the JSON array and the label key for
            // that category, for example "networks" and "network".
            networkitemlist = getNetworkItems(Constant.networksurl, "networks", "network");
            datingtemlist = getDatingItems(Constant.datingurl, "datingtypes", "datingtype");
            sporttemlist = getSportItems(Constant.sportsurl, "sports", "sport");

            try {
                // The pause is over before getSettingsInfo runs; it also waits for the four list
                // requests (see answered), so the saved ids are matched against the filled lists.
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                // An interruption is only printed, and the method goes on to return as usual.
                e.printStackTrace();
            }

            Constant.l("Executed");
            return null;
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected void onPostExecute(String result) {
            // Runs on the main thread after doInBackground returns, so this call to answered
            // happens on the same thread as the network callbacks.
            answered();

        }

        @Override
        protected void onProgressUpdate(Void... values) {
        }
    }
}

/*
 * Tests MatchSpinner, the matches screen whose category lists fold open and shut, and the actions
 * on a row: chat, profile, block, remove and the upgrade prompt for locked matches. It also covers
 * the blocked users section and BlockedFriendsActivity. Users are made and matched with MatchUsers
 * helpers and direct TestBackend calls, each test at its own latitude so its users match only one
 * another. open builds the screen, waits until the food list has an adapter or the no friends view
 * shows, then lays it out. confirmOnBobsFoodRow chains open, unfold, row button and the yes answer
 * for the block and remove tests.
 */
package com.dorraria.tapping.tap;

import static com.dorraria.tapping.tap.MatchUsers.click;
import static com.dorraria.tapping.tap.MatchUsers.layout;
import static com.dorraria.tapping.tap.MatchUsers.signIn;
import static com.dorraria.tapping.tap.MatchUsers.tap;
import static com.dorraria.tapping.tap.MatchUsers.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dorraria.tapping.tap.pojo.MatchPerson;
import com.dorraria.tapping.tap.utils.Apps;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MatchSpinnerJobsTest {
    static {
        TestBackend.start();
    }

    static ActivityController<MatchSpinner> open(Intent intent) {
        ActivityController<MatchSpinner> c = Robolectric.buildActivity(MatchSpinner.class, intent).setup();
        // Either condition means the matches have loaded, whether or not there are any.
        TestBackend.idleUntil(() -> c.get().food_spinner.getAdapter() != null || c.get().no_friends.getVisibility() == View.VISIBLE);
        // Layout creates the list rows the tests then read by child index.
        layout(c.get());
        return c;
    }

    static ActivityController<MatchSpinner> open() {
        return open(new Intent());
    }

    /** The row of the user named `name` in a category's list. */
    static View row(ListView list, String name) {
        // Only rows laid out as children are searched; an absent name fails the test.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.match_itemname_tv)).getText().toString().equals(name)) {
                return row;
            }
        }
        throw new AssertionError(name + " is not listed");
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** A text of the dialog showing last. */
    static String dialogText(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    static void yesInDialog() {
        // oktv is the confirm dialog's yes button.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.oktv));
    }

    /** Opens the matches, then the food list, taps the button on Bob's row and says yes to the question it asks. */
    static MatchSpinner confirmOnBobsFoodRow(int button, String question) {
        MatchSpinner ms = open().get();
        click(ms.down_food_tv);
        layout(ms);
        click(row(ms.food_spinner, "Bob").findViewById(button));
        // The question is read from alertText1 before answering yes.
        assertEquals(question, dialogText(R.id.alertText1));
        yesInDialog();
        return ms;
    }

    @Test
    public void matchesAreListedPerCategoryWithCountsBadgesAndIcons() {
        String ann = user("Ann", "ms-ann@test", ""), bob = user("Bob", "ms-bob@test", ""),
                cid = user("Cid", "ms-cid@test", ""), dee = user("Dee", "ms-dee@test", "");
        // bob shares food and sport with ann, cid shares food and dee shares dating; ann taps
        // last, so all three match her.
        tap(bob, "food,sport", -31);
        tap(cid, "food", -31);
        tap(dee, "dating", -31);
        tap(ann, "food,sport,dating", -31);
        // bob's chat request and insert give ann one unread chat, which the home count reports as
        // 1.
        TestBackend.call("sendchatrequest&from_id=" + bob + "&to_id=" + ann + "&type=food");
        TestBackend.call("chatinsert&loginuserid=" + bob + "&userid=" + ann);
        assertTrue(TestBackend.call("homechatcount&userid=" + ann).contains("\"homechatcount\":1"));
        signIn(ann, "Ann");

        ActivityController<MatchSpinner> c = open();
        MatchSpinner ms = c.get();
        // Opening the screen brings that count on the server back to 0.
        TestBackend.idleUntil(() -> TestBackend.call("homechatcount&userid=" + ann).contains("\"homechatcount\":0"));
        // Each label is the category, two spaces and its match count: food holds bob and cid,
        // hence "Food  2".
        assertEquals("Food  2", ms.down_food_tv.getText().toString());
        assertEquals("Sports  1", ms.down_sport_tv.getText().toString());
        assertEquals("Dating  1", ms.down_dating_tv.getText().toString());
        assertEquals("Network  0", ms.down_network_tv.getText().toString());

        // Unfolding hides the closed header and shows the open list.
        click(ms.down_food_tv);
        assertEquals(View.GONE, ms.foodll.getVisibility());
        assertEquals(View.VISIBLE, ms.foodll_open.getVisibility());
        layout(ms);
        assertEquals(2, ms.food_spinner.getChildCount());
        View bobRow = row(ms.food_spinner, "Bob");
        // bob's row shows his one unread chat, icons for both his categories, the active (not
        // blocked) marker and no blur.
        assertEquals("1", text(bobRow, R.id.notification_count));
        assertEquals(View.VISIBLE, bobRow.findViewById(R.id.item_ftv).getVisibility());
        assertEquals(View.VISIBLE, bobRow.findViewById(R.id.item_dtv).getVisibility()); // second icon: sport
        assertEquals(View.VISIBLE, bobRow.findViewById(R.id.match_active).getVisibility());
        assertEquals(View.GONE, bobRow.findViewById(R.id.blurr_image).getVisibility());
        View cidRow = row(ms.food_spinner, "Cid");
        // cid has no unread chat and no second category icon.
        assertEquals(View.GONE, cidRow.findViewById(R.id.notification_count).getVisibility());
        assertEquals(View.GONE, cidRow.findViewById(R.id.item_dtv).getVisibility());
        // A row that showed a user without a picture shows the next user's picture when reused for them.
        int cidAt = ms.matchUserslist_food.get(0).getUsername().equals("Cid") ? 0 : 1;
        ms.matchUserslist_food.get(cidAt).setPicurl("");
        // A fresh view for cid, whose url is now empty, hides the picture.
        View reused = ms.food_spinner.getAdapter().getView(cidAt, null, ms.food_spinner);
        assertEquals(View.GONE, reused.findViewById(R.id.match_pic).getVisibility());
        // Handing that view back as convertView for bob must show the picture again.
        reused = ms.food_spinner.getAdapter().getView(1 - cidAt, reused, ms.food_spinner);
        assertEquals(View.VISIBLE, reused.findViewById(R.id.match_pic).getVisibility());
        click(ms.up_food_tv);
        assertEquals(View.VISIBLE, ms.foodll.getVisibility());
        assertEquals(View.GONE, ms.foodll_open.getVisibility());

        // A new match while the screen is in the background shows when it comes back, if flagged.
        String eve = user("Eve", "ms-eve@test", "");
        tap(eve, "food", -31);
        // With the refresh flag set between pause and resume, the screen reloads; eve tapped food
        // at the same spot, so food rises to 3.
        c.pause();
        Apps.get().setMatchesRefresh(true);
        c.resume();
        TestBackend.idleUntil(() -> ms.down_food_tv.getText().toString().equals("Food  3"));
        TestBackend.idleUntil(() -> ms.food_spinner.getAdapter().getCount() == 3);
    }

    @Test
    public void rowsOpenChatProfileAndTheUpgradePrompt() {
        String ann = user("Ann", "ms-row-ann@test", "");
        List<String> others = new ArrayList<>();
        for (String name : new String[]{"Bob", "Cid", "Dee", "Eve"}) {
            others.add(user(name, "ms-row-" + name + "@test", ""));
            // Each of the four taps network at -32 before ann does.
            tap(others.get(others.size() - 1), "network", -32);
        }
        // ann matches all four, bob first and eve last.
        tap(ann, "network", -32); // a free user's fourth new match is locked
        signIn(ann, "Ann");
        MatchSpinner ms = open().get();
        click(ms.down_network_tv);
        layout(ms);

        View bob = row(ms.netwrok_list, "Bob");
        // The chat button opens Chat_Firebase_Activity for bob with category network and
        // disableStatus "0".
        click(bob.findViewById(R.id.match_chat));
        Intent chat = shadowOf(ms).getNextStartedActivity();
        assertEquals(Chat_Firebase_Activity.class.getName(), chat.getComponent().getClassName());
        assertEquals(others.get(0), chat.getStringExtra("matchuserid"));
        assertEquals("network", chat.getStringExtra("matchtype"));
        assertEquals("0", chat.getStringExtra("disableStatus"));

        // Tapping the name opens bob's profile, passing his id as oid.
        click(bob.findViewById(R.id.match_itemname_tv));
        Intent profile = shadowOf(ms).getNextStartedActivity();
        assertEquals(Other_Profile.class.getName(), profile.getComponent().getClassName());
        assertEquals(others.get(0), profile.getStringExtra("oid"));

        View eve = row(ms.netwrok_list, "Eve");
        // eve's row is covered by the blur; tapping it asks for an upgrade, and closing that alert
        // opens Payment_Membership.
        assertEquals(View.VISIBLE, eve.findViewById(R.id.blurr_image).getVisibility());
        click(eve.findViewById(R.id.blurr_image));
        assertEquals("Please Upgrade your account", dialogText(R.id.alertText));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.closetv));
        assertEquals(Payment_Membership.class.getName(), shadowOf(ms).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void blockHidesTheMatchFromTheOtherSideAndUnblockRestoresIt() {
        String ann = user("Ann", "ms-block-ann@test", ""), bob = user("Bob", "ms-block-bob@test", "");
        tap(bob, "food", -33);
        tap(ann, "food", -33);
        signIn(ann, "Ann");
        // On an active row, match_active is the block button.
        MatchSpinner ms = confirmOnBobsFoodRow(R.id.match_active, "Do You want to block Bob From your matches list?");
        TestBackend.idleUntil(() -> "User Has been blocked".equals(ShadowToast.getTextOfLatestToast()));
        // After the toast, the server lists bob as blocked by ann, bob's matches come back as
        // failure and ann's new matches leave bob out.
        assertTrue(TestBackend.call("blockedusers&userid=" + ann).contains("\"to_id\":\"" + bob + "\""));
        assertTrue(TestBackend.call("matches&userid=" + bob).contains("\"status\":\"failure\""));
        assertFalse(TestBackend.call("newmatchings&userid=" + ann).contains("\"user_id\":\"" + bob + "\""));

        // The screen opens again: Bob stays in Ann's list, marked blocked, and cannot be chatted with.
        long loaders = TestBackend.picassoThreads();
        // The screen restarts itself; the intent it started is opened as a new screen.
        MatchSpinner again = open(shadowOf(ms).getNextStartedActivity()).get();
        assertEquals("the screen's lists start no new picture loader", loaders, TestBackend.picassoThreads());
        // The blocked section's header counts 1.
        TestBackend.idleUntil(() -> again.tvDownArrowBlock.getText().toString().equals("Blocked  1"));
        click(again.down_food_tv);
        layout(again);
        View bobRow = row(again.food_spinner, "Bob");
        // bob's row swaps the active marker for the block marker, and the chat button is refused
        // with a toast.
        assertEquals(View.VISIBLE, bobRow.findViewById(R.id.match_block).getVisibility());
        assertEquals(View.GONE, bobRow.findViewById(R.id.match_active).getVisibility());
        click(bobRow.findViewById(R.id.match_chat));
        assertEquals("User is blocked", ShadowToast.getTextOfLatestToast());

        // Pressing the block marker again and answering yes unblocks bob.
        click(bobRow.findViewById(R.id.match_block));
        yesInDialog();
        TestBackend.idleUntil(() -> "User has been unblocked".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(TestBackend.call("blockedusers&userid=" + ann).contains(bob));
        // bob's matches list ann again, and the screen restarts once more.
        assertTrue(TestBackend.call("matches&userid=" + bob).contains("\"user_id\":\"" + ann + "\""));
        assertEquals(MatchSpinner.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void removingAMatchDeletesItOnTheServerAndItsChat() {
        String ann = user("Ann", "ms-rm-ann@test", ""), bob = user("Bob", "ms-rm-bob@test", ""), cid = user("Cid", "ms-rm-cid@test", "");
        tap(bob, "food,sport", -34);
        tap(cid, "food", -34);
        tap(ann, "food,sport", -34);
        signIn(ann, "Ann");
        DatabaseReference chat = FirebaseDatabase.getInstance().getReference().child("Single_Chat").child(bob + ann);
        chat.setValue("hello");
        // Removal targets bob's food row only.
        MatchSpinner ms = confirmOnBobsFoodRow(R.id.match_delete, "Do You want to remove Bob From your matches list?");
        // cid stays in food.
        assertEquals(1, ms.food_spinner.getAdapter().getCount());
        TestBackend.idleUntil(() -> shadowOf(ms).peekNextStartedActivity() != null);
        assertEquals(MatchSpinner.class.getName(), shadowOf(ms).getNextStartedActivity().getComponent().getClassName());
        String matches = TestBackend.call("matches&userid=" + ann);
        // Server counts afterwards are food 1 (cid) and sports 1 (bob), so the match left food
        // alone.
        assertTrue(matches, matches.contains("\"foodcount\":1") && matches.contains("\"sportscount\":1"));

        // The chat keyed by bob's id then ann's id is gone after the removal.
        assertEquals(null, TestBackend.valueAt(chat));
    }

    @Test
    public void removingAMatchThatTheServerRefusesSaysSo() {
        String ann = user("Ann", "ms-rf-ann@test", ""), bob = user("Bob", "ms-rf-bob@test", "");
        tap(bob, "food", -35);
        tap(ann, "food", -35);
        signIn(ann, "Ann");
        // The interceptor fails only the delete request with an IOException and lets every other
        // request through.
        Apps.get().setOkHttpClient(Apps.get().getOkHttpClient().newBuilder().addInterceptor(chain -> {
            if (chain.request().url().toString().contains("action=deleteuserinmatches")) {
                throw new java.io.IOException("network down");
            }
            return chain.proceed(chain.request());
        }).build());
        confirmOnBobsFoodRow(R.id.match_delete, "Do You want to remove Bob From your matches list?");
        TestBackend.idleUntil(() -> "Unable to remove the match, please try again".equals(ShadowToast.getTextOfLatestToast()));
        // The match stays on the server, with food count still 1.
        assertTrue(TestBackend.call("matches&userid=" + ann).contains("\"foodcount\":1"));
    }

    @Test
    public void blockedUsersAreCountedListedAndUnblockedAfterConfirming() {
        String ann = user("Ann", "ms-bl-ann@test", ""), bob = user("Bob", "ms-bl-bob@test", ""), cid = user("Cid", "ms-bl-cid@test", "");
        // Two blocks are set directly on the server, with no match needed.
        TestBackend.call("blockuser&userid=" + ann + "&to_id=" + bob);
        TestBackend.call("blockuser&userid=" + ann + "&to_id=" + cid);
        signIn(ann, "Ann");
        MatchSpinner ms = open().get();
        TestBackend.idleUntil(() -> ms.tvDownArrowBlock.getText().toString().equals("Blocked  2"));
        // Unfolding the blocked section lists both, bob first.
        click(ms.ivDownArrowBlock);
        TestBackend.idleUntil(() -> ms.llBlockOpen.getVisibility() == View.VISIBLE);
        layout(ms);
        assertEquals(2, ms.rvBlockedList.getChildCount());
        assertEquals("Bob", text(ms.rvBlockedList.getChildAt(0), R.id.tvUserName));
        click(ms.ivUpArrowBlock);
        assertEquals(View.VISIBLE, ms.llBlockLayout.getVisibility());

        // ivBlock starts BlockedFriendsActivity, which is then built from the intent it was given.
        click(ms.ivBlock);
        Intent next = shadowOf(ms).getNextStartedActivity();
        assertEquals(BlockedFriendsActivity.class.getName(), next.getComponent().getClassName());
        BlockedFriendsActivity blocked = Robolectric.buildActivity(BlockedFriendsActivity.class, next).setup().get();
        TestBackend.idleUntil(() -> blocked.blocked_rv.getAdapter() != null);
        layout(blocked);
        // Child 1 is cid, the second blocked user.
        View cidRow = blocked.blocked_rv.getChildAt(1);
        assertEquals("Cid", text(cidRow, R.id.tvUserName));
        click(cidRow.findViewById(R.id.ivUnblock));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("Do You want to unblock Cid From your matches list?", dialogText(R.id.alertText1));
        yesInDialog();
        // Waits for the confirm dialog to close before reading the toast.
        TestBackend.idleUntil(() -> !confirm.isShowing());
        assertEquals("User has been unblocked", ShadowToast.getTextOfLatestToast());
        String left = TestBackend.call("blockedusers&userid=" + ann);
        // Only cid is unblocked and bob stays blocked; the activity then starts MatchSpinner.
        assertTrue(left, left.contains("\"to_id\":\"" + bob + "\"") && !left.contains("\"to_id\":\"" + cid + "\""));
        assertEquals(MatchSpinner.class.getName(), shadowOf(blocked).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pushNotificationOpensTheMatches() {
        // The handler forwards to the matches screen and finishes itself.
        PushNotificationHandler handler = Robolectric.buildActivity(PushNotificationHandler.class).setup().get();
        assertEquals(MatchSpinner.class.getName(), shadowOf(handler).getNextStartedActivity().getComponent().getClassName());
        assertTrue(handler.isFinishing());
    }

    @Test
    public void matchesSortPreferredFirstThenLatestChatEvenInLongLists() {
        List<MatchPerson> list = new ArrayList<>();
        // 33 people: every third (i = 0, 3, ..., 30, so 11) is preferred, and last chat times rise
        // by one second, so chats arrive oldest first.
        for (int i = 0; i < 33; i++) {
            MatchPerson p = new MatchPerson();
            p.setPreferred_user(i % 3 == 0 ? 1 : 0);
            p.setLastChat(new Date(i * 1000L));
            list.add(p);
        }
        // The comparator comes from an activity that is only created, never set up.
        Collections.sort(list, Robolectric.buildActivity(MatchSpinner.class).get().matchPersonComparator);
        // Each adjacent pair needs a higher preferred flag, or an equal flag and a last chat no
        // earlier: preferred i=30 at 30 s sorts before preferred i=3 at 3 s, and all 11 preferred
        // come before the 22 others.
        for (int i = 1; i < list.size(); i++) {
            MatchPerson a = list.get(i - 1), b = list.get(i);
            assertTrue(a.getPreferred_user() > b.getPreferred_user()
                    || (a.getPreferred_user() == b.getPreferred_user() && !a.getLastChat().before(b.getLastChat())));
        }
    }
}

/*
 * Tests MatchListActivity, which shows a table of friends grouped by category, a name search and a
 * strip of new matches. The ann helper builds a shared setup through MatchUsers helpers and direct
 * backend calls. Four users tap at one latitude and ann matches the other three; chat requests to
 * two of them turn those two into friends. Each test passes its own latitude and email tag, so
 * setups from different tests never match. open waits for the table, the strip and the loading
 * dialog to settle before laying the screen out.
 */
package com.dorraria.tapping.tap;

import static com.dorraria.tapping.tap.MatchUsers.click;
import static com.dorraria.tapping.tap.MatchUsers.layout;
import static com.dorraria.tapping.tap.MatchUsers.signIn;
import static com.dorraria.tapping.tap.MatchUsers.tap;
import static com.dorraria.tapping.tap.MatchUsers.user;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MatchListJobsTest {
    static {
        TestBackend.start();
    }

    /** Ann, matched with Bob in food and Cid in sport (both chatted with) and with Dee in dating (new). */
    static String[] ann(String tag, double lat) {
        String ann = user("Ann", "ml-ann-" + tag + "@test", ""), bob = user("Bob", "ml-bob-" + tag + "@test", ""),
                cid = user("Cid", "ml-cid-" + tag + "@test", ""), dee = user("Dee", "ml-dee-" + tag + "@test", "");
        tap(bob, "food", lat);
        tap(cid, "sport", lat);
        tap(dee, "dating", lat);
        // ann taps last, in all three categories the others used, so she matches bob in food, cid
        // in sport and dee in dating.
        tap(ann, "food,sport,dating", lat);
        // The chat requests make bob and cid friends; dee gets none and stays a new match.
        TestBackend.call("sendchatrequest&from_id=" + ann + "&to_id=" + bob + "&type=food");
        TestBackend.call("sendchatrequest&from_id=" + ann + "&to_id=" + cid + "&type=sport");
        // Session becomes ann, whose lists the screen loads.
        signIn(ann, "Ann");
        return new String[]{ann, bob, cid, dee};
    }

    static MatchListActivity open(int rows) {
        MatchListActivity m = Robolectric.buildActivity(MatchListActivity.class, new Intent().putExtra("userpicurl", "https://127.0.0.1/me.png")).setup().get();
        // rows is the full table size, header rows included; the loading dialog must also have
        // closed.
        TestBackend.idleUntil(() -> m.mAdapter.getCount() == rows && m.match_adapter.getItemCount() > 0 && !ShadowDialog.getLatestDialog().isShowing());
        layout(m);
        return m;
    }

    static List<String> table(MatchListActivity m) {
        // Header rows are listed too, and a category with no friend adds a row with an empty name.
        List<String> names = new ArrayList<>();
        for (int i = 0; i < m.mAdapter.getCount(); i++) {
            names.add(m.mAdapter.getItem(i).getUsername());
        }
        return names;
    }

    @Test
    public void newMatchesFriendsByCategoryAndTheNameSearch() {
        String[] ids = ann("job", -50);
        MatchListActivity m = open(8);
        // Eight rows: each of the four categories has a header followed by its friend, or by an
        // empty row, as network and dating have here.
        assertEquals(List.of("Food", "Bob", "Sport", "Cid", "Network", "", "Dating", ""), table(m));

        // Only dee, the match without a chat, sits in the strip, marked by the pink ball.
        assertEquals(1, m.match_recycler_view.getChildCount());
        View dee = m.match_recycler_view.getChildAt(0);
        assertEquals("Dee", ((TextView) dee.findViewById(R.id.secondLine)).getText().toString());
        assertEquals(View.VISIBLE, dee.findViewById(R.id.pinkballview).getVisibility());
        click(dee.findViewById(R.id.icon));
        Intent chat = shadowOf(m).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(ids[3], chat.getStringExtra("matchuserid"));
        // Opening the chat marks dee's match as viewed on the server, which shows as view_status
        // 1.
        TestBackend.idleUntil(() -> TestBackend.call("newmatchings&userid=" + ids[0]).contains("\"view_status\":\"1\""));

        // Search ignores case and drops headers: "BO" leaves only bob.
        m.match_search.setText("BO");
        assertEquals(List.of("Bob"), table(m));
        m.match_search.setText("");
        assertEquals(8, m.mAdapter.getCount());
    }

    @Test
    public void aRowFoundBySearchOpensTheChatOfTheUserItShows() {
        String[] ids = ann("row", -51);
        MatchListActivity m = open(8);
        // "cid" narrows the table to one row; layout turns it into a child view.
        m.match_search.setText("cid");
        layout(m);
        assertEquals(1, m.matchesListView.getChildCount());
        click(m.matchesListView.getChildAt(0));
        Intent chat = shadowOf(m).getNextStartedActivity();
        assertEquals(ids[2], chat.getStringExtra("matchuserid"));
        // The chat receives the picture url given to the list screen.
        assertEquals("https://127.0.0.1/me.png", chat.getStringExtra("userpicurl"));
    }

    @Test
    public void chatsFromTheTableAndTheStripCountInTheFriendsOwnCategory() {
        String[] ids = ann("cat", -53);
        MatchListActivity m = open(8);
        m.match_search.setText("cid");
        layout(m);
        click(m.matchesListView.getChildAt(0)); // a table row opens the chat as "food", Cid is a sport friend
        send(shadowOf(m).getNextStartedActivity(), "Hi Cid");
        click(m.match_recycler_view.getChildAt(0).findViewById(R.id.icon)); // the strip opens Dee's as ""
        send(shadowOf(m).getNextStartedActivity(), "Hi Dee");
        // Waits for the server's unread counts, cid's sports row at 2 and dee's dating row at 1,
        // showing that each message landed in the friend's own category.
        TestBackend.idleUntil(() -> count(ids[2], "sports_matches").equals("2") && count(ids[3], "dating_matches").equals("1"));

        // A fresh screen now lists dee under Dating, since the message made her a friend.
        assertEquals(List.of("Food", "Bob", "Sport", "Cid", "Network", "", "Dating", "Dee"), table(open(8)));
    }

    /** Opens the chat the intent starts and sends text there. */
    private static void send(Intent chat, String text) {
        // Built from the intent the click started, so the chat gets the same extras.
        ChatActivity screen = Robolectric.buildActivity(ChatActivity.class, chat).setup().get();
        ((EditText) screen.findViewById(R.id.new_message)).setText(text);
        screen.findViewById(R.id.send_message).performClick();
    }

    /** The unread count of the first row of a user's matches in one category list ("sports_matches"). */
    private static String count(String id, String list) {
        try {
            // The checked JSON exception is rethrown unchecked so the helper can run inside the
            // idleUntil lambda.
            return new JSONObject(TestBackend.call("matches&userid=" + id)).getJSONArray(list).getJSONObject(0).getString("count");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void theLoaderClosesWhenThereAreNoFriendsYet() {
        String eva = user("Eva", "ml-eva@test", ""), fin = user("Fin", "ml-fin@test", "");
        // fin and eva match in network only, with no chat, so the table and the strip each hold
        // one entry.
        tap(fin, "network", -52);
        tap(eva, "network", -52);
        signIn(eva, "Eva");
        MatchListActivity m = Robolectric.buildActivity(MatchListActivity.class).setup().get();
        TestBackend.idleUntil(() -> m.mAdapter.getCount() == 1 && m.match_adapter.getItemCount() == 1);
        // The case this test is named for: the loading dialog must close even when there are no
        // friends.
        TestBackend.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        layout(m);
        assertEquals(1, m.matchesListView.getChildCount());
    }
}

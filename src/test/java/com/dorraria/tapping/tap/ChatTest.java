/*
 * Runs the chat end to end under Robolectric against TestBackend. Users are created and matched on
 * the backend, and the one device is switched between them by rewriting the Session. Every chat is
 * reached as a user would reach it: Matches, then the chat icon on the other user's food row.
 * Screens are read by flattening a chat RecyclerView into strings like "L Today Hello Bob |", and
 * Firebase values are read through a single-value listener after the main looper idles. Unread
 * counts are checked on the backend (homechatcount, the matches count) and in api_chat_count, and
 * the pushes the backend recorded are filtered by senderId.
 */
package com.dorraria.tapping.tap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.dorraria.tapping.tap.pojo.Conversion_Pojo;
import com.dorraria.tapping.tap.utils.PreferenceConnector;
import com.dorraria.tapping.tap.utils.Session;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The chat (issue 9): two users in one process, switched through the Session, each going the app's way
 * (home, Matches, the chat icon of the match row).
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    static {
        // Runs once when the class loads, so all tests here share one backend; each test uses its
        // own names, emails and coordinates to keep its data apart.
        TestBackend.start();
    }

    /**
     * Switching the user means rewriting the Session and preferences through this shared
     * application context; activities built afterwards see the new user.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();
    /**
     * Controller of the chat most recently built by openChat; aClosedChatStopsReceiving uses it to
     * pause, stop and destroy that chat.
     */
    private ActivityController<Chat_Firebase_Activity> lastChat;

    @Test
    public void aWritesBReadsAndAnswersWithCountsAndPushes() throws Exception {
        String a = TestBackend.newUser("Ann Chat", "chat-ann@test");
        String b = TestBackend.newUser("Bob Chat", "chat-bob@test");
        TestBackend.matched(a, b, "food", 10, 10, 1); // in a place of their own, 1 km apart at most
        // Bob's home screen opens first so his name and push token are in Firebase; Ann's home
        // opens last, which leaves Ann signed in for the first chat.
        home(b, "Bob Chat", "chat-bob@test");
        home(a, "Ann Chat", "chat-ann@test");
        // A null count skips the check of Bob's unread count on the row.
        Chat_Firebase_Activity chatA = openChat(b, null);
        send(chatA, "Hello Bob");
        // The sender's own message is a left bubble under a "Today" header; shown strips the time
        // text.
        TestBackend.idleUntil(() -> shown(chatA).equals("L Today Hello Bob |"));

        Home1Activity homeB = home(b, "Bob Chat", "chat-bob@test");
        // Bob's bell badge shows the one unread message from Ann.
        TestBackend.idleUntil(() -> badge(homeB).equals("1"));
        // Ann's row must show "1" unread before Bob taps it.
        Chat_Firebase_Activity chatB = openChat(a, "1");
        TestBackend.idleUntil(() -> shown(chatB).equals("R Today Hello Bob |"));
        send(chatB, "Hi Ann");
        // The reply appears in Bob's chat as a left bubble with no new header, because it falls on
        // the same day.
        TestBackend.idleUntil(() -> shown(chatB).equals("R Today Hello Bob |L Hi Ann |"));
        // Ann's chat, still open, receives Bob's reply as a right bubble without being reopened.
        TestBackend.idleUntil(() -> shown(chatA).equals("L Today Hello Bob |R Hi Ann |"));
        // Opening the chat cleared Bob's unread counts on both backend calls.
        assertEquals(0, new JSONObject(TestBackend.call("homechatcount&userid=" + b)).getInt("homechatcount"));
        assertEquals("0", new JSONObject(TestBackend.call("matches&userid=" + b)).getJSONArray("food_matches").getJSONObject(0).getString("count"));

        // The device becomes Ann again only through the Session; no new home screen is opened
        // before her still-open chat sends.
        be(a, "Ann Chat", "chat-ann@test");
        send(chatA, "Bye");
        TestBackend.idleUntil(() -> shown(chatB).equals("R Today Hello Bob |L Hi Ann |R Bye |"));
        // Bob's count rises to 1 even though his open chat already shows "Bye".
        assertEquals(1, new JSONObject(TestBackend.call("homechatcount&userid=" + b)).getInt("homechatcount"));
        be(b, "Bob Chat", "chat-bob@test");
        // Leaving Bob's chat goes to Matches, and the count returns to 0 afterwards; that reset is
        // asynchronous, so the test waits for it.
        chatB.onBackPressed();
        assertEquals(MatchSpinner.class.getName(), shadowOf(chatB).getNextStartedActivity().getComponent().getClassName());
        TestBackend.idleUntil(() -> TestBackend.call("homechatcount&userid=" + b).contains("\"homechatcount\":0"));
        assertEquals("0", new JSONObject(TestBackend.call("matches&userid=" + b)).getJSONArray("food_matches").getJSONObject(0).getString("count"));
        // The backend is shared across tests, so only pushes whose senderId is Ann or Bob are
        // collected, in the order they were recorded.
        JSONArray pushes = new JSONArray(TestBackend.pushesSent());
        StringBuilder ours = new StringBuilder();
        for (int i = 0; i < pushes.length(); i++) {
            JSONObject data = pushes.getJSONObject(i).optJSONObject("data");
            if (data != null && (data.getString("senderId").equals(a) || data.getString("senderId").equals(b))) {
                // Both users share one device, so every push goes to this process's single
                // instance token.
                assertEquals(FirebaseInstanceId.getInstance().getToken(), pushes.getJSONObject(i).getString("to"));
                ours.append(data.getString("title")).append(": ").append(data.getString("body")).append(" -> ").append(data.getString("receiverName")).append('|');
            }
        }
        // There are three pushes, one per message, each titled with the sender's name and naming
        // the receiver.
        assertEquals("Ann Chat: Hello Bob -> Bob Chat|Bob Chat: Hi Ann -> Ann Chat|Ann Chat: Bye -> Bob Chat|", ours.toString());
    }

    @Test
    public void chatBlocksTheUserAndOpensTheirProfile() throws Exception {
        String[] ab = annAndBob("Block", 11);
        String a = ab[0], b = ab[1];
        Chat_Firebase_Activity chat = openChat(b, null);

        // The left icon in the chat bar opens the other user's profile, passing that user's id as
        // "oid".
        chat.findViewById(R.id.chat_icon_left).performClick();
        Intent profile = shadowOf(chat).getNextStartedActivity();
        assertEquals(Other_Profile.class.getName(), profile.getComponent().getClassName());
        assertEquals(b, profile.getStringExtra("oid"));

        // Blocking asks for confirmation in a dialog; tapping OK then leads back to Home1Activity
        // and shows a toast.
        chat.findViewById(R.id.chat_block).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Do You want to block Bob Block From your matches list?", ((TextView) dialog.findViewById(R.id.alertText1)).getText().toString());
        dialog.findViewById(R.id.oktv).performClick();
        // The next activity starts only after the backend answers, so the test waits until one is
        // queued.
        TestBackend.idleUntil(() -> shadowOf(chat).peekNextStartedActivity() != null);
        assertEquals(Home1Activity.class.getName(), shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
        assertEquals("User Has been blocked", ShadowToast.getTextOfLatestToast());
        // Ann's block list on the backend names Bob as the first to_id.
        assertEquals(b, new JSONObject(TestBackend.call("blockedusers&userid=" + a)).getJSONArray("blockedusers").getJSONObject(0).getString("to_id"));
    }

    @Test
    public void olderChatShowsSentAndReceivedMessages() throws Exception {
        String[] ab = annAndBob("Old", 12);
        String a = ab[0], b = ab[1];
        // ChatActivity is the older chat screen, with its own view ids; it is opened directly with
        // intent extras rather than through Matches.
        ChatActivity chatA = olderChat(b, "Bob Old");
        ((EditText) chatA.findViewById(R.id.new_message)).setText("Old hello");
        chatA.findViewById(R.id.send_message).performClick();
        TestBackend.idleUntil(() -> shown((RecyclerView) chatA.findViewById(R.id.messages_list)).equals("L Today Old hello |"));

        // Only the Session changes; Ann's older chat stays open and must still receive Bob's
        // answer.
        be(b, "Bob Old", "chat-old-b@test");
        ChatActivity chatB = olderChat(a, "Ann Old");
        ((EditText) chatB.findViewById(R.id.new_message)).setText("Old answer");
        chatB.findViewById(R.id.send_message).performClick();
        TestBackend.idleUntil(() -> shown((RecyclerView) chatB.findViewById(R.id.messages_list)).equals("R Today Old hello |L Old answer |"));
        TestBackend.idleUntil(() -> shown((RecyclerView) chatA.findViewById(R.id.messages_list)).equals("L Today Old hello |R Old answer |"));
        // Ann's row counts Bob's answer as one unread, even though her open older chat shows it.
        assertEquals("1", new JSONObject(TestBackend.call("matches&userid=" + a)).getJSONArray("food_matches").getJSONObject(0).getString("count"));
    }

    @Test
    public void bothSidesUseOneConversationIdAndOpeningResetsTheCount() throws Exception {
        String[] ab = annAndBob("Id", 13);
        String a = ab[0], b = ab[1];
        // Ann opens the chat first, which makes the conversation id before Bob has one.
        openChat(b, null);
        be(b, "Bob Id", "chat-id-b@test");
        // A stale unread count of "4" is written as a string for Bob's side, so the test can see
        // whether his opening the chat resets it.
        FirebaseDatabase.getInstance().getReference("api_chat_count/" + b + "/" + a).setValue("4");
        // Bob opening the chat must reuse Ann's conversation id and zero his count.
        openChat(a, null);

        // Both users' entries under users/<me>/conversations/<other>/location must hold the same
        // id.
        Object idA = read("users/" + a + "/conversations/" + b + "/location");
        assertNotNull(idA);
        assertEquals(idA, read("users/" + b + "/conversations/" + a + "/location"));
        assertEquals("0", read("api_chat_count/" + b + "/" + a));
        be(a, "Ann Id", "chat-id-a@test");
        openChat(b, null);
        // Reopening the chat as Ann keeps the id; a second open does not make a new one.
        assertEquals(idA, read("users/" + a + "/conversations/" + b + "/location"));
    }

    @Test
    public void earlierMessagesShowUnderTheirDayHeader() throws Exception {
        String[] ab = annAndBob("Day", 14);
        String a = ab[0], b = ab[1];
        Map<String, Object> location = new HashMap<>();
        location.put("location", "chat-day-convo");
        // The conversation id is written only under Ann's entry, so the chat must find these
        // seeded messages through her id.
        FirebaseDatabase.getInstance().getReference("users/" + a + "/conversations/" + b).updateChildren(location);
        Calendar noon = Calendar.getInstance();
        noon.add(Calendar.DAY_OF_MONTH, -2);
        // Using noon two days back keeps twoDaysAgo + 60 s on the same calendar day, so "Evening"
        // shares the header of "Morning".
        noon.set(Calendar.HOUR_OF_DAY, 12);
        // Message timestamps are in seconds, so milliseconds are divided by 1000 here and
        // multiplied back when the header is formatted.
        long twoDaysAgo = noon.getTimeInMillis() / 1000;
        FirebaseMessageSource.saveMessage(message(a, b, "Morning", twoDaysAgo), "chat-day-convo");
        FirebaseMessageSource.saveMessage(message(b, a, "Evening", twoDaysAgo + 60), "chat-day-convo");
        FirebaseMessageSource.saveMessage(message(b, a, "Now", System.currentTimeMillis() / 1000), "chat-day-convo");

        Chat_Firebase_Activity chat = openChat(b, null);
        // The day header uses the "MMM dd yyyy" pattern for days other than today, and "Today" for
        // today.
        String day = new SimpleDateFormat("MMM dd yyyy", Locale.getDefault()).format(new Date(twoDaysAgo * 1000));
        // Each day gets one header: "Morning" and "Evening" share the dated one, and "Now" gets
        // "Today".
        TestBackend.idleUntil(() -> shown(chat).equals("L " + day + " Morning |R Evening |R Today Now |"));
    }

    @Test
    public void sendRefusesEmptyAndLeadingSpaceAndKeepsTextTypedBeforeTheChatIsReady() throws Exception {
        String[] ab = annAndBob("Check", 15);
        String a = ab[0], b = ab[1];
        Chat_Firebase_Activity chat = openChat(b, null);
        // Empty text and text with a leading space are each refused with the same toast; the toast
        // is reset first, so each refusal is seen on its own.
        for (String text : new String[] {"", " hi"}) {
            ShadowToast.reset();
            send(chat, text);
            TestBackend.idleUntil(() -> "Please enter the message".equals(ShadowToast.getTextOfLatestToast()));
        }
        // Refused messages neither show in the chat nor raise Bob's unread count.
        assertEquals("", shown(chat));
        assertEquals("0", new JSONObject(TestBackend.call("matches&userid=" + b)).getJSONArray("food_matches").getJSONObject(0).getString("count"));

        // created and resumed, but the conversation id has not been read yet (the main looper has not run)
        Chat_Firebase_Activity early = Robolectric.buildActivity(Chat_Firebase_Activity.class, chat.getIntent()).create().start().resume().get();
        send(early, "Too early");
        // Idling lets the pending conversation-id read complete, so a second tap can send.
        shadowOf(Looper.getMainLooper()).idle();
        // The premature send leaves the typed text in the box rather than clearing it.
        assertEquals("Too early", ((EditText) early.findViewById(R.id.new_message_chat)).getText().toString());
        early.findViewById(R.id.send_message_chat).performClick();
        TestBackend.idleUntil(() -> shown(early).equals("L Today Too early |"));
    }

    @Test
    public void aClosedChatStopsReceiving() {
        String[] ab = annAndBob("Stop", 16);
        String a = ab[0], b = ab[1];
        Chat_Firebase_Activity chat = openChat(b, null);
        // The conversation id is read from Firebase so messages can be saved straight into it.
        String convo = (String) read("users/" + a + "/conversations/" + b + "/location");
        FirebaseMessageSource.saveMessage(message(b, a, "Before", System.currentTimeMillis() / 1000), convo);
        RecyclerView list = chat.findViewById(R.id.messages_list_chat);
        // The chat shows "Before" while it is alive.
        TestBackend.idleUntil(() -> list.getAdapter().getItemCount() == 1);

        // After the full teardown, a message saved to the same conversation must not reach the
        // destroyed chat's adapter.
        lastChat.pause().stop().destroy();
        FirebaseMessageSource.saveMessage(message(b, a, "After", System.currentTimeMillis() / 1000), convo);
        // Giving the looper 100 ms lets any delivery that was going to happen arrive before the
        // count is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void theRecordedPushShowsANotificationThatOpensTheMatchesWithTheUnreadCount() throws Exception {
        String a = TestBackend.newUser("Ann Push", "chat-push-a@test");
        String b = TestBackend.newUser("Bob Push", "chat-push-b@test");
        TestBackend.matched(a, b, "food", 17, 17, 1);
        home(b, "Bob Push", "chat-push-b@test");
        home(a, "Ann Push", "chat-push-a@test");
        send(openChat(b, null), "Push hello");
        // The device token that Home1Activity stored in preferences is what the push is addressed
        // to.
        String token = PreferenceConnector.readString(ctx, ctx.getString(R.string.device_token), "");
        // A one-element array lets the lambda store the push it finds.
        JSONObject[] data = {null};
        TestBackend.idleUntil(() -> (data[0] = push(token, a)) != null);

        // Firebase's part: delivering the push's data to the messaging service the receiving app declares.
        be(b, "Bob Push", "chat-push-b@test");
        // The messaging service is looked up through the manifest's MESSAGING_EVENT declaration,
        // so the test uses whichever service the app declares.
        ResolveInfo receiver = ctx.getPackageManager().resolveService(new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(ctx.getPackageName()), 0);
        Bundle bundle = new Bundle();
        // The push data becomes a Bundle of strings, which is how RemoteMessage carries its data.
        for (java.util.Iterator<String> keys = data[0].keys(); keys.hasNext(); ) {
            String key = keys.next();
            bundle.putString(key, data[0].get(key).toString());
        }
        Robolectric.setupService(Class.forName(receiver.serviceInfo.name).asSubclass(FirebaseMessagingService.class)).onMessageReceived(new RemoteMessage(bundle));
        NotificationManager manager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        // The newest notification is the last in the manager's list.
        Notification notification = shadowOf(manager).getAllNotifications().get(shadowOf(manager).size() - 1);
        assertEquals("Ann Push", shadowOf(notification).getContentTitle().toString());
        assertEquals("Push hello", shadowOf(notification).getContentText().toString());

        // Tapping the notification starts PushNotificationHandler, which forwards to Matches,
        // where Ann's food row must show 1 unread.
        notification.contentIntent.send();
        Intent handler = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PushNotificationHandler.class.getName(), handler.getComponent().getClassName());
        PushNotificationHandler opened = Robolectric.buildActivity(PushNotificationHandler.class, handler).setup().get();
        Intent matches = shadowOf(opened).getNextStartedActivity();
        assertEquals(MatchSpinner.class.getName(), matches.getComponent().getClassName());
        foodRow(Robolectric.buildActivity(MatchSpinner.class, matches).setup().get(), a, "1");
    }

    /** The data of the push the backend recorded for the device token from sender, or null. */
    private static JSONObject push(String token, String sender) {
        try {
            JSONArray pushes = new JSONArray(TestBackend.pushesSent());
            for (int i = 0; i < pushes.length(); i++) {
                JSONObject data = pushes.getJSONObject(i).optJSONObject("data");
                if (token.equals(pushes.getJSONObject(i).optString("to")) && data != null && sender.equals(data.optString("senderId"))) {
                    return data;
                }
            }
            return null;
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- helpers

    /**
     * New users "Ann tag" and "Bob tag" (chat-tag-a@test, chat-tag-b@test), matched in food at (lat, lat) with a
     * 1 km limit (a place of their own), Ann signed in on the device; returns their ids.
     */
    private String[] annAndBob(String tag, double lat) {
        // Email stems come from the tag; for example, tag "Block" gives chat-block-a@test and
        // chat-block-b@test.
        String email = "chat-" + tag.toLowerCase(Locale.ROOT);
        String a = TestBackend.newUser("Ann " + tag, email + "-a@test");
        String b = TestBackend.newUser("Bob " + tag, email + "-b@test");
        TestBackend.matched(a, b, "food", lat, lat, 1);
        be(a, "Ann " + tag, email + "-a@test");
        return new String[] {a, b};
    }

    /** Switches the one device to this user: the Session, and the name the home screen stores. */
    private void be(String id, String name, String email) {
        // Signs in with the "facebook" login type and null as the last argument.
        Session.createlogin(ctx, id, name, email, "facebook", null);
        PreferenceConnector.writeString(ctx, ctx.getString(R.string.user_name), name);
    }

    /** The user's home screen opens; it puts the user's name and push token in Firebase. */
    private Home1Activity home(String id, String name, String email) {
        be(id, name, email);
        ShadowChoreographer.setFrameDelay(Duration.ZERO); // the options menu is made before the first answer
        Home1Activity home = Robolectric.buildActivity(Home1Activity.class).setup().get();
        // The home screen's Firebase write is asynchronous, so the test waits for the name to
        // appear before going on.
        TestBackend.idleUntil(() -> name.equals(read("api_user_details/" + id + "/name")));
        return home;
    }

    /**
     * Returns the visible texts of the bell's action view, trimmed; it returns "" when the bell
     * has no action view.
     */
    private static String badge(Home1Activity home) {
        View bell = ((Toolbar) home.findViewById(R.id.toolbar_home)).getMenu().findItem(R.id.bell).getActionView();
        return bell == null ? "" : texts(bell).trim();
    }

    /** The signed-in user opens Matches and taps the chat icon on other's food row (whose count is shown). */
    private Chat_Firebase_Activity openChat(String other, String count) {
        // Reads the signed-in user from the Session, so the caller must have switched the device
        // to that user first.
        MatchSpinner matches = Robolectric.buildActivity(MatchSpinner.class).setup().get();
        View row = foodRow(matches, other, count);
        row.findViewById(R.id.match_chat).performClick();
        Intent intent = shadowOf(matches).getNextStartedActivity();
        // Keeps the controller in lastChat so a test can drive this chat's lifecycle later.
        lastChat = Robolectric.buildActivity(Chat_Firebase_Activity.class, intent).setup();
        Chat_Firebase_Activity chat = lastChat.get();
        // Returns only once the signed-in user's conversation id with other is stored in Firebase.
        TestBackend.idleUntil(() -> read("users/" + Session.getUserID(ctx) + "/conversations/" + other + "/location") != null);
        return chat;
    }

    /** Other's row in the food list of the matches screen, once loaded, showing count (unless null) as its unread count. */
    private static View foodRow(MatchSpinner matches, String other, String count) {
        // Waits for the list adapter, which is set once the matches answer arrives.
        ListView food = matches.findViewById(R.id.match_list_food);
        TestBackend.idleUntil(() -> food.getAdapter() != null);
        View row = null;
        for (int i = 0; i < food.getAdapter().getCount(); i++) {
            // Builds each row with a null convertView, so each index yields a fresh view; if ids
            // repeat, the last matching row wins.
            View r = food.getAdapter().getView(i, null, food);
            if (((TextView) r.findViewById(R.id.match_item_idtv)).getText().toString().equals(other)) {
                row = r;
            }
        }
        // The test fails if other has no row in the food list.
        assertNotNull(row);
        if (count != null) {
            assertEquals(count, ((TextView) row.findViewById(R.id.notification_count)).getText().toString());
        }
        return row;
    }

    /** ChatActivity as the friends table opens it. */
    private static ChatActivity olderChat(String other, String name) {
        // These are the extras ChatActivity is given when the friends table opens it; the picture
        // URLs are left empty.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("matchusername", name).putExtra("matchuserid", other).putExtra("matchuserpicurl", "")
                .putExtra("userpicurl", "").putExtra("matchtype", "food");
        return Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
    }

    private static void send(Chat_Firebase_Activity chat, String text) {
        ((EditText) chat.findViewById(R.id.new_message_chat)).setText(text);
        chat.findViewById(R.id.send_message_chat).performClick();
    }

    private static Conversion_Pojo message(String from, String to, String text, long seconds) {
        Conversion_Pojo m = new Conversion_Pojo();
        m.setType("text");
        m.setContent(text);
        m.setFromID(from);
        m.setToID(to);
        m.setTimeStamp(seconds);
        return m;
    }

    private static String shown(Chat_Firebase_Activity chat) {
        return shown((RecyclerView) chat.findViewById(R.id.messages_list_chat));
    }

    /** The rows of a chat list: R or L (right or left bubble), then the visible texts but the time. */
    private static String shown(RecyclerView list) {
        // Measuring and laying out at 1080×5000 makes the RecyclerView create its rows with no
        // window attached; rows below 5000 px are not read.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // A row holding right_text is a right bubble; any other row is read through its
            // left-side time view.
            boolean right = row.findViewById(R.id.right_text) != null;
            String time = ((TextView) row.findViewById(right ? R.id.right_text_time : R.id.left_text_time)).getText().toString();
            // Removes the time text and its trailing space from the row's texts, leaving only the
            // header (if any) and the message.
            s.append(right ? "R " : "L ").append(texts(row).replace(time + " ", "")).append('|');
        }
        return s.toString();
    }

    /**
     * Walks the view tree depth first, adding each visible TextView's text plus a space; a hidden
     * or gone view contributes nothing, and neither do its children.
     */
    private static String texts(View v) {
        if (v.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (v instanceof TextView) {
            return ((TextView) v).getText() + " ";
        }
        StringBuilder s = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                s.append(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return s.toString();
    }

    /** The value now at path in the Firebase database. */
    private static Object read(String path) {
        // One-element arrays let the anonymous listener hand back its result.
        Object[] value = {null};
        boolean[] done = {false};
        FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value[0] = snapshot.getValue();
                done[0] = true;
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        // A single idle must deliver the snapshot; the assertion fails if it does not, and also if
        // onCancelled is called instead.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done[0]);
        return value[0];
    }
}

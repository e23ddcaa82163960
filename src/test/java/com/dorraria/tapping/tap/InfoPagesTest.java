/*
 * Checks the info screens against the server's reply to the same request. Faq's list is compared
 * row by row with the faqs array. Each of the five page activities, all subclasses of
 * PrivacyPolicy, must load its own content into its WebView, with page id n expected on
 * pages[n-1].
 */
package com.dorraria.tapping.tap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/**
 * Faq lists the server's FAQs; PrivacyPolicy and the four other info pages each show their own
 * page from the server.
 */
@RunWith(RobolectricTestRunner.class)
public class InfoPagesTest {
    static {
        TestBackend.start();
    }

    @Test
    public void faqShowsTheServersQuestionsAndAnswers() throws Exception {
        JSONArray faqs = new JSONObject(TestBackend.call("faqs")).getJSONArray("faqs");
        Faq screen = Robolectric.buildActivity(Faq.class).setup().get();
        // Waits until the adapter holds as many items as the server sent.
        TestBackend.idleUntil(() -> screen.faq_adapter.getAdapterItemCount() == faqs.length());

        RecyclerView list = screen.faq_rv;
        // Measuring unspecified and laying out 10000 px tall makes room for every row, so
        // findViewHolderForAdapterPosition finds each one.
        list.measure(0, 0); // a list tall enough to lay out every row
        list.layout(0, 0, 1080, 10000);
        for (int i = 0; i < faqs.length(); i++) {
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            assertEquals(faqs.getJSONObject(i).getString("question"), text(row, R.id.faq_question));
            assertEquals(faqs.getJSONObject(i).getString("answer"), text(row, R.id.faq_answer));
        }
    }

    @Test
    public void eachInfoPageShowsItsOwnServerContent() throws Exception {
        Class<?>[] pages = {Aboutus.class, TermsAndConditions.class, ContactUsActivity.class, PrivacyPolicy.class, Useful_Guide.class};
        // Ids run from 1 to 5, in the order of pages.
        for (int id = 1; id <= pages.length; id++) {
            String content = new JSONObject(TestBackend.call("privacypolicy&id=" + id)).getString("content");
            PrivacyPolicy screen = (PrivacyPolicy) Robolectric.buildActivity(pages[id - 1].asSubclass(PrivacyPolicy.class)).setup().get();
            ShadowWebView page = shadowOf(screen.terms);
            // Waits until the page has loaded data, then requires the server's content wrapped in
            // a body element.
            TestBackend.idleUntil(() -> page.getLastLoadDataWithBaseURL() != null);
            assertTrue(pages[id - 1].getSimpleName(), page.getLastLoadDataWithBaseURL().data.contains("<body>" + content + "</body>"));
        }
    }

    private static String text(RecyclerView.ViewHolder row, int id) {
        return ((TextView) row.itemView.findViewById(id)).getText().toString();
    }
}

package com.dorraria.tapping.tap;

/**
 * Shows the server's "Contact Us" info page the way PrivacyPolicy shows its own.
 */
public class ContactUsActivity extends PrivacyPolicy {

    public ContactUsActivity() {
        pageId = 3;
        pageTitle = "Contact Us";
    }
}

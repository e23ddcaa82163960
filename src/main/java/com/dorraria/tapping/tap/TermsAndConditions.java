package com.dorraria.tapping.tap;

/**
 * Shows the server's "Terms and Conditions" info page the way PrivacyPolicy shows its own.
 */
public class TermsAndConditions extends PrivacyPolicy {

    public TermsAndConditions() {
        pageId = 2;
        pageTitle = "Terms and Conditions";
    }
}

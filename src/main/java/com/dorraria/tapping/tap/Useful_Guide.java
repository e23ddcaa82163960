package com.dorraria.tapping.tap;

/**
 * Shows the server's "Useful Guide" info page the way PrivacyPolicy shows its own.
 */
public class Useful_Guide extends PrivacyPolicy {

    public Useful_Guide() {
        pageId = 5;
        pageTitle = "Useful Guide";
    }
}

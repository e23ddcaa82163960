package com.dorraria.tapping.tap;

/**
 * Shows the server's "About Us" info page the way PrivacyPolicy shows its own.
 */
public class Aboutus extends PrivacyPolicy {

    public Aboutus() {
        pageId = 1;
        pageTitle = "About Us";
    }
}

/*
 * Shows one of two fixed legal pages in a WebView and picks between them by the boolean intent
 * extra "isPrivacy". True, or an intent with no such extra, gives the privacy policy; only an
 * explicit false gives the terms and conditions. Both branches follow the same two steps: set the
 * header TextView's title, then give the WebView a complete HTML document built into the code. The
 * page's markup links no outside resources. The back image is wired up after either branch, so
 * both pages close the same way.
 */
package com.velviza.Activity

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import app.res.ViewIds

import falcon.cricketlive.line.score.R

/**
 * Holds no fields. Everything is decided again in each onCreate from the launching intent, so a
 * recreated activity (for example after a configuration change) rebuilds the same page from the
 * same extra.
 */
class PrivacyActivity : AppCompatActivity() {

    /**
     * setContentView has to run before the findViewById lookups below. Without the layout those
     * lookups return null, and setting text or loading data on them would throw.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_privacy)
        // The default of true means a caller that forgets the extra still gets the privacy policy
        // rather than the terms.
        if (intent.getBooleanExtra("isPrivacy", true)) {
            val title = "Privacy Policy"
            // The title comes from a local string, not from a string resource, so it stays in
            // English whatever the device language is.
            findViewById<TextView>(ViewIds.titleText).text = title
            // loadData takes the whole page as one string. The meta tag and the mime argument both
            // declare UTF-8. The encoding argument is null rather than "base64", so the markup is
            // not read as Base64 data.
            findViewById<WebView>(ViewIds.web_view).loadData(
                "<html><head><title></title><meta http-equiv='Content-Type' content='text/html; charset=UTF-8'></head><body><div><h1>PRIVACY POLICY for Cricket Live Line</h1><p>The PRIVACY POLICY guidelines provide information regarding the manner in which your details is accumulated, stored and employed by us. You are requested to kindly proceed through this PRIVACY POLICY for Cricket Live Line before proceeding with our services.</p><p>At Cricket Live Line's program you expressly give us the consent to utilize and disclose your individual information relative to this PRIVACY POLICY. If you don't consent to the conditions of the policy, please do not use or gain access to Cricket Live Line Brand on mobile app.</p><p><b>Notice:</b> Our online privacy policy may change anytime without previous notification. To make certain that you know about any changes, kindly review the guidelines periodically. This ONLINE PRIVACY POLICY shall apply uniformly to Cricket Live Line mobile application. The views and predictions are for entertainment purpose only and should not be seen as official detail. We are not responsible for anyone misusing the statistics and predictions that we give from time to time.</p><h3>General</h3><p>We won't be selling, posting or booking your private data to any third party or use your email address/mobile no. for promotional e-mails or Text message. The e-mails and SMS that'll be dispatched by Cricket Live Line Collection will only have reference to the provision of arranged services in line with the Privacy Policy.</p><p>Periodically, we might reveal standard statistical information about Cricket Live Line Range and its own users, such as amount of visitors, amount and kind of goods and services purchased, etc.</p><p>We reserve the right to communicate your individual information to any alternative party which makes a legally-compliant obtain its disclosure.</p><h3>Personal Information</h3><p>PRIVATE INFORMATION means and includes all information that may be linked to a particular individual or even to identify anybody, such as name, mobile number and any details that might have been voluntarily provided by an individual regarding the availing the services on Cricket Live Line Collection.</p><h3>Usage of Personal Information</h3><p>We use private information for creating individual identify of yourself as a new player. We put it to use to offer you services you explicitly wanted for, assess your interest inside our services, let you know about matches, competitions, booking services, changes, customise your experience, find and drive back mistake, enforce our conditions and conditions, etc.</p><h3>Security</h3><p>Cric Line Guru Pros has strict security methods in order to protect losing, misuse, and alteration of the info under our control. Once you change or gain access to your username and passwords, we offer the utilization of our secure server. Once your detail is inside our possession we abide by strict security suggestions, guarding it against unauthorized gain access.</p><h3>Consent</h3><p>Through the use of Cricket Live Line and/or by giving your details, you consent to the use of info you disclose on Cricket Live Line Series related to this PRIVACY POLICY guidelines, including however, not limited by your consent for showing your information according to this online privacy policy.</p></div></body></html>",
                "text/html; charset=UTF-8",
                null
            )
        } else {
            // Same steps as the privacy branch; only the title and the HTML differ. When the view
            // ids or the load call change, both branches need the same change.
            val title = "Terms & Condition"
            findViewById<TextView>(ViewIds.titleText).text = title
            findViewById<WebView>(ViewIds.web_view).loadData(
                "<html><head><title></title><meta http-equiv='Content-Type' content='text/html; charset=UTF-8'></head><body><div><h1>TERMS AND CONDITIONS for Cricket Live Line</h1><p>The Application/APP means Cricket Live Line. The Application is owned and operated by us. You and Your means the person using, browsing or otherwise accessing any content or data on the Application, or related mobile sites, Apps, APIs and widgets.</p><p>You acknowledge and agree that by using, browsing or otherwise accessing Our Cricket Live Line APP, You agree to be bound by the terms and conditions of use. You agree to ensure that any person who accesses Our APP on your behalf abides by these Terms. You acknowledge that we provide use and access to our APP to you subject to these Terms and Conditions.</p><p>We reserve the right to change any of the Terms or conditions for using Our Cricket Live Line Application at any time by publishing new terms or conditions. Your use of our Application constitutes acceptance of those terms and conditions. Should You object to any of Our terms and conditions of use or other notices, Your sole option is to immediately cease Your use of Our Application.</p><p>Your use of information on our Cricket Live Line app including results, fixture lists, statistics, data, odds and figures posted at Your own risk. Other than as expressly set out in these Terms and to the extent permitted by law, we make no warranty as to the accuracy or reliability of the information contained on Our publications (including, but not limited to, any content or information generated by or on behalf of Us, and any Third Party Content). </p><h3>Intellectual Property</h3><p>Unless indicated otherwise, all intellectual property is owned or licensed by Us. Subject to these Terms, You agree that You will not infringe Our intellectual property and will not modify, copy, republish, frame, distribute or communicate any part of it or any information contained in it or otherwise use Cricket Live Line APP in a way which will infringe Our intellectual property or other rights.</p><h3>Privacy</h3><p>You agree to comply with Our privacy policy, guidelines and statements as may be applicable from time to time, which are incorporated into these Terms, and can be found at Privacy Policy.</p></div></body></html>",
                "text/html; charset=UTF-8",
                null
            )
        }
        // The tap goes through the activity's normal back handling, the same path as the system
        // back button, which closes this screen when nothing else intercepts it.
        findViewById<ImageView>(ViewIds.back).setOnClickListener { v: View? -> onBackPressed() }
    }
}

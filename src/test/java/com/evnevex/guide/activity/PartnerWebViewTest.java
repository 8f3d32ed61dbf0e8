package com.evnevex.guide.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.CookieManager;

import androidx.appcompat.app.AppCompatActivity;

import com.evnevex.guide.partner.PartnerWebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.config.UserPrefs;

/** The partner site's page: it opens once the guide's partner id is known, carrying it as a cookie. */
@RunWith(RobolectricTestRunner.class)
public class PartnerWebViewTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private OrderScreens screens;

    @Before
    public void start() throws Exception {
        screens = new OrderScreens(app);
    }

    @After
    public void stop() {
        UserPrefs.getInstance(app).putString("partner_wdgc_userid", "");
        screens.stop();
    }

    @Test
    public void asksForThePartnerIdThenLoadsThePageAndKeepsOutsideLinksOutOfIt() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PartnerWebView webView = new PartnerWebView(host);
        String url = "https://partner.guideapp.example/guide/home.html";

        webView.loadUrl(url);
        assertTrue(OrderScreens.waitFor(() -> url.equals(shadowOf(webView).getLastLoadedUrl())));
        assertEquals(1, screens.requests("/partnerGuideId").size());
        assertTrue(screens.requests("/partnerGuideId").get(0).contains("G10001"));
        assertEquals("WD10001", UserPrefs.getInstance(app).getString("partner_wdgc_userid", ""));
        assertEquals("hbcGuideId=WD10001", CookieManager.getInstance().getCookie(url));

        // on the loaded page an outside link opens in the browser; a guide-site link loads in the view
        String outside = "https://elsewhere.example/page.html";
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, outside));
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(outside, started.getDataString());
        String guide = "https://partner.guideapp.example/guide/orders.html";
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, guide));
        assertEquals(guide, shadowOf(webView).getLastLoadedUrl());
    }
}

/*
 * Opens About from Settings and checks the version text, four links and the share button. Each
 * link starts the web screen, and the loop indexes the URL and title arrays by the link's
 * position. So link 0 must load urls[0] and show titles[0], link 1 urls[1], and so on. Sharing is
 * expected to end in a toast saying nothing was shared.
 */
package net.brarario.health.activitys.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import net.brarario.health.AppTestCase;
import net.brarario.health.R;
import net.brarario.health.activitys.web.WebClientActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class AboutActivityTest extends AppTestCase {

	@Test
	public void aboutShowsVersionOpensItsPagesAndShares() {
		SettingActivity settings = SettingActivityTest.openSettings();
		settings.findViewById(R.id.setting_about_us).performClick();
		AboutActivity about = Robolectric.buildActivity(AboutActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
		assertEquals("V 1.0", about.versionText.getText().toString());
		String[] urls = about.getResources().getStringArray(R.array.web_client_urls);
		String[] titles = about.getResources().getStringArray(R.array.web_client_titles);
		int[] links = { R.id.about_pro, R.id.about_us, R.id.about_sina, R.id.about_qq }; // agreement, about us, Sina, QQ
		// The position in links is the web page type, so the order of links has to match the order
		// of the two string arrays.
		for (int type = 0; type < links.length; type++) {
			about.findViewById(links[type]).performClick();
			Intent intent = shadowOf(about).getNextStartedActivity();
			WebClientActivity web = Robolectric.buildActivity(WebClientActivity.class, intent).setup().get();
			// Robolectric's WebView shadow records the last URL handed to it without fetching
			// anything.
			assertEquals(urls[type], shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
			assertTrue(visibleText(web.getWindow().getDecorView()).contains(titles[type]));
		}
		about.findViewById(R.id.header_more).performClick();
		assertEquals("Sharing is not available: nothing was shared.", ShadowToast.getTextOfLatestToast());
	}
}

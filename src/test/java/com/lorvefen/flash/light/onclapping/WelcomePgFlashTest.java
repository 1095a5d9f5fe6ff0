/*
 * Tests the start screen that the launcher opens. launch resolves the app's own launch intent and
 * builds whichever activity it names. The cast is unchecked, so if that activity were not
 * WelcomePgFlash, the assignment in open would throw ClassCastException. tap clicks a view and
 * returns the next activity it started, so each tap in a test checks its own intent. The tests
 * cover the banner ad view, the animated featured apps, and the next, rate, share, more-apps and
 * back actions.
 */
package com.lorvefen.flash.light.onclapping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import com.google.android.gms.ads.AdView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WelcomePgFlashTest {
	/**
	 * The store listing of this app's own package, used by both rate and share.
	 */
	private static final String STORE = "https://play.google.com/store/apps/details?id=com.lorvefen.flash.light.onclapping";

	private WelcomePgFlash screen;

	/** Starts the activity that the launcher opens for this app. */
	@SuppressWarnings("unchecked")
	private static ActivityController<WelcomePgFlash> launch() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		return Robolectric.buildActivity((Class<WelcomePgFlash>) Class.forName(intent.getComponent().getClassName()), intent);
	}

	@Before
	public void open() throws Exception {
		// setup takes the activity through its start-up lifecycle to a resumed state before each
		// test.
		screen = launch().setup().get();
	}

	private Intent tap(int id) {
		screen.findViewById(id).performClick();
		return shadowOf(screen).getNextStartedActivity();
	}

	@Test
	public void opensWithBannerAndZoomingFeaturedApps() throws Exception {
		// Replaces the set-up screen with one that has only been created, so these checks see what
		// onCreate alone leaves.
		screen = launch().create().get();
		assertTrue(screen.findViewById(R.id.adView) instanceof AdView);
		for (int id : new int[] { R.id.layot_s1, R.id.layot_s2, R.id.layot_s3 }) {
			// Each of the three featured-app views must already carry an animation.
			assertNotNull(screen.findViewById(id).getAnimation());
		}
	}

	@Test
	public void nextOpensClapScreen() {
		assertEquals(HomePgFlashClap.class.getName(), tap(R.id.next_pg_id).getComponent().getClassName());
		// Next replaces this screen instead of stacking on it.
		assertTrue(screen.isFinishing());
	}

	@Test
	public void rateOpensOwnStoreLink() {
		assertEquals(STORE, tap(R.id.rate_app_id).getDataString());
	}

	@Test
	public void shareSendsNameAndStoreLink() {
		Intent chooser = tap(R.id.share_app_id);
		// Share wraps the send intent in a chooser, so the real intent sits in EXTRA_INTENT.
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("text/plain", send.getType());
		// The shared text is the app name, one space, then the store link.
		assertEquals("Flash On Clapping " + STORE, send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void moreAppsAndFeaturedAppsOpenTheirListings() {
		// Each tap consumes its own started intent, so the four checks do not see each other's
		// intents.
		assertEquals("https://play.google.com/store/search?q=Acmeapps&c=apps&hl=en", tap(R.id.btn_recom_id).getDataString());
		assertEquals("market://details?id=com.acmeapps.truecallertracker", tap(R.id.layot_s1).getDataString());
		assertEquals("market://details?id=com.acmedev.bloodpressurescanner", tap(R.id.layot_s2).getDataString());
		assertEquals("market://details?id=com.acmeapps.anglecamera", tap(R.id.layot_s3).getDataString());
	}

	@Test
	public void backOpensRecommendedApps() {
		screen.onBackPressed();
		// Back from the start screen leads to the recommended apps and finishes this screen.
		assertEquals(RecommendedAppsActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		assertTrue(screen.isFinishing());
	}
}

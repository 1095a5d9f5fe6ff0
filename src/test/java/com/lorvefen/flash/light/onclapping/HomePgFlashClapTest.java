/*
 * Checks the clap screen's switch. A tap starts FlashLightService and the next tap stops it, with
 * the button background swapping between the on and off images. The screen opens in the on state
 * when the activity manager lists the service as running. It also asks for the microphone
 * permission, and back leads to the start screen. shown reads the drawable resource a background
 * was created from, and service reads the class an intent targets.
 */
package com.lorvefen.flash.light.onclapping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningServiceInfo;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomePgFlashClapTest {
	private static int shown(View button) {
		return shadowOf(button.getBackground()).getCreatedFromResId();
	}

	private static String service(Intent intent) {
		return intent.getComponent().getClassName();
	}

	@Test
	public void tapStartsThenStopsService() {
		HomePgFlashClap screen = Robolectric.setupActivity(HomePgFlashClap.class);
		View button = screen.findViewById(R.id.button1);
		button.performClick();
		assertEquals(FlashLightService.class.getName(), service(shadowOf(screen).getNextStartedService()));
		assertEquals(R.drawable.service_on_img, shown(button));
		button.performClick();
		assertEquals(FlashLightService.class.getName(), service(shadowOf(screen).getNextStoppedService()));
		assertEquals(R.drawable.service_off_img, shown(button));
	}

	@Test
	public void opensAsOnWhileServiceRunsAndFirstTapStopsIt() {
		// A fake running-services list with one entry naming FlashLightService, which the screen
		// sees when it is created.
		RunningServiceInfo running = new RunningServiceInfo();
		running.service = new ComponentName(RuntimeEnvironment.getApplication(), FlashLightService.class);
		shadowOf(RuntimeEnvironment.getApplication().getSystemService(ActivityManager.class))
				.setServices(Collections.singletonList(running));
		HomePgFlashClap screen = Robolectric.setupActivity(HomePgFlashClap.class);
		View button = screen.findViewById(R.id.button1);
		// The button shows on before any tap because the screen's starting state comes from that
		// list.
		assertEquals(R.drawable.service_on_img, shown(button));
		// Since the screen already counts the service as running, the first tap stops it rather
		// than starting it.
		button.performClick();
		assertEquals(FlashLightService.class.getName(), service(shadowOf(screen).getNextStoppedService()));
	}

	@Test
	public void asksForMicrophone() {
		HomePgFlashClap screen = Robolectric.setupActivity(HomePgFlashClap.class);
		// Index 0 is the first permission named in the most recent request.
		assertEquals(Manifest.permission.RECORD_AUDIO,
				shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
	}

	@Test
	public void backReturnsToStartScreen() {
		HomePgFlashClap screen = Robolectric.setupActivity(HomePgFlashClap.class);
		// Back starts the start screen and finishes this one rather than only closing.
		screen.onBackPressed();
		assertEquals(WelcomePgFlash.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		assertTrue(screen.isFinishing());
	}
}

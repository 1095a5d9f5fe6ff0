/*
 * Drives FlashLightService under Robolectric with a scripted microphone and checks the torch of a
 * shadow camera. Each microphone read takes the next level from the sounds queue and fills the
 * whole buffer with it, falling back to silence once the queue is empty. Setup registers camera
 * "0" with its torch off, taps the clap screen's button, and builds the service from the intent
 * that tap started. Tests then feed loudness levels through hear and read the torch state back
 * through torch.
 */
package com.lorvefen.flash.light.onclapping;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.camera2.CameraManager;
import java.util.Arrays;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowCameraCharacteristics;

@RunWith(RobolectricTestRunner.class)
public class FlashLightServiceTest {
	/**
	 * Above CLAP_THRESHOLD (20000) and still within the short range (at most 32767), so it casts
	 * to a sample unchanged.
	 */
	private static final int CLAP = 30000;

	/** Loudness of the buffers the microphone is still to hear; silence once empty. */
	private final Queue<Integer> sounds = new ConcurrentLinkedQueue<>();
	/**
	 * Counts reads made on the service's own thread, so it must be atomic for hear to see the
	 * count.
	 */
	private final AtomicInteger reads = new AtomicInteger();
	private CameraManager camera;
	private HomePgFlashClap screen;
	private ServiceController<FlashLightService> service;

	@Before
	public void startFromClapScreen() throws Exception {
		// Returns size so the service scans the whole buffer, and every sample in it carries the
		// same level.
		ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
			@Override
			public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
				Integer level = sounds.poll();
				Arrays.fill(data, offset, offset + size, (short) (level == null ? 0 : level));
				reads.incrementAndGet();
				return size;
			}
		});
		camera = RuntimeEnvironment.getApplication().getSystemService(CameraManager.class);
		// The service uses the first id from getCameraIdList, so this single camera is the one it
		// switches.
		shadowOf(camera).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
		camera.setTorchMode("0", false);
		screen = Robolectric.setupActivity(HomePgFlashClap.class);
		screen.findViewById(R.id.button1).performClick();
		// create runs onCreate, which starts recording and the reading thread, so buffers are
		// consumed from here on.
		service = Robolectric.buildService(FlashLightService.class, shadowOf(screen).getNextStartedService()).create();
	}

	@After
	public void stop() {
		// A test that has already destroyed the service has set running to false, so a second
		// destroy is skipped.
		if (service.get().running) {
			service.destroy();
		}
		// Removes the fake source so the next test registers its own.
		ShadowAudioRecord.clearSource();
	}

	/** Feeds buffers of the given loudness and waits until the service has handled the last one. */
	private void hear(int... levels) throws InterruptedException {
		for (int level : levels) {
			sounds.add(level);
		}
		// An empty queue only means the last level was polled, not that its buffer has been judged
		// yet.
		while (!sounds.isEmpty()) {
			Thread.sleep(1);
		}
		int seen = reads.get();
		// Suppose the last level is taken in read N: seen is N-1 or N, so waiting for seen+2
		// reaches read N+1. That read starts only after buffer N has been checked and the torch
		// set.
		while (reads.get() < seen + 2) {
			Thread.sleep(1);
		}
	}

	private boolean torch() {
		return shadowOf(camera).getTorchMode("0");
	}

	@Test
	public void clapTurnsTorchOnAndSecondClapOff() throws Exception {
		hear(CLAP);
		assertTrue(torch());
		// The silent reads that hear waits for reset loud to false, so this second clap counts as
		// new.
		hear(CLAP);
		assertFalse(torch());
	}

	@Test
	public void longLoudSoundFlipsOnce() throws Exception {
		// Only the first of these loud buffers follows a quiet one, so the torch flips once and
		// stays on.
		hear(CLAP, CLAP, CLAP, CLAP);
		assertTrue(torch());
	}

	@Test
	public void silenceLeavesTorchOff() throws Exception {
		// 19999 is below the >= threshold, so no buffer counts as a clap.
		hear(0, FlashLightService.CLAP_THRESHOLD - 1, 0);
		assertFalse(torch());
	}

	@Test
	public void stoppingFromClapScreenTurnsTorchOff() throws Exception {
		hear(CLAP);
		screen.findViewById(R.id.button1).performClick();
		assertNotNull(shadowOf(screen).getNextStoppedService());
		// The stop request is only recorded, so the test destroys the controller itself; onDestroy
		// then turns the torch off.
		service.destroy();
		assertFalse(torch());
	}
}

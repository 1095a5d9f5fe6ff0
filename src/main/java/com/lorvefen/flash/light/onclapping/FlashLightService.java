package com.lorvefen.flash.light.onclapping;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.IBinder;

/**
 * Listens to the microphone while it runs; each clap switches the flash light on or off.
 */
public class FlashLightService extends Service implements Runnable
{
	/** Loudest sample a buffer must reach to count as a clap. */
	static final int CLAP_THRESHOLD = 20000;

	private static final int RATE = 44100;

	CameraManager cameraManager;
	String cameraId;
	AudioRecord record;
	int bufferSize;
	Thread thread;
	volatile boolean running;
	boolean torchOn;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		cameraManager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
		try {
			cameraId = cameraManager.getCameraIdList()[0];
		} catch (CameraAccessException e) {
			throw new IllegalStateException(e);
		}
		bufferSize = AudioRecord.getMinBufferSize(RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
		record = new AudioRecord(MediaRecorder.AudioSource.MIC, RATE, AudioFormat.CHANNEL_IN_MONO,
				AudioFormat.ENCODING_PCM_16BIT, bufferSize);
		record.startRecording();
		running = true;
		thread = new Thread(this);
		thread.start();
	}

	@Override
	public void run() {
		short[] buffer = new short[bufferSize / 2];
		boolean loud = false;
		while (running) {
			int read = record.read(buffer, 0, buffer.length);
			int max = 0;
			for (int i = 0; i < read; i++) {
				max = Math.max(max, Math.abs(buffer[i]));
			}
			// A clap is the first loud buffer after a quiet one.
			if (max >= CLAP_THRESHOLD && !loud) {
				setTorch(!torchOn);
			}
			loud = max >= CLAP_THRESHOLD;
		}
	}

	private void setTorch(boolean on) {
		try {
			cameraManager.setTorchMode(cameraId, on);
			torchOn = on;
		} catch (CameraAccessException e) {
			// The camera is busy elsewhere: the torch keeps its state.
		}
	}

	@Override
	public void onDestroy() {
		running = false;
		try {
			thread.join();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		record.stop();
		record.release();
		setTorch(false);
		super.onDestroy();
	}
}

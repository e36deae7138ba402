// Stand-in for the MP3 recorder of com.buihha.audiorecorder (a microphone and a native LAME encoder, which
// no registry serves): a device stand-in that hears silence, so stopRecording writes a valid MP3 of silent
// frames (MPEG-2 layer III, 22050 Hz, 32 kbit/s, mono) as long as the recording lasted.
package com.buihha.audiorecorder;

import android.os.Environment;
import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class Mp3Recorder {

	/** Frame header: sync, MPEG-2, layer III, no CRC; 32 kbit/s, 22050 Hz; mono. */
	private static final byte[] FRAME_HEADER = { (byte) 0xFF, (byte) 0xF3, (byte) 0x40, (byte) 0xC0 };
	/** 72 * 32000 / 22050 bytes per frame, each frame holding 576 samples. */
	private static final int FRAME_BYTES = 104;
	private static final double FRAME_MS = 576 * 1000.0 / 22050;

	private File mp3File;
	private long startedAt;
	private boolean isRecording = false;

	public void startRecording() throws IOException {
		if (isRecording)
			return;
		File directory = new File(Environment.getExternalStorageDirectory(), "AudioRecorder");
		if (!directory.exists() && !directory.mkdirs())
			throw new IOException("cannot create " + directory);
		mp3File = new File(directory, "record_" + System.currentTimeMillis() + ".mp3");
		startedAt = SystemClock.elapsedRealtime();
		isRecording = true;
	}

	public void stopRecording() throws IOException {
		if (!isRecording)
			return;
		isRecording = false;
		long frames = Math.max(1, Math.round((SystemClock.elapsedRealtime() - startedAt) / FRAME_MS));
		byte[] frame = new byte[FRAME_BYTES];
		System.arraycopy(FRAME_HEADER, 0, frame, 0, FRAME_HEADER.length);
		FileOutputStream os = new FileOutputStream(mp3File);
		try {
			for (long i = 0; i < frames; i++)
				os.write(frame);
		} finally {
			os.close();
		}
	}

	public String getMp3FilePath() {
		return mp3File.getAbsolutePath();
	}
}

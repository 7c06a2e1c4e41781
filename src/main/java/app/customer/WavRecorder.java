/*
 * Records microphone audio as 16 kHz mono 16-bit PCM into a WAV file. The constructor sizes the
 * capture buffer. start() opens an AudioRecord and hands it to a background thread. stop() clears
 * the shared volatile flag, stops the device, waits for that thread and releases the device. start
 * and stop are synchronized on the instance, and writeWavHeader writes the 44-byte header at
 * offset 0 for a given data length.
 */
package app.customer;

import android.media.AudioRecord;

import kotlin.ResultKt;
import kotlin.concurrent.ThreadsKt;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public final class WavRecorder {
    public AudioRecord audioRecord;
    public final File file;
    public final int bufferSize;
    /**
     * Volatile, so a thread holding this recorder sees the write made by stop without taking the
     * lock.
     */
    public volatile boolean recording;
    public Thread recordingThread;
    public final int minBufferSize;

   // Writes the RIFF/WAVE header for 16 kHz mono 16-bit PCM with the given data length.
   public static void writeWavHeader(RandomAccessFile output, long dataSize) throws IOException {
      // The RIFF size counts everything after its own field: 36 header bytes plus the data. One
      // second of audio (32000 bytes) gives 32036.
      long riffSize = dataSize + 36L;
      output.seek(0L);
      output.writeBytes("RIFF");
      ContactFormKt.writeIntLittleEndian(output, (int)riffSize);
      output.writeBytes("WAVE");
      output.writeBytes("fmt ");
      // fmt chunk: size 16, format 1 (PCM), 1 channel, 16000 samples per second, and a byte rate
      // of 16000 x 1 x 2 = 32000. Block align is 2 bytes and there are 16 bits per sample.
      ContactFormKt.writeIntLittleEndian(output, 16);
      ContactFormKt.writeShortLittleEndian(output, 1);
      ContactFormKt.writeShortLittleEndian(output, 1);
      ContactFormKt.writeIntLittleEndian(output, 16000);
      ContactFormKt.writeIntLittleEndian(output, 32000);
      ContactFormKt.writeShortLittleEndian(output, 2);
      ContactFormKt.writeShortLittleEndian(output, 16);
      output.writeBytes("data");
      ContactFormKt.writeIntLittleEndian(output, (int)dataSize);
   }

   public WavRecorder(File file) {
      super();
      this.file = file;
      // 16 and 2 are the platform's mono input channel mask and 16-bit PCM encoding. A zero or
      // negative result marks the format unsupported, which start() checks.
      int minSize = AudioRecord.getMinBufferSize(16000, 16, 2);
      this.minBufferSize = minSize;
      int size;
      // The buffer holds at least 32000 bytes, one second at the byte rate above, or more when the
      // device needs more. A negative error result also ends up at 32000.
      if (minSize < 32000) {
         size = 32000;
      } else {
         size = minSize;
      }

      this.bufferSize = size;
   }

   public final synchronized void start() {
      // An unsupported format fails first. A call while already recording returns without effect.
      // Only after both checks are the parent folders and the device set up.
      if (this.minBufferSize <= 0) {
         throw new IllegalStateException("16 kHz mono recording is not supported on this device");
      } else if (this.recording) {
      } else {
         File parent = this.file.getParentFile();
         if (parent != null) {
            parent.mkdirs();
         }

         AudioRecord record = new AudioRecord(6, 16000, 16, 2, this.bufferSize);
         // State 1 is AudioRecord.STATE_INITIALIZED; any other state means the device could not be
         // opened with these settings.
         if (record.getState() == 1) {
            // The record and the flag are set before startRecording and the thread start, so the
            // thread starts with recording already true.
            this.audioRecord = record;
            this.recording = true;
            record.startRecording();
            // Kotlin's thread helper starts a named, non-daemon thread right away. Priority -1
            // leaves the default priority.
            this.recordingThread = ThreadsKt.thread(true, false, null, "visit-wav-recorder", -1, new app.leadform.TaskRunner(this, 27, record));
         } else {
            throw new IllegalStateException("Audio recording initialization failed");
         }
      }
   }

   public final synchronized void stop() {
      try {
         // The flag is cleared first so the recording thread can see the stop before the device is
         // stopped.
         this.recording = false;
         AudioRecord record = this.audioRecord;
         if (record != null) {
            try {
               record.stop();
            } catch (Throwable error) {
               // A failing stop is captured as a failure result and dropped, so join and release
               // still run.
               ResultKt.createFailure(error);
            }
         }
         Thread thread = this.recordingThread;
         if (thread != null) {
            // Waiting for the thread before release keeps the device open until the thread that
            // was given it has ended. An interrupt here surfaces through sneakyThrow.
            thread.join();
         }
         this.recordingThread = null;
         AudioRecord current = this.audioRecord;
         if (current != null) {
            current.release();
         }
         this.audioRecord = null;
      } catch (Throwable error) {
         // Any throwable, checked ones included, is rethrown unchanged, and fields already cleared
         // stay cleared.
         throw sneakyThrow(error);
      }
   }

   // Rethrows checked exceptions such as the InterruptedException from join() without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased at runtime, so the original throwable is thrown as it is, with no
      // wrapping.
      throw (T) thrown;
   }
}

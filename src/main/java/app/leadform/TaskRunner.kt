/*
 * Runs a numbered job as a plain no-argument function: invoke dispatches on kind and casts first
 * and second to the types that job expects, throwing for any other kind. For kind 27 the file is
 * emptied and given a placeholder header, then filled from the recorder's buffer while its
 * recording flag stays true, and finally given the real header.
 */
package app.leadform

import android.media.AudioRecord
import app.customer.WavRecorder
import java.io.RandomAccessFile

/**
 * A background job; [kind] selects it and [first] and [second] hold what it works on. Kind 27 is
 * the visit recorder's writer: it copies the audio of [second] (an AudioRecord) into the WAV file of
 * [first] (the WavRecorder) while it records, then writes the header with the final data length.
 */
class TaskRunner(private val first: Any?, private val kind: Int, private val second: Any?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // A wrong type in first or second throws a ClassCastException here, before the file is
            // opened.
            27 -> writeWav(first as WavRecorder, second as AudioRecord)
            else -> throw IllegalArgumentException("unknown task kind $kind")
        }
    }

    private fun writeWav(recorder: WavRecorder, record: AudioRecord) {
        RandomAccessFile(recorder.file, "rw").use { output ->
            output.setLength(0L)
            // A placeholder header keeps the audio at its offset of 44 bytes until the length is known.
            WavRecorder.writeWavHeader(output, 0L)
            val buffer = ByteArray(recorder.bufferSize)
            var dataSize = 0L
            // recording is checked again on every pass; reads of zero or a negative count are
            // skipped, so dataSize counts only bytes actually written.
            while (recorder.recording) {
                val read = record.read(buffer, 0, buffer.size)
                if (read > 0) {
                    output.write(buffer, 0, read)
                    dataSize += read
                }
            }
            // Example: three reads of 4096 bytes give a dataSize of 12288 for the final header.
            WavRecorder.writeWavHeader(output, dataSize)
        }
    }
}

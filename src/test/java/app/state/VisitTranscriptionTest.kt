/*
 * Signs in a WorkspaceViewModel against a BackendStub server, types a visit note, then sends a
 * generated WAV file through transcribeVisitAudio. The first recording's text must be appended to
 * the typed note, and the file removed afterwards. The test then sets the project's speech usage
 * to its monthly limit in the server's store. The second recording must leave the typed text
 * unchanged and show a warning. Each step waits for both the visible result and transcribing to
 * turn false before the next.
 */
package app.state

import android.app.Application
import app.account.runMainUntil
import app.account.signedInViewModel
import app.customer.WavRecorder
import java.io.File
import java.io.RandomAccessFile
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.BackendStub
import stubs.j

/**
 * A recorded visit note is sent for transcription (SuspendCallContinuation's upload) and its text joins what was
 * typed; past the project's monthly speech limit the typed text stays and a warning shows.
 */
@RunWith(RobolectricTestRunner::class)
class VisitTranscriptionTest {
    private val app = RuntimeEnvironment.getApplication() as Application
    private val backend = BackendStub().start(0)

    @After
    fun stopBackend() = backend.stop()

    /**
     * Writes 32000 zero bytes of audio behind the header that WavRecorder writes, into the cache
     * directory. Together they make the 32044 bytes the reply reports.
     */
    private fun recording(name: String): File = File(app.cacheDir, name).also { file ->
        RandomAccessFile(file, "rw").use { out ->
            WavRecorder.writeWavHeader(out, 32000L)
            out.write(ByteArray(32000))
        }
    }

    @Test
    fun aRecordingIsTranscribedIntoTheVisitTextUntilTheSpeechLimit() {
        val viewModel = signedInViewModel(app, backend)
        viewModel.updateVisitInput("Met the buyer.")

        val first = recording("site-walk.wav")
        viewModel.transcribeVisitAudio(first.path)
        // The reply is appended on a new line after the typed text, naming the note "site walk"
        // from the file name site-walk.wav.
        runMainUntil { viewModel.uiState.value.recordsState.visitInput.contains("Voice note") }
        assertEquals(
            "Met the buyer.\nVoice note \"site walk\": 32044 bytes of audio, 1.0 s.",
            viewModel.uiState.value.recordsState.visitInput,
        )
        // transcribing turns false only after the text lands, so this second wait is needed before
        // the file is checked.
        runMainUntil { !viewModel.uiState.value.recordsState.transcribing }
        // The recording is deleted once it has been sent.
        assertFalse(first.exists())

        val project = backend.store.get("projects", viewModel.uiState.value.selectedProject!!.id)!!
        // Setting the used count equal to the limit in the server's own project record puts the
        // next request over the monthly limit.
        project["speechUsedCount"] = j(project["speechMonthlyLimit"].toString().toInt())
        // The typed text is reset, so the final assertion can show nothing was appended.
        viewModel.updateVisitInput("Met the buyer.")
        viewModel.transcribeVisitAudio(recording("second.wav").path)
        runMainUntil { viewModel.uiState.value.feedbackKind == MessageLevel.Warning }
        runMainUntil { !viewModel.uiState.value.recordsState.transcribing }
        // Past the limit, the typed text stays exactly as it was, and a non-blank warning is shown
        // instead.
        assertEquals("Met the buyer.", viewModel.uiState.value.recordsState.visitInput)
        assertTrue(viewModel.uiState.value.error.orEmpty().isNotBlank())
    }
}

/*
 * Drives the Compose UI of MainActivity from lines of text, for the tests and for the StartApp
 * runner. Each line is split into a verb and an argument and acted on in the semantics tree, then
 * Compose is left to settle. Robolectric's main looper is paused, so waitUntil and the wait step
 * run it by hand; this lets the app's network callbacks and delayed work happen. FromTheStart and
 * SignedOut give each test a new stub backend and an empty settings store before the activity
 * starts.
 */
package com.ralmelor.waic.android

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipe
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.ViewModelProvider
import app.settings.SettingsRepository
import app.state.WorkspaceViewModel
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Rule
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.BackendStub

/**
 * Plays a user's steps on the running app, one per line:
 *   tap TEXT            taps the last node showing TEXT (or described by it): the bottom bar's
 *                       tab, say, rather than a figure of the same name above it
 *   tapfirst TEXT       taps the first node showing TEXT
 *   longpress TEXT      a long press on the node showing TEXT
 *   tapin TEXT          taps the icon button (no text, no description) inside the row showing TEXT
 *   tapafter TEXT       taps the first such icon button after the node showing TEXT
 *   toggle N            clicks the N-th switch on screen
 *   cachefile BYTES     puts a file of that many bytes into the app's cache folder
 *   type LABEL = VALUE  types VALUE into the text field labelled LABEL
 *   scrollto TEXT       scrolls the first scrolling list until TEXT shows
 *   swipe TEXT          swipes leftwards across the node showing TEXT, scrolled into view (the bottom
 *                       bar's next page; a General settings feature row, which moves up one)
 *   back                presses back
 *   wait MS             lets MS milliseconds pass, on the main looper's clock too
 *   waitfor TEXT        waits up to 15 s until TEXT shows
 * "{stub}" in a line stands for the backend stand-in's address. Blank lines and # comments are skipped.
 */
class UserSteps(
    private val compose: AndroidComposeTestRule<*, out MainActivity>,
    private val stubUrl: String,
    private val outDir: File? = null,
) {
    /**
     * The screenshot counter is kept across play calls, so files keep numbering on: 01.png, 02.png
     * and so on.
     */
    private var shot = 0

    fun play(lines: List<String>, print: Boolean = false) {
        for (raw in lines) {
            // Trimming comes before the skip test, so indented comments and whitespace-only lines
            // are skipped too.
            val line = raw.trim().replace("{stub}", stubUrl)
            if (line.isEmpty() || line.startsWith("#")) continue
            step(line)
            // Each step ends with recomposition finished, so the next lookup, the printed text and
            // the screenshot all see the step's result.
            compose.waitForIdle()
            if (print) {
                println("== $line")
                screenText().forEach { println("  $it") }
            }
            // ++shot comes before formatting, so the first file is 01.png; from the hundredth step
            // on, names grow to three digits.
            outDir?.let { screenshot(File(it, "%02d.png".format(++shot))) }
        }
    }

    /** Signs in to the stand-in with the seed account from the login sheet, and waits until the sheet is gone. */
    fun logIn() {
        play(
            listOf(
                "waitfor Sign in to your workspace",
                "tap Service settings",
                "type Service URL = {stub}",
                "tap Save service URL",
                "type Login account = demo",
                "type Password = demo1234",
                "tap Log in",
            )
        )
        compose.waitUntil(15_000) { !shows("Sign in to your workspace") }
        // The project's data loads after the sheet closes (its calls resume on the main looper, which
        // Robolectric runs only when asked); taps wait until the loading overlay is gone.
        val viewModel = ViewModelProvider(compose.activity)[WorkspaceViewModel::class.java]
        waitUntil("the workspace to load") { !viewModel.uiState.value.loading }
    }

    /** Runs the main looper, where the app's calls resume, until [condition] holds (at most 15 s). */
    fun waitUntil(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!condition()) {
            // check throws IllegalStateException naming what was awaited once about 15 s have
            // passed.
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
            // idle() runs only work already due and leaves the looper clock alone, so delayed work
            // such as the poll does not fire here. The sleep gives OkHttp's threads time to post
            // their results.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        compose.waitForIdle()
    }

    fun step(line: String) {
        // For example, "type Login account = demo" gives the verb type and the argument "Login
        // account = demo". A line without a space is all verb, with an empty argument.
        val verb = line.substringBefore(' ')
        val arg = line.substringAfter(' ', "").trim()
        // tap and longpress act on the last match in the unmerged tree and tapfirst on the first.
        // performScrollTo sits in runCatching because a node outside a scrolling container can
        // make it throw. type matches the field by label substring and replaces its text with
        // everything after the first '=', so "Service URL = " empties the field. toggle counts
        // from 1. cachefile writes zero bytes, and the nanoTime in the file name keeps repeated
        // steps from overwriting each other.
        when (verb) {
            "tap", "tapfirst", "longpress" -> compose.onAllNodes(hasText(arg) or androidx.compose.ui.test.hasContentDescription(arg), useUnmergedTree = true)
                .let { if (verb == "tapfirst") it.onFirst() else it.onLast() }.also { runCatching { it.performScrollTo() } }
                .let { if (verb == "longpress") it.performTouchInput { longClick() } else it.performClick() }
            "tapin", "tapafter" -> iconButtonBy(arg, verb == "tapin").let { id ->
                compose.onAllNodes(SemanticsMatcher("the icon button $verb $arg") { it.id == id }, useUnmergedTree = true).onFirst().performClick()
            }
            "toggle" -> compose.onAllNodes(isToggleable())[arg.toInt() - 1].also { runCatching { it.performScrollTo() } }.performClick()
            "cachefile" -> File(compose.activity.cacheDir, "steps-${System.nanoTime()}.bin").writeBytes(ByteArray(arg.toInt()))
            "type" -> compose.onAllNodes(hasSetTextAction() and hasText(arg.substringBefore('=').trim(), substring = true))
                .onFirst().also { runCatching { it.performScrollTo() } }.performTextReplacement(arg.substringAfter('=').trim())
            "scrollto" -> compose.onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToNode(hasText(arg))
            "swipe" -> compose.onAllNodes(hasText(arg), useUnmergedTree = true).onLast().also { runCatching { it.performScrollTo() } }
                .performTouchInput { swipe(center, center.copy(x = center.x - 200f)) }
            "back" -> compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
            "wait" -> {
                // Real time passes for the stand-in's answers, and the main looper's clock moves with it,
                // so the app's delayed work (notices that go, the inbox poll) comes round.
                val ms = arg.toLong()
                val start = System.currentTimeMillis()
                var passed = 0L
                while (passed < ms) {
                    // Time moves in chunks of at most 100 ms, alternating looper time and real
                    // sleep; wait 250 runs as chunks of 100, 100 and 50.
                    val chunk = minOf(100L, ms - passed)
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(chunk))
                    passed += chunk
                    // Sleeps until real time reaches start plus the time passed so far; when
                    // looper work ran longer, the sleep is zero, never negative.
                    Thread.sleep((start + passed - System.currentTimeMillis()).coerceAtLeast(0))
                }
                // Compose's test clock is then moved by the whole wait, so animations and delays
                // in composition move on too.
                compose.mainClock.advanceTimeBy(ms)
            }
            "waitfor" -> runCatching { compose.waitUntil(15_000) { shows(arg) } }
                .onFailure { throw AssertionError("'$arg' not shown within 15 s; the screen: ${screenText()}", it) }
            else -> error("unknown step: $line")
        }
    }

    /** The id of the icon button (clickable, with no text or description in it) inside the row showing [text], or after it. */
    private fun iconButtonBy(text: String, inside: Boolean): Int? {
        // Every root's unmerged tree is flattened depth first, so "after" means later in this
        // order.
        val nodes = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) { nodes += node; node.children.forEach(::walk) }
        compose.onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes().forEach(::walk)
        // A node is labelled if it or any descendant has text or a content description, so an icon
        // button has nothing labelled anywhere beneath it.
        fun SemanticsNode.labelled(): Boolean = config.getOrNull(SemanticsProperties.Text) != null ||
            config.getOrNull(SemanticsProperties.ContentDescription) != null || children.any { it.labelled() }
        fun SemanticsNode.isIconButton() = SemanticsActions.OnClick in config && !labelled()
        // The start node needs a Text entry exactly equal to text. With no such node the result is
        // null, which no node id equals, so the tap fails.
        val start = nodes.indexOfFirst { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
        if (start < 0) return null
        // For tapafter, the first icon button later in the order wins, even if it lies outside the
        // row.
        if (!inside) return nodes.drop(start + 1).firstOrNull { it.isIconButton() }?.id
        // For tapin, the search climbs outwards from the text's parent. At each ancestor it takes
        // the first icon button beneath it, so the nearest enclosing row wins over a larger
        // container.
        var row = nodes[start].parent
        while (row != null) {
            val found = nodes.firstOrNull { it.isIconButton() && generateSequence(it) { p -> p.parent }.any { p -> p.id == row!!.id } }
            if (found != null) return found.id
            row = row.parent
        }
        return null
    }

    /**
     * Matches substrings in the unmerged tree, so shows("Leads") is also true of any longer text
     * that contains it.
     */
    fun shows(text: String): Boolean =
        compose.onAllNodes(hasText(text, substring = true), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

    /** The texts on screen, in tree order, over every window the app shows. */
    fun screenText(): List<String> = compose.onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes().flatMap(::textsOf)

    /** Whether [text] shows in the window that shows [other] (a dialog's window covers the dashboard's). */
    fun showsWith(text: String, other: String): Boolean = compose.onAllNodes(isRoot(), useUnmergedTree = true)
        .fetchSemanticsNodes().map(::textsOf).any { texts -> texts.any { other in it } && texts.any { text in it } }

    /**
     * Field contents are added in brackets, such as [demo], so a printed screen tells typed values
     * apart from labels.
     */
    private fun textsOf(root: SemanticsNode): List<String> {
        val out = mutableListOf<String>()
        fun walk(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
            node.config.getOrNull(SemanticsProperties.EditableText)?.let { out += "[${it.text}]" }
            node.children.forEach(::walk)
        }
        walk(root)
        return out
    }

    fun screenshot(file: File) {
        val view = compose.activity.window.decorView
        // coerceAtLeast(1) keeps createBitmap from being asked for a zero size when the view has
        // not been laid out.
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        compose.runOnUiThread { view.draw(Canvas(bitmap)) }
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}

/**
 * A test of the app from its start: the backend stand-in on 127.0.0.1, the settings emptied (signed out), then
 * MainActivity; [steps] plays a user's steps on it.
 */
abstract class FromTheStart {
    /**
     * JUnit builds a new instance for each test method, so every test gets its own server, closed
     * again in stop().
     */
    protected val stub = BackendStub().start(0)

    val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(SignedOut()).around(compose)

    @After
    fun stop() = stub.stop()

    protected fun steps() = UserSteps(compose, stub.baseUrl)
}

/** Empties the app's settings store (one per process) before the activity starts, so the app starts signed out. */
class SignedOut : ExternalResource() {
    /**
     * runBlocking waits until clearSettings is done, so the store is empty before the activity
     * launches.
     */
    override fun before() = runBlocking { SettingsRepository(RuntimeEnvironment.getApplication()).clearSettings() }
}

@file:JvmMultifileClass
@file:JvmName("MineUiKt")

package app.mine

import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.dp
import app.state2.ComposeHelpers

/*
 * The Mine tab's composables in the shape the compiled Java lambdas call them: an explicit
 * composer, its changed flags and, where arguments have defaults, the defaults mask.
 */

/** [userAvatar] with the composer; bit 2 of [defaults] means the size was left at its default. */
@JvmName("userAvatar")
fun userAvatarCall(text: String, size: Float, composer: Composer, changed: Int, defaults: Int) =
    ComposeHelpers.compose(composer, 0) { if (defaults and 2 != 0) userAvatar(text) else userAvatar(text, size.dp) }

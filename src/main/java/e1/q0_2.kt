/*
 * Exposes LocalIndication as a static field for Java callers.
 */
package e1

import androidx.compose.foundation.Indication
import androidx.compose.foundation.LocalIndication
import androidx.compose.runtime.ProvidableCompositionLocal

/** The foundation's indication local under its R8 name: [a] is LocalIndication. */
object q0_2 {
    /**
     * Reading a.current inside a composition gives the indication provided above that point, or
     * the default one.
     */
    @JvmField
    val a: ProvidableCompositionLocal<Indication> = LocalIndication
}

package k1

import androidx.compose.foundation.layout.Arrangement

/** foundation-layout's Arrangement.HorizontalOrVertical under its R8 name. */
typealias g_2 = Arrangement.HorizontalOrVertical

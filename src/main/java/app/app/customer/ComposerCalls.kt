@file:OptIn(InternalComposeApi::class)

package app.customer

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi

/**
 * The composer's skip test as the customer form sections call it: the forced-run bit first, then
 * whether any input changed.
 */
fun Composer.shouldExecute(changedBit: Int, parametersChanged: Boolean): Boolean =
    shouldExecute(parametersChanged, changedBit)

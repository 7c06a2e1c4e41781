/*
 * Holds a resources theme and an integer id, equal only when both match.
 */
package app.cache.keys

import android.content.res.Resources

data class Key(val theme: Resources.Theme, val id: Int)

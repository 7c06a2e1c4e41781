/*
 * Holds a view and looks up the InputMethodManager through that view's context, throwing if the
 * service is absent.
 */
package app.input

import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * A request to start stylus handwriting in [view], through the system input method manager.
 */
class StylusRequest(val view: View) {
    fun inputMethodManager(): InputMethodManager =
        view.context.getSystemService(InputMethodManager::class.java)!!
}

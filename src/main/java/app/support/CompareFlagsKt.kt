package app.support

import app.fonts.FontStyleRequest

// Returns 0 for plain, 1 for heavy, 2 for italic and 3 for both.
fun compareFlags(request: FontStyleRequest, fontStyle: Int): Int {
    val defaultRequest = FontStyleRequest.DEFAULT
    // Weights equal to the default count as heavy too.
    val heavier = request.weight.compareTo(defaultRequest.weight) >= 0
    // Only style value 1 is treated as italic.
    val isItalic = fontStyle == 1
    return when {
        isItalic && heavier -> 3
        heavier -> 1
        isItalic -> 2
        else -> 0
    }
}

package app.support

import androidx.compose.ui.text.font.FontWeight

// Returns 0 for plain, 1 for heavy, 2 for italic and 3 for both.
fun compareFlags(request: FontWeight, fontStyle: Int): Int {
    val defaultRequest = FontWeight.SemiBold
    // Weights from semi-bold (600) up count as heavy, the platform's bold.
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

/*
 * Calls a static composable by reflection, passing the caller's arguments and then the composer
 * and 0.
 */
package preview

import androidx.compose.runtime.Composer

/**
 * Stands in for ui-tooling's ComposableInvoker (ui-tooling is not among the app's libraries): calls
 * the static composable [methodName] of [className] with [args], the composer and changed flags 0,
 * by reflection.
 */
object PreviewInvoker {
    @JvmStatic
    fun invokeComposable(className: String, methodName: String, composer: Composer, vararg args: Any?) {
        // Picks the first method with that name that takes args plus two parameters, with Composer
        // right after args; if none matches, first throws NoSuchElementException.
        val method = Class.forName(className).declaredMethods.first {
            it.name == methodName && it.parameterTypes.size == args.size + 2 && it.parameterTypes[args.size] == Composer::class.java
        }
        method.isAccessible = true
        method.invoke(null, *args, composer, 0)
    }
}

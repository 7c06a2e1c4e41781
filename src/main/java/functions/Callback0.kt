package functions

/** kotlin.jvm.functions.Function0 under the name the written-out lambda bodies give it. */
typealias Callback0 = Function0<Any?>

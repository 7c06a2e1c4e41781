package functions

/** kotlin.jvm.functions.Function1 under the name the written-out lambda bodies give it. */
typealias Callback1 = Function1<Any?, Any?>

package functions

/** kotlin.jvm.functions.Function2 under the name the written-out lambda bodies give it. */
typealias Callback2 = Function2<Any?, Any?, Any?>

/*
 * Declares two callbacks, one that takes nothing and one that takes an Int and a nullable value.
 */
package t

/**
 * Stands in for ProfileInstaller.DiagnosticsCallback as the shrunk build shaped it: k is
 * onDiagnosticReceived for the one code it was called with (DIAGNOSTIC_PROFILE_IS_COMPRESSED),
 * l is onResultReceived(code, data).
 */
interface e_2 {
    fun k()

    fun l(i: Int, obj: Any?)
}

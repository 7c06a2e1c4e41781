/*
 * Declaration order is the tabs' order, through entries and ordinal.
 */
package app.leadform

/** The two ways the login sheet offers to sign in: account and password, or phone and code. */
enum class LoginMode {
    Account,
    Phone,
}

/*
 * Named type whose getDefaults returns DefaultOptions.DEFAULT unless overridden.
 */
package app.theme;

import app.core.Named;

public interface Configurable extends Named {
    default DefaultOptions getDefaults() {
        return DefaultOptions.DEFAULT;
    }
}

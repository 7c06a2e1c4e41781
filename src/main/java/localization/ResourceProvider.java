/*
 * Wraps the app's string provider so Java code can read it as a field and fetch fixed labels by
 * method name. The constructor builds the StringResolver from that same provider, and both fields
 * are final, so the two always refer to one source. Each label method asks the provider for its
 * string resource on every call.
 */
package localization;

import com.ralmelor.waic.android.R;

import app.dispatch.StringResolver;

/**
 * app.resources.ResourceProvider as the Java copies of lambdas hold it: its strings as a field,
 * plus the few fixed labels they ask for by name.
 */
public final class ResourceProvider {
    public final app.resources.ResourceProvider provider;
    public final StringResolver strings;

    public ResourceProvider(app.resources.ResourceProvider provider) {
        this.provider = provider;
        // Built from the provider passed in, so the resolver and the field above stay paired for
        // the object's life.
        this.strings = new StringResolver(provider);
    }

    /** The description of the key that deletes the last character. */
    public String backspaceLabel() {
        return provider.getString(R.string.waic_backspace);
    }

    /** The product's name, the title of the about section. */
    public String productName() {
        return provider.getString(R.string.app_name);
    }

    /** The label of the keyword search field. */
    public String labelText() {
        return provider.getString(R.string.waic_keywords);
    }

    /** The label of a phone number row. */
    public String phoneLabel() {
        return provider.getString(R.string.waic_phone_number);
    }

    /** The label of an email row. */
    public String emailLabel() {
        return provider.getString(R.string.waic_email);
    }
}

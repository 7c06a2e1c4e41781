/*
 * Keeps only the ModelId taken from a ModelConfig when constructed.
 */
package app.icons;

import app.config.ModelConfig;

public final class StateHolder {

    public final ModelId config;

    public StateHolder(ModelConfig mc) {
        this.config = mc.modelId;
    }
}

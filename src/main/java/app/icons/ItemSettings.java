/*
 * Settings object filled once from a zf builder. Each of its eleven fields is cast from one
 * builder slot. Slots a–d fill id through url, k fills category, and e–j fill label through limit.
 * A slot holding another type throws ClassCastException here.
 */
package app.icons;

import app.icons.f0_2;
import app.icons.zf;

public final class ItemSettings {
    public final String id;
    public final String title;
    public final String description;
    public final String url;
    public final f0_2 category;
    public final String label;
    public final Boolean enabled;
    public final Boolean visible;
    public final Boolean primary;
    public final Integer priority;
    public final Integer limit;

    public ItemSettings(zf builder) {
        this.id = (String) builder.a;
        this.title = (String) builder.b;
        this.description = (String) builder.c;
        this.url = (String) builder.d;
        this.category = (f0_2) builder.k;
        this.label = (String) builder.e;
        this.enabled = (Boolean) builder.f;
        this.visible = (Boolean) builder.g;
        this.primary = (Boolean) builder.h;
        this.priority = (Integer) builder.i;
        this.limit = (Integer) builder.j;
    }
}

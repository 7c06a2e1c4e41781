/*
 * A Collection that also exposes a Set of keys through keySet().
 */
package app.icons;

import java.util.Collection;
import java.util.Set;

public interface KeySetCollection extends Collection {
   Set keySet();
}

/*
 * Merges any number of Navigation objects into one. No arguments give an EmptyNavigation, a single
 * argument is returned unwrapped, and two or more are wrapped in a ListNavigation.
 */
package app.icons;

import camera.surface.EmptyNavigation;
import camera.surface.ListNavigation;
import camera.surface.Navigation;
import java.util.Arrays;
import java.util.List;

public abstract class NavigationCombiner {
    public static Navigation combine(Navigation... navigations) {
        List list = Arrays.asList(navigations);
        if (list.isEmpty()) {
            return new EmptyNavigation();
        }
        if (list.size() == 1) {
            return (Navigation) list.get(0);
        }
        return new ListNavigation(list);
    }
}

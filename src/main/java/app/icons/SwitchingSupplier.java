/*
 * Supplier whose get result depends on kind, fixed at construction. Kinds 0 to 3 cast payload to
 * CanvasState and request a transport on a json or proto column with a chosen transformer. Any
 * other kind treats payload as a class name and reflectively creates a Registrar from it.
 */
package app.icons;

import android.util.Log;
import app.dispatch.CanvasState;
import app.dispatch.ChatHeaderRow;
import app.support.Transforms;
import components.ComponentException;
import components.Registrar;
import java.lang.reflect.InvocationTargetException;
import providers.Source;
import transport.Column;

public final class SwitchingSupplier implements Source {
   public final int kind;
   public final Object payload;

   public SwitchingSupplier(int kind, Object payload) {
      this.kind = kind;
      this.payload = payload;
   }

   public final Object get() {
      // Kinds 0 and 2 use the json column, and 1 and 3 use proto. Kinds 0 and 1 get new
      // PayloadTransformer instances (3 and 2), and kinds 2 and 3 use the shared Transforms
      // constants.
      switch (kind) {
         case 0:
            return ((CanvasState)payload).getTransport(new Column("json"), new PayloadTransformer(3));
         case 1:
            return ((CanvasState)payload).getTransport(new Column("proto"), new PayloadTransformer(2));
         case 2:
            return ((CanvasState)payload).getTransport(new Column("json"), Transforms.JSON);
         case 3:
            return ((CanvasState)payload).getTransport(new Column("proto"), Transforms.PROTO);
         default:
            // In the default branch payload must be a String, or this cast throws a
            // ClassCastException.
            final String s = (String)this.payload;
            Registrar registrar = null;
            try {
               Class<?> clazz = Class.forName(s);
               if (Registrar.class.isAssignableFrom(clazz)) {
                     // This needs a no-argument constructor. Without one, NoSuchMethodException is
                     // wrapped below in a ComponentException.
                     registrar = (Registrar) clazz.getDeclaredConstructor().newInstance();
                } else {
                     // A class that loads but is not a Registrar raises ComponentException naming
                     // the class.
                     throw new ComponentException("Class " + s + " is not an instance of com.google.firebase.components.ComponentRegistrar");
                }
            } catch (ClassNotFoundException e) {
               // A class that cannot be found is only logged, and get then returns null.
               Log.w("ComponentDiscovery", "Class " + s + " is not an found.");
            } catch (IllegalAccessException iae) {
                throw new ComponentException(EnterpriseCallbacks.concat("Could not instantiate ", s, "."), iae);
            } catch (InstantiationException ie) {
                throw new ComponentException(EnterpriseCallbacks.concat("Could not instantiate ", s, "."), ie);
            } catch (NoSuchMethodException nsme) {
                throw new ComponentException(ChatHeaderRow.concat("Could not instantiate ", s), nsme);
            } catch (InvocationTargetException ite) {
                throw new ComponentException(ChatHeaderRow.concat("Could not instantiate ", s), ite);
            }
            return registrar;
      }
   }
}

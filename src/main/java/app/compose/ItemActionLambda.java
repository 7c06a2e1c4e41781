/*
 * Forwards a CustomerProfileRecord to a callback when invoked. Pages 0 to 2 forward it every time.
 * Page 3, set by the two-argument constructor, and any higher page forward it only if
 * ContactFormKt.hasContactInfo accepts the profile.
 */
package app.compose;

import app.customer.ContactFormKt;
import app.model.CustomerProfileRecord;

public final class ItemActionLambda implements kotlin.jvm.functions.Function0 {
   public final kotlin.jvm.functions.Function1 onClick;
   public final CustomerProfileRecord item;
   public final int page;

   public ItemActionLambda(kotlin.jvm.functions.Function1 onClick, CustomerProfileRecord item, int page) {
      this.page = page;
      this.onClick = onClick;
      this.item = item;
   }

   @Override
   public final Object invoke() {
      switch (this.page) {
         case 0:
         case 1:
         case 2:
            this.onClick.invoke(this.item);
            return db.f0_2.a;
         default:
            CustomerProfileRecord profile = this.item;
            // Only forwards the profile when it has contact details.
            if (ContactFormKt.hasContactInfo(profile)) {
               this.onClick.invoke(profile);
            }

            return db.f0_2.a;
      }
   }

   /**
    * Argument order is item then callback, the reverse of the three-argument constructor.
    */
   public ItemActionLambda(CustomerProfileRecord item, kotlin.jvm.functions.Function1 onClick) {
      this.page = 3;
      this.item = item;
      this.onClick = onClick;
   }
}

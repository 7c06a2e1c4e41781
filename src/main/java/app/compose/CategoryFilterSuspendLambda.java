/*
 * Runs a coroutine body that sets a loading flag and then calls a callback, but only when the
 * current top-bar action request targets one feature. page picks the feature: 0 is
 * CustomerSentiment, 1 is GrowthInsight, 2 is OpportunityRadar, and any other value is
 * MonthlyReport. invoke builds a fresh copy through create with the given continuation and runs
 * invokeSuspend on it with Unit. create carries over the request, callback, loading state and
 * page, so each run keeps the variant it was made for.
 */
package app.compose;

import app.business.BusinessTopBarActionRequest;
import app.state.BusinessFeature;
import app.icons.ab;

public final class CategoryFilterSuspendLambda extends kb.i_2 implements rb.e_2 {
   public final BusinessTopBarActionRequest startMonth;
   public final rb.a_2 endMonth;
   public final androidx.compose.runtime.MutableState isLoading;
   public final int page;

   public CategoryFilterSuspendLambda(BusinessTopBarActionRequest startMonth, rb.a_2 endMonth, androidx.compose.runtime.MutableState isLoading, ib.c_2 continuation, int page) {
      super(2, continuation);
      this.page = page;
      this.startMonth = startMonth;
      this.endMonth = endMonth;
      this.isLoading = isLoading;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Each variant reacts to the request only when it targets its own feature.
      switch (this.page) {
         case 0: {
            jb.a_2 suspended = jb.a_2.COROUTINE_SUSPENDED;
            ab.b(result);
            // A null request yields null here, which equals no feature, so nothing happens; the
            // same holds when the request names another feature.
            if ((this.startMonth == null ? null : this.startMonth.feature) == BusinessFeature.CustomerSentiment) {
               // The loading flag is set before the callback runs, so anything the callback reads
               // already sees loading as true.
               this.isLoading.setValue(Boolean.TRUE);
               this.endMonth.invoke();
            }

            return db.f0_2.a;
         }
         case 1: {
            jb.a_2 suspended = jb.a_2.COROUTINE_SUSPENDED;
            ab.b(result);
            if ((this.startMonth == null ? null : this.startMonth.feature) == BusinessFeature.GrowthInsight) {
               this.isLoading.setValue(Boolean.TRUE);
               this.endMonth.invoke();
            }

            return db.f0_2.a;
         }
         case 2: {
            jb.a_2 suspended = jb.a_2.COROUTINE_SUSPENDED;
            ab.b(result);
            if ((this.startMonth == null ? null : this.startMonth.feature) == BusinessFeature.OpportunityRadar) {
               this.isLoading.setValue(Boolean.TRUE);
               this.endMonth.invoke();
            }

            return db.f0_2.a;
         }
         default: {
            jb.a_2 suspended = jb.a_2.COROUTINE_SUSPENDED;
            ab.b(result);
            if ((this.startMonth == null ? null : this.startMonth.feature) == BusinessFeature.MonthlyReport) {
               this.isLoading.setValue(Boolean.TRUE);
               this.endMonth.invoke();
            }

            return db.f0_2.a;
         }
      }
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      int variant = this.page;
      switch (variant) {
         case 0: {
            // Works on a new instance rather than this one, so the fields are read from the copy
            // that create made with this continuation.
            CategoryFilterSuspendLambda lambda = (CategoryFilterSuspendLambda)this.create((kotlinx.coroutines.CoroutineScope)scope, ib.c_2.of(continuation));
            kotlin.Unit unit = db.f0_2.a;
            // The value invokeSuspend returns is dropped and Unit is returned instead, which
            // matches because every branch of the body returns Unit.
            lambda.invokeSuspend(unit);
            return unit;
         }
         case 1: {
            CategoryFilterSuspendLambda lambda = (CategoryFilterSuspendLambda)this.create((kotlinx.coroutines.CoroutineScope)scope, ib.c_2.of(continuation));
            kotlin.Unit unit = db.f0_2.a;
            lambda.invokeSuspend(unit);
            return unit;
         }
         case 2: {
            CategoryFilterSuspendLambda lambda = (CategoryFilterSuspendLambda)this.create((kotlinx.coroutines.CoroutineScope)scope, ib.c_2.of(continuation));
            kotlin.Unit unit = db.f0_2.a;
            lambda.invokeSuspend(unit);
            return unit;
         }
         default: {
            CategoryFilterSuspendLambda lambda = (CategoryFilterSuspendLambda)this.create((kotlinx.coroutines.CoroutineScope)scope, ib.c_2.of(continuation));
            kotlin.Unit unit = db.f0_2.a;
            lambda.invokeSuspend(unit);
            return unit;
         }
      }
   }

   @Override
   public final ib.c_2 create(Object value, ib.c_2 continuation) {
      switch (this.page) {
         case 0: {
            androidx.compose.runtime.MutableState loading = this.isLoading;
            return new CategoryFilterSuspendLambda(this.startMonth, this.endMonth, loading, continuation, 0);
         }
         case 1: {
            androidx.compose.runtime.MutableState loading = this.isLoading;
            return new CategoryFilterSuspendLambda(this.startMonth, this.endMonth, loading, continuation, 1);
         }
         case 2: {
            androidx.compose.runtime.MutableState loading = this.isLoading;
            return new CategoryFilterSuspendLambda(this.startMonth, this.endMonth, loading, continuation, 2);
         }
         default: {
            androidx.compose.runtime.MutableState loading = this.isLoading;
            // The default case writes page 3, so a page above 3 becomes 3 in the copy; both still
            // run the MonthlyReport branch.
            return new CategoryFilterSuspendLambda(this.startMonth, this.endMonth, loading, continuation, 3);
         }
      }
   }
}

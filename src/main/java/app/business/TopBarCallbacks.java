/*
 * Holds thirteen callbacks for the top bar as one immutable value: ten take no argument, and three
 * take an ActivityResult, a BusinessFeature or a DetailPage. Equality, hashing and the string form
 * each walk all thirteen fields in declaration order, so two instances are equal only when every
 * handler pair is equal by its own equals. Adding, removing or reordering a field means changing
 * the constructor and all three of these methods together.
 */
package app.business;

import androidx.activity.result.ActivityResult;
import app.state.BusinessFeature;
import app.state.DetailPage;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TopBarCallbacks {
   public final Function0<Unit> onCloseLead;
   public final Function0<Unit> onCloseCustomer;
   public final Function0<Unit> onCloseMessageChat;
   public final Function0<Unit> onCloseOpportunityRadarReport;
   public final Function0<Unit> onCloseVisitMonthlyReportDetail;
   public final Function0<Unit> onCloseCustomerOpinionDetail;
   public final Function0<Unit> onBackFromMinePage;
   public final Function1<ActivityResult, Unit> onQrScanResult;
   public final Function0<Unit> onCreateAiConversationMessage;
   public final Function0<Unit> onCreateCustomer;
   public final Function1<BusinessFeature, Unit> onBusinessTopBarAction;
   public final Function1<DetailPage, Unit> onSelectCustomerDetailPage;
   public final Function0<Unit> onCreateCustomerVisitRecord;

   /**
    * Every argument must be non-null, because equals and hashCode call methods on each field and a
    * null handler makes them throw NullPointerException.
    */
   public TopBarCallbacks(
      Function0<Unit> onCloseLead,
      Function0<Unit> onCloseCustomer,
      Function0<Unit> onCloseMessageChat,
      Function0<Unit> onCloseOpportunityRadarReport,
      Function0<Unit> onCloseVisitMonthlyReportDetail,
      Function0<Unit> onCloseCustomerOpinionDetail,
      Function0<Unit> onBackFromMinePage,
      Function1<ActivityResult, Unit> onQrScanResult,
      Function0<Unit> onCreateAiConversationMessage,
      Function0<Unit> onCreateCustomer,
      Function1<BusinessFeature, Unit> onBusinessTopBarAction,
      Function1<DetailPage, Unit> onSelectCustomerDetailPage,
      Function0<Unit> onCreateCustomerVisitRecord
   ) {
      this.onCloseLead = onCloseLead;
      this.onCloseCustomer = onCloseCustomer;
      this.onCloseMessageChat = onCloseMessageChat;
      this.onCloseOpportunityRadarReport = onCloseOpportunityRadarReport;
      this.onCloseVisitMonthlyReportDetail = onCloseVisitMonthlyReportDetail;
      this.onCloseCustomerOpinionDetail = onCloseCustomerOpinionDetail;
      this.onBackFromMinePage = onBackFromMinePage;
      this.onQrScanResult = onQrScanResult;
      this.onCreateAiConversationMessage = onCreateAiConversationMessage;
      this.onCreateCustomer = onCreateCustomer;
      this.onBusinessTopBarAction = onBusinessTopBarAction;
      this.onSelectCustomerDetailPage = onSelectCustomerDetailPage;
      this.onCreateCustomerVisitRecord = onCreateCustomerVisitRecord;
   }

   @Override
   public final boolean equals(Object other) {
      // The same reference short-circuits to true, and any argument that is not a TopBarCallbacks,
      // including null, gives false.
      if (this != other) {
         if (other instanceof TopBarCallbacks) {
            TopBarCallbacks that = (TopBarCallbacks)other;
            // The comparison stops at the first unequal pair. A lambda that does not override
            // equals matches only itself, so rebuilding even one handler as a new lambda instance
            // makes the whole value unequal to the old one.
            if (this.onCloseLead.equals(that.onCloseLead)
               && this.onCloseCustomer.equals(that.onCloseCustomer)
               && this.onCloseMessageChat.equals(that.onCloseMessageChat)
               && this.onCloseOpportunityRadarReport.equals(that.onCloseOpportunityRadarReport)
               && this.onCloseVisitMonthlyReportDetail.equals(that.onCloseVisitMonthlyReportDetail)
               && this.onCloseCustomerOpinionDetail.equals(that.onCloseCustomerOpinionDetail)
               && this.onBackFromMinePage.equals(that.onBackFromMinePage)
               && this.onQrScanResult.equals(that.onQrScanResult)
               && this.onCreateAiConversationMessage.equals(that.onCreateAiConversationMessage)
               && this.onCreateCustomer.equals(that.onCreateCustomer)
               && this.onBusinessTopBarAction.equals(that.onBusinessTopBarAction)
               && this.onSelectCustomerDetailPage.equals(that.onSelectCustomerDetailPage)
               && this.onCreateCustomerVisitRecord.equals(that.onCreateCustomerVisitRecord)) {
               return true;
            }

            return false;
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // Standard 31-multiplier fold over all fields in declaration order, with int overflow
      // wrapping silently. For two fields hashing to 1 and 2, the first step gives 1 * 31 + 2 =
      // 33, which is then multiplied by 31 before the next field is added. Equal instances get
      // equal hashes because equals compares the same fields.
      return (((((((((((this.onCloseLead.hashCode() * 31
                                    + this.onCloseCustomer.hashCode()) * 31
                                 + this.onCloseMessageChat.hashCode()) * 31
                              + this.onCloseOpportunityRadarReport.hashCode()) * 31
                           + this.onCloseVisitMonthlyReportDetail.hashCode()) * 31
                        + this.onCloseCustomerOpinionDetail.hashCode()) * 31
                     + this.onBackFromMinePage.hashCode()) * 31
                  + this.onQrScanResult.hashCode()) * 31
               + this.onCreateAiConversationMessage.hashCode()) * 31
            + this.onCreateCustomer.hashCode()) * 31
         + this.onBusinessTopBarAction.hashCode()) * 31
         + this.onSelectCustomerDetailPage.hashCode()) * 31
         + this.onCreateCustomerVisitRecord.hashCode();
   }

   @Override
   public final String toString() {
      // The printed label is WaicTopBarCallbacks, followed by each field name and its handler's
      // own toString.
      return "WaicTopBarCallbacks(onCloseLead="
         + this.onCloseLead
         + ", onCloseCustomer="
         + this.onCloseCustomer
         + ", onCloseMessageChat="
         + this.onCloseMessageChat
         + ", onCloseOpportunityRadarReport="
         + this.onCloseOpportunityRadarReport
         + ", onCloseVisitMonthlyReportDetail="
         + this.onCloseVisitMonthlyReportDetail
         + ", onCloseCustomerOpinionDetail="
         + this.onCloseCustomerOpinionDetail
         + ", onBackFromMinePage="
         + this.onBackFromMinePage
         + ", onQrScanResult="
         + this.onQrScanResult
         + ", onCreateAiConversationMessage="
         + this.onCreateAiConversationMessage
         + ", onCreateCustomer="
         + this.onCreateCustomer
         + ", onBusinessTopBarAction="
         + this.onBusinessTopBarAction
         + ", onSelectCustomerDetailPage="
         + this.onSelectCustomerDetailPage
         + ", onCreateCustomerVisitRecord="
         + this.onCreateCustomerVisitRecord
         + ")";
   }
}

/*
 * Bundles the event handlers a customer screen passes down: opening, creating and saving
 * customers, and switching detail pages. It also covers editing and transcribing visit input,
 * creating a visit, opening a lead, and reporting the outcome of copying a contact, dialing or
 * opening a map.
 */
package app.customer

import app.customer.CustomerProfileDraft as CustomerProfileUpdate
import app.model.CustomerProfileRecord as CustomerRecord
import app.model.LeadRecord
import app.state.DetailPage as CustomerDetailPage

/**
 * As a data class, equality compares every handler in turn, so two copies built with fresh lambdas
 * are not equal.
 */
data class CustomerScreenCallbacks(
    @JvmField val onOpenCustomer: (String?) -> Unit,
    @JvmField val onCreateCustomer: (CustomerProfileUpdate) -> Unit,
    @JvmField val onProfileSave: (CustomerRecord, CustomerProfileUpdate) -> Unit,
    @JvmField val onDetailPageChange: (CustomerDetailPage) -> Unit,
    @JvmField val onVisitInputChange: (String) -> Unit,
    @JvmField val onTranscribeVisitAudio: (String) -> Unit,
    @JvmField val onCreateCustomerVisit: () -> Unit,
    @JvmField val onCustomerWechatMissing: () -> Unit,
    @JvmField val onWechatCopied: () -> Unit,
    @JvmField val onWechatUnavailable: () -> Unit,
    @JvmField val onCustomerPhoneMissing: () -> Unit,
    @JvmField val onDialerUnavailable: () -> Unit,
    @JvmField val onCustomerMapMissing: () -> Unit,
    @JvmField val onAmapUnavailable: () -> Unit,
    /** A lead of the open customer was tapped: it opens on the Leads tab. */
    @JvmField val onOpenLead: (LeadRecord) -> Unit,
)

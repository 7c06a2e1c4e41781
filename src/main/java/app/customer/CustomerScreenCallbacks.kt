package app.customer

/**
 * Every event the customer screen raises goes up through these lambdas; the screen keeps no state
 * of its own for them.
 */
data class CustomerScreenCallbacks(
    val onOpenCustomer: (String?) -> Unit,
    val onCreateCustomer: (String) -> Unit,
    val onProfileSave: (CustomerRecord, CustomerProfileUpdate) -> Unit,
    val onDetailPageChange: (CustomerDetailPage) -> Unit,
    val onVisitInputChange: (String) -> Unit,
    val onTranscribeVisitAudio: (String) -> Unit,
    val onCreateCustomerVisit: () -> Unit,
    val onCustomerWechatMissing: () -> Unit,
    val onWechatCopied: () -> Unit,
    val onWechatUnavailable: () -> Unit,
    val onCustomerPhoneMissing: () -> Unit,
    val onDialerUnavailable: () -> Unit,
    val onCustomerMapMissing: () -> Unit,
    val onAmapUnavailable: () -> Unit,
)

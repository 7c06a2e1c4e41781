package app.customer

/** The editable fields of a customer profile, in the order the profile form lists them. */
enum class CustomerField {
    Name,
    Salutation,
    Gender,
    Phone,
    Wechat,
    Email,
    ContactRole,
    CompanyName,
    CompanySize,
    BudgetRange,
    PurchaseTimeline,
    Location,
    NextFollowUp,
    Tags,
    Remark,
}

package errors

/** kotlin.NoWhenBranchMatchedException under the name the written-out code gives it. */
typealias MissingBranchError = NoWhenBranchMatchedException

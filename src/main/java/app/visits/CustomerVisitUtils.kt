package app.visits

import app.model.CustomerProfileRecord

/**
 * Visit figures of a customer profile.
 */
object CustomerVisitUtils {
    /**
     * The customer's number of visits: the server's count, or the number of visit records held
     * when more are held than it counts.
     */
    @JvmStatic
    fun visitCount(customer: CustomerProfileRecord): Int = maxOf(customer.visitCount, customer.visitRecords.size)
}

@file:JvmMultifileClass
@file:JvmName("ContactFormKt")

package app.customer

import app.model.LeadRecord
import app.resources.ResourceProvider
import com.ralmelor.waic.android.R

/** The lead's name, else its salutation, else "Unnamed lead". */
fun leadDisplayName(lead: LeadRecord, resources: ResourceProvider): String =
    lead.name.trim().ifBlank { lead.salutation.trim() }.ifBlank { resources.getString(R.string.waic_unnamed_lead) }

@file:JvmMultifileClass
@file:JvmName("RadarScreensKt")

package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.model.CustomerOpinionRecord
import app.model.VisitMonthlyReportRecord

/** The monthly visit report's card under the name the Java restart lambdas call it by. */
@Composable
fun MonthlyReportCard(
    record: VisitMonthlyReportRecord,
    isSelected: Boolean,
    isMarked: Boolean,
    modifier: Modifier,
    onClick: () -> Unit,
) = ReportCard(record, isSelected, isMarked, modifier, onClick)

/** The customer opinion report's card under the name the Java restart lambdas call it by. */
@Composable
fun OpinionReportCard(
    record: CustomerOpinionRecord,
    isSelected: Boolean,
    isMarked: Boolean,
    modifier: Modifier,
    onClick: () -> Unit,
) = ReportCard(record, isSelected, isMarked, modifier, onClick)

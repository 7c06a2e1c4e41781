/*
 * Fills Compose lazy lists for several pages, places children during layout, or handles an
 * hour-picker change, all through one Function1 whose caseIndex picks the branch. The six Any?
 * fields are slots whose meaning depends on caseIndex. Each branch casts them back to the types it
 * needs, so a slot filled with the wrong type fails with ClassCastException only when invoke runs.
 * Cases 0 to 4 expect p1 to be a LazyListScope and add items whose content is wrapped by
 * composableLambdaInstance. Case 5 expects a PlacementScope, and any other index treats p1 as an
 * Int.
 */
package app.compose

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Placeable.PlacementScope
import app.calendar.HourEntry
import app.calendar.HourStep
import app.calendar.OffsetEntry
import app.calendar.PickerUtils
import app.customer.ContentTypeLambda
import app.customer.EmptyStateItem
import app.customer.ListItemContent3
import app.layout.PlacementHelper
import app.layout.PlacementState
import app.leadform.DropdownMenuContent
import app.list.ItemIndexLambda
import app.mine.AccountSectionContent
import app.mine.AccountSettingsContent
import app.mine.NotificationSettingsSection
import app.mine.PermissionSettingsContent
import app.mine.PrivacySettingsContent
import app.mine.ProfileEditContent
import app.mine.SettingsAccountContent
import app.model.UserSummary
import app.money.MoneyAmount
import app.records.ItemKeyLambda
import app.resources.ResourceProvider
import app.result.ResultHolder
import app.state.BusinessUiState
import app.state.RecordsUiState
import app.state.WaicUiState
import app.state2.MutableState2
import app.time.PaymentOptions
import app.util.CountingLatch
import kotlin.jvm.internal.Ref

// One class for several captured lambdas; caseIndex selects the body that runs.
class PageContentLambda(
    val lastRefreshedTime: Any?,
    val currentPage: Any?,
    val currentPageSize: Any?,
    val showFullDescriptionDialog: Any?,
    val showCustomerTypeDialog: Any?,
    val viewModel: Any?,
    val caseIndex: Int
) : Function1<Any?, Unit> {

    /**
     * Builds case 4, the payment record list. Arguments are stored in a different order than
     * declared, so onRemoveRecord lands in currentPageSize and resourceProvider in viewModel,
     * which is where case 4 reads them back.
     */
    constructor(
        paymentMetrics: ArrayList<*>,
        paymentRecords: List<*>,
        paymentRecordsToDelete: MutableState2,
        showDeleteConfirmDialog: RecordsUiState,
        resourceProvider: ResourceProvider,
        onRemoveRecord: Function1<Any?, Unit>
    ) : this(paymentMetrics, paymentRecords, onRemoveRecord, paymentRecordsToDelete, showDeleteConfirmDialog, resourceProvider, 4)

    /**
     * Builds case 3: activity goes to lastRefreshedTime, onTabChange to currentPage, state to
     * showCustomerTypeDialog and record to viewModel, matching the casts in that branch.
     */
    constructor(
        activity: ResourceProvider,
        state: WaicUiState,
        onClick: Function1<Any?, Unit>,
        onDismiss: Function1<Any?, Unit>,
        record: Context,
        onTabChange: Function0<Unit>
    ) : this(activity, onTabChange, onClick, onDismiss, state, record, 3)

    /**
     * The type of p1 depends on the branch, and a caseIndex outside 0 to 5 falls into the
     * hour-picker branch rather than doing nothing.
     */
    override fun invoke(p1: Any?){
        when (caseIndex) {
            0 -> {
                val state = lastRefreshedTime as BusinessUiState
                val analytics = currentPage as Function0<Unit>
                val onClick = currentPageSize as Function1<Any?, Unit>
                val onDismiss = showFullDescriptionDialog as Function1<Any?, Unit>
                val onEdit = showCustomerTypeDialog as Function1<Any?, Unit>
                val imageUri = viewModel as Function1<Any?, Unit>
                (p1 as LazyListScope).apply {
                    // Two fixed items: the first gets the state, the Function0 and three
                    // callbacks, and the second gets the state and the callback held in viewModel.
                    item(content = composableLambdaInstance(606596220, true, ItemContentRenderer(state, analytics, onClick, onDismiss, onEdit, 0)))
                    item(content = composableLambdaInstance(-29765581, true, ItemContentRouter(state, imageUri, 1)))
                }
            }
            1 -> {
                val currentAccount = lastRefreshedTime as UserSummary?
                val resourceProvider = currentPage as ResourceProvider
                // The value of showEditDialog must hold a Boolean, because the branch below casts
                // it without a null check.
                val showEditDialog = currentPageSize as MutableState2
                val editedUsername = showFullDescriptionDialog as MutableState2
                val paymentRecordsMap = showCustomerTypeDialog as MutableState2
                val selectedTaskId = viewModel as Function2<Any?, Any?, Unit>
                (p1 as LazyListScope).apply {
                    // Exactly one of three layouts is added. With no account there is a single
                    // settings item, with the edit dialog open there is the edit form and its
                    // dropdown, and otherwise there is a menu section and two account sections.
                    if (currentAccount == null) {
                        item(content = composableLambdaInstance(-41100095, true, AccountSettingsContent(resourceProvider, 0)))
                    } else if (showEditDialog.value as Boolean) {
                        item(content = composableLambdaInstance(-1099965590, true, ProfileEditContent(resourceProvider, editedUsername, paymentRecordsMap, 1)))
                        item(content = composableLambdaInstance(884179411, true, DropdownMenuContent(editedUsername, currentAccount, paymentRecordsMap, showEditDialog, selectedTaskId, resourceProvider)))
                    } else {
                        item(content = composableLambdaInstance(-2070664895, true, MenuSectionContent(currentAccount, showEditDialog, editedUsername)))
                        item(content = composableLambdaInstance(-1322232342, true, AccountSectionContent(resourceProvider, currentAccount, 2)))
                        item(content = composableLambdaInstance(701267209, true, AccountSectionContent(resourceProvider, currentAccount, 3)))
                    }
                }
            }
            2 -> {
                val state = lastRefreshedTime as ResourceProvider
                val user = currentPage as WaicUiState
                val context = currentPageSize as Function1<Any?, Unit>
                val onClick = showFullDescriptionDialog as Function1<Any?, Unit>
                val onRequest = showCustomerTypeDialog as Function1<Any?, Unit>
                val onDismiss = viewModel as Context
                (p1 as LazyListScope).apply {
                    // Two items: notification settings, then permission settings, which receives
                    // the Context taken from viewModel.
                    item(content = composableLambdaInstance(-1482585146, true, NotificationSettingsSection(state, user, context, onClick, onRequest, 0)))
                    item(content = composableLambdaInstance(-1586040515, true, PermissionSettingsContent(state, onDismiss, 1)))
                }
            }
            3 -> {
                val state = lastRefreshedTime as ResourceProvider
                val user = showCustomerTypeDialog as WaicUiState
                val onClick = currentPageSize as Function1<Any?, Unit>
                val onDismiss = showFullDescriptionDialog as Function1<Any?, Unit>
                val analytics = viewModel as Context
                val onRequest = currentPage as Function0<Unit>
                (p1 as LazyListScope).apply {
                    // Three items in order: privacy, permissions with the Context, then account
                    // settings with the callback that came in as onTabChange.
                    item(content = composableLambdaInstance(1413994525, true, PrivacySettingsContent(state, user, onClick, onDismiss, 0)))
                    item(content = composableLambdaInstance(-1075323578, true, PermissionSettingsContent(state, analytics, 0)))
                    item(content = composableLambdaInstance(-1560268827, true, SettingsAccountContent(state, user, onRequest, 0)))
                }
            }
            4 -> {
                val paymentMetrics = lastRefreshedTime as ArrayList<*>
                val paymentRecords = currentPage as List<*>
                val paymentRecordsToDelete = showFullDescriptionDialog as MutableState2
                val showDeleteConfirmDialog = showCustomerTypeDialog as RecordsUiState
                val resourceProvider = viewModel as ResourceProvider
                val onRemoveRecord = currentPageSize as Function1<Any?, Unit>
                (p1 as LazyListScope).apply {
                    // The header item is always added first, before either the empty state or the
                    // metric rows.
                    item(content = composableLambdaInstance(1850704081, true, ListItemContent3(paymentRecords, paymentRecordsToDelete, 1)))
                    // Emptiness is judged by paymentMetrics, not paymentRecords, so an empty
                    // metrics list shows the empty state even when records exist.
                    if (paymentMetrics.isEmpty()) {
                        item(content = composableLambdaInstance(-1117984404, true, EmptyStateItem(showDeleteConfirmDialog, resourceProvider, 1)))
                    } else {
                        // count, key and contentType all read paymentMetrics, so they stay
                        // consistent with each other. For example, three metrics give rows at
                        // indices 0, 1 and 2.
                        items(count = paymentMetrics.size, key = ItemIndexLambda(CountingLatch(23), 4, paymentMetrics), contentType = ContentTypeLambda(paymentMetrics, 1), itemContent = composableLambdaInstance(802480018, true, ItemKeyLambda(paymentMetrics, onRemoveRecord, 3)))
                    }
                }
            }
            5 -> {
                // Case 5 runs in a layout's placement step, and each measured placeable is placed
                // together with the measurable at the same index.
                val placeables = lastRefreshedTime as Array<Placeable?>
                val infos = currentPage as List<Measurable>
                val placementHelper = currentPageSize as MeasureScope
                // yPos and totalHeight are shared IntRef holders, and their current element values
                // are read at the moment each child is placed.
                val yPos = showFullDescriptionDialog as Ref.IntRef
                val totalHeight = showCustomerTypeDialog as Ref.IntRef
                val shadowState = viewModel as PlacementState
                val scope = p1 as PlacementScope
                var idx = 0
                // infos needs at least as many entries as placeables, and every placeable must be
                // non-null here, because each one is cast to Placeable and paired by index.
                placeables.forEach { placeable ->
                    PlacementHelper.place(scope, placeable as Placeable, infos[idx], placementHelper.layoutDirection, yPos.element, totalHeight.element, shadowState.offset)
                    idx++
                }
            }
            else -> {
                // In this branch p1 is the picked hour as an Int, and it also serves as the
                // fallback hour when no table entry matches.
                val intervalHours = lastRefreshedTime as ResultHolder
                val monthToOptionMap = currentPage as List<HourEntry>
                val paymentOptionToDayMap = currentPageSize as List<OffsetEntry>
                val deliveryOptionToDayRange = showFullDescriptionDialog as MutableState2
                val deliveryOptionToHourMap = showCustomerTypeDialog as MutableState2
                val deliveryMethodToHourMap = viewModel as Function2<Any?, Any?, Unit>
                val p1 = p1 as Int
                // When findIndex returns null nothing is reported and the callback is not invoked.
                val it = PickerUtils.findIndex(intervalHours, monthToOptionMap, paymentOptionToDayMap, deliveryOptionToDayRange, deliveryOptionToHourMap, p1)
                val option = intervalHours.options as PaymentOptions
                if (it != null) {
                    val index = it.toInt()
                    // The amount is derived from the MoneyAmount currently held in
                    // deliveryOptionToDayRange, at the found index.
                    val amount = PickerUtils.amountAt(deliveryOptionToDayRange.value as MoneyAmount, index)
                    // With HOUR_24 the hour comes from the HourEntry keyed by the index; otherwise
                    // it comes from the OffsetEntry keyed by the amount's minute. For example,
                    // with HOUR_24, index 3 and an entry 3 to 15, the hour is 15; with no entry
                    // for 3 it is p1.
                    val hours = if (option == PaymentOptions.HOUR_24) {
                        monthToOptionMap.find { m -> m.key == index }?.value ?: p1
                    } else {
                        paymentOptionToDayMap.find { x -> x.key == PickerUtils.minuteOf(amount) }?.value ?: p1
                    }
                    // The callback receives the new step together with the option that chose the
                    // lookup table.
                    deliveryMethodToHourMap.invoke(HourStep(amount, hours), option)
                }
            }
        }
    }
}

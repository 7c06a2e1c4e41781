/*
 * Runs one suspending RemoteStore API call chosen by caseId, with the three constructor arguments
 * cast to that call's parameters. invoke asks create for a fresh copy with the same arguments and
 * id, then drives its invokeSuspend. At label 0 the body builds any request object, moves label to
 * 1 and starts the call with this object as its continuation; at label 1 it takes the resumed
 * value or rethrows the failure. Ids 2 to 9 hand back the API result unchanged, while every other
 * id logs in and yields the user from the response. The casts are unchecked, so a wrong argument
 * type only shows up as a ClassCastException when the body runs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.ui2

import app.chat.RemoteStore
import app.model.AuthLoginRequest
import app.model.AuthMeResponse
import app.model.ContentDraftRecord
import app.model.ContentDraftUpdateRequest
import app.model.CustomerProfileRequest
import app.model.KbItemRequest
import app.model.OpportunityRadarRequest
import app.model.ProjectUpdateRequest
import app.model.PromptProfile
import app.model.UserUpdateRequest
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

// One suspend lambda class shared by several call sites; caseId selects the body that runs.
// The library bodies R8 had merged into it (cases 0 and 1) stand in MergedSuspendCallContinuation.
internal class SuspendCallContinuation(
    val arg0: Any?,
    val arg1: Any?,
    val arg2: Any?,
    completion: Continuation<*>?,
    val caseId: Int
) : SuspendLambda(1, completion as Continuation<Any?>?), Function1<Continuation<Any?>, Any?> {
    /**
     * Coroutine step: 0 before the call and 1 after it was started; any other value throws. Each
     * copy from create starts at 0.
     */
    var label: Int = 0

    /**
     * Copies keep arg0 to arg2, and ids 0 to 9 stay as they are; any other id becomes 10, which
     * runs the same login body as every other unlisted id.
     */
    override fun create(completion: Continuation<*>): Continuation<Unit> {
        return when (caseId) {
            0 -> SuspendCallContinuation(arg0, arg1, arg2, completion, 0)
            1 -> SuspendCallContinuation(arg0, arg1, arg2, completion, 1)
            2 -> SuspendCallContinuation(arg0, arg1, arg2, completion, 2)
            3 -> SuspendCallContinuation(arg0, arg1, arg2, completion, 3)
            4 -> SuspendCallContinuation(arg0, arg1, arg2, completion, 4)
            5 -> SuspendCallContinuation(arg0, arg1, arg2, completion, 5)
            6 -> SuspendCallContinuation(arg0, arg1, arg2, completion, 6)
            7 -> SuspendCallContinuation(arg0, arg1, arg2, completion, 7)
            8 -> SuspendCallContinuation(arg0, arg1, arg2, completion, 8)
            9 -> SuspendCallContinuation(arg0, arg1, arg2, completion, 9)
            else -> SuspendCallContinuation(arg0, arg1, arg2, completion, 10)
        }
    }

    /**
     * Running a copy rather than this object lets one instance be invoked many times, each run
     * with its own label.
     */
    override fun invoke(completion: Continuation<Any?>): Any? = (create(completion) as SuspendCallContinuation).invokeSuspend(Result.success(Unit))

    // Runs one suspending API call with this lambda as its continuation.
    private fun callSuspending(block: suspend () -> Any?): Any? =
        block.startCoroutineUninterceptedOrReturn(this)

    /**
     * The chosen branch's value is returned directly, so cases 2 to 9 pass COROUTINE_SUSPENDED
     * through when the call suspends, and the raw response otherwise.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (caseId) {
            2 -> {
                // The casts repeat on each entry, including the label-1 resume; they succeed again
                // because the vals cannot change.
                val api = (arg0 as RemoteStore).api
                val s = arg1 as String
                val request = arg2 as CustomerProfileRequest
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // label moves to 1 before the call so that a later resume lands in the
                        // branch that returns the result instead of calling again.
                        label = 1
                        callSuspending { api.createCustomer(s, request) }
                    }
                    // Resume path: the API result, or its exception rethrown by getOrThrow.
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            3 -> {
                val api = (arg0 as RemoteStore).api
                val s = arg1 as String
                val request = arg2 as KbItemRequest
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        label = 1
                        callSuspending { api.createKbItem(s, request) }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            4 -> {
                val api = (arg0 as RemoteStore).api
                val s = arg1 as String
                val request = arg2 as OpportunityRadarRequest
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        label = 1
                        callSuspending { api.createOpportunityRadar(s, request) }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            5 -> {
                // Unlike the other cases, arg0 is the file, arg1 the store and arg2 the string
                // passed first to transcribeSpeech.
                val file = arg0 as File
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // The file becomes the multipart field named file, keeping its own file
                        // name and the audio/wav media type whatever its extension.
                        val body = file.asRequestBody("audio/wav".toMediaType())
                        val part = MultipartBody.Part.createFormData("file", file.name, body)
                        label = 1
                        callSuspending { (arg1 as RemoteStore).api.transcribeSpeech(arg2 as String, part) }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            6 -> {
                val api = (arg0 as RemoteStore).api
                // Here arg1 is a whole draft record rather than a string.
                val record = arg1 as ContentDraftRecord
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // Only the fourth field comes from arg2. Type, topic, target customer and
                        // status are copied unchanged from the record, and its id picks the draft.
                        val req = ContentDraftUpdateRequest(
                            record.draftType,
                            record.topic,
                            record.targetCustomerProfileId,
                            arg2 as String,
                            record.status
                        )
                        label = 1
                        callSuspending { api.updateContentDraft(record.id, req) }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            7 -> {
                val api = (arg0 as RemoteStore).api
                val s = arg1 as String
                val request = arg2 as ProjectUpdateRequest
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        label = 1
                        callSuspending { api.updateProject(s, request) }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            8 -> {
                val api = (arg0 as RemoteStore).api
                val s = arg1 as String
                // The prompt profile goes to the API as given, with no request wrapper built.
                val prompt = arg2 as PromptProfile
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        label = 1
                        callSuspending { api.updateProjectPrompt(s, prompt) }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            9 -> {
                val api = (arg0 as RemoteStore).api
                val s = arg1 as String
                val request = arg2 as UserUpdateRequest
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        label = 1
                        callSuspending { api.updateUser(s, request) }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            else -> {
                // Default body, reached by 10 and by any id outside 2 to 9: logs in with arg1 and
                // arg2 as the two AuthLoginRequest fields.
                val api = (arg0 as RemoteStore).api
                val str1 = arg1 as String
                val str2 = arg2 as String
                val response = when (label) {
                    0 -> {
                        result.getOrThrow()
                        val req = AuthLoginRequest(str1, str2)
                        label = 1
                        val outcome = callSuspending { api.login(req) }
                        // This case must check for suspension itself because the result is
                        // unwrapped below; without the early return the marker would be cast to
                        // AuthMeResponse and fail.
                        if (outcome === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        outcome
                    }
                    // On resume the login response arrives here and goes through the same
                    // unwrapping.
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                (response as AuthMeResponse).user
            }
        }
    }

}

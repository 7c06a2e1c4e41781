@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.ui2

import androidx.compose.foundation.MutatePriority
import app.chat.RemoteStore
import app.drag.DragUtils
import app.drag.LessonStep
import app.drag.StateLambda
import app.jobs.CoroutineUtils
import app.jobs.TimeoutContinuation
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
import app.ui.coroutines.SuspendBlockContinuation
import app.workspace.actions.ActionLambda
import app.workspace.actions.SuspendAction
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

// One suspend lambda class shared by several call sites; caseId selects the body that runs.
class SuspendCallContinuation(
    val arg0: Any?,
    val arg1: Any?,
    val arg2: Any?,
    completion: Continuation<*>?,
    val caseId: Int
) : SuspendLambda(1, completion as Continuation<Any?>?), Function1<Continuation<Any?>, Any?> {
    /**
     * Resume point: 0 on the first run, then the value set just before a suspending call. Any
     * other value means the instance was resumed before it was invoked.
     */
    var label: Int = 0

    /**
     * Builds a fresh instance with the same three arguments and caseId, bound to the new
     * completion, so every run starts at label 0. Any caseId other than 0..9 becomes 10.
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
     * Always runs a new copy from create, never this instance. The first step gets Unit as its
     * result. The return value is either the body's value or COROUTINE_SUSPENDED.
     */
    override fun invoke(completion: Continuation<Any?>): Any? = (create(completion) as SuspendCallContinuation).invokeSuspend(Result.success(Unit))

    /**
     * What arg0..arg2 hold depends on caseId. A call site that passes other types fails at the
     * cast with ClassCastException.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (caseId) {
            0 -> {
                val mode = arg2 as MutatePriority
                val actions = arg1 as SuspendAction
                val block = arg0 as ChatHeaderBlock
                // Runs the block under a 1500 ms timeout; afterwards dismisses unless the priority is PreventUserInput.
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // The block is dismissed on every path: a synchronous throw here, a failed
                        // resume, or normal completion. A failure is always rethrown after the
                        // dismissal.
                        try {
                            val timedBlock = SuspendBlockContinuation(actions, null, 8)
                            // Set to 2 before the timed start so that a resume lands in the "1, 2"
                            // branch and still dismisses on failure.
                            label = 2
                            if (CoroutineUtils.startWithTimeout(TimeoutContinuation(1500L, this), timedBlock) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        } catch (e: Throwable) {
                            if (mode != MutatePriority.PreventUserInput) {
                                block.dismiss()
                            }
                            throw e
                        }
                    }
                    1, 2 -> {
                        try {
                            result.getOrThrow()
                        } catch (e: Throwable) {
                            if (mode != MutatePriority.PreventUserInput) {
                                block.dismiss()
                            }
                            throw e
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Reached when the timed block finishes without suspending, and also after a
                // successful resume.
                if (mode != MutatePriority.PreventUserInput) {
                    block.dismiss()
                }
                Unit
            }
            1 -> {
                val owner = arg0 as LessonStep
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // The target is set before the inputs and drag block are built, so both
                        // see it from the start.
                        owner.setTarget(arg1)
                        val inputs = StateLambda(owner, 4)
                        val dragBlock = ActionLambda(arg2, owner, null, 20)
                        label = 1
                        // When the call suspends, the resumed value arrives in branch 1 and the
                        // case returns Unit.
                        if (DragUtils.runRestartable(inputs, dragBlock, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            2 -> {
                val api = (arg0 as RemoteStore).api
                val s = arg1 as String
                val request = arg2 as CustomerProfileRequest
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        label = 1
                        // The API call's return value, including COROUTINE_SUSPENDED, is passed
                        // straight out as this case's result. After a resume, branch 1 returns the
                        // response or rethrows its failure. Cases 3, 4 and 7 to 9 work the same
                        // way.
                        api.createCustomer(s, request, this)
                    }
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
                        api.createKbItem(s, request, this)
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
                        api.createOpportunityRadar(s, request, this)
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            5 -> {
                // Argument order differs here: arg0 is the file, arg1 the store and arg2 the
                // string passed first to transcribeSpeech.
                val file = arg0 as File
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // The body is sent as audio/wav whatever the file's extension. The part
                        // goes under the form field "file" and carries the file's own name.
                        val body = file.asRequestBody("audio/wav".toMediaType())
                        val part = MultipartBody.Part.createFormData("file", file.name, body)
                        label = 1
                        (arg1 as RemoteStore).api.transcribeSpeech(arg2 as String, part, this)
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            6 -> {
                val api = (arg0 as RemoteStore).api
                val record = arg1 as ContentDraftRecord
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // Only the fourth field comes from arg2. Title, body, channel and tags are
                        // copied unchanged from the record, and its id picks the draft to update.
                        val req = ContentDraftUpdateRequest(
                            record.title,
                            record.body,
                            record.channel,
                            arg2 as String,
                            record.tags
                        )
                        label = 1
                        api.updateContentDraft(record.id, req, this)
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
                        api.updateProject(s, request, this)
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            8 -> {
                val api = (arg0 as RemoteStore).api
                val s = arg1 as String
                val prompt = arg2 as PromptProfile
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        label = 1
                        api.updateProjectPrompt(s, prompt, this)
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
                        api.updateUser(s, request, this)
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            else -> {
                // Handles caseId 10, which create also uses for every id outside 0..9.
                val api = (arg0 as RemoteStore).api
                val str1 = arg1 as String
                val str2 = arg2 as String
                val response = when (label) {
                    0 -> {
                        result.getOrThrow()
                        val req = AuthLoginRequest(str1, str2)
                        label = 1
                        // The suspension check must come before the cast below; otherwise .user
                        // would be read from the marker.
                        val outcome = api.login(req, this)
                        if (outcome === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        outcome
                    }
                    // After a resume the response arrives through result, and a failed login is
                    // rethrown here.
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                (response as AuthMeResponse).user
            }
        }
    }

}

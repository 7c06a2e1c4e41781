package app.mine

import app.model.UserSummary

/**
 * What the organization rows do with a member, as fields the Java row thunks read: open the
 * member, start a voice call with them, or open a private chat.
 */
class MineOrganizationCallbacks(
    @JvmField val onOpenUser: (UserSummary) -> Unit,
    @JvmField val onStartVoiceCall: (UserSummary) -> Unit,
    @JvmField val onStartPrivateChat: (UserSummary) -> Unit,
) {
    /** The same callbacks as the organization pages hold them. */
    constructor(actions: OrganizationUserActions) : this(actions.onOpenUser, actions.onVoiceCall, actions.onPrivateChat)
}

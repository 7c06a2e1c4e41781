package state

/** The state the channel panels read: the business screens' state, whose WeChat connections are the channels. */
typealias ChannelOverview = app.state.BusinessUiState

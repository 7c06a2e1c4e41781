package model

/** The signed-in user's profile under the name the Mine list imports it by. */
typealias UserProfile = app.model.UserSummary

package app.customer

import app.leadform.LoginMode

/** The mode a login sheet's tabs switch between (account or phone), stored by its callback. */
typealias PanelMode = LoginMode

package picker

/** Why a picker panel's choices could not be loaded; the panel shows [message] instead of them. */
class PickerError(val message: String)

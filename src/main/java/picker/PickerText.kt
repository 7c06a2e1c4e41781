package picker

/** The texts of a picker panel: its [title], and [empty] shown when there is nothing to choose. */
class PickerText(val title: String, val empty: String)

package j3

/** A one-color brush (color.SolidBrush). */
typealias SolidBrush = color.SolidBrush

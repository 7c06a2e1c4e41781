package a0

/** The string formatter the compiled sources reach through ResourceProvider.formatter: the provider itself. */
typealias b0_2 = app.resources.ResourceProvider

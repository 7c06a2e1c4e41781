package app.ui2

/** material3's Text in the shape the compiled lambdas call it (widgets.TextCard, over h2.i5). */
typealias TextCard = widgets.TextCard

package db

/** kotlin.Unit, the result of a composable lambda, under the name the Mine slots return it by. */
typealias EmptyResult = kotlin.Unit

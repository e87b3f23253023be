package main

/** Opening a card from MainActivity (NavigateTask kind 0). */
typealias MainActivityAction = navigation.NavigateTask

/*
 * Declares two callbacks, each passing a mode and an id to the implementer.
 */
package com.velviza.interfaces

/**
 * Opens a book's bet dialog: mode 0 adds a bet, mode 1 edits the bet with the given id.
 */
interface DialogViewInterface {
    fun onDialogData(mode: Int, id: Int)

    fun onSessionDialogData(mode: Int, id: Int)
}

/*
 * Sharp or flat note display, stored as the musical sharp or flat symbol itself; any other stored
 * text parses back as SharpMode.
 */
package com.cyvonex.pitch.models.tuner

sealed class DisplayType {
    class SharpMode: DisplayType()
    class FlatMode: DisplayType()

    fun isSharpType() = this is SharpMode

    override fun toString(): String {
        return when(this) {
            is SharpMode -> "\u266f"
            is FlatMode -> "\u266d"
        }
    }

    companion object {
        fun fromString(string: String) = when (string) {
            "\u266d" -> FlatMode()
            "\u266f" -> SharpMode()
            else -> SharpMode()
        }
    }

}

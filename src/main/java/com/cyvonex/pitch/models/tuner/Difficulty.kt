package com.cyvonex.pitch.models.tuner

/**
 * Represents various levels of difficulty in Pitch
 *
 * Currently that means the tolerance for determining if the user has tuned accurately
 */
sealed class Difficulty {
	class Beginner: Difficulty()
	class Easy: Difficulty()
	class Intermediate: Difficulty()
	class Advanced: Difficulty()
	class Pro: Difficulty()
    companion object {
        /**
         * Unrecognized stored text reads back as Easy, the same default SettingsEntity uses.
         */
        fun fromString(string: String) = when(string) {
            "Beginner" -> Beginner()
            "Easy" -> Easy()
            "Intermediate" -> Intermediate()
            "Advanced" -> Advanced()
            "Pro" -> Pro()
            else -> Easy()
        }
    }

    /**
     * Stored column value; must match the cases in fromString.
     */
    override fun toString() = when(this) {
        is Beginner -> "Beginner"
        is Easy -> "Easy"
        is Intermediate -> "Intermediate"
        is Advanced -> "Advanced"
        is Pro -> "Pro"
    }

    /**
     * Larger means looser: Beginner accepts 10, Pro only 1.
     */
    val tolerance: Int get() = when(this) {
		is Beginner -> 10
		is Easy -> 7
		is Intermediate -> 5
		is Advanced -> 2
		is Pro -> 1
	}
}

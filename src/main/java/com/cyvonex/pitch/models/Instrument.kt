/*
 * Models the instruments a player can pick as a closed set of subclasses with no state of their
 * own. Each subclass gets a display name from toString, and fromString reverses that by scanning
 * the companion's all array for a matching name. The key property maps each instrument to a Note,
 * which callers can pair with Note.concertOffset; instruments not listed there fall back to C.
 */
package com.cyvonex.pitch.models

sealed class Instrument {
    /* Represents no instrument */
    class Other : Instrument()


    /* Woodwinds */
    class Piccolo : Instrument()
    class Flute : Instrument()
    class Oboe : Instrument()
    class EnglishHorn : Instrument()
    class Bassoon : Instrument()
    class Bagpipes : Instrument()

    class EFlatClarinet : Instrument()
    class BFlatClarinet : Instrument()
    class BassClarinet : Instrument()

    class SopranoSax : Instrument()
    class AltoSax : Instrument()
    class TenorSax : Instrument()
    class BariSax : Instrument()


    /* Brass */
    class FrenchHorn : Instrument()
    class Trumpet : Instrument()
    class Trombone : Instrument()
    class BassTrombone : Instrument()
    class Euphonium : Instrument()
    class Tuba : Instrument()


    /* Voice and strings */
    class Voice : Instrument()
    class Guitar : Instrument()
    class Banjo : Instrument()
    class Ukelele : Instrument()
    class Mandolin : Instrument()
    class Violin : Instrument()
    class Viola : Instrument()
    class Cello : Instrument()
    class Stringbass : Instrument()


    /* Other */
    class Piano : Instrument()
    class Timpani : Instrument()



    companion object {
        /**
         * Holds one instance of each subclass, and fromString returns these shared instances. A
         * subclass added above must also be added here, or it can never be looked up by name.
         */
        val all = arrayOf(
                Other(),
                Voice(),
                Guitar(), Banjo(), Ukelele(), Mandolin(), Violin(), Viola(), Cello(), Stringbass(),
                Piano(), Piccolo(), Flute(), Oboe(), EnglishHorn(), Bassoon(), Bagpipes(),
                EFlatClarinet(), BFlatClarinet(), BassClarinet(),
                SopranoSax(), AltoSax(), TenorSax(), BariSax(),
                FrenchHorn(), Trumpet(), Trombone(), BassTrombone(), Euphonium(), Tuba(),
                Timpani()
        )


        /**
         * Returns an instrument from a string; by default returns Other.
         */
        fun fromString(name: String): Instrument = all.firstOrNull { name == it.toString() } ?: Other()
    }


    /**
     * These names are the lookup keys for fromString, so renaming one stops names saved earlier
     * from matching. Other shows as "None": fromString("None") returns the Other held in all,
     * while any unknown name returns a new Other. The clarinet names embed Note.FLAT_SYMBOL, so a
     * plain letter b in its place does not match.
     */
    override fun toString(): String = when(this) {
        is Instrument.Other -> "None"

        is Instrument.Piccolo -> "Piccolo"
        is Instrument.Flute -> "Flute"
        is Instrument.Oboe -> "Oboe"
        is Instrument.EnglishHorn -> "English Horn"
        is Instrument.Bassoon -> "Bassoon"
        is Instrument.Bagpipes -> "Bagpipes"

        is Instrument.EFlatClarinet -> "E${Note.FLAT_SYMBOL} Clarinet"
        is Instrument.BFlatClarinet -> "B${Note.FLAT_SYMBOL} Clarinet"
        is Instrument.BassClarinet -> "Bass Clarinet"

        is Instrument.SopranoSax -> "Soprano Sax"
        is Instrument.AltoSax -> "Alto Sax"
        is Instrument.TenorSax -> "Tenor Sax"
        is Instrument.BariSax -> "Baritone Sax"

        is Instrument.FrenchHorn -> "French Horn"
        is Instrument.Trumpet -> "Trumpet"
        is Instrument.Trombone -> "Trombone"
        is Instrument.BassTrombone -> "Bass Trombone"
        is Instrument.Euphonium -> "Euphonium"
        is Instrument.Tuba -> "Tuba"

        is Instrument.Voice -> "Voice"
        is Instrument.Guitar -> "Guitar"
        is Instrument.Banjo -> "Banjo"
        is Instrument.Ukelele -> "Ukelele"
        is Instrument.Mandolin -> "Mandolin"
        is Instrument.Violin -> "Violin"
        is Instrument.Viola -> "Viola"
        is Instrument.Cello -> "Cello"
        is Instrument.Stringbass -> "String Bass"

        is Instrument.Piano -> "Piano"
        is Instrument.Timpani -> "Timpani"
    }

    /**
     * A new Note is built on each read; Note.equals compares names, so == still works between
     * these instances. Example: Trumpet gives ASharp, whose concertOffset is -2; AltoSax gives
     * DSharp, offset 3; Piano falls to the else branch and gives C, offset 0.
     */
    val key: Note get() = when(this) {
        is Instrument.BFlatClarinet,
        is Instrument.BassClarinet,
        is Instrument.SopranoSax,
        is Instrument.TenorSax,
        is Instrument.Trumpet -> Note.ASharp()

        is Instrument.FrenchHorn,
        is Instrument.EnglishHorn -> Note.F()

        is Instrument.EFlatClarinet,
        is Instrument.AltoSax,
        is Instrument.BariSax -> Note.DSharp()

        else -> Note.C()
    }
}

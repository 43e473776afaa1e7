/*
 * Keeps the tuner's settings and the pitches to play. Each setter hands one DAO write to the disk
 * executor and returns at once. getTunerSettings queues the creation of a settings row on the
 * RxJava io scheduler and then returns the DAO's settings stream. pitchStandard and
 * amplitudeThreshold read the DAO on whichever thread asks for them. notesToPlay starts as an
 * empty array, and each new subscriber gets the latest array at once.
 */
package com.cyvonex.pitch.models.tuner

import com.cyvonex.pitch.di.AppExecutors
import com.cyvonex.pitch.models.Instrument
import com.cyvonex.pitch.models.Note
import com.cyvonex.pitch.models.Pitch
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TunerRepository @Inject
constructor(private val tunerDB: TunerDB, private val appExecutors: AppExecutors, private val tunerDao: TunerDao) {
    val notesToPlay = BehaviorSubject.createDefault<Array<Pitch>>(arrayOf())

    fun getTunerSettings(): Flowable<SettingsEntity> {
        val settings = SettingsEntity()
        // The insert is not awaited, so the returned Flowable can be subscribed before it has run.
        Schedulers.io().scheduleDirect { tunerDao.createSettings(settings) }
        return tunerDao.getSettings()
    }

    // Read synchronously through the DAO on the calling thread, unlike the setters, which write on
    // the disk executor.
    val pitchStandard: Double
        get() = tunerDao.getPitchStandard()

    val amplitudeThreshold: Double
        get() = tunerDao.getAmplitudeThreshold()

    fun setDarkMode(darkMode: Boolean) {
        appExecutors.diskIO().execute { tunerDao.setDarkMode(darkMode) }
    }

    fun setDisplayType(displayType: DisplayType) {
        appExecutors.diskIO().execute { tunerDao.setDisplayMode(displayType) }
    }

    fun setMicSensitivity(micSensitivity: MicSensitivity) {
        appExecutors.diskIO().execute { tunerDao.setMicSensitivity(micSensitivity) }
    }

    fun setDifficulty(difficulty: Difficulty) {
        appExecutors.diskIO().execute { tunerDao.setDifficulty(difficulty) }
    }

    fun setDamping(damping: Damping) {
        appExecutors.diskIO().execute { tunerDao.setDamping(damping) }
    }

    fun setInstrument(instrument: Instrument) {
        appExecutors.diskIO().execute { tunerDao.setInstrument(instrument) }
    }

    fun setKey(note: Note) {
        appExecutors.diskIO().execute { tunerDao.setKey(note) }
    }


    // Stored as a Double, so 440 is written as 440.0.
    fun setPitchStandard(pitchStandard: Int) {
        appExecutors.diskIO().execute { tunerDao.setPitchStandard(pitchStandard.toDouble()) }
    }

}

package com.cyvonex.pitch.di

import java.util.concurrent.Executor
import java.util.concurrent.Executors
import javax.inject.Inject
import javax.inject.Singleton

/**
 * One background thread for database writes, so they run in the order they were queued.
 */
@Singleton
class AppExecutors @Inject constructor() {
    private val diskIO: Executor = Executors.newSingleThreadExecutor()

    fun diskIO(): Executor = diskIO
}

/*
 * Runs a WorkManager coroutine job that calls StatsUtils.sendStatsRequest with the worker's
 * context, logging the attempt and any exception it throws.
 */
package com.pelririx.android.stats.workers

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import com.pelririx.android.stats.StatsUtils
import com.pelririx.android.stats.logging.logd
import com.pelririx.android.stats.logging.loge

class StatsDispatchWorker(@JvmField val appContext: Context, workerParams: WorkerParameters) : CoroutineWorker(appContext, workerParams) {

    companion object {
        /**
         * Within this class the constant only feeds the debug log in doWork.
         */
        const val initialAttempt = 0
    }

    override suspend fun doWork(): Result {
        // The worker always reports success; send failures are only logged
        val result = Result.success()
        logd { "doWork initialAttempt:$initialAttempt" }
        try {
            StatsUtils.sendStatsRequest(appContext)
        } catch (e: Exception) {
            loge(e) { "sendStatsRequest failed: ${e.message}" }
        }
        // Because success is returned even after a failed send, WorkManager will not retry this
        // run.
        return result
    }
}

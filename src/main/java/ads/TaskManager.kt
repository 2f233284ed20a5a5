package ads

import app.core.AppEvent
import app.core.CodeNames
import app.core.Launch
import kotlinx.coroutines.Job
import logging.Logger2

object TaskManager {
    private val TAG = CodeNames.moduleName(CodeNames.TASK)

    // One pending task per event: timeouts are re-armed on every attempt, and only the latest
    // arming may fire.
    private val jobs = mutableMapOf<AppEvent, Job>()

    /**
     * Runs task on Main after delayMs. Scheduling an event again cancels its earlier task.
     */
    fun schedule(event: AppEvent, task: suspend () -> Unit, delayMs: Long): Job {
        jobs.remove(event)?.cancel()
        Logger2.verbose(TAG, "schedule $event in $delayMs ms")
        val job = Launch.main(delayMs) { task() }
        jobs[event] = job
        // A finished or cancelled task leaves the map, unless a newer one has taken its place.
        job.invokeOnCompletion {
            if (jobs[event] === job) {
                jobs.remove(event)
            }
        }
        return job
    }

    /**
     * Cancels every pending task except those scheduled for the given events.
     */
    fun cancelAll(except: Set<AppEvent>) {
        val cancelled = jobs.filterKeys { it !in except }
        // Entries are removed before cancel, so the completion handlers find nothing to remove.
        for ((event, job) in cancelled) {
            jobs.remove(event)
            job.cancel()
        }
        Logger2.verbose(TAG, "cancelAll except $except: ${cancelled.keys}")
    }
}

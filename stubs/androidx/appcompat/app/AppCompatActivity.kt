// Stand-in for androidx.appcompat's AppCompatActivity: a plain framework Activity that is a LifecycleOwner.
package androidx.appcompat.app

import android.app.Activity
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Lifecycling

open class AppCompatActivity : Activity(), LifecycleOwner {
    private val activityLifecycle = ActivityLifecycle(this)

    override val lifecycle: Lifecycle
        get() = activityLifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityLifecycle.move(Lifecycle.Event.ON_CREATE)
    }

    override fun onStart() {
        super.onStart()
        activityLifecycle.move(Lifecycle.Event.ON_START)
    }

    override fun onResume() {
        super.onResume()
        activityLifecycle.move(Lifecycle.Event.ON_RESUME)
    }

    override fun onPause() {
        activityLifecycle.move(Lifecycle.Event.ON_PAUSE)
        super.onPause()
    }

    override fun onStop() {
        activityLifecycle.move(Lifecycle.Event.ON_STOP)
        super.onStop()
    }

    override fun onDestroy() {
        activityLifecycle.move(Lifecycle.Event.ON_DESTROY)
        super.onDestroy()
    }
}

/** The activity's state, moved by its callbacks; every observer hears each move. */
private class ActivityLifecycle(private val owner: LifecycleOwner) : Lifecycle() {
    private val observers = LinkedHashMap<LifecycleObserver, LifecycleEventObserver>()
    private var state = State.INITIALIZED

    override val currentState: State
        get() = state

    override fun addObserver(observer: LifecycleObserver) {
        val target = Lifecycling.lifecycleEventObserver(observer)
        // Unlike LifecycleRegistry, which ignores adding an observer twice, this replays its
        // events again.
        observers[observer] = target
        // A late observer is brought up to the current state, as LifecycleRegistry does.
        var reached = State.INITIALIZED
        while (reached < state && observers.containsKey(observer)) {
            val event = Event.upFrom(reached) ?: break
            target.onStateChanged(owner, event)
            reached = event.targetState
        }
    }

    override fun removeObserver(observer: LifecycleObserver) {
        observers.remove(observer)
    }

    fun move(event: Event) {
        state = event.targetState
        // An observer removed mid-move still gets this event; LifecycleRegistry skips it.
        for (observer in observers.values.toList()) {
            observer.onStateChanged(owner, event)
        }
    }
}

package app.feedback

import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.CopyOnWriteArrayList

/**
 * String-keyed local event bus. A listener gets (action, intent) for the actions it was added for, on the
 * main thread; returning true stops delivery of that event to later listeners. Listeners added with a
 * LifecycleOwner are removed when the owner is destroyed; those added with a key, by removeListener(key)
 * (adding again under the same key replaces them).
 */
object EventBusManager {

    /** What a one-argument listener gets: the action and the intent's extras. */
    class Event(val what: String, val payloadData: Any?)

    private class Entry(val key: Any, val actions: List<String>, val listener: (String, Intent) -> Any?)

    private val entries = CopyOnWriteArrayList<Entry>()
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    fun addListener(owner: LifecycleOwner, listener: (String, Intent) -> Any?, vararg actions: String) {
        addOwned(owner, Entry(owner, actions.toList(), listener))
    }

    fun addListener(owner: LifecycleOwner, listener: (Event) -> Unit, vararg actions: String) {
        addOwned(owner, Entry(owner, actions.toList()) { action, intent -> listener(Event(action, intent.extras)) })
    }

    fun addListener(key: String, listener: (String, Intent) -> Any?, vararg actions: String) {
        removeListener(key)
        entries.add(Entry(key, actions.toList(), listener))
    }

    fun removeListener(key: Any) {
        entries.removeAll { it.key == key }
    }

    fun send(action: String) {
        send(Intent(), action)
    }

    fun send(intent: Intent, action: String) {
        if (Looper.myLooper() == Looper.getMainLooper()) deliver(intent, action)
        else mainHandler.post { deliver(intent, action) }
    }

    private fun deliver(intent: Intent, action: String) {
        for (entry in entries) {
            if (action in entry.actions && entry.listener(action, intent) == true) break
        }
    }

    private fun addOwned(owner: LifecycleOwner, entry: Entry) {
        if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) return
        entries.add(entry)
        owner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    entries.remove(entry)
                    source.lifecycle.removeObserver(this)
                }
            }
        })
    }
}

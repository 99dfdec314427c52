package app.core.callback

/** A timer's listener (see DelayExecutor.time): [onNext] on every tick, [onAccept] once at the end. */
interface CountdownCallback<T> {

    fun onNext(value: T)

    fun onAccept(value: T)
}

package app.signin.increase

/** A watched reward video paid its points: the message shows and the page reloads. */
class TaskCompletedAction(private val action: RedpacketTaskCompleteAction) : (String) -> Unit {
    override fun invoke(msg: String) {
        action.activity.toast(if (msg.isEmpty()) "奖励已到账" else msg)
        action.activity.start()
    }
}

package ui.vip

/**
 * The gold payment of the level upgrade went through: tells the user and reloads the member centre.
 */
class PayGoldCallback(val owner: LevelGoldDialogBinder) : () -> Unit {
    override fun invoke() {
        owner.fragment.toast("升级成功")
        owner.fragment.start()
    }
}

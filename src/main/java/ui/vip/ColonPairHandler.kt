/*
 * Splits the parameter on colons and acts only when it gives exactly two parts. For example, "3:5"
 * starts the fragment and then shows the seven-sign dialog with "3" and "5", while "a:b:c" is
 * ignored.
 */
package ui.vip

/**
 * 按冒号拆分参数，恰为两段时交给 fragment 处理
 */
class ColonPairHandler(
    val owner: LoadTaskAction
):Function1<String, Unit> {

    override fun invoke(param: String) {
        val paramValue = param.split(":")
        if (paramValue.isEmpty()){
            return
        }
        if (paramValue.size == 2){
            owner.fragment.start()
            owner.fragment.showSevenSignDialog(paramValue[0],paramValue[1])
        }
    }

}

package app.lib.util.click

import android.view.View

/** A click listener whose subclasses implement [click]. */
abstract class ViewClickAction : View.OnClickListener {

    abstract fun click(view: View)

    override fun onClick(v: View) = click(v)
}

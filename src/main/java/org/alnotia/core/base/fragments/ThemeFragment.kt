package org.alnotia.core.base.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.jalvonia.www.R
import lib.base.router.navigation.NavigationBuilder
import org.alnotia.core.base.IntentParams

/**
 * Root of the app's fragments (BaseFragment adds the shared dialogs). The view is the layout of
 * onResultLayoutResId (inside app_base_layout unless isUsingBaseLayout is false); once it exists onInit,
 * onInitLayout, onBindListener and start run. The base layout's title bar shows only when isShowTitle is
 * true and the arguments carry a "title".
 */
abstract class ThemeFragment : Fragment() {

    open val isUsingBaseLayout: Boolean = true

    open val isShowTitle: Boolean = true

    /** The frame that holds the screen's layout (the whole view without the base layout). */
    val appContent: View
        get() = view?.findViewById(R.id.appContent) ?: requireView()

    @LayoutRes
    abstract fun onResultLayoutResId(): Int

    open fun onInit() {}

    open fun onInitLayout() {}

    open fun onBindListener() {}

    open fun start() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (!isUsingBaseLayout) return inflater.inflate(onResultLayoutResId(), container, false)
        val root = inflater.inflate(R.layout.app_base_layout, container, false)
        inflater.inflate(onResultLayoutResId(), root.findViewById<FrameLayout>(R.id.appContent)!!, true)
        val title = arguments?.let { IntentParams.read(it, "title", "") } ?: ""
        root.findViewById<Toolbar>(R.id.toolbarX)!!.apply {
            navigationIcon = null
            this.title = title
            visibility = if (isShowTitle && title.isNotEmpty()) View.VISIBLE else View.GONE
        }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onInit()
        onInitLayout()
        onBindListener()
        start()
    }

    fun toast(msg: CharSequence?) {
        val ctx = context ?: return
        if (msg.isNullOrEmpty()) return
        Toast.makeText(ctx.applicationContext, msg, Toast.LENGTH_SHORT).show()
    }

    /** One click handler for the views with these ids. */
    fun onClick(listener: (View) -> Any?, @IdRes vararg ids: Int) {
        val root = view ?: return
        for (id in ids) root.findViewById<View>(id)?.setOnClickListener { listener(it) }
    }

    /** The view with this id in the fragment's view. */
    fun getView(@IdRes id: Int): View = requireView().findViewById<View>(id)!!

    /** The view with this id inside [parent] (a view inflated by hand, such as a tab). */
    @Suppress("UNCHECKED_CAST")
    fun <T : View> getView(@IdRes id: Int, parent: View): T = parent.findViewById<T>(id) as T

    fun setVisibility(visibility: Int, @IdRes vararg ids: Int) {
        val root = view ?: return
        for (id in ids) root.findViewById<View>(id)?.visibility = visibility
    }

    /** Starts building a navigation to [clazz]. */
    fun startActivity(clazz: Class<*>): NavigationBuilder = NavigationBuilder(context, clazz)
}

package com.jr.android

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.annotation.MenuRes
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import app.api.endpoints.ApiUrls
import app.feedback.AppUserPrefs
import app.feedback.EventBusManager
import app.main.ActivityCouponProvider
import app.main.ActivityOrderProvider
import app.main.ActivitySearchAction
import app.main.GoodsDialogBinder
import app.main.SearchDialogBinder
import app.main.SearchParseCallback
import com.jalvonia.www.R
import lib.base.router.navigation.NavigationBuilder
import lib.common.res.model.CommissionResult
import lib.core.app.dialog.LoadingDialog
import lib.core.dialog.builder.SearchDialogBuilder
import org.alnotia.http.HttpRequest
import org.alnotia.utils.ClipboardHelper
import org.alnotia.core.base.IntentParams
import org.alnotia.core.base.activities.ThemeActivity
import org.alnotia.widget.panel.ActivityPanel

/**
 * Base of the app's screens. onCreate sets the layout of onResultLayoutResId (inside app_base_layout, a
 * title bar over a content frame, unless isUsingBaseLayout is false), then calls onInit, onInitLayout,
 * onBindListener and start. Intent extras put by NavigationBuilder are read back with getParams; an
 * extra "title" becomes the title. When the window gets focus, searchParse looks at the clipboard and
 * offers to search the copied text.
 */
abstract class BaseActivity : ThemeActivity() {

    companion object {
        /** The `code` of a successful API response. */
        val SUC: Int = 1

        /** The `code` of a list page past the last one. */
        val NO_MORE: Int = 2
    }

    /** false: the screen's layout is used alone, without the base title bar. */
    open val isUsingBaseLayout: Boolean = true

    /** With the base layout: false hides its title bar. */
    open val isShowTitle: Boolean = true

    override fun getActivity(): BaseActivity = this

    /** The title bar of the base layout, or a Toolbar with id toolbarX in the screen's own layout. */
    val toolbar: Toolbar?
        get() = findViewById(R.id.toolbarX)

    val loadingDialog: LoadingDialog by lazy(ActivityOrderProvider(this))

    private val panel: ActivityPanel by lazy(ActivityCouponProvider(this))

    @LayoutRes
    abstract fun onResultLayoutResId(): Int

    open fun onInit() {}

    open fun onInitLayout() {}

    open fun onBindListener() {}

    open fun start() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupContentView()
        onInit()
        onInitLayout()
        onBindListener()
        start()
        EventBusManager.addListener(this, ::onCopyChanged, "ChangeCopy")
    }

    private fun setupContentView() {
        if (!isUsingBaseLayout) {
            setContentView(onResultLayoutResId())
            return
        }
        setContentView(R.layout.app_base_layout)
        val content = findViewById<FrameLayout>(R.id.appContent)!!
        LayoutInflater.from(this).inflate(onResultLayoutResId(), content, true)
        val bar = findViewById<Toolbar>(R.id.toolbarX)!!
        bar.visibility = if (isShowTitle) View.VISIBLE else View.GONE
        bar.setNavigationOnClickListener { onBackPressed() }
        val title = getParams("title", "")
        if (title.isNotEmpty()) setTitle(title)
        bar.title = getTitle()
    }

    override fun onTitleChanged(title: CharSequence?, color: Int) {
        super.onTitleChanged(title, color)
        if (isUsingBaseLayout) toolbar?.title = title
    }

    /** One click handler for the views with these ids. */
    fun onClick(listener: (View) -> Any?, @IdRes vararg ids: Int) {
        for (id in ids) findViewById<View>(id)?.setOnClickListener { listener(it) }
    }

    /**
     * The intent extra [key], or [default] when it is missing. An array extra gives its first element,
     * and a value of another type than [default] is converted where it can be (text, numbers, booleans).
     */
    fun <T> getParams(key: String, default: T): T = IntentParams.read(intent?.extras, key, default)

    /** The Serializable intent extra [key], or null. */
    @Suppress("DEPRECATION")
    fun getSerializable(key: String): java.io.Serializable? = intent?.getSerializableExtra(key)

    /** The "id" extra. */
    fun getId(): String = getParams("id", "")

    /** The view with this id inside [parent] (a view inflated by hand, such as a tab). */
    @Suppress("UNCHECKED_CAST")
    fun <T : View> getView(@IdRes id: Int, parent: View): T = parent.findViewById<T>(id) as T

    fun setVisibility(visibility: Int, @IdRes vararg ids: Int) {
        for (id in ids) findViewById<View>(id)?.visibility = visibility
    }

    /** Starts building a navigation to [clazz]: `startActivity(X::class.java).addParams(..).navigation()`. */
    fun startActivity(clazz: Class<*>): NavigationBuilder = NavigationBuilder(this, clazz)

    /** Shows the menu on the title bar (the Toolbar with id toolbarX); the listener gets the tapped item. */
    fun menu(@MenuRes menuRes: Int, listener: (MenuItem?) -> Boolean) {
        val bar = toolbar ?: return
        bar.menu.clear()
        bar.inflateMenu(menuRes)
        bar.setOnMenuItemClickListener { listener(it) }
    }

    /** Sets the title bar's back icon and what tapping it does. */
    fun back(@DrawableRes icon: Int, listener: (View) -> Any?) {
        val bar = toolbar ?: return
        bar.setNavigationIcon(icon)
        bar.setNavigationOnClickListener { listener(it) }
    }

    /** Lets [view] take the status bar height as top padding. */
    fun fitSystemWindows(view: View?) {
        if (view == null) return
        view.fitsSystemWindows = true
        ViewCompat.requestApplyInsets(view)
    }

    /** The shared confirm panel of this screen. */
    fun isOkDialog(): ActivityPanel = panel

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) ActivitySearchAction(this).search()
    }

    /**
     * Clipboard search: text copied outside the app (not yet handled) is sent to the server, which says
     * whether it names a goods; the goods or a plain search dialog is offered. Only for a signed-in user.
     */
    open fun searchParse() {
        if (isFinishing || AppUserPrefs.getValue("appUserID", "").isEmpty()) return
        val text = clipText()
        if (text.isEmpty() || text == AppUserPrefs.getValue("otherSearchWord", "")) return
        AppUserPrefs.putValue("otherSearchWord", text)
        HttpRequest.RequestBuilder(ApiUrls.is_search)
                .binder(this)
                .addParams("keyword", text)
                .enqueue(SearchParseCallback(this, text))
    }

    /** The app copied something itself: that text is not offered for search. */
    private fun onCopyChanged(action: String, intent: Intent): Boolean {
        AppUserPrefs.putValue("otherSearchWord", clipText())
        return false
    }

    private fun clipText(): String = try {
        ClipboardHelper.parseTxt(this).trim()
    } catch (e: Throwable) {
        ""
    }

    /** Offers to search [text] on one of the shopping sites. */
    fun showDialog2(text: String) {
        SearchDialogBuilder(this, R.layout.app_dialog_search)
                .size((resources.displayMetrics.widthPixels * 0.85f).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
                .animStyle(R.style.dialogAnimScale)
                .show(SearchDialogBinder(this, text))
    }

    /** Shows the goods that the copied [text] names, with its coupon and commission. */
    fun showDialog(data: CommissionResult, text: String) {
        SearchDialogBuilder(this, R.layout.app_dialog_goods)
                .size((resources.displayMetrics.widthPixels * 0.85f).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
                .animStyle(R.style.dialogAnimScale)
                .show(GoodsDialogBinder(this, data))
    }
}

package app.main.core.ui.login

import android.location.Location
import com.jr.android.utils.HttpRequestUtils

/** The position for the region check of a regional partner whose term is over: the region is assigned again. */
object GpsCallback : (Location?) -> Unit {
    override fun invoke(location: Location?) {
        if (location == null) return
        HttpRequestUtils.ranSe(location.longitude.toString(), location.latitude.toString())
    }
}

package lib.common.core.config

import app.api.endpoints.ApiUrls

/** H5 pages of the about screen, under the current ApiUrls.baseH5Url. */
object UrlConfig {

    /** The privacy policy page. */
    val privacy: String
        get() = ApiUrls.baseH5Url + "webapp/privacy"

    /** The user agreement page. */
    val protocol: String
        get() = ApiUrls.baseH5Url + "webapp/protocol"
}

/*
 * Sends HTTP requests through one shared OkHttpClient and hands results to Callback objects on the
 * main thread. A RequestBuilder gathers the URL, parameters, files and options. Its enqueue merges
 * the global parameters and runs paramsHook for the app's own server, calls onStart, and builds a
 * multipart, GET or form POST request. On the OkHttp thread it then either parses the body into
 * the callback's result type or streams it to a download file. Every outcome goes through finish,
 * which posts the callback and onEnd to the main thread and drops both once the bound activity or
 * fragment is gone.
 */
package org.alnotia.http

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.fragment.app.Fragment
import app.api.endpoints.ApiUrls
import app.net.callback.UploadCallback
import okhttp3.Call
import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.Okio
import org.alnotia.http.callback.Callback
import org.alnotia.http.callback.HttpCallback
import org.alnotia.http.callback.OnDownloadListener
import org.alnotia.utils.encrypt.Md5Utils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

/**
 * HTTP client of the app over OkHttp. A request is built with [RequestBuilder]: a path relative
 * to ApiUrls.getBaseUrl() (or a full URL), POST form by default, GET with a query. Results reach
 * the callback on the main thread.
 */
object HttpRequest {

    /**
     * Main-thread handler; finish and progress always post through it.
     */
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * One client for all requests, made on first use; cancelTask finds calls through its
     * dispatcher.
     */
    @JvmStatic
    val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build()
    }

    /**
     * Read and written only inside synchronized(globalParams) blocks, in addParams and enqueue.
     */
    private val globalParams = LinkedHashMap<String, String>()

    /** Answers of requests made with ignoreEqualJson, by URL and params. */
    private val lastJson = ConcurrentHashMap<String, String>()

    /** Called with each request to the app's own server just before it goes out (e.g. to sign it). */
    @JvmStatic
    var paramsHook: ((RequestBuilder) -> Any?)? = null

    /** Application context, for where downloads are kept when a request has no binder. */
    @JvmStatic
    var context: Context? = null

    @JvmStatic
    fun init(context: Context) {
        // Keeps the application context when there is one, so a passed activity is not held here.
        this.context = context.applicationContext ?: context
    }

    /** A parameter sent with every request to the app's own server (a request's own value wins). */
    @JvmStatic
    fun addParams(key: String, value: Any?): HttpRequest {
        synchronized(globalParams) {
            // A null value removes the key, so addParams("uid", null) stops sending it.
            if (value == null) globalParams.remove(key) else globalParams[key] = value.toString()
        }
        return this
    }

    /** Cancels the requests made with this tag. */
    @JvmStatic
    fun cancelTask(tag: Any?) {
        if (tag == null) return
        // Matches both queued and running calls against the tag set through RequestBuilder.tag;
        // OkHttp reports a cancelled call through onFailure with an IOException.
        val dispatcher = client.dispatcher()
        (dispatcher.queuedCalls() + dispatcher.runningCalls())
            .filter { it.request().tag() == tag }
            .forEach { it.cancel() }
    }

    /** path joined to the base URL (one '/' between); a full http(s) URL is kept as it is. */
    @JvmStatic
    fun fullUrl(path: String?): String {
        // Slashes are trimmed on both sides and a single one put back, so a base ending in '/' and
        // a path starting with '/' still join with one '/'; a null or blank path gives the base
        // followed by '/'.
        val p = path?.trim() ?: ""
        if (p.startsWith("http://", true) || p.startsWith("https://", true)) return p
        return ApiUrls.INSTANCE.baseUrl.trimEnd('/') + "/" + p.trimStart('/')
    }

    /**
     * The own server is any URL that begins with the base URL plus '/', the same prefix that
     * fullUrl gives relative paths.
     */
    private fun isOwnServer(url: String) = url.startsWith(ApiUrls.INSTANCE.baseUrl.trimEnd('/') + "/")

    private fun onMain(block: () -> Unit) {
        // Runs at once on the main thread and posts otherwise, so onStart runs before enqueue
        // returns when enqueue is called from the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) block() else handler.post(block)
    }

    class RequestBuilder(path: String?) {
        val url: String = fullUrl(path)
        private val params = LinkedHashMap<String, String>()
        private val files = LinkedHashMap<String, File>()
        private var isGet = false
        private var tag: Any? = null
        /**
         * Held weakly so a pending request does not keep the activity or fragment alive; see
         * alive.
         */
        private var owner: WeakReference<Any>? = null
        private var breakpoint = false
        private var ignoreEqual = false

        /** Ties the request to an activity: no callback is called once it is destroyed. */
        fun binder(activity: Activity?): RequestBuilder {
            owner = activity?.let { WeakReference<Any>(it) }
            return this
        }

        /** Ties the request to a fragment: no callback is called once it is detached. */
        fun binder(fragment: Fragment?): RequestBuilder {
            owner = fragment?.let { WeakReference<Any>(it) }
            return this
        }

        fun get(): RequestBuilder {
            isGet = true
            return this
        }

        fun post(): RequestBuilder {
            isGet = false
            return this
        }

        /** A form (POST) or query (GET) parameter; the value is sent as its string; null is left out. */
        fun addParams(key: String, value: Any?): RequestBuilder {
            // Values are stored as strings, so 1, true and 2.5 go out as "1", "true" and "2.5"; a
            // later call with the same key replaces the value.
            if (value == null) params.remove(key) else params[key] = value.toString()
            return this
        }

        fun params(map: Map<String, Any?>?): RequestBuilder {
            map?.forEach { (k, v) -> addParams(k, v) }
            return this
        }

        /**
         * True if the key is among the parameters already set.
         */
        fun container(key: String): Boolean = params.containsKey(key)

        /** A file sent as multipart form data (the request becomes a POST). */
        fun addFile(key: String, file: File): RequestBuilder {
            files[key] = file
            return this
        }

        /** The tag that HttpRequest.cancelTask cancels by. */
        fun tag(tag: Any?): RequestBuilder {
            this.tag = tag
            return this
        }

        /** A download goes on from the part already saved, if any. */
        fun downloadBreakpoint(enable: Boolean): RequestBuilder {
            breakpoint = enable
            return this
        }

        /** The callback hears no onResponse when the answer is the same as the last one. */
        fun ignoreEqualJson(): RequestBuilder {
            ignoreEqual = true
            return this
        }

        /** onResponse of the body as a string; failures are only logged. */
        fun enqueue(block: (String?) -> Unit) {
            enqueue(object : HttpCallback<String>() {
                override fun onResponse(value: String?) {
                    block(value)
                }

                override fun onFailure(e: Throwable, isNetworkError: Boolean) {
                    Log.e("HttpRequest", "$url: $e")
                }
            })
        }

        fun enqueue(callback: Callback<*>) {
            @Suppress("UNCHECKED_CAST")
            val cb = callback as Callback<Any?>
            // Key for ignoreEqualJson: the URL followed by the map's text, such as url +
            // "{page=1}", taken before the global params and the hook add theirs.
            val equalKey = url + params
            if (isOwnServer(url)) {
                // Global values only fill keys the request lacks, and the hook then sees the final
                // parameters.
                synchronized(globalParams) { globalParams.forEach { (k, v) -> if (!params.containsKey(k)) params[k] = v } }
                paramsHook?.invoke(this)
            }
            onMain { if (alive()) cb.onStart() }
            // Only an OnDownloadListener callback turns the request into a download to this file.
            val file = if (cb is OnDownloadListener) downloadFile() else null
            val request = try {
                buildRequest(cb, file)
            } catch (e: Exception) {
                // Build errors, such as a URL that HttpUrl cannot parse, fail without a network
                // call and with isNetworkError false.
                finish(cb) { cb.onFailure(e, false) }
                return
            }
            client.newCall(request).enqueue(object : okhttp3.Callback {
                override fun onFailure(call: Call, e: IOException) {
                    finish(cb) { cb.onFailure(e, true) }
                }

                override fun onResponse(call: Call, response: Response) {
                    response.use {
                        // Runs on an OkHttp thread; use closes the response whichever branch
                        // returns.
                        if (file != null) download(cb as OnDownloadListener, it, file) else answer(cb, it, equalKey)
                    }
                }
            })
        }

        private fun buildRequest(cb: Callback<Any?>, file: File?): Request {
            val builder = Request.Builder().tag(tag)
            // When resuming, an existing 1000-byte file asks for bytes=1000-, so the server sends
            // only the rest.
            if (file != null && breakpoint && file.length() > 0) {
                builder.header("Range", "bytes=" + file.length() + "-")
            }
            // Files take precedence over GET: any file makes a multipart POST that carries the
            // params as form fields.
            if (files.isNotEmpty()) {
                val multipart = MultipartBody.Builder().setType(MultipartBody.FORM)
                params.forEach { (k, v) -> multipart.addFormDataPart(k, v) }
                files.forEach { (k, f) ->
                    multipart.addFormDataPart(k, f.name, RequestBody.create(MediaType.parse("application/octet-stream"), f))
                }
                val body: RequestBody = multipart.build()
                // Upload progress is reported under the name of the first file added, even when
                // several are sent.
                val name = files.values.first().name
                return builder.url(url)
                    .post(if (cb is UploadCallback<*>) ProgressBody(body) { cur, total, done -> progress { cb.onLoading(name, cur, total, done) } } else body)
                    .build()
            }
            // A download is always a GET with the params in the query.
            if (isGet || file != null) {
                val httpUrl = HttpUrl.parse(url)?.newBuilder() ?: throw IllegalArgumentException("bad url: $url")
                params.forEach { (k, v) -> httpUrl.addQueryParameter(k, v) }
                return builder.url(httpUrl.build()).get().build()
            }
            val form = FormBody.Builder()
            params.forEach { (k, v) -> form.add(k, v) }
            return builder.url(url).post(form.build()).build()
        }

        private fun answer(cb: Callback<Any?>, response: Response, equalKey: String) {
            val body = try {
                // A non-2xx status is handled like a network failure, so the callback gets
                // isNetworkError true.
                if (!response.isSuccessful) throw IOException("HTTP " + response.code() + " " + url)
                response.body()?.string() ?: ""
            } catch (e: IOException) {
                finish(cb) { cb.onFailure(e, true) }
                return
            }
            // put returns the previous answer for this key; when it equals the new one, the
            // callback skips onResponse and gets only onEnd.
            if (ignoreEqual && lastJson.put(equalKey, body) == body) {
                finish(cb) {}
                return
            }
            val value = try {
                parse(body, cb.resultType())
            } catch (e: Exception) {
                Log.e("HttpRequest", "$url: cannot parse as ${cb.resultType()}: $body")
                finish(cb) { cb.onFailure(e, false) }
                return
            }
            finish(cb) { cb.onResponse(value) }
        }

        private fun parse(body: String, type: java.lang.reflect.Type): Any? {
            // String results take the raw body; for any other type a blank body gives null, and
            // anything else is parsed by JsonUtils.moshi's adapter for the type.
            if (type == String::class.java || type == CharSequence::class.java) return body
            if (body.isBlank()) return null
            return JsonUtils.moshi.adapter<Any>(type).fromJson(body)
        }

        /** Where a download is saved: the cache's download dir, named by the MD5 of the URL. */
        private fun downloadFile(): File {
            val ctx = when (val o = owner?.get()) {
                is Activity -> o
                is Fragment -> o.context
                else -> null
            } ?: context
            // Prefers the owner's context, then the application context set by init, then the JVM
            // temp dir.
            val dir = ctx?.let { it.externalCacheDir ?: it.cacheDir } ?: File(System.getProperty("java.io.tmpdir") ?: ".")
            val last = url.substringBefore('?').substringAfterLast('/')
            // Keeps a short extension from the URL path: a last segment "app.apk" before any '?'
            // gives "apk", while no extension or one longer than five characters gives none.
            val ext = last.substringAfterLast('.', "").takeIf { it.isNotEmpty() && it.length <= 5 }
            return File(File(dir, "download"), Md5Utils.getMD5String(url) + (ext?.let { ".$it" } ?: ""))
        }

        private fun download(cb: OnDownloadListener, response: Response, file: File) {
            try {
                val code = response.code()
                // A 416 while a partial file exists means the requested range starts at or past
                // the end, so the saved file counts as complete.
                if (code == 416 && file.length() > 0) {
                    finish(cb) { cb.onResponse(file) }
                    return
                }
                if (!response.isSuccessful) throw IOException("HTTP $code $url")
                val body = response.body() ?: throw IOException("no body: $url")
                // Appends only when resuming and the server answered 206; a 200 rewrites the file
                // from the start.
                val append = breakpoint && code == 206
                val start = if (append) file.length() else 0L
                // The total includes the part already saved, so 1000 saved bytes plus a 4000-byte
                // body give 5000; an unknown length gives -1 and no progress reports while
                // reading.
                val total = if (body.contentLength() >= 0) start + body.contentLength() else -1L
                // Progress is keyed by the tag's text, or by the URL when there is no tag.
                val key = tag?.toString() ?: url
                file.parentFile?.mkdirs()
                var read = start
                var last = 0L
                body.byteStream().use { input ->
                    FileOutputStream(file, append).use { out ->
                        val buf = ByteArray(8192)
                        while (true) {
                            val n = input.read(buf)
                            if (n < 0) break
                            out.write(buf, 0, n)
                            read += n
                            val now = System.currentTimeMillis()
                            // Reports at most once every 100 ms; r copies read because the posted
                            // block runs later.
                            if (total > 0 && now - last >= 100) {
                                last = now
                                val r = read
                                progress { cb.onLoading(key, r, total, false) }
                            }
                        }
                    }
                }
                val r = read
                // The final report has done set to true; when the size was unknown, the bytes read
                // are given as the total.
                if (r > 0) progress { cb.onLoading(key, r, if (total > 0) total else r, true) }
                finish(cb) { cb.onResponse(file) }
            } catch (e: IOException) {
                finish(cb) { cb.onFailure(e, true) }
            }
        }

        private fun alive(): Boolean {
            val ref = owner ?: return true
            // A binder whose object has been collected makes the request count as dead; a request
            // without a binder always counts as alive.
            return when (val o = ref.get()) {
                is Activity -> !o.isDestroyed
                is Fragment -> o.activity != null
                else -> false
            }
        }

        private fun progress(block: () -> Unit) {
            // Posted even from the main thread, so progress arrives after anything already queued
            // there.
            handler.post { if (alive()) block() }
        }

        /** On the main thread, while the binder lives: block, then onEnd. */
        private fun finish(cb: Callback<*>, block: () -> Unit) {
            // A callback whose owner is gone gets neither the result nor onEnd.
            handler.post {
                if (alive()) {
                    block()
                    cb.onEnd()
                }
            }
        }
    }

    /** Reports how much of a body has been written. */
    private class ProgressBody(
        private val delegate: RequestBody,
        private val onProgress: (Long, Long, Boolean) -> Unit
    ) : RequestBody() {
        override fun contentType(): MediaType? = delegate.contentType()

        override fun contentLength(): Long = delegate.contentLength()

        override fun writeTo(sink: BufferedSink) {
            // written reaching total marks the last write, which is reported at once regardless of
            // the 100 ms throttle.
            val total = contentLength()
            var written = 0L
            var last = 0L
            val counting = object : ForwardingSink(sink) {
                override fun write(source: Buffer, byteCount: Long) {
                    super.write(source, byteCount)
                    written += byteCount
                    val now = System.currentTimeMillis()
                    if (written == total || now - last >= 100) {
                        last = now
                        onProgress(written, total, written == total)
                    }
                }
            }
            val buffered = Okio.buffer(counting)
            // The delegate writes into a buffer over the counting sink; flush pushes the last
            // bytes through write so the final count is reported.
            delegate.writeTo(buffered)
            buffered.flush()
        }
    }
}

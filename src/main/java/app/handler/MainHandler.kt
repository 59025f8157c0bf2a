/*
 * Builds Handlers whose messages are asynchronous where the platform allows it. On API 28 and
 * above it calls Handler.createAsync through reflection. Below that it tries the three-argument
 * constructor (looper, callback, async flag), and falls back to a plain Handler if that
 * constructor is absent. The object's initializer builds one such Handler for the main looper and
 * wraps it as a coroutine dispatcher.
 */
package app.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor
import kotlinx.coroutines.android.asCoroutineDispatcher

object MainHandler {
    @Volatile
    private var choreographer: Choreographer? = null

    init {
        // Wraps the main looper's handler once; any failure is ignored
        try {
            // The dispatcher is built and then discarded; with the catch, loading this object does
            // not fail on any Throwable.
            createHandler(Looper.getMainLooper()).asCoroutineDispatcher()
        } catch (e: Throwable) {
        }
    }

    @JvmStatic
    fun createHandler(looper: Looper): Handler {
        val constructor: Constructor<Handler>
        // Exceptions from getDeclaredMethod or invoke are not caught on this branch and reach the
        // caller.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val cls =  Looper::class.java
            val method = Handler::class.java.getDeclaredMethod("createAsync", cls)
            // The receiver is null because createAsync is static.
            method.invoke(null, looper) as Handler
        } else {
            try {
                constructor = Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                )
            } catch (e: NoSuchMethodException) {
                // A plain Handler posts ordinary synchronous messages, so on this fallback the
                // async behaviour is lost.
                return Handler(looper)
            }
            // A null callback and true for the async flag are passed. Only NoSuchMethodException
            // falls back; other reflection failures propagate.
            constructor.newInstance(looper, null,true) as Handler
        }
    }

}

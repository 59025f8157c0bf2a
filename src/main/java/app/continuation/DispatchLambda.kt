package app.continuation

import android.os.Bundle

import androidx.lifecycle.b1_2
import androidx.navigation.fragment.NavHostFragment

import com.ixvinor.bubblelevel.leveltool.R

import java.io.File

import kotlin.jvm.internal.Lambda

import m1.g0_2

import tasks.HostTask
import tasks.TaskHost

import y1.d0_2
import y1.e0_2
import y1.s_2

// Function0 whose body is selected by kind.
class DispatchLambda(private val kind: Int, private val payload: Any?) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Kind 0 requires a DispatchTarget payload and then always throws. Any other kind requires a
     * TaskHost and posts HostTask(host, 3) to it.
     */
    fun runOnce() {
        when (kind) {
            0 -> {
                payload as DispatchTarget
                throw NullPointerException()
            }
            else -> {
                val host = payload as TaskHost
                host.post(HostTask(host, 3))
            }
        }
    }

    /**
     * Kinds 0 and 8 share runOnce and return Unit; kinds with no branch return the payload
     * unchanged.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            runOnce()
            Unit
        }
        3 -> {
            val file = (payload as g0_2).a.invoke() as File
            val absolutePath = file.getAbsolutePath()
            // The check and the add share one lock, so two callers cannot both register the same
            // absolute path.
            synchronized(g0_2.k) {
                val activeFiles = g0_2.j
                // A path already present means a second registration for that file, which fails
                // before anything is added.
                if (activeFiles.contains(absolutePath)) {
                    throw  IllegalStateException("There are multiple DataStores active for the same file: $file. You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled).")
                }
                activeFiles.add(absolutePath)
            }
            file
        }

        4 -> g7.k_2.C(payload as b1_2)
        5 -> {
            val navController = payload as s_2
            e0_2(navController.a, navController.u)
        }
        6 -> {
            val fragment = payload as NavHostFragment
            // An unattached fragment has no context, so creation fails immediately.
            val context = fragment.l() ?: throw  IllegalStateException("NavController cannot be created before the fragment is attached")
            val navController: s_2 = d0_2(context)
            // The lifecycle observer moves from the previous owner to this fragment, but only when
            // the owner changes.
            if (fragment != navController.n) {
                val lifecycleOwner = navController.n
                val lifecycleObserver = navController.r
                if (lifecycleOwner != null) {
                    val lifecycle = lifecycleOwner.i()
                    if (lifecycle != null) {
                        lifecycle.b(lifecycleObserver)
                    }
                }
                navController.n = fragment
                fragment.e0.a(lifecycleObserver)
            }
            val viewModelStore = fragment.g()
            val currentViewModel = navController.o
            val factory = y1.t_2.e
            if (currentViewModel != e.d_2(viewModelStore, factory, 0).m(y1.t_2::class.java) as y1.t_2) {
                // The ViewModel may only be swapped while the back stack is still empty.
                if (!navController.g.isEmpty()) {
                    throw  IllegalStateException("ViewModelStore should be set before setGraph call")
                }
                navController.o = e.d_2(viewModelStore, factory, 0).m(y1.t_2::class.java) as y1.t_2
            }
            val requiredContext = com.ixvinor.bubblelevel.leveltool.R()
            val childFragmentManager = fragment.k()
            val dialogNavigator = a2.d_2(requiredContext, childFragmentManager)
            val navigatorProvider = navController.u
            navigatorProvider.a(dialogNavigator)
            val fragmentContext = com.ixvinor.bubblelevel.leveltool.R()
            val fragmentManager = fragment.k()
            val containerId = fragment.M
            // A container id of 0 or -1 falls back to R.id.nav_host_fragment_container.
            val navigatorContainerId = if (containerId == 0 || containerId == -1) R.id.nav_host_fragment_container else containerId
            navigatorProvider.a(a2.k_2(fragmentContext, fragmentManager, navigatorContainerId))
            val bundle = fragment.i0.b.a("android-support-nav:fragment:navControllerState")
            if (bundle != null) {
                // Set the class loader before reading parcelables, so the app's own types can be
                // unmarshalled.
                bundle.setClassLoader(context.getClassLoader())
                navController.d = bundle.getBundle("android-support-nav:controller:navigatorState")
                navController.e = bundle.getParcelableArray("android-support-nav:controller:backStack")
                val backStackStates = navController.m
                // Clear the stored stacks first so restored entries never mix with stale ones.
                backStackStates.clear()
                val destIds = bundle.getIntArray("android-support-nav:controller:backStackDestIds")
                val backStackIds = bundle.getStringArrayList("android-support-nav:controller:backStackIds")
                if (destIds != null && backStackIds != null) {
                    var index = 0
                    // Ids are paired by position; if backStackIds is shorter than destIds, get
                    // throws IndexOutOfBoundsException.
                    for (destId in destIds) {
                        val backStackId = backStackIds.get(index++)
                        navController.l.put(destId, backStackId)
                    }
                }
                val backStackStateIds = bundle.getStringArrayList("android-support-nav:controller:backStackStates")
                if (backStackStateIds != null) {
                    for (s in backStackStateIds) {
                        val parcelableArray = bundle.getParcelableArray("android-support-nav:controller:backStackStates:" + s)
                        if (parcelableArray != null) {
                            val length = parcelableArray.size
                            val backStack = ArrayDeque<y1.k_2>(length)
                            val iterator = parcelableArray.iterator()
                            while (iterator.hasNext()) {
                                val parcelable = iterator.next() as y1.k_2
                                backStack.add(parcelable)
                            }
                            backStackStates.put(s, backStack)
                        }
                    }
                }
                navController.f = bundle.getBoolean("android-support-nav:controller:deepLinkHandled")
            }
            // Registered under the same key it was read from, so the state is written back on the
            // next save.
            fragment.i0.b.c(
                "android-support-nav:fragment:navControllerState",
                androidx.activity.d_2(3, navController)
            )
            val graphIdBundle = fragment.i0.b.a("android-support-nav:fragment:graphId")
            if (graphIdBundle != null) {
                // A saved graph id overrides the one in the fragment arguments.
                fragment.o0 = graphIdBundle.getInt("android-support-nav:fragment:graphId")
            }
            fragment.i0.b.c(
                "android-support-nav:fragment:graphId",
                    androidx.activity.d_2(4, fragment)
            )
            val graphId = fragment.o0
            // Zero means no graph, so nothing is set. Start-destination arguments are passed only
            // on the arguments path.
            if (graphId != 0) {
                navController.n((navController.B.value as e0_2).b(graphId), null as Bundle?)
            } else {
                val arguments = fragment.v
                var argGraphId = 0
                var startDestinationArgs: Bundle? = null
                if (arguments != null) {
                    argGraphId = arguments.getInt("android-support-nav:fragment:graphId")
                }
                if (arguments != null) {
                    startDestinationArgs = arguments.getBundle("android-support-nav:fragment:startDestinationArgs")
                }
                if (argGraphId != 0) {
                    navController.n((navController.B.value as e0_2).b(argGraphId), startDestinationArgs)
                }
            }
            navController
        }

        7 -> ((payload as Lazy<*>).value as b1_2).g()
        8 -> {
            runOnce()
            Unit
        }

        else -> payload
    }

}

/*
 * Packs many unrelated roles into one class: each constructor fixes an integer kind and a target
 * object, and most methods cast target to the one type they need, such as b2.i_2 for the animation
 * overrides, m.j_2 or ActionMenuView for the menu callbacks, and a FragmentManager, View,
 * Activity, Magnifier or I2.g_2 elsewhere. Of the methods only get reads kind, so a method called
 * on an instance built for another role fails at its cast. q keeps per-pointer data between calls
 * in the map held by target.
 */
package app.wrap

import androidx.compose.animation.core.VectorizedAnimationSpec
import androidx.compose.animation.core.FloatSpringSpec
import androidx.compose.animation.core.FloatAnimationSpec
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.VectorizedSpringSpec

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Magnifier

import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar

import com.valdalia.safe.R

import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArrayList

import app.wrap.Y_2

import androidx.compose.animation.core.Animations

open class DelegateHolder : l.x_2, l.k_2, m.m_2, VectorizedAnimationSpec, Animations {

    /**
     * Set once per constructor: the values assigned here are 0, 2, 11, 15, 16 and 18, and callers
     * pass others through the Int constructors, such as the kind 1 used for the nested holder
     * below.
     */
    val kind: Int

    /**
     * No method reassigns it after construction; kind 13 leaves it null, and q edits the map it
     * holds in place.
     */
    var target: Any? = null

    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

    constructor(a: U0.b_2) {
        kind = 15
        target = v.d_2(v.f_2.a, a)

    }

    constructor(activity: Activity) {
        kind = 11
        target = activity
    }

    /**
     * On API 30 and above target becomes an l1.m_2 made from 1 and the view, with its L field set
     * to the view; below 30 it is a nested kind-1 holder whose target is the view itself.
     */
    constructor(view: View) {
        kind = 2
        target = if (Build.VERSION.SDK_INT >= 30) {
            val window = l1.m_2(1, view)
            window.L = view
            window
        } else {
            DelegateHolder(1, view)
        }
    }

    constructor(key: c.d_2) {
        kind = 0
        target = CopyOnWriteArrayList<Any>()

        HashMap<Any, Any>()

    }

    /**
     * Kind 13 returns at once with target still null, kind 14 stores t.m_2(null), and every other
     * kind stores an m1.g_2 built around this holder.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            13 ->
                return

            14 ->
                target = t.m_2(null)

            else ->
                target = m1.g_2(this)
        }
    }

    /**
     * The result is wrapped in b2.i_2, which all four nanos and velocity overrides delegate to;
     * without a threshold the spring comes from a nested kind-16 holder and its FloatSpringSpec
     * with threshold 0.01.
     */
    constructor(dampingRatio: Float, stiffness: Float, threshold: AnimationVector?) {
        kind = 18
        val spec: VectorizedAnimationSpec = if (threshold != null) {
            VectorizedSpringSpec(dampingRatio, stiffness, threshold)
        } else {
            DelegateHolder(dampingRatio, stiffness)
        }
        target = b2.i_2(spec)
    }

    constructor(dampingRatio: Float, stiffness: Float) {
        kind = 16
        target = FloatSpringSpec(dampingRatio, stiffness, 0.01f)
    }

    /**
     * The cast throws when target is not a b2.i_2; when it succeeds the answer is always false.
     */
    override fun isInfinite(): Boolean {
        target as b2.i_2
        return false
    }

    /**
     * The l.E_2 step runs first and whether or not the toolbar has a callback in N; only
     * afterwards is the event forwarded to that callback, if present.
     */
    override fun b(menu: l.m_2, allMenusAreClosing: Boolean) {
        var toolbar: m.j_2
        if (menu is l.E_2) {
            menu.z.k().c(false)
        }
        toolbar = target as m.j_2
        val callback = toolbar.N
        if (callback != null) {
            callback.b(menu, allMenusAreClosing)
        }
    }

    /**
     * In these animation overrides the parameter named target shadows the property, so this.target
     * is what reaches the stored b2.i_2.
     */
    override fun getDurationNanos(initial: AnimationVector, target: AnimationVector, initialVelocity: AnimationVector): Long {
        return (this.target as b2.i_2).c(initial, target, initialVelocity)
    }

    /**
     * Identity with toolbar.L returns false without forwarding; any other menu must be an l.E_2 or
     * the cast throws, and the answer is then the callback's, or false without one.
     */
    override fun d(menu: l.m_2): Boolean {
        var toolbar: m.j_2 = target as m.j_2
        val optionsMenu = toolbar.L
        if (menu === optionsMenu) {
            return false
        }
        menu as l.E_2
        val callback = toolbar.N
        if (callback != null) {
            return callback.d(menu)
        }
        return false
    }

    override fun getEndVelocity(initial: AnimationVector, target: AnimationVector, initialVelocity: AnimationVector): AnimationVector {
        return (this.target as b2.i_2).e(initial, target, initialVelocity)
    }

    /**
     * The answer is false in every case; a non-null listener is only cast to DelegateHolder and
     * its target to Toolbar, which throws on a type mismatch.
     */
    override fun f(menu: l.m_2, menuItem: MenuItem): Boolean {
        val listener = (target as ActionMenuView).k0
        if (listener != null) {
            (listener as DelegateHolder).target as Toolbar
        }
        return false
    }

    override fun g(menu: l.m_2) {
        target as ActionMenuView
    }

    /**
     * The index is ignored; the kind-16 branch returns target typed as FloatSpringSpec, every other kind
     * returns target cast to FloatAnimationSpec.
     */
    override operator fun get(index: Int): FloatAnimationSpec {
        if (kind != 16) {
            return (target as FloatAnimationSpec)
        }
        return target as FloatSpringSpec
    }

    override fun getValueFromNanos(playTimeNanos: Long, initial: AnimationVector, target: AnimationVector, initialVelocity: AnimationVector): AnimationVector {
        return (this.target as b2.i_2).h(playTimeNanos, initial, target, initialVelocity)
    }

    override fun getVelocityFromNanos(playTimeNanos: Long, initial: AnimationVector, target: AnimationVector, initialVelocity: AnimationVector): AnimationVector {
        return (this.target as b2.i_2).i(playTimeNanos, initial, target, initialVelocity)
    }

    /**
     * j has an empty body; likewise l and m always return null and p always returns false.
     */
    fun j(virtualViewId: Int, info: m1.f_2, extraDataKey: String, arguments: Bundle) {}

    /**
     * Only logs when the fragment manager is null or its state is already saved; otherwise it
     * reuses the fragment found under the fixed tag or adds a new one.
     */
    fun k(promptInfo: i0.h_2, cryptoObject: b2.i_2?) {
        val TAG = "BiometricPromptCompat"
        val fragmentManager = target as androidx.fragment.app.FragmentManager?
        if (fragmentManager != null) {
            if (fragmentManager.isStateSaved()) {
                Log.e(
                    TAG,
                    "Unable to start authentication. Called after onSaveInstanceState()."
                )
            } else {
                var fragment =
                    fragmentManager.findFragmentByTag("androidx.biometric.BiometricFragment") as s.n_2?

                if (fragment == null) {
                    fragment = s.n_2()
                    val transaction = androidx.fragment.app.BackStackRecord(fragmentManager)
                    transaction.add(0, fragment, "androidx.biometric.BiometricFragment")
                    // The add is committed and pending actions executed synchronously, so the new
                    // fragment is in place before fragment.h() is read.
                    transaction.commitInternal(true)

                    fragmentManager.execPendingActions(true)
                }
                val activity = fragment.h()

                if (activity == null) {
                    Log.e(
                        "BiometricFragment",
                        "Not launching prompt. Client activity was null."
                    )
                } else {
                    val viewModel = fragment.y0
                    viewModel.d = promptInfo
                    // An unset value of 0 becomes 15 with a crypto object and 255 without one; for
                    // example a = 0 with cryptoObject null gives 255, so the API check below does
                    // not match.
                    var authenticators = promptInfo.a
                    if (authenticators == 0) {
                        authenticators = if (cryptoObject != null) 15 else 0xFF // 255
                    }
                    // This branch is reached only when a was explicitly 15 with no crypto object;
                    // below API 30 viewModel.e then gets Y_2.p() instead of null.
                    if (Build.VERSION.SDK_INT < 30 && authenticators == 15 && cryptoObject == null) {
                        viewModel.e = Y_2.p()
                    } else {
                        viewModel.e = cryptoObject
                    }
                    if (fragment.K()) {
                        viewModel.i = fragment.l(R.string.confirm_device_credential_password)
                    } else {
                        viewModel.i = null
                    }

                    // The three outcomes exclude each other: the first needs both fragment.K() and
                    // a non-zero b2.m_2(...).b(255), and only when it fails does viewModel.n
                    // choose between the 600 ms delayed post and calling R() at once.
                    if (fragment.K() && b2.m_2(N0.b_2(activity)).b(255) != 0) {
                        viewModel.l = true
                        fragment.M()
                    } else if (viewModel.n) {
                        fragment.x0.postDelayed(s.m_2(fragment), 600)
                    } else {
                        fragment.R()
                    }
                }
            }
        } else {
            Log.e(
                TAG,
                "Unable to start authentication. Client fragment manager was null.")
        }
    }

    fun l(virtualViewId: Int): m1.f_2? {
        return null
    }

    fun m(): m1.f_2? {
        return null
    }

    /**
     * A null target returns quietly, but a non-View target still makes the cast throw.
     */
    fun n() {
        val view: View = target as View? ?: return
        val imm = view.context.getSystemService("input_method") as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun o(error: androidx.credentials.exceptions.GetCredentialException) {
        val continuation = target as I2.g_2
        // error is delivered only while continuation.v() is true; otherwise it is dropped.
        if (continuation.v()) {
            continuation.q(Y_2.o(error))
        }
    }

    fun p(virtualViewId: Int, action: Int, arguments: Bundle?): Boolean {
        return false
    }

    /**
     * Builds a fresh t.m_2 of t0.q_2 entries keyed by pointer id, pairing each pointer's current
     * values with the ones stored in target from the previous call; target is then updated for the
     * next call.
     */
    fun q(event: b2.l_2, positionCalculator: A0.D_2): b2.e_2 {
        val pointers = event.J as ArrayList<t0.s_2>
        val size = pointers.size
        val changes: t.m_2 = t.m_2(size)
        var index = 0
        while (index < size) {
            val pointer = pointers[index]
            val id = pointer.a
            val previousData = target as t.m_2
            val storedCount = previousData.K
            // A negative index means the pointer id is not stored yet.
            val slot = u.a_2.b(
                previousData.M, id, storedCount
            )
            var stored: Any? = if (slot < 0) null else previousData.L[slot]
            // the map marks removed slots with a shared sentinel
            if (stored === t.n_2.a) {
                stored = null
            }
            val previous = stored as t0.r_2?
            val previousUptime: Long
            val previousPosition: Long
            val previousDown: Boolean
            // With no stored data, the current pointer.b and pointer.d serve as the previous values
            // and previousDown is false.
            if (previous == null) {
                previousUptime = pointer.b
                previousPosition = pointer.d
                previousDown = false
            } else {
                // Storage holds the screen position pointer.c, so it is passed through
                // positionCalculator.E, while the current position is pointer.d; the stored uptime
                // and down flag are used unchanged.
                previousPosition = positionCalculator.E(previous.b)
                previousUptime = previous.a
                previousDown = previous.c
            }
            val type = pointer.i
            val historical = pointer.j
            val scrollDelta = pointer.k
            val uptime = pointer.b
            val position = pointer.d
            val down = pointer.e
            val pressure = pointer.f
            val consumed = pointer.g
            // Example for one id: on its first down event nothing is stored, so both uptimes and
            // positions match and previousDown is false; while it stays down, later events pair
            // with the values saved the time before; on release the change still carries the saved
            // values, and only then is the entry removed.
            changes.b(
                id,
                t0.q_2(
                    id,
                    uptime,
                    position,
                    down,
                    pressure,
                    previousUptime,
                    previousPosition,
                    previousDown,
                    consumed,
                    type,
                    historical,
                    scrollDelta
                )
            )

            // Only pointers that are down stay stored in target; others are removed, so a later
            // call treats them as new.
            if (down) {
                val positionOnScreen = pointer.c
                val data = t0.r_2(uptime, positionOnScreen, down)
                previousData.b(id, data)
            } else {
                previousData.c(id)
            }
            index++
        }

        val version = 7
        return b2.e_2(changes, version, event)
    }

    fun r() {
        val root: View = target as View? ?: return

        // A root that is in edit mode or is a text editor takes focus itself; otherwise the
        // focused view anywhere under root.rootView is used, falling back to the content view.
        var view: View? = if (root.isInEditMode || root.onCheckIsTextEditor()) {
            root.requestFocus()
            root
        } else {
            root.rootView.findFocus()
        }

        if (view == null) {
            view = root.rootView.findViewById<View>(android.R.id.content)
        }

        // A0.n_2(13, view) is posted only when that view's window has focus; with neither a
        // focused view nor a content view nothing happens.
        if (view != null && view.hasWindowFocus()) {
            val n = A0.n_2(13, view)

            view.post(n)
        }
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun s(): p1.d_2? {
        val activity = target as Activity
        val packageManager = activity.packageManager
        val info = packageManager.getPackageInfo(
            activity.packageName,
            132
        )
        val providerKeys = ArrayList<String>()
        // Only services with metadata contribute, each at most one string under the credential
        // provider key; a null services array counts as empty.
        for (next in info.services ?: emptyArray()) {
            val bundle = next.metaData
            if (bundle != null) {
                val string = bundle.getString("androidx.credentials.CREDENTIAL_PROVIDER_KEY")
                if (string != null) {
                    providerKeys.add(string)
                }
            }
        }
        val classNames = n2.n_2.r0(providerKeys)
        if (classNames.isEmpty()) {
            return null
        }
        var provider: p1.d_2? = null
        // Each name is loaded and constructed reflectively with the activity as Context, and any
        // Throwable silently skips that name. An instance counts only on API 34+ with a non-null
        // a; one counting instance is returned, two make the result null, and below API 34 the
        // result is always null.
        for (str in classNames) {
            try {
                val constructor = Class.forName(str as String).getConstructor(Context::class.java)
                val newInstance = constructor.newInstance(activity)
                newInstance as p1.d_2
                if (Build.VERSION.SDK_INT >= 34 && newInstance.a != null) {
                    if (provider == null) {
                        provider = newInstance
                    } else {
                        Log.i(
                            "CredProviderFactory",
                            "Only one active OEM CredentialProvider allowed"
                        )
                        return null
                    }
                }
            } catch (e: Throwable) {
            }
        }
        return provider
    }

    fun t(sourceCenter: Long, magnifierCenter: Long, zoom: Float) {
        // x and y come from h0.c_2.d and h0.c_2.e applied to sourceCenter, and the magnifier is
        // shown at that point.
        val x = h0.c_2.d(sourceCenter)
        var y = h0.c_2.e(sourceCenter)
        val magnifier = target as Magnifier
        magnifier.show(x, y)
    }

}

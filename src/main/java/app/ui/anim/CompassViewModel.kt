package app.ui.anim

import androidx.lifecycle.ViewModel
import b.c.b.b.h.a.i0
import e.a.a1.l_2
import e.a.h_2
import e.a.n
import e.a.o0
import e.a.p
import e.a.s0
import e.a.u

open class CompassViewModel : ViewModel() {
    /**
     * uiScope and ioScope are both built on this same job instance.
     */
    var job: h_2 = s0(null)
    var uiDispatcher: o0 = l_2.b_4
    var defaultDispatcher: n = u.a
    var uiScope: p
    var ioScope: p

    init {
        uiScope = i0.a(uiDispatcher.plus(job))
        ioScope = i0.a(defaultDispatcher.plus(job))
    }

    /**
     * This runs when the ViewModel is discarded and handles the job and both scopes.
     */
    override fun onCleared() {
        job.Z(null)
        i0.i(uiScope.b(), null, 1, null)
        i0.i(ioScope.b(), null, 1, null)
    }
}

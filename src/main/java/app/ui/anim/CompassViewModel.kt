/*
 * Gives view models a main-thread scope and a background scope that share one Job, and cancels
 * both when the view model is cleared.
 */
package app.ui.anim

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.cancel

open class CompassViewModel : ViewModel() {
    var job: Job = Job(null)
    var uiDispatcher: MainCoroutineDispatcher = Dispatchers.Main
    var defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
    var uiScope: CoroutineScope
    var ioScope: CoroutineScope

    /**
     * The dispatcher fields are initialised before this block, so the scopes capture their
     * starting values; assigning a dispatcher later leaves the existing scopes unchanged.
     */
    init {
        uiScope = CoroutineScope(uiDispatcher.plus(job))
        ioScope = CoroutineScope(defaultDispatcher.plus(job))
    }

    override fun onCleared() {
        job.cancel(null)
        uiScope.coroutineContext.cancel()
        ioScope.coroutineContext.cancel()
    }
}

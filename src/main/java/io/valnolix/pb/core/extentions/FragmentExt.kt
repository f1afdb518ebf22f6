/*
 * While trigger holds, waits jobDelay milliseconds then runs action, repeatedly.
 */
package io.valnolix.pb.core.extentions

import kotlinx.coroutines.delay

suspend fun doWithDelay(trigger: Boolean, jobDelay: Long, action: () -> Unit){
    while (trigger) {
        delay(jobDelay)
        action.invoke()
    }

}

/*
 * Gives the screen tests a polling wait and a cleanup of static state that would otherwise carry
 * over from one Robolectric test to the next.
 */
package com.privoto.likes.famous.fans.tiktok.booster

import android.content.Intent
import android.os.Looper
import com.privoto.likes.famous.fans.tiktok.booster.data.database.AppDatabase
import com.privoto.likes.famous.fans.tiktok.booster.views.ActivityStack
import com.privoto.likes.famous.fans.tiktok.booster.views.LoadingDialog
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

// What the screen tests share: waiting while the app works in the background, and the reset after each test.

/** Runs the main looper, while the app works in the background, until the condition holds (at most tries rounds). */
fun await(tries: Int = 150, condition: () -> Boolean): Boolean {
    // With the default 150 tries, the wait covers up to 15 seconds of looper time and about 4.5
    // seconds of real sleep, and the condition is checked once more after the last round.
    repeat(tries) {
        if (condition()) return true
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(30)
    }
    return condition()
}

/** The next started screen of that class, past any other (such as an ad's). */
fun awaitStarted(screen: Class<*>): Intent {
    var intent: Intent? = null
    assertTrue(await {
        // Intents of other screens are consumed and dropped until the wanted class turns up or
        // none is left, and a later round of await keeps looking.
        while (intent == null) {
            val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: break
            if (next.component?.className == screen.name) intent = next
        }
        intent != null
    })
    return intent!!
}

/** Closes the app's database and forgets its open screens and loading dialog, so that the next test starts on its own. */
fun resetAppState() {
    AppDatabase.instance?.close()
    // Cleared after closing, so nothing can reach the closed database through this field.
    AppDatabase.instance = null
    ActivityStack.activities.clear()
    LoadingDialog.instance = null
}
